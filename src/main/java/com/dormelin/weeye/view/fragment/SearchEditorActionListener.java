/*
 * Handles the keyboard search action for two fragments. Kind 0 hides the keyboard on the home
 * fragment, stores the typed keyword in its view model and filters the devices. Any other kind
 * calls searchAi(true) on the message search fragment.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.util.CommonUtils2;

import com.fenrofen.base.base.BaseFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseFragment fragment;

    public SearchEditorActionListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The return value tells the framework whether the action was consumed. Kind 0 returns
        // true only for the search action, and other kinds always return true.
        boolean z = true;
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                z = false;
                // 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false, so the
                // default editor handling applies.
                if (i == 3) {
                    homeFragment.searchEditText.clearFocus();
                    CommonUtils2.hideKeyboardFromView(homeFragment.getActivity(), homeFragment.searchEditText);
                    DeviceHomeViewModel deviceHomeViewModel = homeFragment.viewModel;
                    z = true;
                    // searching and the keyword are set before filterByKeyword runs; empty text
                    // becomes "" rather than null.
                    deviceHomeViewModel.searching = true;
                    deviceHomeViewModel.searchKeyword = TextUtils.isEmpty(textView.getText()) ? "" : textView.getText().toString();
                    homeFragment.viewModel.filterByKeyword();
                }
                break;
            default:
                if (i == 3) {
                    ((MessageSearchFragment) this.fragment).searchAi(true);
                    break;
                }
                break;
        }
        return z;
    }
}
