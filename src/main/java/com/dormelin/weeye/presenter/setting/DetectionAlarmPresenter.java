package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/**
 * Presenter of the detection alarm screen, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class DetectionAlarmPresenter extends SettingPresenter {
    private final DetectionAlarmContract.View view;

    @Inject
    public DetectionAlarmPresenter(DetectionAlarmContract.View view) {
        this.view = view;
    }
}
