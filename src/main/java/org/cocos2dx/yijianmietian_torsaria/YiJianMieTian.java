/*
 * Hosts the Cocos2d-x game. It loads the native libraries, sets up the GL surface and its text
 * field, and keeps the running instance in a static field that getMainActivity exposes to the
 * platform bridge. The end of onCreate starts the platform SDK. The lifecycle methods pause and
 * resume the GL view together with the Torsaria float window, and onDestroy tears down the
 * platform. terminateProcess ends the current process.
 */
package org.cocos2dx.yijianmietian_torsaria;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import com.torsaria.base.TorsariaConnect;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.welvavan.PlatformFactory;

public class YiJianMieTian extends Cocos2dxActivity{
    
    /**
     * Assigned only in onCreate and never cleared, so getMainActivity returns null until onCreate
     * has run.
     */
    private static YiJianMieTian mYiJianMieTian = null;
    private GLSurfaceView mGLView;
    
    static {
        // Loaded in this order when the class is initialised, before any instance exists.
        System.loadLibrary("cocosdenshion");
        System.loadLibrary("lua");
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        super.setPackageName(getApplication().getPackageName());
        Cocos2dxActivity.setStorageName(getResources().getString(R.string.directory_name));

        mGLView = new LuaGLSurfaceView(this);
        setContentView(mGLView);

        ((Cocos2dxGLSurfaceView)mGLView).setTextField(new Cocos2dxEditText(this));

        // This layout replaces the content set just above, and mGLView is rebound to the layout's
        // surface view, which the later lifecycle calls act on.
        setContentView(R.layout.test_demo);
        mGLView = findViewById(R.id.test_demo_gl_surfaceview);
        ((Cocos2dxGLSurfaceView)mGLView).setTextField(findViewById(R.id.textField));
        
        // Assigned before initSDK because PlatformTorsaria reads the activity through
        // getMainActivity.
        mYiJianMieTian = this;
        
    	PlatformFactory.getPlatform().initSDK();
        
    }
    
    public static YiJianMieTian getMainActivity(){
        return mYiJianMieTian;
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
        // The float window is closed on pause and reopened in onResume, so it is shown only while
        // the game is in the foreground.
        mGLView.onPause();
        //关闭浮窗
        TorsariaConnect.getInstance(this).closeFloatWindow(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
        mGLView.onResume();
    	//展示浮窗
        TorsariaConnect.getInstance(this).OpenFloatWindow(this);
    }
    
    @Override
    protected void onDestroy(){
    	((Cocos2dxGLSurfaceView)mGLView).onDestroy();
    	
    	Log.d("MieShen", "onDestroy");
    	// The platform's destroy closes the pay and base SDK connections before the activity's own
    	// teardown.
    	PlatformFactory.getPlatform().destroy();
        super.onDestroy();
    }
    
    public static void terminateProcess()
    {
    	// Requires getMainActivity to be non-null, which means onCreate must already have run.
    	ActivityManager activityMgr= (ActivityManager) YiJianMieTian.getMainActivity().getSystemService(ACTIVITY_SERVICE); 
    	activityMgr.restartPackage(YiJianMieTian.getMainActivity().getPackageName()); 
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    
	public int onStartCommand(Intent intent, int flags, int startId) {
		return Service.START_NOT_STICKY;
		
	}
}
