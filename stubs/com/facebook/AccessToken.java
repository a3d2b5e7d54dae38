// Stand-in for Facebook's access token (a sign-in service, not rebuilt here): a token text, its
// expiry, and the current token of the process.
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Held only in memory here; the real SDK also caches it persistently.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
