/*
 * Message type codes, Lua function names and the SDK app id and pid used by the platform bridge.
 */
package org.welvavan;

public class Constant
{
	//与平台SDK无关的常量
	static final String messageTypeLogin = "8001" ;
	static final String messageTypeSwitch = "8002" ;
	static final String messageTypePay = "8003" ;
	
	static final String func_login = "login" ;
	static final String func_pay = "pay" ;
	
	//您的APP_ID值：
	static final String APP_ID = "YOUR_TORSARIA_APP_ID";
	//您的APP_PID值：
	static final String APP_PID = "WAPS";
}
