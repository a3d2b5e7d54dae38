/*
 * Bridges Kotlin's string checks and replacements to Java callers that pass a default mask, as
 * Kotlin's default-argument stubs do. Each masked method first resets a flagged ignoreCase to
 * false and then calls StringsKt. The masked endsWith goes through the unmasked overload, so both
 * share one call.
 */
package b.s;

import kotlin.text.StringsKt;

/**
 * String tests and replacements, handed on to kotlin-stdlib's StringsKt; mask as in q.
 */
public class p {
    /** replace(oldChar, newChar, ignoreCase = false) */
    public static String a(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        // ignoreCase is the third parameter after the receiver, hence bit 4. With mask 4 a passed
        // true is dropped, and only exact-case matches are replaced.
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.replace(text, oldChar, newChar, ignoreCase);
    }

    /** replace(oldValue, newValue, ignoreCase = false) */
    public static String a(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** isBlank */
    public static boolean a(CharSequence sequence) {
        return StringsKt.isBlank(sequence);
    }

    /** startsWith(prefix, ignoreCase = false) */
    public static boolean a(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        // Here ignoreCase is the second parameter, so bit 2 resets it; "Hello" with prefix "he"
        // and mask 2 gives false.
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith(suffix, ignoreCase) */
    public static boolean b(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** endsWith(suffix, ignoreCase = false) */
    public static boolean b(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        return b(text, suffix, ignoreCase);
    }
}
