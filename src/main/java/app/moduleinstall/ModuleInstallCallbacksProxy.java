/*
 * Client-side binder proxy that passes its binder, interface descriptor and code unchanged to its
 * superclass constructor.
 */
package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.oO0O00;

public final class ModuleInstallCallbacksProxy extends oO0O00 {

    public ModuleInstallCallbacksProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
