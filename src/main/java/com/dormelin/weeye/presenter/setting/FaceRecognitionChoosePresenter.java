package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the face recognition choice screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class FaceRecognitionChoosePresenter extends SettingPresenter {
    private final FaceRecognitionChooseContract.View view;

    @Inject
    public FaceRecognitionChoosePresenter(FaceRecognitionChooseContract.View view) {
        this.view = view;
    }
}
