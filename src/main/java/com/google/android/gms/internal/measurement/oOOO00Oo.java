/*
 * Subclass of o00O00 that passes its message straight to the base constructor.
 */
package com.google.android.gms.internal.measurement;

public final class oOOO00Oo
extends o00O00 {
    public oOOO00Oo(oOO00O_2 message) {
        super(message);
    }
}
