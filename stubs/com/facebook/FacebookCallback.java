// Stand-in for Facebook's SDK result callback (a sign-in and events service, not rebuilt here).
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
