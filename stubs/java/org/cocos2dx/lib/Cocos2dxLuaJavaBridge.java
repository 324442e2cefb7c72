/*
 * Stand-in for the cocos2d-x engine's Lua-Java bridge (the engine and its Lua VM are outside
 * this project): instead of calling the Lua global function it logs the function's name and
 * the value that Lua would get.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        // This only logs the name and value, whereas in cocos2d-x this native call runs the named
        // Lua global function with the string.
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + " " + value);
    }
}
