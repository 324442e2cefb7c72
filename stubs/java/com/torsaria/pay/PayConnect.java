/*
 * Stand-in for the Torsaria SDK's billing (a billing service outside this project). It logs
 * each call and answers unpaid (resultCode -1); only a test's own call to setPaid() may make it
 * answer paid (0).
 */
package com.torsaria.pay;

import android.content.Context;
import android.util.Log;

public class PayConnect {

    public static final int UNPAID = -1;

    private static final String TAG = "PayConnect";

    private static PayConnect sInstance;

    private static boolean sPaid = false;

    public static PayConnect getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PayConnect();
        }
        return sInstance;
    }

    /** For tests only: whether the next payments are paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public void pay(Context context, String orderId, String userId, float price, String goodsName,
            String goodsDesc, String notifyUrl, PayResultListener listener) {
        Log.d(TAG, "pay orderId=" + orderId + " userId=" + userId + " price=" + price
                + " goodsName=" + goodsName + " goodsDesc=" + goodsDesc + " notifyUrl=" + notifyUrl);
        if (sPaid) {
            listener.onPayFinish(context, orderId, 0, "支付成功", 0, price, goodsName);
        } else {
            listener.onPayFinish(context, orderId, UNPAID, "未支付", 0, price, goodsName);
        }
    }

    public void closePayView(Context context) {
        Log.d(TAG, "closePayView");
    }

    public void confirm(String orderId, int payType) {
        Log.d(TAG, "confirm orderId=" + orderId + " payType=" + payType);
    }

    public void close() {
        Log.d(TAG, "close");
        sInstance = null;
    }
}
