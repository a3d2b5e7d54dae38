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
    public static int a(CharSequence sequence, char ch, int index, boolean flag, int mask, Object marker) {
        if ((mask & 2) != 0) index = 0;
        if ((mask & 4) != 0) flag = false;
        return StringsKt.indexOf(sequence, ch, index, flag);
    }

    /** indexOf(String, startIndex = 0, ignoreCase = false) */
    public static int a(CharSequence sequence, String text, int index, boolean flag, int mask, Object marker) {
        if ((mask & 2) != 0) index = 0;
        if ((mask & 4) != 0) flag = false;
        return StringsKt.indexOf(sequence, text, index, flag);
    }

    /** lastIndexOf(char, startIndex = lastIndex, ignoreCase = false) */
    public static int b(CharSequence sequence, char ch, int index, boolean flag, int mask, Object marker) {
        if ((mask & 2) != 0) index = StringsKt.getLastIndex(sequence);
        if ((mask & 4) != 0) flag = false;
        return StringsKt.lastIndexOf(sequence, ch, index, flag);
    }

    /** substringBefore(char, missingDelimiterValue = text) */
    public static String a(String text, char ch, String other, int mask, Object marker) {
        if ((mask & 2) != 0) other = text;
        return StringsKt.substringBefore(text, ch, other);
    }

    /** substringAfter(char, missingDelimiterValue = text) */
    public static String b(String text, char ch, String other, int mask, Object marker) {
        if ((mask & 2) != 0) other = text;
        return StringsKt.substringAfter(text, ch, other);
    }

    /** substringBefore(String, missingDelimiterValue = text) */
    public static String a(String text, String delimiter, String other, int mask, Object marker) {
        if ((mask & 2) != 0) other = text;
        return StringsKt.substringBefore(text, delimiter, other);
    }

    /** split(chars, ignoreCase = false, limit = 0) */
    public static List a(CharSequence sequence, char[] chars, boolean flag, int count, int mask, Object marker) {
        if ((mask & 2) != 0) flag = false;
        if ((mask & 4) != 0) count = 0;
        return StringsKt.split(sequence, chars, flag, count);
    }

    /** split(strings, ignoreCase = false, limit = 0) */
    public static List a(CharSequence sequence, String[] texts, boolean flag, int count, int mask, Object marker) {
        if ((mask & 2) != 0) flag = false;
        if ((mask & 4) != 0) count = 0;
        return StringsKt.split(sequence, texts, flag, count);
    }

    /** contains(other, ignoreCase = false) */
    public static boolean a(CharSequence sequence, CharSequence other, boolean flag, int mask, Object marker) {
        if ((mask & 2) != 0) flag = false;
        return StringsKt.contains(sequence, other, flag);
    }

    /** trim */
    public static CharSequence d(CharSequence sequence) {
        return StringsKt.trim(sequence);
    }
}
