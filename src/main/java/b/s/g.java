/*
 * Static forwarding facade. Every method passes its arguments unchanged to a static method of the
 * same name on q, p, o or h and returns that result; the void overload just returns. No method
 * reads or keeps state, so the calls can be made in any order. Many overloads end with an int and
 * an Object parameter, and g hands these on as received without inspecting or defaulting them.
 */
package b.s;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class g extends s {
    public static int a(CharSequence sequence, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return q.a(sequence, ch, startIndex, ignoreCase, mask, marker);
    }

    /**
     * The compiler chooses between this overload and the char form above by argument type, so a
     * one-character String still comes here.
     */
    public static int a(CharSequence sequence, String text, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return q.a(sequence, text, startIndex, ignoreCase, mask, marker);
    }

    public static Integer a(String text) {
        return o.a(text);
    }

    public static String a(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return p.a(text, oldChar, newChar, ignoreCase, mask, marker);
    }

    public static String a(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return q.a(text, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String a(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return q.a(text, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String a(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return p.a(text, oldValue, newValue, ignoreCase, mask, marker);
    }

    /**
     * Returns a raw List, so the compiler cannot check element types; the elements are whatever
     * q.a puts in the list.
     */
    public static List a(CharSequence sequence, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return q.a(sequence, delimiters, ignoreCase, limit, mask, marker);
    }

    public static List a(CharSequence sequence, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return q.a(sequence, delimiters, ignoreCase, limit, mask, marker);
    }

    /**
     * Any IOException raised by h.a reaches the caller unchanged, because g does not catch it.
     */
    public static <T> void a(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> mapper)
            throws IOException {
        h.a(appendable, element, mapper);
    }

    public static boolean a(CharSequence sequence) {
        return p.a(sequence);
    }

    public static boolean a(CharSequence sequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return q.a(sequence, other, ignoreCase, mask, marker);
    }

    public static boolean a(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return p.a(text, prefix, ignoreCase, mask, marker);
    }

    public static int b(CharSequence sequence, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return q.b(sequence, ch, startIndex, ignoreCase, mask, marker);
    }

    public static String b(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return q.b(text, delimiter, missingDelimiterValue, mask, marker);
    }

    /**
     * This three-argument form goes straight to p's three-argument b. Inside g it is not chained
     * to the five-argument overload below, so each one reaches p separately.
     */
    public static boolean b(String text, String suffix, boolean ignoreCase) {
        return p.b(text, suffix, ignoreCase);
    }

    public static boolean b(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return p.b(text, suffix, ignoreCase, mask, marker);
    }

    public static CharSequence d(CharSequence sequence) {
        return q.d(sequence);
    }
}
