package com.dormelin.weeye.view.fragment;

import android.view.View;

/**
 * The case of FragmentClickListener (src/main/java) that no file constructs: 4, a row of
 * MessageDeviceFragment's list leaving the selection (with members the fragment lacks); kept here,
 * outside the build. Same fields and case switch as the class in src/main/java.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final int position;

    public FragmentClickListener(Object deleteListener, int position_, int i) {
        this.caseIndex = i;
        this.target = deleteListener;
        this.position = position_;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 4: {
                MessageDeviceFragment fragment = (MessageDeviceFragment) this.target;
                fragment.adapter.selectedPositions.remove(Integer.valueOf(this.position));
                fragment.updateSelectedCount();
                if (fragment.isAllSelected()) {
                    fragment.setAllSelected(false);
                }
                fragment.updateDeleteButton();
                return;
            }
        }
    }
}
