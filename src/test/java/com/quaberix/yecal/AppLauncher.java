/*
 * Launches AppActivity for Robolectric tests against a local BindServer. The first launch creates
 * a temporary records file and starts the server on a port the OS picks, keeping both in static
 * fields for later tests. Every launch then resets the DeviceBindClient singleton and points it at
 * that server before the activity is built.
 */
package com.quaberix.yecal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import bindserver.BindServer;

/**
 * Starts the app as the tests need it: the bind stand-in on a free loopback port, and a new
 * DeviceBindClient pointed at it before AppActivity's init.
 */
public final class AppLauncher {

    /** The stand-in's records file; tests write the record kept for 127.0.0.1 into it. */
    static File records;
    private static HttpServer server;

    static AppActivity launch(Intent intent) throws IOException {
        // The server and records file are made once per JVM and reused by every later launch.
        if (server == null) {
            records = File.createTempFile("bind-records", ".properties");
            // Port 0 asks the OS for a free port, and the actual port is read back from the
            // server's address.
            server = BindServer.start(0, records);
        }
        return launch(intent, "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php");
    }

    /** A new DeviceBindClient, pointed at the loopback bind address before AppActivity's init. */
    static AppActivity launch(Intent intent, String bindAddr) {
        // Nulling the static sInstance field by reflection before getInstance lets each launch
        // configure a client of its own.
        ReflectionHelpers.setStaticField(DeviceBindClient.class, "sInstance", null);
        DeviceBindClient.getInstance().setUseInnerNet(true);
        DeviceBindClient.getInstance().setLinkAddr(bindAddr);
        // setup runs the activity through create, start and resume, so AppActivity.onCreate and
        // its bind init happen inside this call.
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    public static AppActivity launch() throws IOException {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Runs the main looper past the bind delay, then waits up to waitMs for the bind server's answer. */
    static String awaitVerifyCode(long waitMs) throws InterruptedException {
        // Idling the main looper for BIND_DELAY_MS lets tasks posted with that delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppActivity.BIND_DELAY_MS));
        String verifyCode = DeviceBindClient.getInstance().getVerifyCode();
        // Polls every 50 ms while the code is still empty. With a waitMs of 0 it returns whatever
        // the first read gave.
        for (long deadline = System.currentTimeMillis() + waitMs;
             verifyCode.isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            verifyCode = DeviceBindClient.getInstance().getVerifyCode();
        }
        return verifyCode;
    }
}
