/*
 * Checks the Kotlin stdlib facades by their results on fixed inputs: Int ranges, a sequence seen
 * as an Iterable, digit parsing, string searches, and string changes. For the string methods the
 * fifth or sixth argument is a default mask, and several assertions pass the same input with and
 * without a mask bit so that the change in the result shows which parameter the bit resets.
 */
package b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import b.s.g;

import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the app's host: kotlin.random reads android.os.Build, which only Robolectric's sandbox gives. */
@RunWith(RobolectricTestRunner.class)
public class FacadesTest {

    /**
     * Copies any Iterable into a list, so ranges and progressions can be compared with List.of by
     * equals.
     */
    private static <T> List<T> list(Iterable<T> items) {
        List<T> out = new ArrayList<>();
        items.forEach(out::add);
        return out;
    }

    @org.junit.Test
    public void intRanges() {
        // Each assertion checks a bound. 3 is expected to come out as 5 and 7 as 5, while 10 and
        // -1 are expected to be clamped into 0..5. Bounds given in the wrong order are expected to
        // throw.
        assertEquals(5, b.p.h.a(3, 5));
        assertEquals(5, b.p.h.b(7, 5));
        assertEquals(5, b.p.h.a(10, 0, 5));
        assertEquals(0, b.p.h.a(-1, 0, 5));
        assertThrows(IllegalArgumentException.class, () -> b.p.h.a(1, 5, 0));
        // Expected in descending order, with both ends included: 5 down to 2 gives four values.
        assertEquals(List.of(5, 4, 3, 2), list(b.p.h.c(5, 2)));
        assertEquals(List.of(0, 1, 2), list(b.p.h.d(0, 3)));
        assertTrue(b.p.h.d(3, 3).isEmpty());

        // A Kotlin Random needs only nextBits. This one draws from a java.util.Random seeded with
        // 1, so the 20 draws are the same on every run.
        Random source = new Random() {
            private final java.util.Random bits = new java.util.Random(1);

            @Override
            public int nextBits(int bitCount) {
                // The unsigned shift keeps the top bitCount bits of a 32-bit int, so the value is
                // never negative and stays below 2 to the power bitCount.
                return bits.nextInt() >>> (32 - bitCount);
            }
        };
        List<Integer> drawn = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            drawn.add(b.p.h.a(new IntRange(10, 12), source));
        }
        // Together, the two containsAll checks require that each of 10, 11 and 12 appears and that
        // no value outside the range does.
        assertTrue(drawn.containsAll(List.of(10, 11, 12)));
        assertTrue(List.of(10, 11, 12).containsAll(drawn));
        // The range built from (3, 3) is empty, so a draw from it is expected to throw
        // NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> b.p.h.a(b.p.h.d(3, 3), source));
    }

    @org.junit.Test
    public void sequenceAsIterable() {
        // Sequence has a single method, so a lambda returning a fresh iterator is enough.
        Sequence<String> sequence = () -> List.of("x", "y").iterator();
        assertEquals(List.of("x", "y"), list(b.r.b_2.a(sequence)));
    }

    @org.junit.Test
    public void charDigit() {
        assertEquals(7, b.s.a.b('7'));
        assertThrows(IllegalArgumentException.class, () -> b.s.a.b('x'));
    }

    @org.junit.Test
    public void stringSearches() {
        // Mask 0 keeps start 3 and expects the 'n' at 4. Mask 2 restarts at 0 and expects 2. Mask
        // 4 drops ignoreCase, so a lowercase 'n' is not found in "BANANA".
        assertEquals(4, g.a("banana", 'n', 3, false, 0, null));
        assertEquals(2, g.a("banana", 'n', 3, false, 2, null));
        assertEquals(2, g.a("BANANA", 'n', 0, true, 0, null));
        assertEquals(-1, g.a("BANANA", 'n', 0, true, 4, null));
        assertEquals(4, g.a("banana", "na", 3, false, 0, null));
        assertEquals(2, g.a("BANANA", "na", 3, true, 2, null));
        assertEquals(-1, g.a("BANANA", "na", 3, true, 4, null));
        // Searching backward from 2 finds the 'a' at 1. With mask 2 the start moves to the end,
        // and the 'a' at 5 is found.
        assertEquals(1, g.b("banana", 'a', 2, false, 0, null));
        assertEquals(5, g.b("banana", 'a', 2, false, 2, null));

        // Mask 0 keeps the "none" fallback for a missing '=', while mask 2 returns the input
        // itself.
        assertEquals("key", g.a("key=value", '=', "none", 0, null));
        assertEquals("none", g.a("key", '=', "none", 0, null));
        assertEquals("key", g.a("key", '=', "none", 2, null));
        assertEquals("value", g.b("key=value", '=', "none", 0, null));
        assertEquals("key", g.b("key", '=', "none", 2, null));
        assertEquals("a", g.a("a::b", "::", "none", 0, null));
        assertEquals("a", g.a("a", "::", "none", 2, null));

        // The cast to CharSequence selects a different overload from the String calls below, which
        // take the same number of arguments.
        assertTrue(g.a((CharSequence) "Hello", "ELL", true, 0, null));
        assertFalse(g.a((CharSequence) "Hello", "ELL", true, 2, null));
        assertTrue(g.a("Hello", "he", true, 0, null));
        assertFalse(g.a("Hello", "he", true, 2, null));
        assertTrue(g.b("Hello", "LO", true));
        assertFalse(g.b("Hello", "LO", true, 2, null));
    }

    @org.junit.Test
    public void stringChanges() throws Exception {
        // Mask 4 turns a passed true back to exact case, so only the lowercase occurrences change.
        assertEquals("bbb", g.a("aAa", 'a', 'b', true, 0, null));
        assertEquals("bAb", g.a("aAa", 'a', 'b', true, 4, null));
        assertEquals("bye bye", g.a("Hello hello", "hello", "bye", true, 0, null));
        assertEquals("Hello bye", g.a("Hello hello", "hello", "bye", true, 4, null));

        // The arguments after the delimiters are ignoreCase, limit and mask. Limit 2 stops after
        // two parts, mask 4 resets the limit to none, and mask 2 makes the "x" split
        // case-sensitive so "X" stays inside a part.
        assertEquals(List.of("a", "b;c"), g.a("a,b;c", new char[]{',', ';'}, false, 2, 0, null));
        assertEquals(List.of("a", "b", "c"), g.a("a,b;c", new char[]{',', ';'}, false, 2, 4, null));
        assertEquals(List.of("a", "bxc"), g.a("aXbxc", new String[]{"x"}, true, 2, 0, null));
        assertEquals(List.of("aXb", "c"), g.a("aXbxc", new String[]{"x"}, true, 0, 2, null));

        assertTrue(g.a((CharSequence) " \t"));
        assertFalse(g.a((CharSequence) " x "));
        assertEquals("x", g.d("  x ").toString());
        assertEquals(Integer.valueOf(12), g.a("12"));
        assertNull(g.a("x"));

        StringBuilder text = new StringBuilder();
        // A null mapper is expected to append the element's own text and the lambda to prefix "#",
        // so the two calls build "5#5".
        g.a(text, 5, null);
        g.a(text, 5, (Function1<Integer, CharSequence>) number -> "#" + number);
        assertEquals("5#5", text.toString());
    }
}
