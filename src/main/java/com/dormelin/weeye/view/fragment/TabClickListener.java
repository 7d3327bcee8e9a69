/*
 * Handles clicks in two modes. Mode 0 belongs to a BasePlayBackFragment password dialog: it hides
 * the keyboard for the EditText, clears the wrong-password flag and dismisses the dialog. Mode 1
 * acts as the tab bar of MessageSquareFragment, and target remembers the selected tab view between
 * clicks. selectTab uses one child transaction to show or add the chosen tab's fragment and hide
 * the others.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.callback13.SuccessCallback;
import app.IntHolderD;
import app.EventBus;
import app.util.CommonUtils2;

public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * In mode 0 this is the playback fragment. In mode 1 it is the last selected tab view, null
     * until the first click.
     */
    public Object target;
    public final Object source;

    public TabClickListener(EditText editText, BasePlayBackFragment param, SuccessCallback success) {
        mode = 0;
        target = param;
        source = editText;
    }

    public TabClickListener(SquareAnnouncementCallback param) {
        mode = 1;
        target = null;
        source = param;
    }

    public void selectTab(View tab) {
        SquareAnnouncementCallback callback = (SquareAnnouncementCallback) source;
        View mCurrentTab = (View) this.target;
        // Clicking the already selected tab does nothing.
        if (mCurrentTab != tab) {
            if (mCurrentTab != null) mCurrentTab.setSelected(false);
            MessageSquareFragment squareFragment = callback.fragment;
            tab.setSelected(true);
            Object tagObj = tab.getTag();
            // The tag must be an Integer index into tabFragments. Otherwise only the highlight and
            // target change, and no fragment is switched.
            if (tagObj != null && tagObj instanceof Integer) {
                int targetPos = (int) tagObj;
                ArrayList tabFragments = squareFragment.tabFragments;
                ArrayList tabTitles = squareFragment.tabTitles;
                FragmentManager fm = squareFragment.getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                int size = tabFragments.size();
                for (int i = 0; i < size; i++) {
                    Fragment fragment = (Fragment) tabFragments.get(i);
                    if (i == targetPos) {
                        // A fragment is added to R.id.container, under its title, the first time
                        // its tab is chosen, and only shown after that.
                        if (fragment.isAdded()) {
                            fragmentTransaction.show(fragment);
                            // The visible hint is set only while the parent fragment itself is
                            // visible to the user.
                            if (squareFragment.isVisibleToUser)
                                fragment.setUserVisibleHint(true);
                        } else {
                            fragmentTransaction.add(R.id.container, fragment, (String) tabTitles.get(i));
                        }
                    } else {
                        // Only fragments that are added and not already hidden are hidden and
                        // marked invisible.
                        if (fragment.isAdded() && !fragment.isHidden()) {
                            fragmentTransaction.hide(fragment);
                            fragment.setUserVisibleHint(false);
                        }
                    }
                }

                fragmentTransaction.commit();
                squareFragment.currentTab = targetPos;
                // needsTitleUpdate is one-shot: the title is reset and tabMode is posted once, and
                // later tab changes skip this.
                if (squareFragment.needsTitleUpdate) {
                    squareFragment.needsTitleUpdate = false;
                    squareFragment.titleView.setText(R.string.msg_tab_title);
                    EventBus.getInstance().post(new IntHolderD(squareFragment.tabMode));
                }
            }

            // target is updated even when the tag was not an Integer, so the new tab counts as
            // current.
            this.target = tab;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Clearing isPasswordWrong before dismissing leaves no wrong-password state for
                // the next dialog.
                BasePlayBackFragment fragment = (BasePlayBackFragment) target;
                CommonUtils2.hideKeyboardFromView(fragment.getActivity(), (EditText) source);
                fragment.isPasswordWrong = false;
                fragment.passwordDialog.dismiss();
                break;
            }
            default:
                this.selectTab(v);
        }

    }
}
