/*
 * Forwards the Sequence unchanged to g.a and returns the Iterable it gives back.
 */
package b.r;

import kotlin.sequences.Sequence;

public final class b_2 extends g {
    public static <T> Iterable<T> a(Sequence<? extends T> source) {
        return g.a(source);
    }
}
