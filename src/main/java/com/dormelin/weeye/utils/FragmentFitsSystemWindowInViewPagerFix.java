/*
 * Gives a view top, left and right padding equal to the system window insets once real insets are
 * available, for fragments hosted in a ViewPager. An insets listener reads the root window insets
 * on each dispatch. It stops after the first non-zero top inset, or after ten dispatches without
 * one.
 */
package com.dormelin.weeye.utils;

import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class FragmentFitsSystemWindowInViewPagerFix {
    private static final int TRY_MAX = 10;

    public static void fixFragmentFitsSystemWindowInViewPager(final View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            // Per-view count of dispatches; reaching TRY_MAX means the listener has finished.
            int count = 0;

            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                if (count < TRY_MAX) {
                    final WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(v);
                    // A missing or zero top inset is treated as "not ready yet": each such call
                    // counts, and the tenth removes the listener without changing the padding.
                    if (windowInsetsCompat == null || windowInsetsCompat.getSystemWindowInsetTop() == 0) {
                        count++;
                        if (count >= TRY_MAX) {
                            ViewCompat.setOnApplyWindowInsetsListener(v, null);
                        }
                    } else {
                        // On success the count jumps to the limit and the listener is removed, so
                        // padding is applied only once.
                        count = TRY_MAX;
                        ViewCompat.setOnApplyWindowInsetsListener(v, null);
                        Log.w("xxxxxx", "onApplyWindowInsets: " + windowInsetsCompat.getSystemWindowInsetTop()
                                + "_bottom=" + windowInsetsCompat.getSystemWindowInsetBottom()
                                + "_left=" + windowInsetsCompat.getSystemWindowInsetLeft()
                                + "_right=" + windowInsetsCompat.getSystemWindowInsetRight());
                        // Padding is set in a posted runnable rather than during the dispatch, and
                        // the bottom is forced to 0. Example: insets left 0, top 72, right 0,
                        // bottom 48 give padding 0, 72, 0, 0.
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                v.setPadding(windowInsetsCompat.getSystemWindowInsetLeft(),
                                        windowInsetsCompat.getSystemWindowInsetTop(),
                                        windowInsetsCompat.getSystemWindowInsetRight(), 0);
                            }
                        });
                    }

                }
                // The original insets pass through unconsumed in every case.
                return insets;
            }
        });
    }
}
