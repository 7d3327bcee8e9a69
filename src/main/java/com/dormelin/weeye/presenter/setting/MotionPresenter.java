package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the motion detection screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class MotionPresenter extends SettingPresenter {
    private final MotionContract.View view;

    @Inject
    public MotionPresenter(MotionContract.View view) {
        this.view = view;
    }
}
