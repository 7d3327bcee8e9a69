/*
 * Supplies one of two PetAlbumTipActivity views when invoked as a Kotlin Function0. Type 0 returns
 * the video content FrameLayout, and any other type returns the share-video guide ImageView.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrizo.smarteye.R;

import kotlin.jvm.functions.Function0;

public final class PetAlbumTipViewProvider implements Function0 {

    public final int type;
    public final PetAlbumTipActivity activity;

    public PetAlbumTipViewProvider(PetAlbumTipActivity petAlbumTipActivity, int i) {
        this.type = i;
        this.activity = petAlbumTipActivity;
    }

    @Override
    public final Object invoke() {
        // Each call looks the view up again with findViewById, so it returns null if invoked
        // before the activity's layout holds that id.
        switch (this.type) {
            case 0:
                int i = PetAlbumTipActivity.DEFAULT_STATE;
                return (FrameLayout) activity.findViewById(R.id.layout_video_content);
            default:
                int i2 = PetAlbumTipActivity.DEFAULT_STATE;
                return (ImageView) activity.findViewById(R.id.iv_share_video_guide);
        }
    }
}
