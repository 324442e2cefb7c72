/*
 * Shows one goods item with a purchase description and a charge entry field, works out a user id,
 * and attaches click listeners for the submit button and the list link. The user id starts as the
 * device id from TorsariaConnect and is replaced only by a non-empty "user_id" intent extra.
 */
package com.torsaria.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torsaria.base.TorsariaConnect;
import com.torsaria.login.utils.ExitApplication;

import org.cocos2dx.yijianmietian_torsaria.R;

public class PayActivity extends Activity {

	String orderId = "";
	String userId = "";
	String goodsName = "测试商品";
	float price = 0f;
	String time = "";
	String goodsDesc = "";
	String cardUrl = "http://card.wapg.cn/phonecard/get";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//去掉标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		// The layout is set only after the no-title request, because Android rejects window
		// feature requests once content has been added.
		setContentView(R.layout.custom_notifyt_waps);
		// Initialises TorsariaConnect with an app id before the single-argument getInstance(this)
		// lookup below.
		TorsariaConnect.getInstance("YOUR_TORSARIA_PAY_APP_ID", "WAPS" , this) ;
		//商品
		TextView goods = findViewById(R.id.goods_name);
		goods.setText(goodsName);
		final EditText et = findViewById(R.id.et_charge);
		//商品说明
		TextView goodsDescription = findViewById(R.id.goods_description);
		goodsDesc = "购买" + goodsName;
		goodsDescription.setText(goodsDesc);

		// The description is cleared after it is shown, so from here on the field holds an empty
		// string while the label keeps the "购买" text.
		goodsDesc = "";
		userId = TorsariaConnect.getInstance(this).getDeviceId(this) ;
		// Extras may be absent, and a missing or empty "user_id" keeps the device id. For example,
		// user_id "" leaves userId as the device id.
		if(getIntent().getExtras() != null){
			Bundle m_bundle = getIntent().getExtras();
			if(m_bundle.getString("user_id") != null){
				String api_user_id = m_bundle.getString("user_id");
				if(!"".equals(api_user_id)){
					userId = api_user_id ;
				}
			}

		}


		Button submit = findViewById(R.id.button1);
		submit.setOnClickListener(new PayButtonListener(this,et));


		TextView clickToMore = findViewById(R.id.tv_jump_to_list);
		clickToMore.setOnClickListener(new ListLinkListener(this));

		TextView sdkVersion = findViewById(R.id.sdk_version);
		sdkVersion.setText("SDK版本：4.0.2p");
		// The activity is registered with the ExitApplication singleton only after all its views
		// and listeners are wired.
		ExitApplication.getInstance().addActivity(PayActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

}
