/*
 * Runs palm-vein enrollment on a lock. startCollect asks DeviceManager for a collection, passing a
 * callback bound to this activity. showCheckResult turns each returned error id into either a
 * blocking error dialog or a positioning hint in stepText, and refreshState resets that hint
 * between attempts. onCreate reads the device id and alias from the extras and subscribes to
 * EmptyStateR events on the main thread. It then calls runAfterLoad, which binds stepText before
 * anything writes to it, and onDestroy disposes the subscription.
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
import com.fenrofen.base.entity.app_bean.PalmVeinResultBean;

import app.device.FileLogger;
import app.callback11.DeviceManager;
import app.EmptyStateR;
import app.EventBus;
import app.util.CommonUtils2;
import app.util.DialogUtils;
import app.device.wrapper.TaggedHolder;
import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import io.reactivex.Observable;

@Route(path = "/module_add_device/lock/PalmVeinCollectActivity")
public class PalmVeinCollectActivity extends BaseActivity {
    /**
     * Read from the "id" extra; it stays 0 when the activity starts without extras.
     */
    public int deviceId;
    public String alias;
    /**
     * Subscription to EmptyStateR events, created only inside the extras branch of onCreate, so it
     * is null when there were no extras; onDestroy hands it to DeviceUtils.dispose either way.
     */
    public EventSubscriber presenter;
    public TextView stepText;
    public Bundle arguments;
    public static final int defaultValue = 0;

    /**
     * Back from the toolbar does not leave directly; it goes through the same confirmation as the
     * other back path.
     */
    @Override
    public void onBackClick(View view2) {
        showExitDialog();
    }

    /**
     * Opens the exit confirmation and returns true on every call.
     */
    @Override
    public final boolean isCloudPaySuccessPage() {
        showExitDialog();
        return true;
    }

    /**
     * 开始录入
     *
     * @param isShowLoading 是否显示加载框
     */
    public final void startCollect(boolean isShowLoading) {
        if (isShowLoading) {
            // true shows a non-cancellable loading view (setLoadingVisible takes cancelable)
            // before the request is sent.
            setLoadingVisible(false);
        }
        // Both numeric arguments are 0, and the callback receives isShowLoading alongside this
        // activity and a mode of 1.
        DeviceManager.getInstance().requestPalmVeinCollect(0, 0, new DeviceActionCallback(this, isShowLoading, 1));
    }

    /**
     * Handles one result from the lock and changes only stepText or opens a dialog; it never
     * starts a new attempt itself.
     */
    public final void showCheckResult(PalmVeinResultBean resultBean) {
        // Every result is written to FileLogger at error level with its errid, whether or not the
        // id is one of the cases below.
        FileLogger.logError(className, "checkPalmVein errorId =  " + resultBean.getErrid());
        // The colour is reset before the switch, so only case 2060 ends up red; a red hint left by
        // an earlier result would otherwise stay red under the next hint.
        stepText.setTextColor(getResources().getColor(R.color.color_main, null));
        // Ids 2016, 2044 to 2047, 2049 and 2052 clear the hint and open an error dialog; 2053 to
        // 2060 only replace the hint text; any other id leaves the text as it was, with just the
        // colour reset. Example: 2055 shows the too-close hint in the main colour and no dialog.
        switch (resultBean.getErrid()) {
            case 2016:
                stepText.setText("");
                showErrorDialog(getString(R.string.toast_lock_admin_no_exist));
                break;
            case 2044:
                stepText.setText("");
                showErrorDialog(getString(R.string.device_palmvein_already_exists));
                break;
            case 2045:
                stepText.setText("");
                showErrorDialog(getString(R.string.device_palmvein_entry_timeout));
                break;
            case 2046:
                stepText.setText("");
                showErrorDialog(getString(R.string.device_palmvein_full));
                break;
            case 2047:
                stepText.setText("");
                showErrorDialog(getString(R.string.device_palmvein_entry_failed));
                break;
            case 2049:
                stepText.setText("");
                showErrorDialog(getString(R.string.device_palmvein_alias_exists));
                break;
            case 2052:
                stepText.setText("");
                showErrorDialog(getString(R.string.device_palmvein_not_inserted));
                break;
            case 2053:
                stepText.setText(getString(R.string.device_palmvein_detection_normal));
                break;
            case 2054:
                stepText.setText(getString(R.string.device_palmvein_too_far));
                break;
            case 2055:
                stepText.setText(getString(R.string.device_palmvein_too_close));
                break;
            case 2056:
                stepText.setText(getString(R.string.device_palmvein_too_high));
                break;
            case 2057:
                stepText.setText(getString(R.string.device_palmvein_too_low));
                break;
            case 2058:
                stepText.setText(getString(R.string.device_palmvein_too_left));
                break;
            case 2059:
                stepText.setText(getString(R.string.device_palmvein_too_right));
                break;
            case 2060:
                // This overrides the main colour set before the switch; it is the only case that
                // changes colour.
                stepText.setTextColor(getResources().getColor(R.color.color_text_red, null));
                stepText.setText(getString(R.string.device_palmvein_not_detected));
                break;
            default:
                break;
        }
    }

    /**
     * Both back paths open this dialog: the cancel button gets DialogDismissClickListener(24), and
     * the OK button gets a CollectModeClickListener bound to this activity with mode 1.
     */
    public final void showExitDialog() {
        CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                getString(R.string.add_fingerprint_exit_add),
                getString(R.string.com_cancel),
                new DialogDismissClickListener(24), getString(R.string.com_ok),
                new CollectModeClickListener(this, 1), true);
    }

    /**
     * The text passed in follows the alert_tips string in the call, and the only listener given is
     * a PalmVeinCollectListener bound to this activity; the same listener class also handles
     * EmptyStateR events in onCreate.
     */
    public final void showErrorDialog(String title) {
        DialogUtils.showCommonDialog(this, getString(R.string.alert_tips), title, null, new PalmVeinCollectListener(this), null, null, false);
    }

    /**
     * Puts the step hint back to its start state when a new attempt begins: the normal colour,
     * and the "detection normal" hint when detected, else no hint.
     */
    public final void refreshState(boolean detected) {
        stepText.setTextColor(getResources().getColor(R.color.color_main, null));
        stepText.setText(detected ? getString(R.string.device_palmvein_detection_normal) : "");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_palm_vein_collect);
        setWhiteToolbar();
        // The launching intent's extras are kept across recreation, so the id and alias are
        // always read from them.
        arguments = getIntent().getExtras();
        // Without extras, deviceId stays 0, alias stays null and no event subscription is made.
        if (arguments != null) {
            deviceId = arguments.getInt("id");
            alias = arguments.getString("alias");
            arguments.getBoolean("isFromPalmVeinList", false);

            // Filters the shared EventBus subject down to EmptyStateR events and delivers them on
            // the main thread.
            Observable eventStream = EventBus.getDefault().subject.ofType(EmptyStateR.class)
                    .observeOn(Schedulers.mainThread());
            // Errors go to RxJava's ON_ERROR_MISSING handler, so a failure in the stream is not
            // handled here; completion runs the empty action.
            EventSubscriber subscriber = new EventSubscriber(new PalmVeinCollectListener(this),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            eventStream.subscribe(subscriber);
            presenter = subscriber;
        }
        // Runs whether or not extras were present.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        // Must come first: it assigns stepText, which showCheckResult and refreshState write to.
        onAfterLoad();
        setTitle2(getString(R.string.device_add_palmvein));
        // Adds a DpDataUploadCallback bound to this activity (mode 1) as a listener on the config
        // store of TaggedHolder's pending future.
        TaggedHolder.obtain().getPendingFuture().configStore.addListener(new DpDataUploadCallback(this, 1));
    }

    @Override
    public final void onAfterLoad() {
        stepText = findViewById(R.id.tv_palm_vein_step);
        ImageView stepImage = findViewById(R.id.iv_palm_vein_step);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposal comes after super.onDestroy and receives null when onCreate made no
        // subscription.
        DeviceUtils.dispose(presenter);
    }
}
