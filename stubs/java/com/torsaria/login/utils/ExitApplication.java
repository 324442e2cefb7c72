/*
 * Stand-in for the Torsaria SDK's activity register (outside this project): it keeps the
 * activities that are added to it.
 */
package com.torsaria.login.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ExitApplication {

    private static ExitApplication sInstance;

    private final List<Activity> mActivities = new ArrayList<Activity>();

    public static ExitApplication getInstance() {
        if (sInstance == null) {
            sInstance = new ExitApplication();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public List<Activity> getActivities() {
        return mActivities;
    }
}
