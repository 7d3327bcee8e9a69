package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the basic feature switches screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class BasicFeaturePresenter extends SettingPresenter {
    private final BasicFeatureContract.View view;

    @Inject
    public BasicFeaturePresenter(BasicFeatureContract.View view) {
        this.view = view;
    }
}
