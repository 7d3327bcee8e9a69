/*
 * Loads a beep sound from a raw resource into a prepared MediaPlayer and looks up the system
 * vibrator; both are done lazily by init, which the constructor calls. A failed load leaves player
 * null. close releases the player, and after a playback error the player is released and loaded
 * again. init, close and onError are synchronized on the instance, so they never interleave.
 */
package app.feedback2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.velrizo.smarteye.R;
import com.king.logx.LogX;

import java.io.Closeable;

/**
 * 扫描提示音播放器，出错时自动重建播放器，并持有系统振动器。
 */
public final class BeepPlayer implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;

    public MediaPlayer player;

    public Vibrator vibrator;

    public BeepPlayer(Context context) {
        this.context = context;
        this.player = null;
        this.init();
    }

    /**
     * Fills only fields that are still null, so calling it after close rebuilds just the player
     * and keeps the existing vibrator.
     */
    public synchronized void init() {
        if (player == null) {
            player = initPlayer(context);
        }

        if (vibrator == null) {
            // From API 31 the vibrator comes from VibratorManager; older versions use
            // VIBRATOR_SERVICE directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
    }

    // 加载提示音资源，失败时返回 null
    private MediaPlayer initPlayer(Context context) {
        MediaPlayer player = new MediaPlayer();

        try {
            // The descriptor is closed right after setDataSource, which has already been given the
            // sound's offset and length within the package.
            try (AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(R.raw.camera_scan_beep)) {
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            }
            player.setOnErrorListener(this);
            player.setLooping(false);
            // prepare blocks until the sound is ready. Catching every exception covers a missing
            // resource as well as a failed prepare.
            player.prepare();
        } catch (Exception ex) {
            LogX.w(ex);
            player.release();
            player = null;
        }
        return player;
    }

    @Override
    public synchronized void close() {
        try {
            if (player != null) {
                player.release();
                player = null;
            }
        } catch (Exception ex) {
            LogX.w(ex);
        }
    }

    // 出错时释放并重建播放器
    @Override
    public synchronized boolean onError(MediaPlayer player, int what, int extra) {
        close();
        init();
        // Returning true tells MediaPlayer the error is handled, so it does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
