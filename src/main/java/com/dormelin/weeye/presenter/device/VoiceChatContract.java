package com.dormelin.weeye.presenter.device;

import com.fenrofen.base.base.BaseView;

/**
 * Contract of the voice chat page, as its Dagger module and factory name it: the screen's view.
 */
public interface VoiceChatContract {
    interface View extends BaseView {
    }
}
