/*
 * Empty interface in androidx.print with no methods to implement.
 */
package androidx.print;

public interface OooO00o_2 {
}
