/*
 * Reuses the play-sound view unchanged and adds device type and bell type ID getters to the
 * presenter.
 */
package com.elvifen.module_add_device.contract;

public interface DeviceOperationContract {
    interface View extends AddPlaySoundContract.View {
    }

    interface Presenter extends AddPlaySoundContract.Presenter {
        int getDeviceTypeID();

        int getBellTypeID();
    }
}
