package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the ONVIF settings screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class OnvifSettingPresenter extends SettingPresenter {
    private final OnvifSettingContact.View view;

    @Inject
    public OnvifSettingPresenter(OnvifSettingContact.View view) {
        this.view = view;
    }
}
