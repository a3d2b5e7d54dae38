package b.p;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Every method forwards its arguments unchanged to the same-named method of j and returns that
 * result, adding no checks of its own.
 */
public final class h extends j {
    public static int a(int first, int second) {
        return j.a(first, second);
    }

    public static int a(int first, int second, int third) {
        return j.a(first, second, third);
    }

    public static int a(IntRange target, Random source) {
        return j.a(target, source);
    }

    public static int b(int first, int second) {
        return j.b(first, second);
    }

    public static IntProgression c(int first, int second) {
        return j.c(first, second);
    }

    public static IntRange d(int first, int second) {
        return j.d(first, second);
    }
}
