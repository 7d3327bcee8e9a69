/*
 * Adds to the play-sound presenter getters for guide titles, contents and image strings, a loader
 * for those resources, and a switch of sound playback by an int type.
 */
package com.elvifen.module_add_device.contract;

import java.util.List;

public interface GuideInstallBellContract {

    interface View extends AddPlaySoundContract.View {
    }

    interface Presenter extends AddPlaySoundContract.Presenter {

        String[] getDesTitleArray();

        String[] getDesContentArray();

        List<String> getImgList();

        void switchSoundPlay(int playType);

        void initGuideRes();
    }
}
