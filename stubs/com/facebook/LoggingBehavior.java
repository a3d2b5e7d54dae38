// Stand-in for Facebook's SDK logging behaviours (a sign-in and events service, not rebuilt here).
package com.facebook;

/**
 * Only APP_EVENTS here.
 */
public enum LoggingBehavior {
    APP_EVENTS
}
