/*
 * Static forwarders. Each public method passes its arguments unchanged to the static method of the
 * same name on j, its superclass, and returns that result with no further work.
 */
package b.p;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class h extends j {
    public static int a(int value, int minimum) {
        return j.a(value, minimum);
    }

    public static int a(int value, int minimum, int maximum) {
        return j.a(value, minimum, maximum);
    }

    /**
     * The Random source is handed on as received, and h adds no seeding or checks of its own.
     */
    public static int a(IntRange range, Random source) {
        return j.a(range, source);
    }

    public static int b(int value, int maximum) {
        return j.b(value, maximum);
    }

    public static IntProgression c(int from, int to) {
        return j.c(from, to);
    }

    public static IntRange d(int from, int to) {
        return j.d(from, to);
    }
}
