package ixnelix;

import app.callback.device.CompleteCallback;
import app.ixnelix.IxneLixSettingPresenter;

/**
 * Result of a voice bell request, posted to the settings screen's handler; kind picks the request.
 * Kind 22: deleting the device, 2013 on success (the preview is to be closed) and 2014 on failure.
 * Nothing is posted once the screen is closing.
 */
public final class IxneLixCallback implements CompleteCallback {
    public final IxneLixSettingPresenter presenter;
    public final int kind;

    public IxneLixCallback(IxneLixSettingPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    private boolean canPost() {
        return presenter.uiHandler != null && !presenter.settingActivity.isFinishingOrDestroyed();
    }

    @Override
    public void onSuccess() {
        if (kind == 22 && canPost()) {
            presenter.running = true;
            presenter.uiHandler.sendEmptyMessage(2013);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (kind == 22 && canPost()) {
            presenter.uiHandler.sendEmptyMessage(2014);
        }
    }
}
