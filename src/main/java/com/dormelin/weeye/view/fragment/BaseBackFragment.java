package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.BaseFragment;

/**
 * A fragment that handles the back key itself: a BackKeyListener on its view hands the key to
 * onBackKeyPressed.
 */
public abstract class BaseBackFragment extends BaseFragment {
    public abstract void onBackKeyPressed();
}
