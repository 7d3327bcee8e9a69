package handler;

import app.callback.device.CompleteCallback;
import app.util.CommonUtils2;
import app.zaldavo.CameraPlayPresenter;

/**
 * Answers a request of the cloud playback page for its CameraPlayPresenter. Kind 9: the day's
 * events deleted (PlayBackCloudActionListener kind 1, DeviceManager.deleteEventsByDay); the event
 * list is asked again, so the deleted day shows empty, as AlertMessagePresenter's day delete
 * refreshes its list (MultiCallback2 kind 26). A failure shows the server's message.
 */
public final class PresenterCallback implements CompleteCallback {
    public final CameraPlayPresenter presenter;
    public final int kind;

    public PresenterCallback(CameraPlayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        presenter.refreshAlarmList(false);
    }

    @Override
    public void onFailure(int code, String message) {
        CommonUtils2.showToast(message, true);
    }
}
