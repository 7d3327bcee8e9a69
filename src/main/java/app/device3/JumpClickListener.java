/*
 * A click listener that opens the next setup screen from an IoTAddAndConnectActivity, passing on
 * the Bundle it was built with. Mode 0 opens JingleBindActivity and every other mode opens
 * IoTDeviceBindActivity.
 */
package app.device3;

import android.os.Bundle;
import android.view.View;

import com.fenrofen.device.common.IoTAddAndConnectActivity;
import com.fenrofen.device.common.IoTDeviceBindActivity;
import com.fenrofen.device.jingle.ui.JingleBindActivity;

public final class JumpClickListener implements View.OnClickListener {

    /**
     * Only 0 is special; any other value, negatives included, takes the default branch.
     */
    public final int mode;
    public final IoTAddAndConnectActivity activity;
    /**
     * Handed unchanged to whichever activity is started.
     */
    public final Bundle bundle;

    public JumpClickListener(IoTAddAndConnectActivity ioTAddAndConnectActivity, Bundle bundle, int mode) {
        this.mode = mode;
        this.activity = ioTAddAndConnectActivity;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Bundle bundle = this.bundle;
        switch (mode){
            case 0:
                IoTAddAndConnectActivity activity2 = this.activity;
                activity2.startActivityWithBundle(JingleBindActivity.class, bundle);
                break;
            default:
                IoTAddAndConnectActivity activity = this.activity;
                activity.startActivityWithBundle(IoTDeviceBindActivity.class, bundle);
                break;
        }
    }
}
