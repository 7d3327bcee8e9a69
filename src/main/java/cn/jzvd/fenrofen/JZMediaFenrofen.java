/*
 * Adapts a PPSMediaPlayer to the JZMediaInterface contract used by a Jzvd view. Control calls such
 * as start, pause, seekTo, setVolume and prepare post task objects to mMediaHandler, each carrying
 * this instance and a numeric code. Player callbacks post tasks to handler so that events reach
 * the Jzvd. Both handlers are created in prepare, so prepare must run before start, pause or
 * seekTo, which use mMediaHandler without a null check. The public static run* methods are how
 * code outside the class reaches the private do* steps. The mediaPlayer field and the static
 * SAVED_SURFACE are the state shared between these paths.
 */
package cn.jzvd.fenrofen;

import app.dispatch3.DispatchRunnable;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import app.ui.click.VolumeTask;

import cn.jzvd.Jzvd;

import com.fenrofen.ffplayer.ffplayer;
import com.fenrofen.module_map_google.fragemnt.ActionRunnable;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.widget.media.IMediaPlayer;
import com.dormelin.weeye.widget.media.CountFunc;
import com.dormelin.weeye.widget.media.ApnSaveCallback;
import com.dormelin.weeye.widget.media.DeviceSyncManager;
import com.dormelin.weeye.widget.media.ConnectFailDialogListener;
import com.dormelin.weeye.widget.media.ClickListener;
import com.dormelin.weeye.widget.media.OpenHelperConfig;
import com.dormelin.weeye.widget.media.PPSMediaPlayer;
import com.snail.collie.startup.SeekTask;

import mediatask.MediaActionTask;
import mediatask.MediaEventTask;
import mediatask.MediaStatusListener;

public class JZMediaFenrofen extends JZMediaInterface implements DeviceSyncManager, ClickListener, ApnSaveCallback, OpenHelperConfig, ConnectFailDialogListener, CountFunc {
    /**
     * This is null until doPrepare runs and again after release. doPause, doSeekTo, doSetVolume,
     * doStartOther, getCurrentPosition and getDuration check for null and then do nothing or
     * return 0.
     */
    public PPSMediaPlayer mediaPlayer;
    static {
        // Sets Jzvd.o00000oO to true once, when this class is first loaded, before any instance
        // exists.
        initJZVD();
    }

