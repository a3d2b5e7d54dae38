/*
 * Publishes the Application instance to ChannelConfig as soon as the application is created.
 */
package com.quaberix.yecal;

import android.app.Application;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ChannelConfig.application = this;
    }
}
