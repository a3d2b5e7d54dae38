/*
 * Converts a decimal digit character to its int value via Kotlin's stdlib.
 */
package b.s;

import kotlin.text.CharsKt;

public class c {
    /** digitToInt: throws IllegalArgumentException for a char that is no digit */
    public static int b(char ch) {
        return CharsKt.digitToInt(ch);
    }
}
