/*
 * Runs a one-second countdown that updates a PreviewController's loading text. When it gives up or
 * ends, it hides the loading indicator, loading text and hint and shows the thumbnail. Progress
 * lives in the preview's loadingState, which each tick advances. Ending early cancels and clears
 * preview.timeoutTimer, and onFinish clears that field as well.
 */
package app.playback;

import android.content.Context;
import android.os.CountDownTimer;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

public final class ConnectCountdownTimer extends CountDownTimer {
    public final PreviewController panel;
    public final boolean limited;


    public ConnectCountdownTimer(PreviewController preview, long millisInFuture, boolean limited) {
        super(millisInFuture, 1000);
        panel = preview;
        this.limited = limited;
    }

    @Override

    public final void onTick(long millisUntilFinished) {
        PreviewController preview = panel;
        Context context = preview.context;
        // Limited mode adds one step per one-second tick and stops with a failure toast once
        // loadingState reaches 30; the other mode treats loadingState as a percentage.
        if (limited) {
            preview.loadingState = preview.loadingState + 1;
            if (preview.loadingState >= 30) {
                if (preview.timeoutTimer != null) {
                    preview.timeoutTimer.cancel();
                    preview.timeoutTimer = null;
                }
                preview.loadingIndicator.stopAnimation();
                preview.loadingIndicator.setVisibility(8);
                preview.loadingText.setVisibility(8);
                preview.hintText.setVisibility(8);
                preview.thumbnailView.setVisibility(0);
                CommonUtils2.showToastRes(R.string.toast_video_fail);
                return;
            }
            preview.loadingText.setText(context.getString(R.string.device_trying_connect));
        } else {
            // Math.random() * 5 + 1 falls in [1, 6), so the cast adds 1 to 5 per tick. From 97, a
            // step of 4 gives 101, which ends loading without a toast, so the text never shows
            // more than 99%.
            preview.loadingState += (int) (Math.random() * 5 + 1);
            if (preview.loadingState >= 100) {
                if (preview.timeoutTimer != null) {
                    preview.timeoutTimer.cancel();
                    preview.timeoutTimer = null;
                }
                preview.loadingIndicator.stopAnimation();
                preview.loadingIndicator.setVisibility(8);
                preview.loadingText.setVisibility(8);
                preview.hintText.setVisibility(8);
                preview.thumbnailView.setVisibility(0);
                return;
            }

            preview.loadingText.setText(context.getString(R.string.com_device_loading) + " " + preview.loadingState + "%");
        }
    }

    @Override

    public final void onFinish() {
        PreviewController preview = panel;
        preview.timeoutTimer = null;
        preview.loadingIndicator.stopAnimation();
        preview.loadingIndicator.setVisibility(8);
        preview.loadingText.setVisibility(8);
        preview.hintText.setVisibility(8);
        preview.thumbnailView.setVisibility(0);
    }
}
