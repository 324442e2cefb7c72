/*
 * Dispatcher.doFunction forwards every Lua message to the current platform's doFunction.
 */
package org.welvavan;

/**
 * What the game calls on the login and pay platform.
 */
public interface PlatformInterface
{
	public void initSDK();
	
	public void destroy();
	
	/**
	 * 处理Lua层传来的消息
	 */
	public void doFunction(String messageValue);
}
