/*
 * Wraps Facebook login, logout and app-event reporting behind a singleton whose state is all
 * static. getInstance records the current Activity, which doLogin uses to open the login screen
 * and reportAppEvent uses to build its logger. initSdk creates the CallbackManager and registers
 * the login callback. The host Activity must forward its results through onActivityResult so the
 * SDK can finish a login. A token reaches the LoginListener stored by doLogin either at once, from
 * a cached valid token, or later through that registered callback.
 */
package com.privaren.fhvjf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class FbSdkManager {

    private static FbSdkManager _instance = null;
    /**
     * Created by initSdk and null until then, so results forwarded before initSdk are dropped.
     */
    private static CallbackManager callbackManager = null;
    /**
     * Listener from the latest doLogin call; both the cached-token path and the SDK callback
     * report to it.
     */
    protected static LoginListener loginCallback;
    /**
     * Replaced on every getInstance call, so the most recent caller's Activity is the one used.
     */
    protected static Activity mActivity;

    private FbSdkManager() {

    }

    public static FbSdkManager getInstance(Activity activity) {
        if (_instance == null) {
            _instance = new FbSdkManager();
        }
        mActivity = activity;
        return _instance;
    }

    /**
     * Logs out through LoginManager; any exception is printed and swallowed.
     */
    public void clearToken() {
        try {
            Log.e("facebook", "clearToken: ");
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener, then either reports a cached valid token at once or starts the
     * read-permission login.
     */
    public void doLogin(LoginListener callback, String appId) {
        loginCallback = callback;

        // A null or empty appId leaves the SDK's configured id in place.
        if (appId != null && appId.length() > 0) {
            FacebookSdk.setApplicationId(appId);
        }

        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // A token that exists but has expired counts as logged out and leads to a fresh login.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired() ? true : false;
        if (isLoggedIn) {
            String at = accessToken.getToken();
            // Returns before the login screen would be opened.
            loginCallback.onSuccess(at);
            return;
        }
        //安卓Facebook增加对公开资料读取权限
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
    }

    /**
     * Calling this again assigns a new CallbackManager to the shared field.
     */
    public void initSdk() {
        // 创建Facebook 回调管理
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                String at = loginResult.getAccessToken().getToken();
                // Cancel does nothing and errors are only printed, so neither outcome reaches the
                // listener.
                loginCallback.onSuccess(at);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                System.out.println(error.toString());
            }
        });
    }

    /**
     * Ignored until initSdk has created the callback manager.
     */
    public void onActivityResult(Integer requestCode, Integer resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Expects JSON with an "event" name and a "params" object; debug and app-event logging are
     * switched on at every call.
     */
    public void reportAppEvent(String eventData) {
        //Facebook启用Debug模式
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        try {
            Log.e("FaceBook", "Facebook reportData: " + eventData);
            JSONObject j = new JSONObject(eventData);
            String eventName = j.getString("event");
            Bundle bundle = new Bundle();
            //params
            JSONObject paramsObj = j.getJSONObject("params");
            AppEventsLogger logger = AppEventsLogger.newLogger(mActivity);
            Log.e("FaceBook", "Facebook reportData:paramsObj: " + paramsObj.toString());
            // Names containing the purchase constant need orderId, price, quantity and currency.
            if (eventName.contains(AppEventsConstants.EVENT_NAME_PURCHASED)) {
                Log.e("FaceBook", "reportData222: " + eventName);
                String orderId = paramsObj.getString("orderId");
                double revenue = paramsObj.getDouble("price");
                int quantity = paramsObj.getInt("quantity");
                bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, paramsObj.getString("currency"));
                bundle.putString("fb_content_type", "product");

                JSONObject content = new JSONObject();
                content.put("id", orderId);
                content.put("quantity", quantity);

                bundle.putString("fb_content", content.toString());

                logger.logEvent(eventName, revenue, bundle);
            } else {
                //参数
                bundle.putString("fb_content_type", "m_" + eventName);
                // A missing "params" has already thrown at getJSONObject above, so execution only
                // reaches this point when it exists.
                if (j.has("params")) {
                    bundle.putString("fb_content", paramsObj.toString());
                }
                logger.logEvent(eventName, bundle);
            }

        } catch (Exception e) {
            // A parse error or missing key ends up here, and the event is dropped.
            e.printStackTrace();
        }
    }
}
