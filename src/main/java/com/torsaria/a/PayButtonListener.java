/*
 * Reads the amount field and stores the price, a yyyyMMddHHmmss time and a millisecond order id on
 * the activity. It then passes these, with the activity's userId, goodsName and goodsDesc and an
 * empty notify URL, to PayConnect.pay. The fields are written first because the pay call reads
 * them back from the activity. Every result, paid or not, ends in a toast of its text.
 */
package com.torsaria.a;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torsaria.pay.PayConnect;
import com.torsaria.pay.PayResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The pay screen's button: pays the amount typed into the field for the screen's item.
 */
class PayButtonListener implements View.OnClickListener {

	private final PayActivity activity;
	private final EditText et;

	PayButtonListener(PayActivity activity, EditText et) {
		this.activity = activity;
		this.et = et;
	}

	@Override
	public void onClick(View v) {
		float price;
		try {
			// Trim lets " 6 " parse as 6.0. Empty or non-numeric text shows the amount prompt and
			// returns before any payment starts.
			price = Float.parseFloat(et.getText().toString().trim());
		} catch (NumberFormatException e) {
			Toast.makeText(activity, "请输入金额", Toast.LENGTH_SHORT).show();
			return;
		}
		Date now = new Date();
		activity.price = price;
		activity.time = new SimpleDateFormat("yyyyMMddHHmmss").format(now);
		activity.orderId = String.valueOf(now.getTime());
		PayConnect.getInstance(activity).pay(activity, activity.orderId, activity.userId, activity.price,
				activity.goodsName, activity.goodsDesc, "", new PayResultListener() {
			@Override
			public void onPayFinish(Context payViewContext, String order_id, int resultCode, String resultString, int payType, float amount, String goods_name) {
				// 支付成功后，关闭payView并确认订单
				if (resultCode == 0) {
					PayConnect.getInstance(activity).closePayView(payViewContext);
					PayConnect.getInstance(activity).confirm(order_id, payType);
				}
				Toast.makeText(activity, resultString, Toast.LENGTH_LONG).show();
			}
		});
	}
}
