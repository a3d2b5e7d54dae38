/*
 * Forwards the char unchanged to c.b and returns its int result.
 */
package b.s;

public final class a extends c {
    public static int b(char ch) {
        return c.b(ch);
    }
}
