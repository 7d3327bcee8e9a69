/*
 * Adapts NvrInformationActivity.showDeviceParams into a Kotlin one-argument function, so it can be
 * passed where a Function1 observer is expected. Both switch branches make the same call, so kind
 * does not change behavior.
 */
package app.nvr.settings;

import com.fenrofen.device.nvr.NvrInformationActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NvrInfoResultHandler implements Function1<Object, Unit> {
    public final int kind;
    public final NvrInformationActivity activity;

    public NvrInfoResultHandler(NvrInformationActivity nvrInformationActivity, int i) {
        this.kind = i;
        this.activity = nvrInformationActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.kind;
        NvrInformationActivity nvrInformationActivity = this.activity;
        // Any argument that is not a DeviceParams throws ClassCastException here.
        DeviceParams deviceParams = (DeviceParams) obj;
        switch (i) {
            case 0:
                // The params may be null when loading failed, so showDeviceParams must accept
                // null.
                nvrInformationActivity.showDeviceParams(deviceParams);
                return Unit.INSTANCE;
            default:
                nvrInformationActivity.showDeviceParams(deviceParams);
                return Unit.INSTANCE;
        }
    }
}
