/*
 * Reads the device's advertising ID from Google Play services and returns it as a string.
 */
package com.quaberix.yecal;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public class AdIdHelper {

    /**
     * Blocks on Google Play services, so it is called from DeviceBindClient's request thread.
     */
    public static String getAdvertisingId(Context context) throws IOException {
        // An IOException from Play services passes straight to the caller.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
