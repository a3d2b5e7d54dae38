// Stand-in for Facebook's SDK error (a sign-in and events service, not rebuilt here).
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
