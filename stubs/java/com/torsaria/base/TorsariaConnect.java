/*
 * Stand-in for the Torsaria SDK's connection (a sign-in and billing service outside this
 * project): it keeps what it is given, shows the float window as a flag, and calls the
 * change-account listener when its switch-account action runs.
 */
package com.torsaria.base;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.torsaria.login.ChangeUserListener;

public class TorsariaConnect {

    private static TorsariaConnect sInstance;

    private String mAppId;
    private String mPid;
    private int mScreenOrientation;
    private boolean mAutoLogin;
    private boolean mChangeACVisibility;
    private boolean mFloatWindowShown;
    private ChangeUserListener mChangeUserListener;

    public static TorsariaConnect getInstance(String appId, String pid, Context context) {
        if (sInstance == null) {
            sInstance = new TorsariaConnect();
        }
        sInstance.mAppId = appId;
        sInstance.mPid = pid;
        Log.d("TorsariaConnect", "initialised with app id " + appId + ", pid " + pid);
        return sInstance;
    }

    /** Returns the instance that getInstance(appId, pid, context) set up, or null before. */
    public static TorsariaConnect getInstance(Context context) {
        return sInstance;
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setScreenOrientation(Context context, int orientation) {
        mScreenOrientation = orientation;
    }

    public void setAutoLogin(Context context, boolean autoLogin) {
        mAutoLogin = autoLogin;
    }

    public void setChangeACVisibility(Context context, boolean visible) {
        mChangeACVisibility = visible;
    }

    public void change(Context context, ChangeUserListener listener) {
        mChangeUserListener = listener;
    }

    /** The float window's switch-account action. */
    public void switchAccount() {
        if (mChangeUserListener != null) {
            mChangeUserListener.setChangeUser();
        }
    }

    public void OpenFloatWindow(Context context) {
        mFloatWindowShown = true;
    }

    public void closeFloatWindow(Context context) {
        mFloatWindowShown = false;
    }

    public void close() {
        Log.d("TorsariaConnect", "close");
        sInstance = null;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getPid() {
        return mPid;
    }

    public int getScreenOrientation() {
        return mScreenOrientation;
    }

    public boolean isAutoLogin() {
        return mAutoLogin;
    }

    public boolean isChangeACVisibility() {
        return mChangeACVisibility;
    }

    public boolean isFloatWindowShown() {
        return mFloatWindowShown;
    }
}
