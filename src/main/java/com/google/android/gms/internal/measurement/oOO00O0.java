/*
 * Queues one of several measurement calls as a task on the ooooO0O0 owner, with the call chosen by
 * an integer type fixed at construction. The payload is stored untyped and only cast when OooO00o
 * runs. Type 0 wraps it for setUserProperty, 1 treats it as a conditional user property Bundle, 2
 * as a JsTask to run once batches upload, and 3 as an Exception to log as health data. Any other
 * type registers it as an event listener. The exception constructor passes false as the base flag,
 * which run forwards to the owner with any thrown exception; the other constructor passes true.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import analytics.upload.JsTask;
import app.binder2.ObjectWrapper;

public final class oOO00O0 extends oOO0OO {
    /**
     * Selects the branch in OooO00o; the exception constructor always sets 3, so its payload cast
     * in that branch always matches.
     */
    public final int OoooOoO;
    public final Object Ooooo00;
    public final ooooO0O0 OoooOoo;

    public oOO00O0(ooooO0O0 scionService, Object payload, int type) {
        super(scionService, true);
        this.OoooOoO = type;
        this.Ooooo00 = payload;
        this.OoooOoo = scionService;
    }

    public oOO00O0(ooooO0O0 scionService, Exception exception) {
        super(scionService, false);
        this.OoooOoO = 3;
        this.Ooooo00 = exception;
        this.OoooOoo = scionService;
    }

    /**
     * Each branch reads the proxy from the owner at run time, so a proxy that is still unset fails
     * checkNotNull, and the base run catches and reports that.
     */
    public final void OooO00o() {
        switch (this.OoooOoO) {
            default: {
                oO0OO0O appMeasurementProxy = this.OoooOoo.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                appMeasurementProxy.registerOnMeasurementEventListener((oOO0OOO)this.Ooooo00);
                return;
            }
            case 3: {
                oO0OO0O appMeasurementProxy = this.OoooOoo.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                Exception exception = (Exception)this.Ooooo00;
                // The exception goes in the first wrapped slot and the other two slots carry
                // wrapped nulls.
                appMeasurementProxy.logHealthData(5, "Error with data collection. Data lost.", new ObjectWrapper(exception), new ObjectWrapper(null), new ObjectWrapper(null));
                return;
            }
            case 2: {
                oO0OO0O appMeasurementProxy = this.OoooOoo.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                // The callback runs the JsTask when the upload reply arrives as transaction code
                // 2.
                oOO0O00O callback = new oOO0O00O(this, (JsTask)this.Ooooo00);
                appMeasurementProxy.retrieveAndUploadBatches(callback);
                return;
            }
            case 1: {
                oO0OO0O appMeasurementProxy = this.OoooOoo.OooO0o;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
                Bundle bundle = (Bundle)this.Ooooo00;
                // o000oOoO is the wall-clock time recorded when this task was created, not when it
                // runs.
                appMeasurementProxy.setConditionalUserProperty(bundle, this.o000oOoO);
                return;
            }
            case 0: 
        }
        oO0OO0O appMeasurementProxy = this.OoooOoo.OooO0o;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementProxy);
        Object value = this.Ooooo00;
        ObjectWrapper objectWrapper = new ObjectWrapper(value);
        appMeasurementProxy.setUserProperty("", "", objectWrapper, true, this.o000oOoO);
    }
}
