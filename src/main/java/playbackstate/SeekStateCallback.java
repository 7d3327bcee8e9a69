package playbackstate;

import android.widget.Toast;

import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;

/**
 * The time-lapse test screen's seek state: once the player has moved to the asked time, the screen
 * says so. PlayerResultListener hands it the player's notice on the main thread.
 */
public final class SeekStateCallback implements FenrofenDeviceVideoSeekListener {
    public final int kind;
    public final TestTimeLapseActivity activity;
    public final String seekTime;

    public SeekStateCallback(int kind, TestTimeLapseActivity activity, String seekTime, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.seekTime = seekTime;
    }

    @Override
    public void onVideoSeek() {
        Toast.makeText(this.activity, "已跳转到 " + this.seekTime, Toast.LENGTH_SHORT).show();
    }
}
