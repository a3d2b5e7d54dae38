package b.o;

/**
 * The random source that b.p.j draws from.
 */
public abstract class c extends kotlin.random.Random {
}
