package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the face-add choice screen; its contract asks nothing of it beyond holding the view
 * that Dagger hands in.
 */
public class FaceAddChoosePresenter extends SettingPresenter implements FaceAddChooseContract.Presenter {

    private final FaceAddChooseContract.View view;

    @Inject
    public FaceAddChoosePresenter(FaceAddChooseContract.View view) {
        this.view = view;
    }
}
