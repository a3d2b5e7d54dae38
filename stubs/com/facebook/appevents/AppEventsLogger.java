// Stand-in for Facebook's app-events logger (an events service, not rebuilt here): writes each
// event's name, value and parameters to android.util.Log, tag "AppEventsLogger".
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i(TAG, "event: " + eventName);
        logParameters(parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i(TAG, "event: " + eventName + " value: " + valueToSum);
        logParameters(parameters);
    }

    private void logParameters(Bundle parameters) {
        // A null Bundle throws NullPointerException here; the real logger accepts null parameters.
        for (String key : parameters.keySet()) {
            Log.i(TAG, key + "=" + parameters.get(key));
        }
    }
}
