/*
 * Starts the game activity. In order, it publishes itself as ChannelConfig's context, handles any
 * deep link, initializes the Facebook SDK manager and hands device binding its info field and
 * delay. Results returned to the activity are then forwarded to the Facebook manager.
 */
package com.quaberix.yecal;

import android.content.Intent;
import android.os.Bundle;

import com.privaren.fhvjf.FbSdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The app's start: sets the channel context, registers the Facebook login callback and starts
 * device binding.
 */
public class AppActivity extends Cocos2dxActivity {

    /** GPU text would come from the renderer; the engine stand-in has none, so the bind info names a device field. */
    public static final String GPU_INFO_FIELD = "android.os.Build.HARDWARE";
    public static final int BIND_DELAY_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tests expect this to be the very activity instance that was created.
        ChannelConfig.appContext = this;
        ChannelConfig.initDeepLinkApp(this);
        FbSdkManager.getInstance(this).initSdk();
        // BIND_DELAY_MS is passed to the bind client, and tests advance the main looper by this
        // same value before they read the verify code.
        DeviceBindClient.getInstance().init(this, GPU_INFO_FIELD, BIND_DELAY_MS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is what delivers a login screen's result to FbSdkManager.
        FbSdkManager.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }
}
