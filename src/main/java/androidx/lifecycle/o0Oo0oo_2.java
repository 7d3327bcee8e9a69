/*
 * Final class with no members, so it carries no state or behavior.
 */
package androidx.lifecycle;

public final class o0Oo0oo_2 {
}
