/*
 * Parses decimal text to an Integer, giving null rather than throwing when the text is not a
 * number.
 */
package b.s;

import kotlin.text.StringsKt;

public class o {
    /** toIntOrNull */
    public static Integer a(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
