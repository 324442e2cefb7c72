/*
 * Stand-in for the Torsaria SDK's change-account listener (a sign-in service outside this
 * project).
 */
package com.torsaria.login;

public interface ChangeUserListener {

    void setChangeUser();
}
