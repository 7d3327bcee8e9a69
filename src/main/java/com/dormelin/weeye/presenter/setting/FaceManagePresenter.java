package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the face management screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class FaceManagePresenter extends SettingPresenter {
    private final FaceManageContract.View view;

    @Inject
    public FaceManagePresenter(FaceManageContract.View view) {
        this.view = view;
    }
}
