/*
 * Stand-in for the Torsaria SDK's sign-in (a sign-in service outside this project). No sign-in
 * server is here, so login answers failure (1); only a test's own call to answer() may set
 * another answer.
 */
package com.torsaria.login;

import android.content.Context;
import android.util.Log;

public class UserConnect {

    private static UserConnect sInstance;

    private static int sResultCode = 1;
    private static String sUserName;
    private static String sUserId;
    private static String sSessionID;

    public static UserConnect getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserConnect();
        }
        return sInstance;
    }

    /** For tests only: the answer that the next logins give. */
    public static void answer(int resultCode, String userName, String userId, String sessionID) {
        sResultCode = resultCode;
        sUserName = userName;
        sUserId = userId;
        sSessionID = sessionID;
    }

    public void login(Context context, LoginResultListener listener) {
        Log.d("UserConnect", "login answers " + sResultCode);
        listener.getResult(sResultCode, sUserName, sUserId, sSessionID);
    }
}
