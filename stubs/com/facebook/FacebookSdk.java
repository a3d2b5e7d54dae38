// Stand-in for Facebook's SDK settings (a sign-in and events service, not rebuilt here): keeps
// what it is given.
package com.facebook;

import java.util.HashSet;
import java.util.Set;

public final class FacebookSdk {

    private static String applicationId;
    private static boolean debugEnabled;
    private static final Set<LoggingBehavior> loggingBehaviors = new HashSet<>();

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    /**
     * Returns null if unset; the real SDK throws before initialization.
     */
    public static String getApplicationId() {
        return applicationId;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        loggingBehaviors.add(behavior);
    }
}
