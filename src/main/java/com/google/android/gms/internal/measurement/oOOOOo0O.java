/*
 * Passes a message to the parent constructor; oOOo0000 builds one around its default instance.
 */
package com.google.android.gms.internal.measurement;

public final class oOOOOo0O
extends o00O00 {
    public oOOOOo0O(oOO00O_2 message) {
        super(message);
    }
}
