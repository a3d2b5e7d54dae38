/*
 * Sends messages to Log.i under the "demo" tag only while the shared bTest flag is true.
 */
package com.quaberix.yecal;

import android.util.Log;


public  class DebugLog {

    private static final boolean bTest2 = false;
    private static final String TAG = "demo";
    protected static boolean bTest = false;

    public static void printLog(String msg) {
        if(bTest == true) {
            Log.i(TAG, msg);
        }
    }
}
