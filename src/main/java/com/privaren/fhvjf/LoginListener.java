/*
 * Callback that FbSdkManager uses to hand back the access token string.
 */
package com.privaren.fhvjf;

public interface LoginListener {
    void onSuccess(String accessToken);
    void onFail(String message);
}
