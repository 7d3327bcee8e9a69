/*
 * Relay control contract: the presenter enables, binds, unbinds, locks and unlocks, while the view
 * only gets the enable result along with the state that was requested.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

/**
 * <pre>
 *     desc   : 智能开关（继电器）的契约类
 * </pre>
 */
public interface RelayManageContract {
    interface View extends BaseView{
        void relaySwitchCallback(boolean isOpen, boolean isSuccessful);
    }

    interface Presenter{
        void setRelayEnable(boolean isChecked);
        void bindRelay(); //绑定继电器
        void unbindRelay(); //解绑继电器
        void unlockRelay(); //开锁
        void lockRelay(); //上锁
    }
}
