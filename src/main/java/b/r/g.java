/*
 * Wraps a Kotlin Sequence as a Java Iterable through one stdlib call.
 */
package b.r;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class g {
    /** asIterable */
    public static <T> Iterable<T> a(Sequence<? extends T> source) {
        return SequencesKt.asIterable(source);
    }
}
