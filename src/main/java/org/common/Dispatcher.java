/*
 * A static relay between Lua and Java. Inbound strings go unchanged to the current platform's
 * doFunction, and outbound strings go through the cocos2d-x bridge to the Lua global javaToLua.
 */
package org.common;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.welvavan.PlatformFactory;

/**
 * Messages between Java and the Lua side.
 */
public class Dispatcher
{
	// Lua层接收消息的全局函数
	static final String luaFunctionName = "javaToLua" ;
	
	/**
	 * Lua层通过Lua-Java桥调用本方法，把消息交给平台
	 */
	public static void doFunction(String messageValue)
	{
		PlatformFactory.getPlatform().doFunction(messageValue);
	}
	
	/**
	 * 把Json消息发送到Lua层
	 */
	public static void sendToLua(String messageValue)
	{
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, messageValue);
	}
}
