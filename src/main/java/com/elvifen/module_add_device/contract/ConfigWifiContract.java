/*
 * Adds only a bell type ID getter to the play-sound presenter; the view adds nothing.
 */
package com.elvifen.module_add_device.contract;

public interface ConfigWifiContract {
    interface View extends AddPlaySoundContract.View {
    }

    interface Presenter extends AddPlaySoundContract.Presenter {
        int getBellTypeID();
    }
}
