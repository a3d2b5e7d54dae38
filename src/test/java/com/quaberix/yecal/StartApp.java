/*
 * Manual launcher rather than an assertion test: it starts the app with a view intent when a link
 * property is set (otherwise a main intent), blocks on the verify code, and then reads the channel
 * id.
 */
package com.quaberix.yecal;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start: Robolectric launches AppActivity (with -Dbind.link as a bind link, if given),
 * binding against the loopback bind stand-in at -Dbind.addr, and prints the channel id and the
 * bind data. Run by name only: mvn test -Dtest=StartApp -Dbind.addr=http://127.0.0.1:PORT/api.php
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String link = System.getProperty("bind.link");
        AppLauncher.launch(link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link)),
                System.getProperty("bind.addr", "http://127.0.0.1:8080/api.php"));
        // The channel id is printed only after this wait, so it reflects whatever the launch
        // stored by then.
        String verifyCode = AppLauncher.awaitVerifyCode(5000);
        System.out.println("channel id: " + ChannelConfig.getChangeId());
        System.out.println("verify code: " + verifyCode);
    }
}
