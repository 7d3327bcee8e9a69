package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velrizo.smarteye.R;

/**
 * LockLiveFragment's bottom sheet callback (kind 0, the only kind built). When the sheet settles,
 * the arrow icon is set as the fragment's img_sheet_control tap sets it: pointing down when the
 * sheet is expanded and up when it is collapsed, so a drag leaves the icon pointing the way the
 * next tap will move the sheet.
 */
public final class FragmentCallbackHolder extends BottomSheetBehavior.BottomSheetCallback {
    public final LockLiveFragment fragment;

    public FragmentCallbackHolder(LockLiveFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        LockLiveFragment fragment = this.fragment;
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.sheetControlIcon.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_pull_down));
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.sheetControlIcon.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_pull_up));
        }
    }

    /**
     * The slide offset changes nothing; only the settled state moves the icon.
     */
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
