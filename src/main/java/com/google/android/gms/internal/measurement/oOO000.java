/*
 * Checked exception that carries only a wrapped cause.
 */
package com.google.android.gms.internal.measurement;

public final class oOO000 extends Exception {
    public oOO000(Throwable cause) {
        super(cause);
    }
}
