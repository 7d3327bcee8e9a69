/*
 * Iterates one of two wrapped kinds, chosen by a mode fixed at construction. It either walks a
 * string value (oO0OO00o) by position or walks an o00O0_2 container through its size OooO0oo and
 * element accessor OooO. A single cursor starts at 0 and advances by one on each successful next.
 * hasNext compares that cursor with the string length or the container size. Past the end, next
 * throws NoSuchElementException.
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Mode 0 yields the indexes of a string value, mode 1 its characters,
// any other mode the elements of the wrapped container.
public final class oOo00ooO
implements Iterator {
    public final Object OoooOOo;
    /**
     * Cursor: the position of the next element to return.
     */
    public int OoooOOO;
    public final int o000oOoO;

    /**
     * A mode that does not match the wrapped object's type fails with ClassCastException on the
     * first call.
     */
    public oOo00ooO(Object object, int n) {
        this.o000oOoO = n;
        this.OoooOOo = object;
        this.OoooOOO = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.o000oOoO) {
            default: {
                o00O0_2 container = (o00O0_2)this.OoooOOo;
                return this.OoooOOO < container.OooO0oo();
            }
            case 1: {
                String string = ((oO0OO00o)this.OoooOOo).o000oOoO;
                return this.OoooOOO < string.length();
            }
            case 0: 
        }
        // Modes 0 and 1 share this check. For "ab", mode 0 yields "0" then "1", mode 1 yields "a"
        // then "b", and a third hasNext is false.
        String string = ((oO0OO00o)this.OoooOOo).o000oOoO;
        return this.OoooOOO < string.length();
    }

    @Override
    public final Object next() {
        switch (this.o000oOoO) {
            default: {
                o00O0_2 container = (o00O0_2)this.OoooOOo;
                if (this.OoooOOO < container.OooO0oo()) {
                    // Post-increment returns the element at the old cursor, then advances.
                    return container.OooO(this.OoooOOO++);
                }
                int index = this.OoooOOO;
                // The builder is pre-sized to the index's digit count plus the 21 characters of
                // the message prefix.
                throw new NoSuchElementException(com.tencent.mm.opensdk.channel.OooO00o_2.OooOO0o(new StringBuilder(String.valueOf(index).length() + 21), "Out of bounds index: ", index));
            }
            case 1: {
                oO0OO00o value = (oO0OO00o)this.OoooOOo;
                int n = value.o000oOoO.length();
                int n2 = this.OoooOOO;
                if (n2 < n) {
                    this.OoooOOO = n2 + 1;
                    // Each character is wrapped as its own one-character string value.
                    String string = String.valueOf(value.o000oOoO.charAt(n2));
                    return new oO0OO00o(string);
                }
                throw new NoSuchElementException();
            }
            case 0: 
        }
        String string = ((oO0OO00o)this.OoooOOo).o000oOoO;
        int n = string.length();
        int n3 = this.OoooOOO;
        if (n3 < n) {
            this.OoooOOO = n3 + 1;
            String string3 = String.valueOf(n3);
            return new oO0OO00o(string3);
        }
        throw new NoSuchElementException();
    }
}
