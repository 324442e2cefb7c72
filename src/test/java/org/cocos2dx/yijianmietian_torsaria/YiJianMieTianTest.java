/*
 * Robolectric tests of the game activity's lifecycle. After setup they check the view tree, the
 * engine's storage name, the main-activity pointer and the SDK settings read back from the
 * TorsariaConnect singleton. Pause and resume then toggle the float window, and destroy after
 * terminateProcess must close PayConnect, clear the SDK instance and destroy the GL view.
 */
package org.cocos2dx.yijianmietian_torsaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.torsaria.base.TorsariaConnect;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YiJianMieTianTest {

    @Test
    public void startShowsTheLayoutAndInitialisesTheSdk() {
        YiJianMieTian game = Robolectric.buildActivity(YiJianMieTian.class).setup().get();

        ViewGroup content = game.findViewById(android.R.id.content);
        Cocos2dxGLSurfaceView glView = game.findViewById(R.id.test_demo_gl_surfaceview);
        // Content holds exactly one child, and that child is the GL view's parent, so the GL view
        // sits inside a container rather than being the content itself.
        assertEquals(1, content.getChildCount());
        assertSame(glView.getParent(), content.getChildAt(0));
        // The text field found by id must be the same object that was handed to the GL view.
        assertSame(game.findViewById(R.id.textField), glView.getTextField());
        assertEquals(game.getString(R.string.directory_name), Cocos2dxActivity.getStorageName());
        assertSame(game, YiJianMieTian.getMainActivity());

        TorsariaConnect sdk = TorsariaConnect.getInstance(game);
        // getInstance(Context) returns the instance the activity set up at start, so these are the
        // values it passed.
        assertEquals("YOUR_TORSARIA_APP_ID", sdk.getAppId());
        assertEquals("WAPS", sdk.getPid());
        assertEquals(0, sdk.getScreenOrientation());
        assertTrue(sdk.isAutoLogin());
        assertTrue(sdk.isChangeACVisibility());
    }

    @Test
    public void pauseClosesAndResumeOpensTheFloatWindow() {
        ActivityController<YiJianMieTian> controller = Robolectric.buildActivity(YiJianMieTian.class).setup();
        TorsariaConnect sdk = TorsariaConnect.getInstance(controller.get());
        // setup ends in resume, so the float window is already open before the explicit pause.
        assertTrue(sdk.isFloatWindowShown());

        controller.pause();
        assertFalse(sdk.isFloatWindowShown());

        controller.resume();
        assertTrue(sdk.isFloatWindowShown());
    }

    @Test
    public void quitClosesTheSdkAndTerminates() {
        ActivityController<YiJianMieTian> controller = Robolectric.buildActivity(YiJianMieTian.class).setup();
        // terminateProcess is called before the teardown, and the checks below then run against
        // the destroyed activity.
        YiJianMieTian.terminateProcess();

        controller.pause().stop().destroy();
        // Null shows that close() ran on the SDK, because only close() clears its singleton.
        assertNull(TorsariaConnect.getInstance(controller.get()));
        assertEquals("close", ShadowLog.getLogsForTag("PayConnect").get(0).msg);
        assertEquals("onDestroy", ShadowLog.getLogsForTag("Cocos2dxGLSurfaceView").get(0).msg);
    }
}
