package app.main.callback;

import android.content.Context;
import android.content.Intent;

import com.dormelin.weeye.view.activity.MainActivity;
import app.zaldavo.BaseBroadcastReceiver;

/**
 * Closes the main activity when a broadcast arrives without a msgId extra or with msgId 0.
 */
public final class ActivityFinishReceiver extends BaseBroadcastReceiver {
    public final MainActivity activity;

    public ActivityFinishReceiver(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A missing msgId reads as 0, so an intent carrying no extra also finishes the activity.
        if (intent.getIntExtra("msgId", 0) == 0) {
            this.activity.finish();
        }
    }
}
