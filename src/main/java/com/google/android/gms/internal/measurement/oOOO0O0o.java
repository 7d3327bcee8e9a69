/*
 * Passes a message to the parent constructor; oOOO0OO0 builds one around its default instance.
 */
package com.google.android.gms.internal.measurement;

public final class oOOO0O0o
extends o00O00 {
    public oOOO0O0o(oOO00O_2 message) {
        super(message);
    }
}
