/*
 * Its Presenter extends no base interface, unlike most presenters here. The Presenter builds a
 * Bundle from a SelectBellTypeActivity, lists DeviceTypeInfo bell entries, sets up playback on a
 * SimpleDraweeView, handles a tap on the play icon and a bell choice by list position, and reports
 * the device type ID.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

import com.elvifen.module_add_device.view.SelectBellTypeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.entity.DeviceTypeInfo;

import java.util.ArrayList;

public interface SelectBellTypeContract {
    interface View extends BaseView {
    }

    interface Presenter {
        Bundle getDataBundle(SelectBellTypeActivity activity);

        ArrayList<DeviceTypeInfo> getBellList();

        void initPlayView(SimpleDraweeView mPlayGf);

        void clickPlayVideoIcon();

        /**
         * The position indexes the list that getBellList returns.
         */
        void clickBellType(int position);

        int getDeviceTypeID();
    }
}
