package b.n.b;

public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
