package app.dispatch6;

import com.dormelin.weeye.view.pop.QuickEntranceDialog;
import com.fenrofen.scene.view.activity.SceneEditActivity;

import app.callback.device.EmptySuccessCallback;
import app.callback.device.ResultCallback;

/**
 * Answer of a device request that carries only success or failure, by kind: 0 is
 * DeviceUpgradePresenter's upgrade start (message 4001 or 4002 on its handler while the activity
 * lives); 15 is QuickEntranceDialog's human-tracking switch (the dialog's icons are redrawn); 12 is
 * SceneEditActivity's new scene (through bridge.ResultBridge): saved as the update's answer saves it
 * (onSaveSuccess), a failure closes the loading and shows the server's message, as CallbackAdapter2
 * shows the update's.
 */
public final class BooleanResultHolder implements ResultCallback, EmptySuccessCallback {
    public final Object target;
    public final int kind;

    public BooleanResultHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        finish(true);
    }

    @Override
    public void onError2(int code, String message) {
        if (kind == 12) {
            SceneEditActivity activity = (SceneEditActivity) target;
            activity.dismissLoading();
            activity.showMessage(message);
            return;
        }
        finish(false);
    }

    private void finish(boolean success) {
        switch (kind) {
            case 0: {
                DeviceUpgradePresenter presenter = (DeviceUpgradePresenter) target;
                if (presenter.handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    presenter.handler.sendEmptyMessage(success ? 4001 : 4002);
                }
                break;
            }
            case 15:
                QuickEntranceDialog.refreshIcons((QuickEntranceDialog) target, success);
                break;
            case 12:
                ((SceneEditActivity) target).onSaveSuccess();
                break;
        }
    }
}
