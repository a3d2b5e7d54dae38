// Stand-in for Facebook's login manager (a sign-in service, not rebuilt here). The login screen
// is started for a result; its answer comes back as an activity result: RESULT_OK with an
// "access_token" extra (and optionally "expires", in epoch ms) logs in, an "error" extra is an
// error, RESULT_CANCELED is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class LoginManager {

    private static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    private static final int REQUEST_CODE = 0xface;

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putExtra("application_id", FacebookSdk.getApplicationId());
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Clears only the token; the real logOut also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (data != null && data.hasExtra("error")) {
            callback.onError(new FacebookException(data.getStringExtra("error")));
        } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
            AccessToken token = new AccessToken(data.getStringExtra("access_token"),
                    new Date(data.getLongExtra("expires", Long.MAX_VALUE)));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onCancel();
        }
        return true;
    }
}
