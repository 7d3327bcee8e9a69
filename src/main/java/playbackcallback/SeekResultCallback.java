package playbackcallback;

import android.widget.Toast;

import com.dormelin.weeye.view.activity.debug.TestTimeLapseActivity;

import app.callback13.StringCallback;

/**
 * The answer of the time-lapse test screen's seek (its seek button, ClickDispatcher kind 5): the
 * player's reply, or the failure before anything was sent, is shown as a toast with the time that
 * was asked for. It arrives on the main thread (MultiResultListener kind 5 posts it there).
 */
public final class SeekResultCallback implements StringCallback {
    public final int kind;
    public final TestTimeLapseActivity activity;
    public final String seekTime;

    public SeekResultCallback(int kind, TestTimeLapseActivity activity, String seekTime, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.seekTime = seekTime;
    }

    @Override
    public void onSuccess(String data) {
        Toast.makeText(this.activity, "seek " + this.seekTime + " 成功: " + data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onName(String message) {
        Toast.makeText(this.activity, "seek " + this.seekTime + " 失败: " + message, Toast.LENGTH_SHORT).show();
    }

    /** A failure before the command was sent (no player), answered as the player's failure is. */
    public void onFailed(String message) {
        onName(message);
    }
}
