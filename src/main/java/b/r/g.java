package b.r;

import kotlin.sequences.SequencesKt;

public class g {
    /** asIterable */
    public static <T> Iterable<T> a(a<? extends T> source) {
        return SequencesKt.asIterable(source);
    }
}
