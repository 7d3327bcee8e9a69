/*
 * Checked IOException subclass with two constructors and a public mutable boolean field, o000oOoO,
 * which starts false.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class oo0oOO0
extends IOException {
    public boolean o000oOoO;

    public oo0oOO0(String description) {
        super(description);
    }

    public oo0oOO0(String description, Throwable cause) {
        super(description, cause);
    }
}
