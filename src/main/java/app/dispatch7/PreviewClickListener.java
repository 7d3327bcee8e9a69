/*
 * Handles taps on the floating preview window, with the action chosen by the type given at
 * construction: switching scale, telling a single tap from a double tap, closing, or toggling
 * sound. Tap results are posted as handler messages 1 and 2 for the service to act on.
 */
package app.dispatch7;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.service.PreviewService;

public final class PreviewClickListener implements View.OnClickListener {
    public final int type;
    public final PreviewService service;

    public PreviewClickListener(PreviewService previewService, int i) {
        this.type = i;
        this.service = previewService;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PreviewService previewService = this.service;
        switch (i) {
            case 0:
                previewService.switchScale();
                break;
            case 1:
                Handler handler = previewService.handler;
                previewService.lastTouchTime = previewService.lastActionTime;
                previewService.lastActionTime = System.currentTimeMillis();
                // Two clicks within 500 ms count as a double click
                if (previewService.lastActionTime - previewService.lastTouchTime < 500) {
                    // Clearing both times keeps a third quick tap from pairing with the second.
                    // With taps at 1000 and 1300 ms, the 300 ms gap sends message 2 and cancels
                    // the pending message 1.
                    previewService.lastActionTime = 0L;
                    previewService.lastTouchTime = 0L;
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(2);
                } else {
                    // A single tap only takes effect if no second tap removes it within 500 ms.
                    handler.sendEmptyMessageDelayed(1, 500L);
                }
                break;
            case 2:
                previewService.returnToDetail = false;
                previewService.stopSelf();
                break;
            default:
                previewService.soundEnabled = !previewService.soundEnabled;
                if (!previewService.soundEnabled) {
                    previewService.iv_voice.setImageResource(R.drawable.ic_voice_open_n);
                } else {
                    previewService.iv_voice.setImageResource(R.drawable.ic_voice_close_n);
                }
                // Mute is the inverse of soundEnabled. The choice is saved under the camera's
                // serial number, so it is kept per camera.
                previewService.deviceController.setMute(!previewService.soundEnabled);
                previewService.mSharedPreferences.edit().putBoolean(previewService.cameraInfo.getSnNum(), previewService.soundEnabled).apply();
                break;
        }
    }
}
