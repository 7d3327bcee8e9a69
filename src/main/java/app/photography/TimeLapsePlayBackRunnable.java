/*
 * Posted step that hides the loading indicator and its progress text on TimeLapsePlayBackActivity,
 * doing nothing if the activity is finishing. Type 0 also stops the loading animation and resets
 * the pause button to an enabled play icon tagged "1"; every other type only hides the two views.
 */
package app.photography;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;

public final class TimeLapsePlayBackRunnable implements Runnable {
    public final int type;
    public final TimeLapsePlayBackActivity activity;

    public TimeLapsePlayBackRunnable(TimeLapsePlayBackActivity timeLapsePlayBackActivity, int i) {
        this.type = i;
        this.activity = timeLapsePlayBackActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                int initialStatus = TimeLapsePlayBackActivity.initialStatus;
                // When the activity is finishing, its views are left untouched.
                if (!this.activity.isFinishing()) {
                    // 8 is View.GONE, so the views take no layout space while hidden.
                    this.activity.loadingView.setVisibility(8);
                    this.activity.loadingProgressText.setVisibility(8);
                    this.activity.loadingView.stopAnimation();
                    // The button is re-enabled along with the play icon, so the user can tap play
                    // again after loading.
                    this.activity.pauseButton.setEnabled(true);
                    this.activity.pauseButton.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    this.activity.pauseButton.setTag("1");
                    return;
                }
                return;
            }
            default: {
                int initialStatus = TimeLapsePlayBackActivity.initialStatus;
                // Hides the same two views as type 0 but leaves the animation and the pause button
                // as they are.
                if (!this.activity.isFinishing()) {
                    this.activity.loadingView.setVisibility(8);
                    this.activity.loadingProgressText.setVisibility(8);
                    return;
                }
                return;
            }
        }
    }
}
