package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the radio signal screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class RadioSignalPresenter extends SettingPresenter {
    private final RadioSignalContract.View view;

    @Inject
    public RadioSignalPresenter(RadioSignalContract.View view) {
        this.view = view;
    }
}
