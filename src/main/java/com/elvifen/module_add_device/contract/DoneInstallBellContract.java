/*
 * Declares a view and a presenter that add nothing to AddPlaySoundContract's.
 */
package com.elvifen.module_add_device.contract;

public interface DoneInstallBellContract {

    interface View extends AddPlaySoundContract.View {
    }

    interface Presenter extends AddPlaySoundContract.Presenter {
    }
}
