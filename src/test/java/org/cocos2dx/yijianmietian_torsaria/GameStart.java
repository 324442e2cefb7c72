/*
 * Runs each activity once through its whole lifecycle, from setup to destroy, with no assertions,
 * so it fails only if a lifecycle step throws.
 */
package org.cocos2dx.yijianmietian_torsaria;

import android.content.Intent;

import com.torsaria.a.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part for the README's start command (not one of the tests): Robolectric starts the
 * game as a tap on its launcher icon does, then the user leaves it; then the pay screen the same
 * way.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        // The MAIN action with the LAUNCHER category matches the intent that a launcher icon
        // sends.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(YiJianMieTian.class, launch).setup().pause().stop().destroy();
        Robolectric.buildActivity(PayActivity.class).setup().pause().stop().destroy();
    }
}
