/*
 * Loops the preview: when the activity's MediaPlayer finishes, it is started again. Calling start
 * after completion plays from the beginning.
 */
package app.feedback;

import android.media.MediaPlayer;

import com.dormelin.weeye.view.activity.customer.PreViewShortRecordActivity;

public final class PreViewCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PreViewShortRecordActivity activity;

    public PreViewCompletionListener(PreViewShortRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Reads the player from the activity at completion time, not from the mp argument.
        activity.mediaPlayer.start();
    }
}
