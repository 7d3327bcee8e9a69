/*
 * Returns one view of PetAlbumInfoActivity each time invoke is called, chosen by the type fixed at
 * construction: 0 gives the tv_buy TextView, 1 the layout_video_content FrameLayout, and any other
 * value the iv_share_video_guide ImageView. The lookup runs again on every call, and if the
 * activity's content does not hold that id, findViewById returns null and that null is what invoke
 * returns.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrizo.smarteye.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazily looks up views of {@link PetAlbumInfoActivity}.
 */
public final class PetAlbumViewFinder implements Function0 {
    
    public final int type;
    
    public final PetAlbumInfoActivity activity;
    
    public PetAlbumViewFinder(PetAlbumInfoActivity activity, int type) {
        
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        
        int type = this.type;
        AppCompatActivity targetActivity = activity;
        switch (type) {
            case 0 -> {
                return (TextView) targetActivity.findViewById(R.id.tv_buy);
            }
            case 1 -> {
                return (FrameLayout) targetActivity.findViewById(R.id.layout_video_content);
            }
            default -> {
                return (ImageView) targetActivity.findViewById(R.id.iv_share_video_guide);
            }
        }
    }
}
