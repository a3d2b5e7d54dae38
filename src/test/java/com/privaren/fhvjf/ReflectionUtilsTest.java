/*
 * Exercises ReflectionUtils against a nested Fixture class. It covers looking up a class by its
 * binary name, calling static and instance methods with and without parameter types, and reading
 * and writing static fields, including a private one.
 */
package com.privaren.fhvjf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ReflectionUtilsTest {

    /**
     * The binary name uses '$' for a nested class, as Class.forName requires.
     */
    private static final String FIXTURE = "com.privaren.fhvjf.ReflectionUtilsTest$Fixture";

    public static class Fixture {
        private static String secret = "old";
        public static String name = "fixture";

        public static String hello() {
            return "hello";
        }

        public static int twice(int n) {
            return 2 * n;
        }

        public String who() {
            return secret;
        }

        public String greet(String to) {
            return "hi " + to;
        }
    }

    @Test
    public void invokesMethodsAndReadsAndSetsStatics() {
        assertSame(Fixture.class, ReflectionUtils.getClass(FIXTURE));
        assertEquals("hello", ReflectionUtils.invokeMethod(FIXTURE, "hello"));
        // Primitive parameter types are given as int.class, and the boxed 21 is expected to come
        // back as 42.
        assertEquals(42, ReflectionUtils.invokeMethod(FIXTURE, "twice", new Class[]{int.class}, new Object[]{21}));
        assertEquals("hi bob", ReflectionUtils.invokeMethod(new Fixture(), "greet",
                new Class[]{String.class}, new Object[]{"bob"}));
        assertEquals("fixture", ReflectionUtils.getStaticObject(Fixture.class, "name"));
        assertEquals("fixture", ReflectionUtils.getStaticObject(FIXTURE, "name"));

        // secret is private, yet the write is expected to succeed and to show through who().
        ReflectionUtils.setStaticValue(FIXTURE, "secret", "new");
        assertEquals("new", ReflectionUtils.invokeMethod(new Fixture(), "who"));
        ReflectionUtils.setStaticValue(Fixture.class, "secret", "newer");
        assertEquals("newer", new Fixture().who());
    }

    @Test
    public void missingClassOrObjectGivesNull() {
        // A missing class, or a null target object, is expected to give null rather than throw.
        assertNull(ReflectionUtils.getClass("com.example.Missing"));
        assertNull(ReflectionUtils.invokeMethod("com.example.Missing", "hello"));
        assertNull(ReflectionUtils.invokeMethod((Object) null, "who", new Class[0], new Object[0]));
    }
}
