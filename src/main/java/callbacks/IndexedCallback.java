package callbacks;

import app.adddevice.ApConnectPresenter;
import fontdata.FontDataHolder;

/**
 * One result callback for several owners; [kind] selects whose result it is.
 * 2: the Wi-Fi scan of the add-device access-point screen (true once the phone joined the
 * device's access point). 13: a value loaded for a FontDataHolder.
 */
public final class IndexedCallback {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onResult(Object result) {
        switch (kind) {
            case 2: {
                ApConnectPresenter presenter = (ApConnectPresenter) target;
                // The scan runs on a worker thread; the presenter's handler is the main thread's.
                if (Boolean.TRUE.equals(result)) {
                    presenter.handler.post(presenter.setupRunnable);
                } else {
                    presenter.handler.post(presenter.activity::showConnectFailed);
                }
                return;
            }
            default:
                ((FontDataHolder) target).data = result;
        }
    }
}
