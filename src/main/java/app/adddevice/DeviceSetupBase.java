/*
 * Shared base for setup presenters: it keeps the host activity and launch bundle and reads the
 * device type and distribution type from that bundle.
 */
package app.adddevice;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;

public abstract class DeviceSetupBase {
    public BaseActivity activity;
    public Bundle args;
    public int deviceTypeId;
    public int distributionType;

    public void init(Context activity, Bundle bundle) {
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException; with
        // a null bundle both ids keep their earlier values.
        this.activity = (BaseActivity) activity;
        this.args = bundle;
        if (bundle != null) {
            this.deviceTypeId = bundle.getInt("deviceTypeID", 2);
            this.distributionType = bundle.getInt("DistributionType", 1);
        }
    }
}
