/*
 * Stand-in for the cocos2d-x engine's activity (the engine is outside this project): it keeps
 * the package and storage names that the engine would use, and nothing more.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

    private static String sPackageName;
    private static String sStorageName;

    protected void setPackageName(String packageName) {
        sPackageName = packageName;
        Log.d("Cocos2dxActivity", "package name: " + packageName);
    }

    public static void setStorageName(String storageName) {
        sStorageName = storageName;
        Log.d("Cocos2dxActivity", "storage name: " + storageName);
    }

    public static String getStorageName() {
        return sStorageName;
    }
}
