/*
 * Binder callback that runs the JsTask given at construction when incoming transaction code 2
 * arrives. Any other code is reported as unhandled by returning false.
 */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;

import analytics.upload.JsTask;

public final class oOO0O00O
extends BinderStub
implements IDynamiteUploadBatchesCallback {
    public final JsTask OooO0Oo;

    public oOO0O00O(oOO00O0 owner, JsTask jsTask) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.OooO0Oo = jsTask;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            this.zze();
            return true;
        }
        return false;
    }

    @Override
    public final void zze() {
        this.OooO0Oo.run();
    }
}
