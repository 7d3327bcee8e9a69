/*
 * Passes a message to the parent constructor; oOo0o00 builds one around its default instance.
 */
package com.google.android.gms.internal.measurement;

public final class oOOo0O00
extends o00O00 {
    public oOOo0O00(oOO00O_2 message) {
        super(message);
    }
}
