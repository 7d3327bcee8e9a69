/*
 * Shows a device's SD card state and runs card formatting on one screen, driving the capacity
 * text, warning, format button, progress ring and image and video counts. onCreate sets the
 * layout, then onBeforeLoad builds the FragmentHolder presenter and its Handler, then runAfterLoad
 * binds the views and requests device parameters with a callback holding that presenter.
 * onSdInfoResult, onFormatResult and updateFormatProgress all read sdCardInfo and deviceParams
 * from the shared presenter. During formatting a SdCardCheckTask is reposted on the presenter's
 * handler every 1000 ms until the progress check ends, and onDestroy drops any queued post.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.bridge.AlarmModeCallback;
import app.device.callbacks.DialogDismissListener;
import app.callback11.DeviceManager;
import app.camera.dispatch.CallbackDispatcher;
import app.customer.FragmentHolder;
import app.hunting.listener.ClickDispatcher;
import app.hunt.sdcard.SdCardCheckTask;
import app.util.CommonUtils2;

public class HuntSdCardActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    /**
     * Built on the first status 4 or 6 result and reshown on later ones, so the dialog is never
     * created twice.
     */
    public MessageDialog sdCardDialog;
    public TextView tv_capacity;
    public TextView tv_remaining_capacity;
    public TextView tv_warning;
    public TextView btn_format;
    public View layout_remaining_capacity;
    public RoundProgressBar update_progress;
    public TextView tv_image_quantity;
    public TextView tv_video_quantity;

    /**
     * State shared with the callbacks: its handler carries the delayed SdCardCheckTask posts, and
     * its sdCardInfo and deviceParams are cast to SDCardInfo and DeviceParams by the result
     * methods. It is null until onBeforeLoad runs.
     */
    public FragmentHolder presenter;
    /**
     * Allows a single automatic recheck for status 5. After the first one, status 5 only shows a
     * toast.
     */
    public boolean isFirstLoad = true;

    /**
     * Passed to the dialog helper as the cancel-side listener of sdCardDialog.
     */
    public final DialogDismissListener dialogCallback5 = new DialogDismissListener(4);
    /**
     * Passed to the dialog helper as the confirm-side listener of sdCardDialog.
     */
    public final OooO_2 dialogCallback6 = new OooO_2(this, 5);

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onBeforeLoad() {
        // Must run before runAfterLoad, which passes presenter to the first device-parameter
        // request.
        FragmentHolder holder = new FragmentHolder(7);
        holder.count = 0;
        // A Handler built without a looper argument binds to the current thread's looper. Called
        // from onCreate, that is the main thread, so the posted checks run where the views may be
        // touched.
        holder.handler = new Handler(new ChimeMessageHandler(holder, 17));
        holder.activity = this;
        this.presenter = holder;
    }

    @Override
    public final void runAfterLoad() {
        this.setTitle2(this.getString(R.string.device_setting_storage_management));
        this.tv_capacity = (TextView) findViewById(R.id.tv_capacity);
        this.tv_remaining_capacity = (TextView) findViewById(R.id.tv_remaining_capacity);
        this.tv_warning = (TextView) findViewById(R.id.tv_warning);
        this.btn_format = (TextView) findViewById(R.id.btn_format);
        this.layout_remaining_capacity = findViewById(R.id.layout_remaining_capacity);
        this.update_progress = (RoundProgressBar) findViewById(R.id.update_progress);
        this.tv_image_quantity = (TextView) findViewById(R.id.tv_image_quantity);
        this.tv_video_quantity = (TextView) findViewById(R.id.tv_video_quantity);
        this.btn_format.setOnClickListener(new ClickDispatcher(this, 4));
        // The callback is given the same presenter whose sdCardInfo and deviceParams the result
        // methods later read.
        DeviceManager.getInstance().deviceController.getDeviceParams(new AlarmModeCallback(this.presenter, 6));
    }

    /**
     * Hides the loading indicator whatever the outcome. Success switches the screen into progress
     * mode and queues the first check; failure returns to the idle format button and shows a
     * failure toast.
     */
    public final void onFormatResult(boolean success) {
        this.dismissLoading();
        if (success) {
            this.btn_format.setVisibility(View.GONE);
            this.update_progress.setVisibility(View.VISIBLE);
            // poll the format progress again in one second
            ((Handler) this.presenter.handler).postDelayed(new SdCardCheckTask(this.presenter, 0), 1000);
        } else {
            this.btn_format.setVisibility(View.VISIBLE);
            // Reset to 0 before hiding so a later attempt does not start from the old percentage.
            this.update_progress.setProgress(0);
            this.update_progress.setVisibility(View.GONE);
            this.showToast(R.string.toast_format_sd_fail);
        }
    }

    /**
     * Keeps polling while the card status is not 1 and progress is between 0 and 99, showing the
     * value and queueing another check 1000 ms later. Example: status 3 with progress 40 sets the
     * ring to 40 and reposts, while progress 100, a negative value or status 1 ends the loop.
     */
    public final void updateFormatProgress(int progress) {
        OooO00o_2.OooOOOo(progress, "---->:", "tag");

        if (((SDCardInfo) this.presenter.sdCardInfo).getSdStatus() != 1 && progress >= 0 && progress < 100) {
            this.update_progress.setProgress(progress);
            ((Handler) this.presenter.handler).postDelayed(new SdCardCheckTask(this.presenter, 0), 1000);
        } else {
            // End of formatting: the ring is pushed to 100 before it is hidden, and the button
            // returns relabelled with the done text.
            this.update_progress.setProgress(100);
            this.update_progress.setVisibility(View.GONE);
            this.btn_format.setVisibility(View.VISIBLE);
            this.btn_format.setText(R.string.com_done);
            // Removes any queued check so nothing fires after the finish.
            if ((presenter.handler)!= null) {
                ((Handler) presenter.handler).removeCallbacksAndMessages(null);
            }
            // The formatted card is shown with zero images and zero videos without asking the
            // device again.
            this.tv_image_quantity.setText(String.valueOf(0));
            this.tv_video_quantity.setText(String.valueOf(0));
        }
    }

    /**
     * On success, maps the card status from presenter.sdCardInfo to a layout. On failure, shows
     * the fetch-failed text, hides every detail view and sets both counts to "--".
     */
    public final void onSdInfoResult(boolean success) {
        this.dismissLoading();
        if (success) {
            SDCardInfo sdInfo = (SDCardInfo) this.presenter.sdCardInfo;
            int status = sdInfo.getSdStatus();
            String capacity = sdInfo.getSdCapacity();
            String remaining = sdInfo.getSdRemainingCapacity();
            this.tv_capacity.setText(capacity);
            this.tv_remaining_capacity.setText(remaining);
            this.dismissLoading();
            // Every optional view is hidden first, so the switch only has to turn on what its
            // status needs and nothing from an earlier result remains visible.
            this.layout_remaining_capacity.setVisibility(View.GONE);
            this.tv_warning.setVisibility(View.GONE);
            this.btn_format.setVisibility(View.GONE);
            this.update_progress.setVisibility(View.GONE);

            // Status 0 shows the no-card text. Status 1 shows the details and the format button.
            // Status 3 shows the details with the ring in place of the button and fetches
            // parameters again. Statuses 4 and 6 show the unknown text, the button and the dialog.
            // Status 5 gets one automatic recheck, and any other value gets only the unknown text.
            switch (status) {
                case 0:
                    this.tv_capacity.setText(R.string.camera_setting_no_sdcard);
                    break;
                case 1:
                    this.tv_capacity.setText(capacity);
                    this.tv_remaining_capacity.setText(remaining);
                    this.layout_remaining_capacity.setVisibility(View.VISIBLE);
                    this.tv_warning.setVisibility(View.VISIBLE);
                    this.btn_format.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    this.tv_capacity.setText(capacity);
                    this.tv_remaining_capacity.setText(remaining);
                    this.layout_remaining_capacity.setVisibility(View.VISIBLE);
                    this.tv_warning.setVisibility(View.VISIBLE);
                    this.update_progress.setVisibility(View.VISIBLE);
                    // Fetches parameters again with a callback that holds the presenter.
                    DeviceManager.getInstance().deviceController.getDeviceParams(new CallbackDispatcher(this.presenter, 5));
                    break;
                case 4:
                case 6:
                    this.tv_capacity.setText(R.string.com_unknow);
                    this.tv_warning.setVisibility(View.VISIBLE);
                    this.btn_format.setVisibility(View.VISIBLE);
                    if (this.sdCardDialog == null) {
                        String title = this.getString(R.string.alert_tips);
                        String message = this.getString(R.string.alert_unsupported_sd_card);
                        String confirm = this.getString(R.string.com_ok);
                        String cancel = this.getString(R.string.com_cancel);
                        this.sdCardDialog = CommonUtils2.createMessageDialog(this, title, message, confirm, this.dialogCallback6, cancel, this.dialogCallback5, false);
                    } else {
                        this.sdCardDialog.show();
                    }
                    break;
                case 5:
                    this.tv_capacity.setText(R.string.com_unknow);
                    // Only the first status 5 result reposts a check. Even with a delay of 0, the
                    // task runs after this method returns because it goes through the handler's
                    // queue.
                    if (this.isFirstLoad) {
                        this.isFirstLoad = false;
                        this.setLoadingVisible(true);
                        ((Handler) this.presenter.handler).postDelayed(new SdCardCheckTask(this.presenter, 1), 0L);
                    } else {
                        this.showToast(R.string.toast_setting_identify);
                    }
                    break;
                default:
                    this.tv_capacity.setText(R.string.com_unknow);
                    break;
            }

            // If deviceParams is null, the count views keep their current visibility and text.
            DeviceParams params = (DeviceParams) this.presenter.deviceParams;
            if (params != null) {
                // Counts are shown only for status 1. For example, status 3 hides both counts even
                // while the ring is visible.
                if (status == 1) {
                this.tv_image_quantity.setVisibility(View.VISIBLE);

                this.tv_video_quantity.setVisibility(View.VISIBLE);
                this.tv_image_quantity.setText(String.valueOf(params.getImageQuantity()));
                this.tv_video_quantity.setText(String.valueOf(params.getVideoQuantity()));
                } else {
                    this.tv_image_quantity.setVisibility(View.GONE);
                    this.tv_video_quantity.setVisibility(View.GONE);
                }
            }
        } else {
            this.tv_image_quantity.setVisibility(View.GONE);
            this.tv_video_quantity.setVisibility(View.GONE);
            this.tv_capacity.setText(this.getString(R.string.toast_get_sd_fail));
            this.layout_remaining_capacity.setVisibility(View.GONE);
            this.tv_warning.setVisibility(View.GONE);
            this.btn_format.setVisibility(View.GONE);
            this.update_progress.setVisibility(View.GONE);
            this.tv_image_quantity.setText("--");
            this.tv_video_quantity.setText("--");
        }
    }

    /**
     * The layout is set first because runAfterLoad looks up views, and onBeforeLoad precedes
     * runAfterLoad because it creates presenter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hunt_sd_card);
        this.onBeforeLoad();
        this.runAfterLoad();
    }

    @Override
    public void onDestroy() {
        // Pending progress polls hold this activity, so they are dropped when the screen goes away.
        if (this.presenter != null && this.presenter.handler != null) {
            ((Handler) this.presenter.handler).removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
