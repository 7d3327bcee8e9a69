/*
 * Declares an empty abstract class that has no fields or methods.
 */
package androidx.constraintlayout.widget;

public abstract class Oooo0_2 {
}
