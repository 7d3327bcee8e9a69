/*
 * Builder type that passes its message to the o00O00 base; OooOo00 in oOOO00 returns one of these.
 */
package com.google.android.gms.internal.measurement;

public final class oOOO000o
extends o00O00 {
    public oOOO000o(oOO00O_2 message) {
        super(message);
    }
}
