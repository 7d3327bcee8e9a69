/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package androidx.print;

public abstract class OooO0o_2 {
}
