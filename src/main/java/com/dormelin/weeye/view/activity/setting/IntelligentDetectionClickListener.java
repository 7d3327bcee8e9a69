/*
 * Opens a follow-up screen from IntelligentDetectionActivity and passes the presenter's camera
 * info and detection type in a Bundle. With switching_field 0 it opens DeploymentTimeActivity. Any
 * other value opens PolygonRoiActivity and also adds the DeviceManager singleton's deviceParams.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;

import app.callback11.DeviceManager;

public final class IntelligentDetectionClickListener implements View.OnClickListener {
    public final IntelligentDetectionActivity activity;
    public final int switching_field;

    public IntelligentDetectionClickListener(IntelligentDetectionActivity this_, int switching_field) {
        this.switching_field = switching_field;
        this.activity = this_;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                final IntelligentDetectionActivity this_ = this.activity;
                int defaultFlag = IntelligentDetectionActivity.DEFAULT_FLAG;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", this_.getPresenter().getCameraInfo());
                // The same "cameraInfo" and "intelligentDetectionType" keys are used in both
                // branches.
                bundle.putInt("intelligentDetectionType", this_.getPresenter().getDetectionType());
                this_.startActivityWithBundle(DeploymentTimeActivity.class, bundle);
                return;
            default:
                final IntelligentDetectionActivity this_2 = this.activity;
                int defaultFlag2 = IntelligentDetectionActivity.DEFAULT_FLAG;
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("cameraInfo", this_2.getPresenter().getCameraInfo());
                this_2.getPresenter().getClass();
                // deviceParams come from the shared DeviceManager singleton, not from the
                // presenter, so they reflect whatever device that singleton currently holds.
                bundle2.putSerializable("deviceParams", DeviceManager.getInstance().deviceParams);
                bundle2.putInt("intelligentDetectionType", this_2.getPresenter().getDetectionType());
                this_2.startActivityWithBundle(PolygonRoiActivity.class, bundle2);
                return;
        }
    }
}
