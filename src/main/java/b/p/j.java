package b.p;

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
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** random from the range, drawn from source */
    public static int a(g range, b.o.c source) {
        return RangesKt.random(new IntRange(range.getFirst(), range.getLast()), source);
    }

    /** coerceAtMost */
    public static int b(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    /** downTo */
    public static e c(int from, int to) {
        IntProgression progression = RangesKt.downTo(from, to);
        return new e(progression.getFirst(), progression.getLast(), progression.getStep());
    }

    /** until */
    public static g d(int from, int to) {
        IntRange range = RangesKt.until(from, to);
        return new g(range.getFirst(), range.getLast());
    }
}
