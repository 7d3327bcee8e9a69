/*
 * Walks the user through enrolling a fingerprint on a lock in eight steps. onCreate reads the id
 * and alias extras and subscribes FingerprintCollectCallback to EmptyStateR events, keeping the
 * subscription for disposal in onDestroy. initView finds the step views and registers
 * DpDataUploadCallback on the TaggedHolder config store. updateProgressView advances an "n/8"
 * label and step image and starts another collect request at step 8, while handleCheckResult maps
 * device error ids to dialogs or an inline tip. Both back routes lead to the same exit
 * confirmation.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DialogDismissClickListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.FingerprintResultBean;

import app.util.CommonUtils2;
import app.util.DialogUtils;

import app.callback11.DeviceManager;

import app.device.FileLogger;

import tools.DeviceUtils;

import app.EmptyStateR;
import app.EventBus;

import helpers.ObjectHelper;

import app.device.wrapper.TaggedHolder;

import schedulers.Schedulers;

import io.reactivex.Observable;

import subscribers.EventSubscriber;


@Route(path = "/module_add_device/lock/FingerprintCollectActivity")
public class FingerprintCollectActivity extends BaseActivity {
    public static final int INITIAL_CODE = 0;
    public ImageView stepImage;
    public TextView stepText;
    public TextView tipText;
    public Bundle args;
    public String alias;
    /**
     * Read from the "id" extra; Bundle.getInt yields 0 when the key is absent.
     */
    public int fingerprintId;
    /**
     * Created only when extras exist; disposed in onDestroy.
     */
    public EventSubscriber pendingRequest;

    public final void findViews() {
        this.stepText = (TextView) this.findViewById(R.id.tv_fingerprint_step);
        this.stepImage = (ImageView) this.findViewById(R.id.iv_fingerprint_step);
        this.tipText = (TextView) this.findViewById(R.id.tv_fingerprint_tip2);
    }

    @Override
    public final void initView() {
        this.findViews();
        this.setTitle2(this.getString(R.string.add_fingerprint));
        TaggedHolder.obtain().getPendingFuture()
                .configStore.addListener(new DpDataUploadCallback(this, 0));
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Shares the exit confirmation with onBackClick, so both ways of leaving ask first.
        this.showExitDialog();
        return true;
    }

    @Override
    public void onBackClick(View view) {
        this.showExitDialog();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fingerprint_collect);
        this.setWhiteToolbar();
        this.args = this.getIntent().getExtras();

        if (this.args != null) {
            this.fingerprintId = this.args.getInt("id");
            this.alias = this.args.getString("alias");
            this.args.getBoolean("isFromFingerList", false);
            Observable task = EventBus.getInstance().bus.ofType(EmptyStateR.class)
                    .observeOn(Schedulers.mainThread());
            // The same callback type also serves as the error dialog's listener in
            // showErrorDialog.
            FingerprintCollectCallback callback = new FingerprintCollectCallback(this);
            EventSubscriber request = new EventSubscriber(callback, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
            task.subscribe(request);
            this.pendingRequest = request;
        }

        this.initView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceUtils.dispose(this.pendingRequest);
    }

    /**
     * showLoading decides whether a loading indicator is raised here and is also handed to
     * DeviceActionCallback with this activity.
     */
    public final void startCollect(boolean showLoading) {
        if (showLoading) {
            this.showLoading(false);
        }

        DeviceManager.getInstance().startFingerprintCollect(
                0,
                0,
                new DeviceActionCallback(this, showLoading, 0)
        );
    }

    public final void handleCheckResult(FingerprintResultBean bean) {
        // The error id is logged before dispatch, so every result, handled or not, leaves a log
        // line.
        FileLogger.logError(className, "checkFingerprint errorId =  " + bean.getErrid());
        // Each listed id shows one message dialog, except 2011, which only reveals the inline tip;
        // for example, 2005 shows the timeout message. Ids not listed change nothing on screen.
        switch (bean.getErrid()) {
            case 2003:
                this.showErrorDialog(this.getString(R.string.toast_lock_finger_exist));
                break;
            case 2005:
                this.showErrorDialog(this.getString(R.string.toast_lock_finger_timeout));
                break;
            case 2007:
                this.showErrorDialog(this.getString(R.string.toast_lock_finger_full));
                break;
            case 2011:
                this.tipText.setVisibility(View.VISIBLE);
                break;
            case 2016:
                this.showErrorDialog(this.getString(R.string.toast_lock_admin_no_exist));
                break;
            case 2031:
                this.showErrorDialog(this.getString(R.string.toast_lock_input_error));
                break;
            case 2043:
                this.showErrorDialog(this.getString(R.string.device_fingerprint_not_inserted));
        }

    }

    public final void showExitDialog() {
        // Cancel goes to DialogDismissClickListener and OK goes to CollectModeClickListener built
        // with this activity.
        CommonUtils2.createMessageDialog(
                this, this.getString(R.string.alert_tips),
                this.getString(R.string.add_fingerprint_exit_add),
                this.getString(R.string.com_cancel), new DialogDismissClickListener(22),
                this.getString(R.string.com_ok), new CollectModeClickListener(this, 0),
                true);
    }

    public final void showErrorDialog(String message) {
        // The message is shown under the common tips title, and FingerprintCollectCallback is the
        // one listener passed.
        DialogUtils.showCommonDialog(this, this.getString(R.string.alert_tips),
                message, null,
                new FingerprintCollectCallback(this),
                null, null, false);
    }

    public final void updateProgressView(FingerprintResultBean bean) {
        FileLogger.logError(className, "updateProgressView progress =  " + bean.getProgress());
        // The tip is hidden on every progress report, so a tip shown for error 2011 clears once
        // the next step arrives.
        this.tipText.setVisibility(View.GONE);
        // A progress p from 1 to 8 shows "p/8" and the matching step image, so 3 shows "3/8" with
        // the step3 icon; other values leave the label and image unchanged.
        switch (bean.getProgress()) {
            case 1:
                this.stepText.setText("1/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step1);
                break;
            case 2:
                this.stepText.setText("2/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step2);
                break;
            case 3:
                this.stepText.setText("3/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step3);
                break;
            case 4:
                this.stepText.setText("4/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step4);
                break;
            case 5:
                this.stepText.setText("5/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step5);
                break;
            case 6:
                this.stepText.setText("6/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step6);
                break;
            case 7:
                this.stepText.setText("7/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step7);
                break;
            case 8:
                this.stepText.setText("8/8");
                this.stepImage.setImageResource(R.drawable.icon_fingerprint_step8);
                // Reaching the last step also starts another collect request with the loading
                // indicator shown.
                this.startCollect(true);
                break;
            default:
        }

    }

}
