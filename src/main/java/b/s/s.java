/*
 * Declares an empty public class with no fields or methods.
 */
package b.s;

public class s {
}
