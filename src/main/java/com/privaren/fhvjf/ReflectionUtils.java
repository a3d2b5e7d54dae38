/*
 * Static helpers that find classes, methods and fields by name through Java reflection, then call,
 * read or write them. Failures are printed and become a null return or a silent no-op, so callers
 * must check what they get. The overloads that take a class name resolve it through getClass. An
 * unknown name gives null there, and the lookup that follows on that null is also caught. Methods
 * are found with getDeclaredMethod, so only members declared on that exact class match, not
 * inherited ones.
 */
package com.privaren.fhvjf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * Returns null when the class cannot be found.
     */
    public static Class<?> getClass(String className) {
        Class<?> classtype = null;
        try {
            classtype = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return classtype;
    }

    /**
     * Meant for static no-argument methods: invoke ignores the Class receiver for static methods,
     * while an instance method fails and yields null.
     */
    public static Object invokeMethod(String className, String methodName) {
        Class<?> classtype = getClass(className);
        try {
            Method method = classtype.getDeclaredMethod(methodName);
            Object object = method.invoke(classtype);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object invokeMethod(Object object, String methodName) {
        // A null object throws NullPointerException here, since this line sits outside the try.
        Class<?> classtype = object.getClass();
        try {
            Method method = classtype.getDeclaredMethod(methodName);
            Object data = method.invoke(object);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * parmsType must match the declared types exactly, for example int.class rather than
     * Integer.class.
     */
    public static Object invokeMethod(String className, String methodName, Class[] parmsType, Object[] parms) {
        Class<?> classtype = getClass(className);
        try {
            Method method = classtype.getDeclaredMethod(methodName, parmsType);
            Object data = method.invoke(classtype, parms);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Object invokeMethod(Object object, String methodName, Class[] parmsType, Object[] parms) {
        // Unlike the two-argument overload, a null object returns null instead of throwing.
        if (object == null) {
            return null;
        }
        Class<?> classtype = object.getClass();
        try {
            Method method = classtype.getDeclaredMethod(methodName, parmsType);
            Object data = method.invoke(object, parms);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Object getStaticObject(Class<?> classtype, String name) {
        Object object = null;
        try {
            // Without setAccessible, private fields fail and give null. An instance field also
            // fails, because the receiver passed is null.
            object = classtype.getDeclaredField(name).get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static Object getStaticObject(String className, String name) {
        Class<?> classtype = getClass(className);
        Object object = null;
        try {
            object = classtype.getDeclaredField(name).get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static void setStaticValue(String className, String name, Object value) {
        Class<?> classtype = getClass(className);

        try {
            Field field = classtype.getDeclaredField(name);
            // Allows private static fields to be written; for a static field, set ignores the
            // receiver.
            field.setAccessible(true);
            field.set(classtype, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStaticValue(Class classtype, String name, Object value) {
        try {
            Field field = classtype.getDeclaredField(name);
            field.setAccessible(true);
            field.set(classtype, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
