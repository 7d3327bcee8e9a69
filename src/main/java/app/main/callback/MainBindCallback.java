/*
 * Handles two MainActivity results: accept reloads through the presenter, and onActivityResult
 * closes the bind prompt kept in promoDialog when the returned intent reports bindSuccess.
 */
package app.main.callback;

import android.app.Dialog;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.dormelin.weeye.view.activity.MainActivity;

import app.result.ActivityResultListener;
import app.util.function.ValueConsumer;

public final class MainBindCallback implements ActivityResultListener, ValueConsumer {
    public final MainActivity activity;

    public MainBindCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void accept(Object obj) {
        // The passed value is ignored.
        this.activity.presenter.refresh();
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result, a missing intent, or bindSuccess false or
        // absent leaves the prompt open.
        if (-1 == activityResult.getResultCode()) {
            Intent intent = activityResult.getData();
            if (intent == null) {
                return;
            }
            if (intent.getBooleanExtra("bindSuccess", false)) {
                // promoDialog is set by LoginStatusCallback and is null when no prompt was shown.
                Dialog dialog = this.activity.promoDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            return;
        }
    }
}
