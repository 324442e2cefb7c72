/*
 * Stand-in for the Torsaria SDK's pay result listener (a billing service outside this
 * project): resultCode 0 means paid.
 */
package com.torsaria.pay;

import android.content.Context;

public interface PayResultListener {

    void onPayFinish(Context payViewContext, String order_id, int resultCode, String resultString,
            int payType, float amount, String goods_name);
}
