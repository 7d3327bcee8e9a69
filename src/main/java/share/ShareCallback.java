package share;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.ToastUtils;

import app.callback.device.CompleteCallback;

/**
 * The answer to a family invitation: on success the family lists are refreshed, on failure the
 * server's message is shown.
 */
public final class ShareCallback implements CompleteCallback {
    public final FenrofenApplication application;
    public final boolean isView;
    public final int kind;

    public ShareCallback(FenrofenApplication application, boolean isView, int kind) {
        this.application = application;
        this.isView = isView;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        RxBus.getInstance().post(new RxEvent.RefreshFamilyManager());
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.getInstance().showToast(message);
    }
}
