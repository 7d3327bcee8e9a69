/*
 * Restores fragment state when a popup closes: mode 0 sets BabyMrdaFragment's more arrow back to
 * its down icon, and any other mode sets HomeFragment's window alpha back to 1.
 */
package com.dormelin.weeye.view.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;

// Popup dismiss listener shared by several fragments; mode picks the behaviour.
public final class FragmentDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    public final BaseFragment fragment;

    public FragmentDismissListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        switch (mode) {
            case 0:
                ((BabyMrdaFragment) fragment).ivMoreDown.setImageResource(R.drawable.ic_baby_more_down);
                break;
            default:
                // The cast must match the mode; passing a fragment of the other type throws
                // ClassCastException.
                HomeFragment fragment0 = (HomeFragment) fragment;
                WindowManager.LayoutParams layoutParams = fragment0.getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1f; // 透明度
                // The edited params take effect only when they are written back with
                // setAttributes.
                fragment0.getActivity().getWindow().setAttributes(layoutParams);
                break;
        }
    }
}
