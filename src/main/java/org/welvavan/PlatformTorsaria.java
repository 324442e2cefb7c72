/*
 * Turns JSON requests from Lua into Torsaria SDK login and pay calls. Each result is reported back
 * as a JSON object carrying a funcType. doFunction parses a message and routes it by func_name.
 * pay copies the request into fields and posts the SDK call to the main thread. initSDK must run
 * first, because it creates TorsariaConnect with the app id and registers the change-user
 * listener. destroy closes both connections. Every SDK call uses the activity returned by
 * YiJianMieTian.getMainActivity.
 */
package org.welvavan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torsaria.base.TorsariaConnect;
import com.torsaria.login.ChangeUserListener;
import com.torsaria.login.LoginResultListener;
import com.torsaria.login.UserConnect;
import com.torsaria.pay.PayConnect;
import com.torsaria.pay.PayResultListener;

import org.cocos2dx.yijianmietian_torsaria.YiJianMieTian;
import org.common.Dispatcher;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges Lua requests to the Torsaria login and pay SDK and sends the results back through
 * Dispatcher.sendToLua.
 */
public class PlatformTorsaria implements PlatformInterface
{
	
	/**
	 * Hold the latest pay request. If a key is missing partway through, the earlier fields are
	 * already overwritten, the later ones keep the previous request, and no payment starts.
	 */
	String orderId = "";
	String userId = "";
	String goodsName = "测试商品";
	float price = 0f;
	String time = "";
	String goodsDesc = "";
	String notifyUrl = "";

	/**
	 * 初始化SDK 
	 */
	public void initSDK()
	{
		// 初始化接口
		TorsariaConnect.getInstance(Constant.APP_ID, Constant.APP_PID, YiJianMieTian.getMainActivity());

		// 设置屏幕方向
		TorsariaConnect.getInstance(YiJianMieTian.getMainActivity()).setScreenOrientation(YiJianMieTian.getMainActivity(), 0);
		// 开启自动登录
		TorsariaConnect.getInstance(YiJianMieTian.getMainActivity()).setAutoLogin(YiJianMieTian.getMainActivity(), true);
		// 设置切换用户
		TorsariaConnect.getInstance(YiJianMieTian.getMainActivity()).setChangeACVisibility(YiJianMieTian.getMainActivity(), true);
		// Registered during init, so every account switch is forwarded to Lua with funcType
		// "change_user".
		TorsariaConnect.getInstance(YiJianMieTian.getMainActivity()).change(YiJianMieTian.getMainActivity(), new MyChangeUserListener());
	}
	
	/**
	 * 启动游戏时调用本方法
	 * 
	 */
	public void login()
	{
		// The outcome arrives asynchronously in MyLoginResultListener, which reports it to Lua.
		UserConnect.getInstance(YiJianMieTian.getMainActivity()).login(YiJianMieTian.getMainActivity(), new MyLoginResultListener());
	}
	
