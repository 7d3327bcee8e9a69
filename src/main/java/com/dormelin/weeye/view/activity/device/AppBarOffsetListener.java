/*
 * Reacts to an AppBarLayout's scroll offset on two playback screens. On the camera play screen it
 * shrinks the preview as the bar collapses, scaling it about its bottom centre by the share of its
 * height still shown, rounding its corners and adding equal top and bottom margins; at offset 0
 * the corners are square. On the single video screen it hides the menu feed while the offset falls
 * and shows it while the offset rises.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.LinearLayout;

import com.velrizo.smarteye.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * AppBarLayout offset listener for CameraPlayActivity (kind 0) and
 * SingleVideoPlayActivity (kind 1).
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    public final BaseActivity activity;
    // Corner radius for kind 0, last seen offset for kind 1
    public int lastOffset;

    /**
     * The second argument is kept as the corner radius, not as an offset.
     */
    public AppBarOffsetListener(CameraPlayActivity activity, int lastOffset) {
        this.kind = 0;
        this.activity = activity;
        this.lastOffset = lastOffset;
    }

    public AppBarOffsetListener(SingleVideoPlayActivity activity) {
        this.kind = 1;
        this.activity = activity;
        this.lastOffset = 0;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        switch (kind) {
            case 0: onCameraPlayOffset((CameraPlayActivity) activity, lastOffset, verticalOffset); break;
            default: onSingleVideoOffset((SingleVideoPlayActivity) activity, verticalOffset); break;
        }
    }

    // i5 is the corner radius, i the new vertical offset
    private void onCameraPlayOffset(CameraPlayActivity cameraActivity, int i5, int i) {
        // Repeated callbacks with an unchanged offset are ignored; the offset is recorded before
        // the orientation check, so an offset received while orientation is 2 is not applied
        // later.
        if (cameraActivity.verticalOffset != i) {
            cameraActivity.verticalOffset = i;
            if (cameraActivity.orientation != 2) {
                if (i == 0) {
                    cameraActivity.ll_preview.setCornerRadii(0.0f, 0.0f, 0.0f, 0.0f);
                    cameraActivity.ll_preview.setBackgroundResource(R.color.dark);
                    cameraActivity.ll_video_view.setBackgroundResource(R.color.dark);
                    cameraActivity.updateCurrentFragment(i);
                    cameraActivity.updateToolFragment(i);
                } else {
                    cameraActivity.ll_preview.setCornerRadii((float) i5, (float) i5, (float) i5, (float) i5);
                    cameraActivity.ll_preview.setBackgroundResource(R.drawable.shape_dark_radius16);
                    cameraActivity.ll_video_view.setBackgroundResource(R.drawable.shape_dark_radius16);
                    cameraActivity.updateCurrentFragment(i);
                    cameraActivity.updateToolFragment(i);
                }
                // Scale is the visible share of the preview height: with height 600 and offset
                // -150, f = 450 / 600 = 0.75, and the pivot at the bottom centre keeps the bottom
                // edge in place.
                float f = ((float) (cameraActivity.ll_preview.getHeight() + i)) / ((float) cameraActivity.ll_preview.getHeight());
                View view = cameraActivity.ll_preview;
                view.setPivotX(view.getWidth() / 2.0f);
                View view2 = cameraActivity.ll_preview;
                view2.setPivotY((float) view2.getHeight());
                cameraActivity.ll_preview.setScaleX(f);
                cameraActivity.ll_preview.setScaleY(f);
                cameraActivity.currentScale = f;
                // The margin grows as the preview shrinks: for example with radius 16, f 0.75 and
                // ptzStepDistance 0.5, i2 = (0.25 × 16) / 0.5 = 8 px on both top and bottom.
                int i2 = (int) (((1.0f - f) * ((float) i5)) / (1.0f - cameraActivity.ptzStepDistance));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cameraActivity.ll_preview.getLayoutParams();
                layoutParams.topMargin = i2;
                layoutParams.bottomMargin = i2;
                cameraActivity.ll_preview.setLayoutParams(layoutParams);
            }
        }
    }

    private void onSingleVideoOffset(SingleVideoPlayActivity videoActivity, int i) {
        // While playState is nonzero the menu stays hidden and lastOffset is not updated.
        if (videoActivity.playState != 0) {
            videoActivity.findViewByName("ll_menu_feed").setVisibility(8);
        } else if (lastOffset == i) {
            // no change
        } else if (videoActivity.orientation == 2) {
            // With orientation 2 the menu is left as it is and lastOffset returns to 0, so the
            // next change is measured from 0.
            lastOffset = 0;
        } else if (lastOffset - i > 0) {
            videoActivity.findViewByName("ll_menu_feed").setVisibility(8);
            lastOffset = i;
        } else {
            videoActivity.findViewByName("ll_menu_feed").setVisibility(0);
            lastOffset = i;
        }
    }
}
