/*
 * Parses a chime online-status reply and paints the status label: red with the offline text, or
 * the main colour with the online text. On error it dismisses loading and shows a failure toast.
 */
package app.chime;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.ChimeOnlineStatus;

import app.playback.ui.BaseLoadingActivity;

import app.util.CommonUtils;

import app.callback.device.TextCallback;

public final class OnlineStatusCallback implements TextCallback {
    public final DeviceNamePresenter owner;

    public OnlineStatusCallback(DeviceNamePresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onError(int code, String response) {
        // Only the error path dismisses loading; the success path leaves it as it is.
        BaseLoadingActivity activity = this.owner.activity;
        activity.dismissLoading();
        activity.showToast(R.string.toast_fail);
    }

    @Override
    public final void onSuccess(String response) {
        ChimeOnlineStatus status = (ChimeOnlineStatus) CommonUtils.fromJsonSafe(ChimeOnlineStatus.class, response);
        // Only the exact string "OFFLINE" counts as offline, so any other status, such as
        // "UNKNOWN", is shown as online.
        boolean offline = status.getResult().getStatus().toString().equals("OFFLINE");
        DeviceNamePresenter presenter = this.owner;
        if (offline) {
            presenter.activity.setStatusColor(presenter.context.getResources().getColor(R.color.red));
            presenter.activity.setStatusText(presenter.context.getString(R.string.com_offline));
            return;
        }
        presenter.activity.setStatusColor(presenter.context.getResources().getColor(R.color.color_main));
        presenter.activity.setStatusText(presenter.context.getString(R.string.com_online));
    }
}