	/**
	 * 每次需要向用户收费时调用
	 * @param resultJson 
	 */
	public void pay(JSONObject resultJson)
	{
		// All six keys are required. A missing key throws, the trace is printed and the method
		// returns without paying. For example, price 6.0 is read as a double and narrowed to 6.0f.
		try {
			orderId = resultJson.getString("orderId");
			userId = resultJson.getString("userId");
			price = (float) resultJson.getDouble("price");
			goodsName = resultJson.getString("goodsName");
			goodsDesc = resultJson.getString("goodsDesc");
			notifyUrl = resultJson.getString("notifyUrl");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		
		
		// Each payment carries the values of its own call.
		final String orderId = this.orderId, userId = this.userId, goodsName = this.goodsName, goodsDesc = this.goodsDesc, notifyUrl = this.notifyUrl;
		final float price = this.price;
		// The Runnable uses the local copies, so a second pay call before it runs cannot alter
		// this payment. Posting to the main looper runs the SDK call on the UI thread, whatever
		// thread called pay.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
		    @Override
		    public void run() {
				PayConnect.getInstance( YiJianMieTian.getMainActivity()).pay( YiJianMieTian.getMainActivity() , orderId , userId , price , goodsName , goodsDesc , notifyUrl , new MyPayResultListener());
		    }
		});
	}
	
	/**
	 * 游戏退出时调用本方法
	 */
	public void destroy()
	{
		// The pay connection is closed before the base TorsariaConnect.
		PayConnect.getInstance(YiJianMieTian.getMainActivity()).close();//最好放在游戏退出时调用
		TorsariaConnect.getInstance(YiJianMieTian.getMainActivity()).close();
	}
	
	/**
	 * 处理Lua层传来的消息
	 */
	public void doFunction(String messageValue)
	{
		try
		{
			// Invalid JSON or a missing func_name is printed and ignored, and an unknown func_name
			// does nothing. For example, {"func_name":"login"} calls login.
			JSONObject resultJson = new JSONObject(messageValue);
			String funcName = resultJson.getString("func_name");
			
			if(funcName.equals(Constant.func_login))
			{
				login();
			}
			else if(funcName.equals(Constant.func_pay))
			{
				pay(resultJson);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * Sends only funcType "change_user", with no account data.
	 */
	private class MyChangeUserListener implements ChangeUserListener
	{
		public void setChangeUser()
		{
			// 这里处理切换账号之后的事情，如刷新游戏账号数据等操作
			Log.i("TAG", "======切换账号========");
			JSONObject json = new JSONObject();
		    try {
		    	json.put("funcType", "change_user");
		    	
		    	// 转为String类型的json结构
		    	Dispatcher.sendToLua(json.toString());		    	
		    } catch (JSONException e) {
		        e.printStackTrace();
		    }
		}
	}

	// 登陆结果回调接口
	private class MyLoginResultListener implements LoginResultListener
	{
		public void getResult(int resultCode, String userName, String userId, String sessionID)
		{
			// Codes 0, 1 and 2 each send funcType "login" with that resultCode. Only 0 adds
			// userName, userId and sessionID, and any other code sends nothing.
			if (resultCode == 0)
			{
				// 登录成功
				Log.e("TAG", "userName = " + userName);
				Log.e("TAG", "userId = " + userId);
				System.out.println("======登录成功=======");
				
				JSONObject json = new JSONObject();
			    try {
			    	json.put("funcType", "login");
			    	json.put("resultCode", 0);
			    	json.put("userName", userName);
			    	json.put("userId", userId);
			    	json.put("sessionID", sessionID);
			    	
			    	// 转为String类型的json结构
			    	Dispatcher.sendToLua(json.toString());		    	
			    } catch (JSONException e2) {
			        e2.printStackTrace();
			    }
			}
			else if (resultCode == 1)
			{
				// 登录失败
				System.out.println("======登录失败=======");
				
				JSONObject json = new JSONObject();
				try {
					json.put("funcType", "login");
					json.put("resultCode", 1);
				
			    	// 转为String类型的json结构
			    	Dispatcher.sendToLua(json.toString());		    	
				} catch (JSONException e1) {
				        e1.printStackTrace();
				}
			}
			else if (resultCode == 2)
			{
				// 取消登录
				Log.e("TAG", "=====cancel login=====");
				System.out.println("======取消登录=======");				
				JSONObject json = new JSONObject();
				try {
					json.put("funcType", "login");
					json.put("resultCode", 2);
				
			    	// 转为String类型的json结构
			    	Dispatcher.sendToLua(json.toString());		    	
				} catch (JSONException e1) {
				        e1.printStackTrace();
				}
			}
		}
	}

	// 支付结果回调接口
	public class MyPayResultListener implements PayResultListener
	{
		public void onPayFinish(Context payViewContext, String order_id, int resultCode, String resultString, int payType, float amount, String goods_name)
		{
			// 支付成功后，调用PayConnect.closePayView方法关闭payView
			if (resultCode == 0)
			{
				System.out.println("resultString:::" + resultString);
				PayConnect.getInstance(YiJianMieTian.getMainActivity()).closePayView(payViewContext);

				PayConnect.getInstance(YiJianMieTian.getMainActivity()).confirm(order_id, payType);

				// 发送Json到Lua层				
				JSONObject json = new JSONObject();
				try {
					json.put("funcType", "pay");
					json.put("resultCode", 0);
					json.put("order_id", order_id);
					json.put("resultCode", resultCode);
					json.put("resultString", resultString);
					json.put("payType", payType);
					json.put("amount", amount);
					json.put("goods_name", goods_name);
					
					// 转为String类型的json结构
					Dispatcher.sendToLua(json.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				
			}
			else
			{
				System.out.println("resultString:::" + resultString);

				JSONObject json = new JSONObject();
				try {
					json.put("funcType", "pay");
					json.put("resultCode", resultCode);
				
			    	// 转为String类型的json结构
			    	Dispatcher.sendToLua(json.toString());		    	
				} catch (JSONException e) {
				        e.printStackTrace();
				}

			}

		}
	}

}
