/*
 * Appends one element's text to an Appendable through Kotlin's StringsKt. Any IOException from the
 * Appendable reaches the caller.
 */
package b.s;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public class h {
    /** appendElement: appends mapper's text for element, or the element itself with no mapper */
    public static <T> void a(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> mapper)
            throws IOException {
        StringsKt.appendElement(appendable, element, mapper);
    }
}
