package b.s;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Holds static forwards only. Each overload passes its arguments, in the same order, to q, p, o or
 * h.
 */
public final class g extends s {
    /**
     * The mask and marker values are passed through as given. No defaults are filled in at this
     * level.
     */
    public static int a(CharSequence sequence, char ch, int index, boolean flag, int mask, Object marker) {
        return q.a(sequence, ch, index, flag, mask, marker);
    }

    public static int a(CharSequence sequence, String text, int index, boolean flag, int mask, Object marker) {
        return q.a(sequence, text, index, flag, mask, marker);
    }

    /**
     * The boxed Integer from o.a is returned as is. It is never unboxed here, so no null check
     * happens at this level.
     */
    public static Integer a(String text) {
        return o.a(text);
    }

    public static String a(String text, char first, char second, boolean flag, int mask, Object marker) {
        return p.a(text, first, second, flag, mask, marker);
    }

    public static String a(String text, char ch, String other, int mask, Object marker) {
        return q.a(text, ch, other, mask, marker);
    }

    public static String a(String text, String first, String second, int mask, Object marker) {
        return q.a(text, first, second, mask, marker);
    }

    public static String a(String text, String first, String second, boolean flag, int mask, Object marker) {
        return p.a(text, first, second, flag, mask, marker);
    }

    public static List a(CharSequence sequence, char[] chars, boolean flag, int count, int mask, Object marker) {
        return q.a(sequence, chars, flag, count, mask, marker);
    }

    public static List a(CharSequence sequence, String[] texts, boolean flag, int count, int mask, Object marker) {
        return q.a(sequence, texts, flag, count, mask, marker);
    }

    /**
     * Any IOException from h.a reaches the caller, because nothing here catches it.
     */
    public static <T> void a(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> mapper)
            throws IOException {
        h.a(appendable, element, mapper);
    }

    /**
     * The boolean result comes straight from p.a, with no extra test on the sequence.
     */
    public static boolean a(CharSequence sequence) {
        return p.a(sequence);
    }

    public static boolean a(CharSequence sequence, CharSequence other, boolean flag, int mask, Object marker) {
        return q.a(sequence, other, flag, mask, marker);
    }

    public static boolean a(String text, String other, boolean flag, int mask, Object marker) {
        return p.a(text, other, flag, mask, marker);
    }

    public static int b(CharSequence sequence, char ch, int index, boolean flag, int mask, Object marker) {
        return q.b(sequence, ch, index, flag, mask, marker);
    }

    public static String b(String text, char ch, String other, int mask, Object marker) {
        return q.b(text, ch, other, mask, marker);
    }

    public static boolean b(String text, String other, boolean flag) {
        return p.b(text, other, flag);
    }

    public static boolean b(String text, String other, boolean flag, int mask, Object marker) {
        return p.b(text, other, flag, mask, marker);
    }

    public static CharSequence d(CharSequence sequence) {
        return q.d(sequence);
    }
}
