/*
 * Opens one of two settings screens from the intelligent detection fragment, chosen by the kind
 * fixed at construction. Kind 0 starts the deployment-time screen, and any other value starts the
 * polygon region screen. Each path copies data from the fragment's view model into a Bundle and
 * passes it to the fragment's startActivity.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.View;

import app.callback11.DeviceManager;

import com.dormelin.weeye.view.activity.setting.DeploymentTimeForMultiActivity;
import com.dormelin.weeye.view.activity.setting.PolygonRoiActivity;

public final class DetectionSettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final IntelligentDetectionFragment detection;

    public DetectionSettingsClickListener(IntelligentDetectionFragment detection, int state) {
        this.kind = state;
        this.detection = detection;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                IntelligentDetectionFragment fragment = detection;
                // These key names are what the started screen must read back: cameraInfo and
                // currentDeviceParams go in as Serializable, while position and the two ids go in
                // as ints.
                bundle.putSerializable("cameraInfo", fragment.getViewModel().getCameraInfo());
                bundle.putSerializable("currentDeviceParams", fragment.getViewModel().getDeviceParams());
                bundle.putInt("position", fragment.getViewModel().getPosition());
                bundle.putInt("removableId", fragment.getViewModel().getRemovableId());
                bundle.putInt("fixedId", fragment.getViewModel().getFixedId());
                fragment.startActivity(DeploymentTimeForMultiActivity.class, bundle);
                return;
            default:
                Bundle bundle2 = new Bundle();
                IntelligentDetectionFragment fragment2 = detection;
                bundle2.putSerializable("cameraInfo", fragment2.getViewModel().getCameraInfo());
                fragment2.getViewModel().getClass();
                // Device parameters here come from the DeviceManager singleton, not the view
                // model, and are stored under deviceParams rather than currentDeviceParams.
                bundle2.putSerializable("deviceParams", DeviceManager.getInstance().deviceParams);
                fragment2.startActivity(PolygonRoiActivity.class, bundle2);
                return;
        }
    }
}
