/*
 * Plays the temporary short recording on a full-screen surface. onCreate creates the player's
 * listeners and the exit click handler. Playback is set up only when the surface exists:
 * surfaceCreated resets the player, gives it the file again, attaches the display and prepares it
 * asynchronously, and the prepared listener takes over from there. surfaceDestroyed resets the
 * player, and onDestroy releases it.
 */
package com.dormelin.weeye.view.activity.customer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.VideoPreparedListener;

import app.util.StorageManager;

import app.feedback.PreViewCompletionListener;

import app.baby.ClickDispatcher;

public class PreViewShortRecordActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.preview_surface)
    SurfaceView surfaceView;
    @BindView(R.id.layout_exit)
    View exitView;

    /**
     * There is a single player for the activity's whole life. It becomes unusable after the
     * release in onDestroy.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        surfaceView.getHolder().addCallback(this);

        mediaPlayer.reset();
        try {
            // A failed source is only logged, which leaves the player in its idle state.
            mediaPlayer.setDataSource(StorageManager.getTempRecordPath(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 预加载监听
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this, 1));

        // 播放结束监听
        mediaPlayer.setOnCompletionListener(new PreViewCompletionListener(this));
        exitView.setOnClickListener(new ClickDispatcher(this, 5));
    }


    public static final int DEFAULT_INDEX = 0;


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // reset returns the player to its idle state, so the data source has to be given again
        // before prepareAsync. Without it, preparing would throw an IllegalStateException.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(StorageManager.getTempRecordPath(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The display has to be attached before the video starts, or only the audio would play.
        mediaPlayer.setDisplay(holder);
        mediaPlayer.prepareAsync();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is reset with the surface and prepared again when the surface is recreated.
        mediaPlayer.reset();
    }

    @Override
    protected void onDestroy() {
        // Release runs after surfaceDestroyed has already reset the player, and it frees the
        // native player resources.
        mediaPlayer.release();
        super.onDestroy();
    }

}
