/*
 * These Robolectric tests drive the pay screen through its views: they start PayActivity, type
 * into the amount field, click the button or the link, and then check the latest toast, the logged
 * PayConnect pay line and the started intent. The device id is fixed before each test so that the
 * default user id is known. PayConnect's first log line of a test serves as the record of what pay
 * received.
 */
package com.torsaria.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.torsaria.login.utils.ExitApplication;

import org.cocos2dx.yijianmietian_torsaria.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Before
    public void setDeviceId() {
        // The screen falls back to this ANDROID_ID as its user id, so the userId=device-1 checks
        // depend on it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    private static PayActivity start(Intent intent) {
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static String payLog() {
        // This reads only the test's first PayConnect log, so
        // userIdExtraReplacesTheDeviceIdUnlessEmpty resets the log before its second payment.
        return ShadowLog.getLogsForTag("PayConnect").get(0).msg;
    }

    private static void pay(PayActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.et_charge)).setText(amount);
        screen.findViewById(R.id.button1).performClick();
    }

    @Test
    public void showsTheItemAndRegisters() {
        PayActivity screen = start(null);
        assertEquals("测试商品", ((TextView) screen.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("购买测试商品", ((TextView) screen.findViewById(R.id.goods_description)).getText().toString());
        assertEquals("SDK版本：4.0.2p", ((TextView) screen.findViewById(R.id.sdk_version)).getText().toString());
        assertTrue(ExitApplication.getInstance().getActivities().contains(screen));
    }

    @Test
    public void buttonPaysTheTypedAmountAndShowsTheResult() {
        pay(start(null), "6");
        assertTrue(payLog(), payLog().startsWith("pay orderId="));
        // The typed 6 is logged as 6.0 because the float price is concatenated, and notifyUrl is
        // empty because the button passes "".
        assertTrue(payLog(), payLog().endsWith(" userId=device-1 price=6.0 goodsName=测试商品 goodsDesc= notifyUrl="));
        // PayConnect is left unpaid here, so the callback skips close and confirm and shows only
        // the result text as the last toast.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userIdExtraReplacesTheDeviceIdUnlessEmpty() {
        pay(start(new Intent().putExtra("user_id", "u-7")), "1");
        assertTrue(payLog(), payLog().contains(" userId=u-7 "));

        ShadowLog.reset();
        // An empty user_id extra counts as absent, so the device id is used again.
        pay(start(new Intent().putExtra("user_id", "")), "1");
        assertTrue(payLog(), payLog().contains(" userId=device-1 "));
    }

    @Test
    public void emptyAmountAsksForOneAndStartsNoPayment() {
        pay(start(null), "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // The failed parse returns before any PayConnect call, so no log line exists.
        assertTrue(ShadowLog.getLogsForTag("PayConnect").isEmpty());
    }

    @Test
    public void linkOpensTheListPage() {
        PayActivity screen = start(null);
        screen.findViewById(R.id.tv_jump_to_list).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link passes cardUrl unchanged as the intent's data.
        assertEquals(screen.cardUrl, opened.getDataString());
    }
}
