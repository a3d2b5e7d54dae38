package b.s;

import kotlin.text.StringsKt;

/**
 * String tests and replacements, handed on to kotlin-stdlib's StringsKt; mask as in q.
 */
public class p {
    /** replace(oldChar, newChar, ignoreCase = false) */
    public static String a(String text, char first, char second, boolean flag, int mask, Object marker) {
        if ((mask & 4) != 0) flag = false;
        return StringsKt.replace(text, first, second, flag);
    }

    /** replace(oldValue, newValue, ignoreCase = false) */
    public static String a(String text, String first, String second, boolean flag, int mask, Object marker) {
        if ((mask & 4) != 0) flag = false;
        return StringsKt.replace(text, first, second, flag);
    }

    /** isBlank */
    public static boolean a(CharSequence sequence) {
        return StringsKt.isBlank(sequence);
    }

    /** startsWith(prefix, ignoreCase = false) */
    public static boolean a(String text, String other, boolean flag, int mask, Object marker) {
        if ((mask & 2) != 0) flag = false;
        return StringsKt.startsWith(text, other, flag);
    }

    /** endsWith(suffix, ignoreCase) */
    public static boolean b(String text, String other, boolean flag) {
        return StringsKt.endsWith(text, other, flag);
    }

    /** endsWith(suffix, ignoreCase = false) */
    public static boolean b(String text, String other, boolean flag, int mask, Object marker) {
        if ((mask & 2) != 0) flag = false;
        return b(text, other, flag);
    }
}
