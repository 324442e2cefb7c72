/*
 * Each test sends a JSON string through Dispatcher.doFunction the way Lua would, then reads the
 * reply from the last javaToLua log line. This covers the parsing of func_name and the replies for
 * login, pay and account switch. The UserConnect and PayConnect answers are static, so each test
 * sets its own and they are restored afterwards. Pay runs only when the main looper idles, so the
 * pay tests idle it before reading the logs.
 */
package org.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torsaria.base.TorsariaConnect;
import com.torsaria.login.UserConnect;
import com.torsaria.pay.PayConnect;

import org.cocos2dx.yijianmietian_torsaria.YiJianMieTian;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Plays the Lua side: sends through Dispatcher.doFunction, reads what Lua gets from the bridge. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    private YiJianMieTian game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(YiJianMieTian.class).setup().get();
    }

    @After
    public void restoreAnswers() {
        // Restores the defaults: login answers failure (1) with no user data, and payments stay
        // unpaid.
        UserConnect.answer(1, null, null, null);
        PayConnect.setPaid(false);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static JSONObject lastToLua() throws Exception {
        List<String> calls = logs("Cocos2dxLuaJavaBridge");
        // Only the newest bridge call counts, so earlier replies in the same test don't interfere.
        // If a test made no bridge call, get(-1) throws here.
        String last = calls.get(calls.size() - 1);
        assertTrue(last.startsWith("javaToLua "));
        // Strips the function name and the following space from the log, leaving the JSON that Lua
        // would receive.
        return new JSONObject(last.substring("javaToLua ".length()));
    }

    private static String payMessage(String orderId, double price) {
        // The int 6 is widened to the double 6.0 in this JSON, and unlike the screen's empty one,
        // notifyUrl is set.
        return "{\"func_name\":\"pay\",\"orderId\":\"" + orderId + "\",\"userId\":\"u1\",\"price\":" + price
                + ",\"goodsName\":\"元宝\",\"goodsDesc\":\"一袋元宝\",\"notifyUrl\":\"http://localhost/notify\"}";
    }

    @Test
    public void loginAnswersLua() throws Exception {
        // Each answer sets what the next login reports, and the success reply carries the user
        // name, id and session.
        UserConnect.answer(0, "张三", "42", "s-1");
        Dispatcher.doFunction("{\"func_name\":\"login\"}");
        JSONObject json = lastToLua();
        assertEquals("login", json.getString("funcType"));
        assertEquals(0, json.getInt("resultCode"));
        assertEquals("张三", json.getString("userName"));
        assertEquals("42", json.getString("userId"));
        assertEquals("s-1", json.getString("sessionID"));

        UserConnect.answer(2, null, null, null);
        Dispatcher.doFunction("{\"func_name\":\"login\"}");
        json = lastToLua();
        assertEquals("login", json.getString("funcType"));
        assertEquals(2, json.getInt("resultCode"));

        UserConnect.answer(1, null, null, null);
        Dispatcher.doFunction("{\"func_name\":\"login\"}");
        json = lastToLua();
        assertEquals("login", json.getString("funcType"));
        assertEquals(1, json.getInt("resultCode"));
    }

    @Test
    public void eachPayCarriesItsOwnValuesAndUnpaidTellsLua() throws Exception {
        Dispatcher.doFunction(payMessage("o-1", 6));
        Dispatcher.doFunction(payMessage("o-2", 30));
        // Nothing is logged yet, because pay is queued on the main looper rather than run inside
        // doFunction.
        assertTrue(logs("PayConnect").isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        List<String> pays = logs("PayConnect");
        assertEquals(2, pays.size());
        // Each queued payment logs its own order id and price, so the two messages don't share
        // values.
        assertEquals("pay orderId=o-1 userId=u1 price=6.0 goodsName=元宝 goodsDesc=一袋元宝 notifyUrl=http://localhost/notify", pays.get(0));
        assertTrue(pays.get(1).startsWith("pay orderId=o-2 userId=u1 price=30.0 "));

        JSONObject json = lastToLua();
        assertEquals("pay", json.getString("funcType"));
        assertEquals(PayConnect.UNPAID, json.getInt("resultCode"));
        // The unpaid reply has only two keys, funcType and resultCode, and no order details.
        assertEquals(2, json.length());
    }

    @Test
    public void paidConfirmsTheOrderAndTellsLua() throws Exception {
        PayConnect.setPaid(true);
        Dispatcher.doFunction(payMessage("o-3", 6));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> pays = logs("PayConnect");
        // Index 0 is the pay line itself. Close and confirm follow it only on result 0, with the
        // payType 0 that PayConnect reports.
        assertEquals("closePayView", pays.get(1));
        assertEquals("confirm orderId=o-3 payType=0", pays.get(2));
        JSONObject json = lastToLua();
        assertEquals("pay", json.getString("funcType"));
        assertEquals(0, json.getInt("resultCode"));
        assertEquals("o-3", json.getString("order_id"));
        // The amount comes back as the float 6.0 that PayConnect was given, so a small delta is
        // enough.
        assertEquals(6.0, json.getDouble("amount"), 0.001);
        assertEquals("元宝", json.getString("goods_name"));
    }

    @Test
    public void accountSwitchTellsLua() throws Exception {
        TorsariaConnect.getInstance(game).switchAccount();
        // The switch reply is a single key, compared as the whole JSON text.
        assertEquals("{\"funcType\":\"change_user\"}", lastToLua().toString());
    }

    @Test
    public void unknownOrBadMessagesStartNothing() {
        // An unknown func_name, text that isn't JSON, and a pay message missing userId, goods and
        // notifyUrl must all be dropped with no SDK or bridge call.
        Dispatcher.doFunction("{\"func_name\":\"share\"}");
        Dispatcher.doFunction("not json");
        Dispatcher.doFunction("{\"func_name\":\"pay\",\"orderId\":\"o-4\",\"price\":6}");
        // Idling first ensures that nothing was merely left queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("Cocos2dxLuaJavaBridge").isEmpty());
        assertTrue(logs("UserConnect").isEmpty());
        assertTrue(logs("PayConnect").isEmpty());
    }
}
