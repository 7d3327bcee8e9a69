/*
 * Hides the main activity's mask image when a popup window is dismissed, reaching the activity
 * through the home device fragment held by the callback.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dormelin.weeye.view.activity.MainActivity;

public final class HomeDeviceDismissListener2 implements PopupWindow.OnDismissListener {
    public final ActionCallback holder;

    public HomeDeviceDismissListener2(ActionCallback actionCallback) {
        this.holder = actionCallback;
    }

    @Override
    public final void onDismiss() {
        ActionCallback holder = this.holder;
        // Nothing happens once the fragment has no activity. The cast assumes the host activity is
        // MainActivity.
        if (((HomeDeviceFragment) holder.target).getActivity() != null) {
            ImageView maskImage = ((MainActivity) ((HomeDeviceFragment) holder.target).getActivity()).maskImage;
            if (maskImage != null) {
                maskImage.setVisibility(View.GONE);
            }
        }
    }
}
