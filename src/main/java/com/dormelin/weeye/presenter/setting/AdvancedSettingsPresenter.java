package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the advanced settings screen (H.265), as its Dagger factory and component build it: it keeps the screen's view.
 */
public class AdvancedSettingsPresenter extends SettingPresenter {
    private final AdvancedSettingsContract.View view;

    @Inject
    public AdvancedSettingsPresenter(AdvancedSettingsContract.View view) {
        this.view = view;
    }
}
