/*
 * Function0 that looks up one view on RemainGrainDetectInfoActivity, chosen by type. Type 0 finds
 * the tv_buy text view and type 1 the video-content frame; any other type finds the share-guide
 * image.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import kotlin.jvm.functions.Function0;

public final class RemainGrainInfoViewProvider implements Function0 {
    public final int type;
    public final RemainGrainDetectInfoActivity activity;

    public RemainGrainInfoViewProvider(RemainGrainDetectInfoActivity remainGrainDetectInfoActivity, int i) {
        this.type = i;
        this.activity = remainGrainDetectInfoActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        RemainGrainDetectInfoActivity remainGrainDetectInfoActivity = this.activity;
        // Each invoke calls findViewById again, so it must run after the activity has set its
        // content view, or the result is null.
        switch (i) {
            case 0:
                return (TextView) remainGrainDetectInfoActivity.findViewById(R.id.tv_buy);
            case 1:
                return (FrameLayout) remainGrainDetectInfoActivity.findViewById(R.id.layout_video_content);
            default:
                return (ImageView) remainGrainDetectInfoActivity.findViewById(R.id.iv_share_video_guide);
        }
    }
}
