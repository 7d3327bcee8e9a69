/*
 * Playback runs through one MediaPlayer: the player is marked not ready and prepared
 * asynchronously, and once prepared it starts playing and a timer runs a progress task every
 * second. Each tap on the surface or the play button shows the control bar and starts a fresh
 * three-second hide timer. The play button is enabled only while the player is ready. onDestroy
 * stops both timers, clears the handler's pending messages and releases the player.
 */
package com.elvifen.module_add_device.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.io.IOException;
import java.util.Timer;

import app.util.CommonUtils3;

/**
 * Plays the guide video named by the "videoPath" extra on a surface, with a seek bar (0 to 10000)
 * and a control bar that hides itself a few seconds after it was shown.
 */
public class VideoPlayerActivity extends BaseActivity {
    /**
     * The handler runs on the main looper; onDestroy drops its pending messages before the player
     * is released.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ActivityMessageHandler(this, 1));
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /** The same player under the names its listeners use. */
    public final MediaPlayer player = mediaPlayer;
    public final MediaPlayer videoView = mediaPlayer;
    /**
     * isPlaying is set on start, pause and completion.
     */
    public boolean isPlaying;
    public boolean ready;
    public Timer progressTimer;
    /**
     * hideTimer is replaced on each show; progressTimer is created once the player is prepared.
     */
    public Timer hideTimer;
    public SeekBar seekBar;
    public TextView tv_current_time;
    public TextView tv_total_time;
    public View layout_control;
    public View loadingView;
    public ImageView ivPlay;

    /** Buffering start (false) and end (true); only a ready player takes the play button. */
    public final void setReady(boolean ready) {
        this.ready = ready;
        // With the button disabled, start and pause cannot reach the player before it is prepared,
        // which MediaPlayer does not allow.
        ivPlay.setEnabled(ready);
    }

    public final void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_play) {
            // The player's own state chooses the action, so the button works even if isPlaying is
            // out of step.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                isPlaying = false;
                ivPlay.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mediaPlayer.start();
                isPlaying = true;
                ivPlay.setImageResource(android.R.drawable.ic_media_pause);
            }
            showControls();
        } else {
            // Any other view, such as the surface, only brings the control bar back.
            showControls();
        }
    }

    /** Shows the control bar and hides it again after three seconds. */
    private void showControls() {
        layout_control.setVisibility(View.VISIBLE);
        // Cancelling the earlier timer makes the bar stay for three seconds after the latest tap:
        // taps at 0 s and 2 s hide it at 5 s, not 3 s.
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = new Timer();
        hideTimer.schedule(new VideoPlayerProgressTask(this, 0), 3000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        tv_current_time = (TextView) findViewById(R.id.tv_current_time);
        tv_total_time = (TextView) findViewById(R.id.tv_total_time);
        layout_control = findViewById(R.id.layout_control);
        loadingView = findViewById(R.id.loading_view);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        surfaceView.getHolder().addCallback(new VideoPlayerSurfaceCallback(this));
        surfaceView.setOnClickListener(new VideoPlayerClickListener(this, 0));
        ivPlay.setOnClickListener(new VideoPlayerClickListener(this, 1));
        findViewById(R.id.iv_back).setOnClickListener(new VideoPlayerClickListener(this, 2));
        // The seek bar runs from 0 to 10000, so 5000 marks the middle of the video.
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        mediaPlayer.setOnInfoListener(new VideoPlayerInfoListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new VideoPlayerBufferingListener(this));
        // Once prepared, the player shows its total length, starts, and schedules a progress
        // update every 1000 ms after a first delay of 1000 ms.
        mediaPlayer.setOnPreparedListener(mp -> {
            loadingView.setVisibility(View.GONE);
            setReady(true);
            tv_total_time.setText(CommonUtils3.formatDuration(mp.getDuration()));
            mp.start();
            isPlaying = true;
            progressTimer = new Timer();
            progressTimer.scheduleAtFixedRate(new VideoPlayerProgressTask(this, 1), 1000L, 1000L);
            showControls();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            isPlaying = false;
            ivPlay.setImageResource(android.R.drawable.ic_media_play);
            layout_control.setVisibility(View.VISIBLE);
        });
        Bundle extras = getIntent().getExtras();
        String videoPath = extras != null ? extras.getString("videoPath") : null;
        // The button stays off until onPrepared sets ready to true.
        setReady(false);
        try {
            // If setting the source or preparing fails, the message is shown as a toast and the
            // player is never marked ready.
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            showToastMessage(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // The timers are stopped before release so that none of their tasks runs against a
        // released player.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        super.onDestroy();
    }
}
