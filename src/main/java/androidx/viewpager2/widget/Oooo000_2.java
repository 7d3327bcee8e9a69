/*
 * Empty interface in this package that declares no methods.
 */
package androidx.viewpager2.widget;

public interface Oooo000_2 {
}