    public JZMediaFenrofen(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * The run* methods are static bridges: each takes an instance and calls its private do*
     * counterpart with the same arguments.
     */
    public static void runPause(JZMediaFenrofen jZMediaFenrofen) {
        jZMediaFenrofen.doPause();
    }

    public static void runPrepare(JZMediaFenrofen jZMediaFenrofen) {
        jZMediaFenrofen.doPrepare();
    }

    public static void runStart(JZMediaFenrofen jZMediaFenrofen) {
        jZMediaFenrofen.doStart();
    }

    public static void runOnInfo(JZMediaFenrofen jZMediaFenrofen, int i, int i2) {
        jZMediaFenrofen.doOnInfo(i, i2);
    }

    public static void runStartOther(JZMediaFenrofen jZMediaFenrofen) {
        jZMediaFenrofen.doStartOther();
    }

    public static void runOnCompletion(JZMediaFenrofen jZMediaFenrofen) {
        jZMediaFenrofen.doOnCompletion();
    }

    public static void runOnPrepared(JZMediaFenrofen jZMediaFenrofen) {
        jZMediaFenrofen.doOnPrepared();
    }

    /**
     * This takes the player and thread as arguments instead of reading fields. That matters
     * because release() sets mediaPlayer to null right after posting its task.
     */
    public static void runRelease(PPSMediaPlayer ppsMediaPlayer, HandlerThread handlerThread) {
        doRelease(ppsMediaPlayer, handlerThread);
    }

    public static void runSeekTo(JZMediaFenrofen jZMediaFenrofen, long j) {
        jZMediaFenrofen.doSeekTo(j);
    }

    public static void runOnBufferingUpdate(JZMediaFenrofen jZMediaFenrofen, int i) {
        jZMediaFenrofen.doOnBufferingUpdate(i);
    }
    public static void runOnError(JZMediaFenrofen jZMediaFenrofen, int i, int i2) {
        jZMediaFenrofen.doOnError(i, i2);
    }

    public static void runOnVideoSizeChanged(JZMediaFenrofen jZMediaFenrofen, int i, int i2) {
        jZMediaFenrofen.doOnVideoSizeChanged(i ,i2);
    }

    public static void runSetVolume(JZMediaFenrofen jZMediaFenrofen, float f, float f2) {
        jZMediaFenrofen.doSetVolume(f, f2);
    }

    private static void initJZVD() {
        Jzvd.o00000oO = true;
    }

    /**
     * Each doOn* method forwards one player event, unchanged, to the owning Jzvd.
     */
    private void doOnBufferingUpdate(int i) {
        this.jzvd.setBufferProgress(i);
    }

    private void doOnCompletion() {
        this.jzvd.onCompletion();
    }

    private void doOnError(int i, int i2) {
        this.jzvd.onError(i, i2);
    }

    private void doOnInfo(int i, int i2) {
        this.jzvd.onInfo(i, i2);
    }

    private void doOnPrepared() {
        this.jzvd.onPrepared();
    }

    private void doOnVideoSizeChanged(int i, int i2) {
        this.jzvd.onVideoSizeChanged(i, i2);
    }

    private void doPause() {
        PPSMediaPlayer ppsMediaPlayer = this.mediaPlayer;
        if (ppsMediaPlayer != null) {
            ppsMediaPlayer.pause();
        }
    }

    /**
     * Any failure during setup is logged and reported as an error, leaving mediaPlayer possibly half configured.
     */
    private void doPrepare() {
        try {
            // A new player replaces whatever the field held. release() is expected to have dealt
            // with the previous one, which prepare() does before posting this step.
            this.mediaPlayer = new PPSMediaPlayer();
            PPSMediaPlayer ppsMediaPlayer = this.mediaPlayer;
            ppsMediaPlayer.mainHandler = new Handler(Looper.getMainLooper());
            ppsMediaPlayer.player = new ffplayer(0);
            ppsMediaPlayer.player.init(null);
            // The underlying player reports back to this PPSMediaPlayer wrapper, not directly to
            // this class.
            ppsMediaPlayer.player.setCallback(ppsMediaPlayer);
            PPSMediaPlayer ppsMediaPlayer2 = this.mediaPlayer;
            String.valueOf(0);
            ppsMediaPlayer2.getClass();
            this.mediaPlayer.player.enableHardDecode(true);
            PPSMediaPlayer ppsMediaPlayer3 = this.mediaPlayer;
            // This instance is registered as media, playback and event listener, which is how the
            // onPrepared, onError and related overrides below can be reached.
            ppsMediaPlayer3.mediaListener = this;
            ppsMediaPlayer3.playbackListener = this;
            ppsMediaPlayer3.eventListener = this;
            ppsMediaPlayer3.getClass();
            this.mediaPlayer.getClass();
            PPSMediaPlayer ppsMediaPlayer4 = this.mediaPlayer;
            // The Jzvd's o0OoOo0 view is the only render target passed in.
            ppsMediaPlayer4.setSurfaceViews(new PPSGLSurfaceView[]{this.jzvd.o0OoOo0});
            this.mediaPlayer.getClass();
            this.mediaPlayer.setScreenOnWhilePlaying(true);
            PPSMediaPlayer ppsMediaPlayer5 = this.mediaPlayer;
            // A failure while getting the current URL is caught below and reported as an unknown
            // error.
            String uri = this.jzvd.jzDataSource.getCurrentUrl().toString();
            String.valueOf(0);
            ppsMediaPlayer5.dataSource = uri;
            // The source is set before prepareAsync. The status listener is attached only
            // afterwards, once audio has been unmuted.
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer.audioMute(false);
            this.mediaPlayer.statusListener = new MediaStatusListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Code 0 is the same one onError posts (onInfo uses 1, onVideoSizeChanged 2), so a
            // setup failure reaches the Jzvd like a player error with extra 0.
            this.handler.post(new MediaEventTask(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, 0));
        }
    }

    private static void doRelease(PPSMediaPlayer ppsMediaPlayer, HandlerThread handlerThread) {
        ppsMediaPlayer.getClass();
        // The player is released before its thread quits.
        ppsMediaPlayer.release();
        handlerThread.quit();
    }

    private void doSeekTo(long j) {
        PPSMediaPlayer ppsMediaPlayer = this.mediaPlayer;
        if (ppsMediaPlayer != null) {
            try {
                // j is narrowed to int before widening back. A value above Integer.MAX_VALUE
                // wraps, for example 3,000,000,000 becomes -1,294,967,296. An
                // IllegalStateException is only printed.
                ppsMediaPlayer.seekTo((long) ((int) j));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void doSetVolume(float f, float f2) {
        PPSMediaPlayer ppsMediaPlayer = this.mediaPlayer;
        if (ppsMediaPlayer != null) {
            ppsMediaPlayer.getClass();
        }
    }

    private void doStart() {
        // This resumes the player. doStartOther is the path that calls start_other with position
        // 0.
        this.mediaPlayer.resume();
    }

    private void doStartOther() {
        PPSMediaPlayer ppsMediaPlayer = this.mediaPlayer;
        if (ppsMediaPlayer != null) {
            ppsMediaPlayer.start_other(0L);
        }
    }

    @Override
    public long getCurrentPosition() {
        PPSMediaPlayer ppsMediaPlayer = this.mediaPlayer;
        if (ppsMediaPlayer != null) {
            return ppsMediaPlayer.player.getPlayPositionFrom0();
        }
        return 0L;
    }

    @Override
    public long getDuration() {
        PPSMediaPlayer ppsMediaPlayer = this.mediaPlayer;
        if (ppsMediaPlayer != null) {
            // The player's duration is multiplied by 1000, so a reported 90 becomes 90000, while
            // getCurrentPosition returns its value unscaled.
            return ppsMediaPlayer.player.getDuration() * 1000L;
        }
        return 0L;
    }

    public boolean isPlaying() {
        return this.mediaPlayer.player.isPlaying();
    }

    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        // Player callbacks are posted to handler, which prepare binds to the main looper, so Jzvd
        // updates run on the main thread whatever thread the callback came from.
        this.handler.post(new DispatchRunnable(this, i, 8));
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        this.handler.post(new MediaActionTask(this, 3));
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i2) {
        this.handler.post(new MediaEventTask(this, i, i2, 0));
        // onError reports the error as handled by returning true, while onInfo returns false.
        return true;
    }

    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i2) {
        this.handler.post(new MediaEventTask(this, i, i2, 1));
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        this.handler.post(new MediaActionTask(this, 4));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        this.jzvd.o0OoOo0.onSurfaceTextureAvailable(surfaceTexture, i, i2);
        // On the first available texture it is stored in the static SAVED_SURFACE and playback is
        // prepared. Later arrivals reattach the stored texture so the view keeps showing the same
        // stream.
        if (JZMediaInterface.SAVED_SURFACE == null) {
            JZMediaInterface.SAVED_SURFACE = this.jzvd.o0OoOo0.getSurfaceTexture();
            prepare();
            return;
        }
        // SurfaceTexture.isReleased exists only from API 26. Newer devices skip a released
        // texture, and older ones attempt the attach and ignore the IllegalStateException it may
        // throw.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!JZMediaInterface.SAVED_SURFACE.isReleased()) {
                this.jzvd.o0OoOo0.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE);
                return;
            }
            return;
        }
        try {
            this.jzvd.o0OoOo0.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return this.jzvd.o0OoOo0.onSurfaceTextureDestroyed(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.jzvd.o0OoOo0.onSurfaceTextureSizeChanged(surfaceTexture, i, i2);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        this.jzvd.o0OoOo0.onSurfaceTextureUpdated(surfaceTexture);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {
        this.handler.post(new MediaEventTask(this, i, i2, 2));
    }

    @Override
    public void pause() {
        this.mMediaHandler.post(new MediaActionTask(this, 0));
    }

    public void prepare() {
        // The old player is released before a new thread and handlers are created, so its release
        // task goes to the old mMediaHandler.
        release();
        if (this.mMediaHandlerThread != null) {
            this.mMediaHandlerThread.quit();
        }
        this.mMediaHandlerThread = new HandlerThread("JZVD-MR");

        this.mMediaHandlerThread.start();
        // Both handlers use the main looper, so tasks posted to mMediaHandler run on the main
        // thread. The HandlerThread is only carried into release for quitting.
        this.mMediaHandler = new Handler(Looper.getMainLooper());
        this.handler = new Handler(Looper.getMainLooper());
        // Code 5 is posted last, after both handlers exist, because setup and its error path both
        // post to handler.
        this.mMediaHandler.post(new MediaActionTask(this, 5));
    }

    @Override
    public void release() {
        PPSMediaPlayer ppsMediaPlayer;
        Handler handler = this.mMediaHandler;
        // Nothing happens unless prepare has created the handler and thread and a player exists. A
        // second call in a row is therefore a no-op.
        if (handler != null && this.mMediaHandlerThread != null && (ppsMediaPlayer = this.mediaPlayer) != null) {
            // Clearing SAVED_SURFACE makes the next onSurfaceTextureAvailable store a texture and
            // call prepare again.
            JZMediaInterface.SAVED_SURFACE = null;
            handler.post(new ActionRunnable(10, ppsMediaPlayer, this.mMediaHandlerThread));
            // The field is cleared at once. The posted task keeps its own reference to the player
            // being released.
            this.mediaPlayer = null;
        }
    }

    @Override
    public void seekTo(long j) {
        this.mMediaHandler.post(new SeekTask(this, 2, j));
    }

    public void setSpeed(float f) {
        this.mediaPlayer.setSpeed(f);
    }
    public void setSurface(Surface surface) {
        this.mediaPlayer.getClass();
    }

    public void setVolume(float f, float f2) {
        Handler handler = this.mMediaHandler;
        if (handler != null) {
            // Before prepare, mMediaHandler is null and the volume change is dropped.
            handler.post(new VolumeTask(this, f, f2, 1));
        }
    }

    @Override
    public void start() {
        // start posts code 1 when jzvd.state is 6 and code 2 for any other state.
        if (this.jzvd.state == 6) {
            this.mMediaHandler.post(new MediaActionTask(this, 1));
        } else {
            this.mMediaHandler.post(new MediaActionTask(this, 2));
        }
    }
}
