package actions;

import android.app.Activity;
import android.view.View;

import com.fenrofen.base.util.AppUpdateUtil;

/**
 * Ensure action of the version update dialog: opens this app's store page (as AppCheckUtil's
 * update dialog does). The kind argument is accepted but never kept.
 */
public final class UpdateAction implements View.OnClickListener {
    public final Activity activity;

    public UpdateAction(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.isDestroyed()) {
            return;
        }
        AppUpdateUtil.goAppStore(activity);
    }
}
