/*
 * Gives Java callers Kotlin's string searches, splits, substring helpers and trim, with default
 * arguments. Each method first replaces every parameter whose mask bit is set with its Kotlin
 * default, then makes one StringsKt call. No state is shared, so the methods can be called in any
 * order.
 */
package b.s;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String searches, handed on to kotlin-stdlib's StringsKt. A set bit of mask means that parameter
 * takes its Kotlin default: 1 is the first parameter after the receiver, 2 the second, 4 the
 * third; marker is ignored.
 */
public class q {
    /** indexOf(char, startIndex = 0, ignoreCase = false) */
    public static int a(CharSequence sequence, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // startIndex is the second parameter after the receiver, so bit 2 restarts the search at
        // 0. In "banana", 'n' searched from 3 is found at 4, but with mask 2 it is found at 2.
        if ((mask & 2) != 0) startIndex = 0;
        // Bit 4 forces a case-sensitive search even when the caller passed true, so 'n' is then
        // not found in "BANANA".
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(sequence, ch, startIndex, ignoreCase);
    }

    /** indexOf(String, startIndex = 0, ignoreCase = false) */
    public static int a(CharSequence sequence, String text, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(sequence, text, startIndex, ignoreCase);
    }

    /** lastIndexOf(char, startIndex = lastIndex, ignoreCase = false) */
    public static int b(CharSequence sequence, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // The default start of a backward search is the last index, not 0. For "banana" that is 5,
        // so 'a' is found at 5 instead of at 1 when searching from 2.
        if ((mask & 2) != 0) startIndex = StringsKt.getLastIndex(sequence);
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.lastIndexOf(sequence, ch, startIndex, ignoreCase);
    }

    /** substringBefore(char, missingDelimiterValue = text) */
    public static String a(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        // With bit 2 set, the text itself comes back when the delimiter is absent. For example
        // "key" stays "key", where an explicit "none" would otherwise be returned.
        if ((mask & 2) != 0) missingDelimiterValue = text;
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    /** substringAfter(char, missingDelimiterValue = text) */
    public static String b(String text, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        if ((mask & 2) != 0) missingDelimiterValue = text;
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** substringBefore(String, missingDelimiterValue = text) */
    public static String a(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        if ((mask & 2) != 0) missingDelimiterValue = text;
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    /** split(chars, ignoreCase = false, limit = 0) */
    public static List a(CharSequence sequence, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        // A limit of 0 means no limit; a positive limit caps the number of parts. For example
        // "a,b;c" split on ',' and ';' with limit 2 gives "a" and "b;c".
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(sequence, delimiters, ignoreCase, limit);
    }

    /** split(strings, ignoreCase = false, limit = 0) */
    public static List a(CharSequence sequence, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        // Bit 2 makes the split case-sensitive, so splitting "aXbxc" on "x" leaves "X" inside the
        // first part.
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(sequence, delimiters, ignoreCase, limit);
    }

    /** contains(other, ignoreCase = false) */
    public static boolean a(CharSequence sequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(sequence, other, ignoreCase);
    }

    /** trim */
    public static CharSequence d(CharSequence sequence) {
        // The result is a CharSequence, so callers call toString when they need a String.
        return StringsKt.trim(sequence);
    }
}
