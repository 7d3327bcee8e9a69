/*
 * Pairs the password screen's presenter and view. The presenter is set up by initData with a
 * Context and saved state, and is cleaned up by onDestroy. The view displays the seconds passed to
 * setCodeEffectiveTimeView.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

public interface PasswordContract {

    interface Presenter extends BasePresenter{

        void onDestroy();

        void initData(Context context, Bundle savedInstanceState);
    }

    interface View extends BaseView{
        void setCodeEffectiveTimeView(int seconds);
    }
}
