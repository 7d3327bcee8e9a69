package app.dispatch6;

import com.elvifen.module_add_device.view.AddNvrResultActivity;
import com.fenrofen.base.util.CommonUtils;

import app.adddevice.AddNvrSession;

/**
 * The share request of a found NVR on the NVR add screen (RequestCallback kind 21). Success is
 * handled by RequestCallback itself; a failure closes the loading dialog and shows the error's
 * description, as the screen's own share-request callback does (ActionCallback kind 19).
 */
public final class AddNvrCallback {
    public final Object session;

    public AddNvrCallback(AddNvrSession session) {
        this.session = session;
    }

    public final void onError(int code, String message) {
        AddNvrResultActivity activity = ((AddNvrSession) this.session).activity;
        activity.stopProgressDialog();
        activity.showToast(CommonUtils.getRequestDesc(activity, code));
    }
}
