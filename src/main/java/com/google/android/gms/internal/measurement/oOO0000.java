/*
 * Binder proxy that passes its binder, descriptor and number to oO0O00 and is typed as oOO000o.
 */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class oOO0000 extends oO0O00 implements oOO000o {

    public oOO0000(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
