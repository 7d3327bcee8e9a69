package com.dormelin.weeye.view.activity.setting;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import cn.jzvd.Jzvd;

import app.util.StorageManager;

/**
 * The pet vlog's guide (opened from PetVlogActivity): the guide video, which CacheInitTask copies
 * into the app's media folder, shown by its first frame; a tap on it plays it full screen
 * (ClickDispatcher kind 26).
 */
public class PetAlbumTipActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /** The local path of the guide video. */
    public String videoUrl;
    /** The box the guide video is shown in. */
    public FrameLayout videoContent;
    public ImageView videoGuideImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_album_tip);
        videoUrl = StorageManager.getStoragePath(this) + "/pet_vlog_guide_video.mp4";
        videoContent = (FrameLayout) new PetAlbumTipViewProvider(this, 0).invoke();
        videoGuideImage = (ImageView) new PetAlbumTipViewProvider(this, 1).invoke();
        // The guide video box is two thirds of the screen width at 16:9.
        int width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        videoContent.getLayoutParams().width = width;
        videoContent.getLayoutParams().height = width * 9 / 16;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A missing or unreadable guide file leaves the image empty.
            retriever.setDataSource(videoUrl);
            Bitmap bitmap = retriever.getFrameAtTime(1);
            videoGuideImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        videoContent.setOnClickListener(new ClickDispatcher(this, 26));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
