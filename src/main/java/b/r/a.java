package b.r;

public interface a<T> extends kotlin.sequences.Sequence<T> {
}
