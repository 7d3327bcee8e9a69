package click;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.provider.OooO0o_2;

import com.dormelin.weeye.view.activity.device.transfer.TransferAccountActivity;
import com.fenrofen.sdk.http.RequestParams;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.SessionTimer;
import app.cloud.callback.ResultCallback;
import app.fenrofen.http.StringResponseHandler;
import app.util.CommonUtils3;
import http.HttpRequest;

import app.playback.DeviceFragmentHost;
import app.playback.PreviewController;
import app.util.DisplayUtils;

/**
 * A screen's click listener, chosen by kind. Kind 4 (HuntPlayBackActivity's full-screen button)
 * turns the screen between portrait and landscape; onConfigurationChanged then lays the video out
 * for the new orientation. Kind 5 (a multi-view preview's status text while the device asks for
 * its video password) opens the player's password dialog with type 1, which opens the stream with
 * the entered password.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                Activity activity = (Activity) target;
                // 1 is SCREEN_ORIENTATION_PORTRAIT, 0 SCREEN_ORIENTATION_LANDSCAPE.
                if (!DisplayUtils.isPortraitOrientation(activity)) {
                    activity.setRequestedOrientation(1);
                } else {
                    activity.setRequestedOrientation(0);
                }
                return;
            }
            case 10: {
                // TransferAccountActivity's next button: the device's transfer token is asked for
                // the account typed in ("/v1/app/device/transfer/verify", the transfer paths'
                // deviceID plus that account); ResultCallback type 4 opens the QR code page with
                // the token, or shows the error (1018 under the field).
                TransferAccountActivity activity = (TransferAccountActivity) target;
                String account = activity.accountInput.getText().toString().trim();
                if (CommonUtils3.isFastClick() || TextUtils.isEmpty(account) || activity.cameraInfo == null) {
                    return;
                }
                activity.errorView.setVisibility(View.GONE);
                RequestParams params = new RequestParams(5);
                params.put("deviceID", activity.cameraInfo.getDeviceID());
                params.put("account", account);
                HttpRequest request = new HttpRequest(AppConfig2.userId + "/v1/app/device/transfer/verify");
                request.setParams(OooO0o_2.OooOo00("/v1/app/device/transfer/verify", request, params));
                request.tag = DeviceManager.getInstance();
                request.execute(new StringResponseHandler(new SessionTimer(new ResultCallback(this, 4), 13)));
                return;
            }
            default: {
                PreviewController preview = (PreviewController) target;
                DeviceFragmentHost player = preview.playerController;
                if (player != null) {
                    player.showPasswordDialog(1);
                }
                return;
            }
        }
    }
}
