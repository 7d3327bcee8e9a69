package com.dormelin.weeye.presenter.setting.setup;

import com.fenrofen.base.base.BasePresenter;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;

public class NetworkDiagnosticContract {

    /**
     * View of the network diagnostic screen: the play screen's view (its preview, the Wi-Fi
     * strength and closing the screen).
     */
    public interface View extends SingleVideoPlayContract.View {
    }

    interface Presenter extends BasePresenter {

    }
}
