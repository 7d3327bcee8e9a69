package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the power-manager screen; its contract asks nothing of it beyond holding the view
 * that Dagger hands in.
 */
public class PowerManagerPresenter extends SettingPresenter implements PowerManagerContract.Presenter {

    private final PowerManagerContract.View view;

    @Inject
    public PowerManagerPresenter(PowerManagerContract.View view) {
        this.view = view;
    }
}
