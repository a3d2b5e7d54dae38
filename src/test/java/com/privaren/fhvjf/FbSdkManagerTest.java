/*
 * Checks Facebook login and app-event reporting through FbSdkManager on an AppActivity launched by
 * Robolectric. A listener records each login answer as a string, so the order and count of
 * callbacks can be asserted. App events are checked through the log lines Robolectric captures
 * under the AppEventsLogger tag.
 */
package com.privaren.fhvjf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.quaberix.yecal.AppActivity;
import com.quaberix.yecal.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FbSdkManagerTest {

    private final List<String> answers = new ArrayList<>();
    private final LoginListener listener = new LoginListener() {
        @Override
        public void onSuccess(String accessToken) {
            answers.add("success " + accessToken);
        }

        @Override
        public void onFail(String message) {
            answers.add("fail " + message);
        }
    };
    private AppActivity activity;

    @Before
    public void startApp() throws Exception {
        // Clearing the SDK's current token first stops a token left by an earlier test from making
        // the first login skip its screen.
        AccessToken.setCurrentAccessToken(null);
        activity = AppLauncher.launch();
    }

    @Test
    public void loginCachedTokenAndLogout() {
        FbSdkManager manager = FbSdkManager.getInstance(activity);
        ShadowActivity shadow = shadowOf(activity);

        // A first login is expected to open a screen for result and to set the SDK's application
        // ID from the second argument.
        manager.doLogin(listener, "123456");
        ShadowActivity.IntentForResult screen = shadow.getNextStartedActivityForResult();
        assertNotNull(screen);
        assertEquals("123456", FacebookSdk.getApplicationId());
        // Robolectric delivers the result back through onActivityResult, and the access_token
        // extra is expected to reach onSuccess.
        shadow.receiveResult(screen.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "tok-1"));
        assertEquals(List.of("success tok-1"), answers);

        // With a token now cached, no screen opens and success repeats with the same token, even
        // though a null ID is passed.
        manager.doLogin(listener, null);
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(List.of("success tok-1", "success tok-1"), answers);

        // After clearToken a screen opens again, and a cancelled result must add no callback, so
        // the count stays at 2.
        manager.clearToken();
        manager.doLogin(listener, null);
        screen = shadow.getNextStartedActivityForResult();
        assertNotNull(screen);
        shadow.receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
    }

    /**
     * Collects the message of each log line captured under the AppEventsLogger tag, in the order
     * it was logged.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appEvents() {
        FbSdkManager manager = FbSdkManager.getInstance(activity);

        // The purchase event's params are expected to become a logged value, a currency, a product
        // content type and a content record built from orderId and quantity.
        manager.reportAppEvent("{\"event\":\"fb_mobile_purchase\",\"params\":"
                + "{\"orderId\":\"o-7\",\"price\":9.99,\"quantity\":2,\"currency\":\"USD\"}}");
        List<String> purchase = logged();
        assertEquals("event: fb_mobile_purchase value: 9.99", purchase.get(0));
        assertTrue(purchase.containsAll(List.of("fb_currency=USD", "fb_content_type=product",
                "fb_content={\"id\":\"o-7\",\"quantity\":2}")));

        ShadowLog.clear();
        manager.reportAppEvent("{\"event\":\"level_up\",\"params\":{\"level\":3}}");
        // Other events are expected to get a content type prefixed with "m_", with their params as
        // the content JSON.
        assertEquals(List.of("event: level_up"), logged().subList(0, 1));
        assertTrue(logged().containsAll(List.of("fb_content_type=m_level_up", "fb_content={\"level\":3}")));

        ShadowLog.clear();
        // An event with no params object is expected to log nothing at all.
        manager.reportAppEvent("{\"event\":\"level_up\"}");
        assertTrue(logged().isEmpty());
    }
}
