/*
 * Stand-in for the Torsaria SDK's login result listener (a sign-in service outside this
 * project): resultCode 0 success, 1 failure, 2 cancelled.
 */
package com.torsaria.login;

public interface LoginResultListener {

    void getResult(int resultCode, String userName, String userId, String sessionID);
}
