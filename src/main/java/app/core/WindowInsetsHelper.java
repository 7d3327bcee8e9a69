/*
 * Installs IdentityPaddingListener(7) as the window-insets listener on the v_fitsSystemWindow
 * child of rootView, but only when ConfigUtils.isSupportedRegion() is true; a null rootView or a
 * missing child leaves everything unchanged.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.velrizo.smarteye.R;


import app.zaldavo.IdentityPaddingListener;

import app.util.ConfigUtils;

public abstract class WindowInsetsHelper {
    public static void applyInsetsListener(View rootView) {
        if (rootView != null && ConfigUtils.isSupportedRegion()) {
            final View findViewById = rootView.findViewById(R.id.v_fitsSystemWindow);
            if (findViewById != null) {
                // Pads the view by the status bar's insets.
                IdentityPaddingListener settings = new IdentityPaddingListener(7);
                ViewCompat.setOnApplyWindowInsetsListener(findViewById, settings);
            }
        }
    }
}
