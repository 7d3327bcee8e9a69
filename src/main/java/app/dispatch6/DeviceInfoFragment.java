/*
 * After the base initArgs runs, overwrites cameraInfo with the DeviceManager2 singleton's current
 * camera info.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;

import app.callback11.DeviceManager2;

public final class DeviceInfoFragment extends CameraSettingBase {


    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        this.cameraInfo = DeviceManager2.getInstance().cameraInfo;
    }
}
