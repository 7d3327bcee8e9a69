/*
 * Reports the outcome of an operation to the user through the BaseActivity held in the view's
 * extra field. Type 0 deletes the received File and shows a success toast. Any other type shows a
 * failure toast and ignores the result. Both paths dismiss the loading indicator first.
 */
package app.util;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApiCallback;
import com.fenrofen.base.base.activity.BaseActivity;

import java.io.File;

import app.util.function.ValueConsumer;

public final class CloudBindPresenter implements ValueConsumer {
    public final int type;
    public final ApiCallback view;

    public CloudBindPresenter(final ApiCallback view, final int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void accept(final Object result) {
        // The type is fixed at construction, so one instance always takes the same path whatever
        // result arrives.
        switch (this.type) {
            default: {
                ((BaseActivity) this.view.extra).dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, ((BaseActivity) this.view.extra).getString(R.string.toast_fail));
                return;
            }
            // In this branch the result must be a File, otherwise the cast throws before the
            // loading indicator is dismissed.
            case 0: {
                ((File) result).delete();
                ((BaseActivity) this.view.extra).dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, ((BaseActivity) this.view.extra).getString(R.string.toast_feedback_success));
                return;
            }
        }
    }
}
