/*
 * Configures a Play services client connection to the module install service. Its overrides supply
 * the service interface descriptor, the action string for starting the service, the required
 * feature list and a fixed integer, and OooO0Oo turns a bound IBinder into a
 * ModuleInstallCallbacksProxy. The constructor passes all of its arguments unchanged to the
 * superclass.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.OooOO0_2;

import com.dormelin.weeye.view.activity.setting.AiAnalyzeCategoryDataCallback;
import connection.DeviceListAdapter;

import binderutil.AiProjectClickListener;

import app.player.ClientSettings;

public final class ModuleInstallClient extends OooOO0_2 {
    /**
     * Returns null for a null binder; otherwise it reuses the local interface when it is already a
     * ModuleInstallCallbacksProxy and wraps the binder in a new proxy otherwise.
     */
    @Override
    public final IInterface OooO0Oo(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // On Android queryLocalInterface gives a non-null result only when the binder's
        // implementation lives in the calling process under this descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        return queryLocalInterface instanceof ModuleInstallCallbacksProxy ? (ModuleInstallCallbacksProxy) queryLocalInterface : new ModuleInstallCallbacksProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 2);
    }

    @Override
    public final Feature[] OooO0oo() {
        return AiProjectClickListener.REQUIRED_FEATURES;
    }

    @Override
    public final String OooOOO() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String OooOOOO() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final int OooO0O0() {
        return 17895000;
    }

    @Override
    public final boolean OooOOOo() {
        return true;
    }

    public ModuleInstallClient(Context context, Looper looper, int clientApplicationId, ClientSettings clientSettings, DeviceListAdapter deviceListAdapter, AiAnalyzeCategoryDataCallback aiAnalyzeCategoryDataCallback, int clientIdHash) {
        super(context, looper, clientApplicationId, clientSettings, deviceListAdapter, aiAnalyzeCategoryDataCallback, clientIdHash);
    }
}
