/*
 * Checks the sources of bind data that DeviceBindClient reports through its verify code: a deep
 * link carrying AES-encrypted data, encrypted clipboard text, and the bind server's record for the
 * loopback address. Data from a source is expected back as "app-native" on the next start.
 * AppLauncher's records file outlives single tests, so tests that depend on it write or empty it
 * themselves.
 */
package com.quaberix.yecal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {

    /**
     * The JSON record that every source carries; tests encrypt it with AesCrypto or write it into
     * the server's records.
     */
    private static final String RECORD = "{\"inviter\":\"1001\"}";

    /** Starts the app and lets the main looper run past the bind delay. */
    private static String startAndVerify(Intent intent) throws Exception {
        AppLauncher.launch(intent);
        // A wait of 0 reads the verify code once, right after the bind delay has passed.
        return AppLauncher.awaitVerifyCode(0);
    }

    private static Intent bindLink(String encrypt) {
        // Uri.encode is needed because Base64 text may hold '+', '/' and '=', which would change
        // meaning in a query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("yecal://bind?encrypt=" + Uri.encode(encrypt)));
    }

    private static void assertBind(String from, String verifyCode) throws Exception {
        JSONObject json = new JSONObject(verifyCode);
        assertEquals("1001", json.getString("inviter"));
        assertEquals(from, json.getString("datafrom"));
    }

    @Test
    public void deepLinkGivesBindDataAndStoresItForTheNextStart() throws Exception {
        // The second start, with a plain launch intent, expects the data kept from the first
        // start, now marked app-native.
        assertBind("deeplink", startAndVerify(bindLink(AesCrypto.aes_encrypt(RECORD))));

        assertBind("app-native", startAndVerify(new Intent(Intent.ACTION_MAIN)));
    }

    @Test
    public void clipboardGivesBindDataAndIsEmptied() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard carries the same encrypted text a deep link would.
        clipboard.setPrimaryClip(ClipData.newPlainText("bind", AesCrypto.aes_encrypt(RECORD)));

        assertBind("Clipboard", startAndVerify(new Intent(Intent.ACTION_MAIN)));
        // After use, the clipboard's text is expected to be null.
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());

        clipboard.setPrimaryClip(ClipData.newPlainText("note", "ordinary text"));
        // Text that does not decrypt is expected to be left in place, while the earlier data comes
        // back as app-native.
        assertBind("app-native", startAndVerify(new Intent(Intent.ACTION_MAIN)));
        assertEquals("ordinary text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bindServerGivesRecordThenStoredDataServesANewClient() throws Exception {
        Files.writeString(AppLauncher.records.toPath(), "127.0.0.1=" + RECORD + "\n");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is captured so the server's printout of the request can be checked; finally
        // restores it even when an assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            AppLauncher.launch();
            // A network round trip takes real time, so up to 10 seconds of polling is allowed.
            assertBind("NetworkRequest", AppLauncher.awaitVerifyCode(10000));
        } finally {
            System.setOut(out);
        }
        // the stand-in prints the client info it was sent; numbers such as the screen size are in it
        assertTrue(printed.toString().contains("\"screen_width\":"));
        assertTrue(printed.toString().contains("\"apkver\":"));

        assertBind("app-native", startAndVerify(new Intent(Intent.ACTION_MAIN)));
    }

    @Test
    public void innerNetCanBeTurnedOffAgain() {
        DeviceBindClient.getInstance().setUseInnerNet(true);
        DeviceBindClient.getInstance().setUseInnerNet(false);
        // Turning inner net off is expected to clear DebugLog.bTest again.
        assertFalse(DebugLog.bTest);
    }

    @Test
    public void deepLinkThatDoesNotDecryptGivesNothing() throws Exception {
        // Emptying the records file keeps the server from returning data that would hide the
        // result of the failed deep link.
        Files.writeString(AppLauncher.records.toPath(), "");

        assertFalse(startAndVerify(bindLink("not-bind-data")).contains("deeplink"));
    }
}
