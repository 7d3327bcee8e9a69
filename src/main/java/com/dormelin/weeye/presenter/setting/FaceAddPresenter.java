package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the face-add screen; its contract asks nothing of it beyond holding the view
 * that Dagger hands in.
 */
public class FaceAddPresenter extends SettingPresenter implements FaceAddContract.Presenter {

    private final FaceAddContract.View view;

    @Inject
    public FaceAddPresenter(FaceAddContract.View view) {
        this.view = view;
    }
}
