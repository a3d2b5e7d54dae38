/*
 * Exposes Kotlin's Int range helpers to Java as static methods. Each makes one call into RangesKt
 * and returns its result unchanged, and the class keeps no state of its own.
 */
package b.p;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Int ranges: each method hands on to kotlin-stdlib's RangesKt.
 */
public class j {
    /** coerceAtLeast */
    public static int a(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** coerceIn */
    public static int a(int value, int minimum, int maximum) {
        // Throws IllegalArgumentException when minimum is greater than maximum; with 0 and 5, a
        // value of 10 becomes 5 and -1 becomes 0.
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** random from the range, drawn from source */
    public static int a(IntRange range, Random source) {
        // Throws NoSuchElementException when the range is empty, since there is nothing to draw.
        return RangesKt.random(range, source);
    }

    /** coerceAtMost */
    public static int b(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    /** downTo */
    public static IntProgression c(int from, int to) {
        return RangesKt.downTo(from, to);
    }

    /** until */
    public static IntRange d(int from, int to) {
        // The upper bound is excluded, so (0, 3) yields 0, 1, 2 and (3, 3) is empty.
        return RangesKt.until(from, to);
    }
}
