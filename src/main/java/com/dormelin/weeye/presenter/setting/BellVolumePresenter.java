package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the speaker (bell) volume screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class BellVolumePresenter extends SettingPresenter {
    private final BellVolumeContract.View view;

    @Inject
    public BellVolumePresenter(BellVolumeContract.View view) {
        this.view = view;
    }
}
