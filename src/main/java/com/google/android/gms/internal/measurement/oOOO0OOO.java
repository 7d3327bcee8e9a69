/*
 * Passes a message to the parent constructor; oOOOoo00 builds one around its default instance.
 */
package com.google.android.gms.internal.measurement;

public final class oOOO0OOO
extends o00O00 {
    public oOOO0OOO(oOO00O_2 message) {
        super(message);
    }
}
