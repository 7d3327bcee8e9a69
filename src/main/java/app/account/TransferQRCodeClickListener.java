/*
 * Handles the two buttons of the device-transfer QR code screen, with the type given at
 * construction choosing the action. Type 0 saves the QR code image. Above API 29 it saves
 * directly; on older versions it first asks the activity's tokenReceiver about the storage
 * permissions and shows a dialog when neither is granted. Any other type posts a delayed task and,
 * if the activity holds camera info, navigates to the main route and closes the screen. Both paths
 * drop rapid repeated taps through isFastClick.
 */
package app.account;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.camera.camera2.internal.OooOOO0_2;
import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity;

import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class TransferQRCodeClickListener implements View.OnClickListener {
    public final int type;
    public final TransferQRCodeActivity activity;

    public TransferQRCodeClickListener(TransferQRCodeActivity activity, int n) {
        this.type = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int defaultCode = TransferQRCodeActivity.DEFAULT_CODE;
                if (!CommonUtils3.isFastClick()) {
                    // From API 30 on, the save runs without any permission check.
                    if (Build.VERSION.SDK_INT > 29) {
                        this.activity.saveQrCode();
                    } else if (!this.activity.tokenReceiver.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")
                            && !this.activity.tokenReceiver.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                        // The dialog appears only when both read and write are missing, so holding
                        // either one is enough to reach saveQrCode.
                        CommonUtils2.showSimpleDialog(this.activity, this.activity.getString(R.string.com_need_read_write_permission),
                                new OooO_2(this.activity, 14), false);
                    } else {
                        this.activity.saveQrCode();
                    }
                }
                return;
            }
            default: {
                int defaultCode = TransferQRCodeActivity.DEFAULT_CODE;
                if (!CommonUtils3.isFastClick()) {
                    // The delayed task is posted 500 ms ahead whether or not the navigation below
                    // happens.
                    new Handler().postDelayed(new OooOOO0_2(23), 500L);
                    // Without camera info the tap only schedules the delayed task, and the screen
                    // stays open.
                    if (this.activity.cameraInfo != null) {
                        CommonUtils3.navigate("/app/main/activity");
                        this.activity.finish();
                    }
                }
                return;
            }
        }
    }
}
