/*
 * Applies the inset padding fix to a fragment's v_fitsSystemWindow view, only when the main
 * activity is full screen; a null root view does nothing.
 */
package com.dormelin.weeye.utils;

import android.view.View;

import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;

public class FenrofenFragmentFix {
    public static void handleFullScreenFragmentInViewPager(View view) {
        if (view == null) {
            return;
        }
        if (!CustomUiManager.isMainActivityFullScreen()) {
            return;
        }
        View fitsSystemWindowView = view.findViewById(R.id.v_fitsSystemWindow);

        FragmentFitsSystemWindowInViewPagerFix.fixFragmentFitsSystemWindowInViewPager(fitsSystemWindowView);
    }
}
