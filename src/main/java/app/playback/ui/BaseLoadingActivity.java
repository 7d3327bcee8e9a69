/*
 * Base activity holding the shared loading dialog, toast output, login-expiry dialog,
 * exit-broadcast receiver and Intent helpers that subclasses call. It attaches a locale-wrapped
 * context, keeps only uiMode from override configurations, and applies a default configuration to
 * its resources. The loading dialog is tracked by loadingDialog and loadingShowing: the show
 * methods set them and dismissLoading clears them. onResume re-runs login-expiry handling while
 * AppConfig2.debugMode is set, and handleLoginExpire sets or clears that flag depending on whether
 * a dialog can be shown.
 */
package app.playback.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.receiver.ExitAppReceiver;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import com.alibaba.android.arouter.launcher.ARouter;

import app.text2.MiscUtils;

import app.util.CommonUtils2;
import app.util.ActivityHolder;
import app.util.ToastLogUploader;

import app.handler2.TaskDispatcher;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.device.FileLogger;

/**
 * Activity基类：加载框、Toast、登录过期弹窗、退出广播与页面跳转等通用方法
 */
public abstract class BaseLoadingActivity extends AppCompatActivity {
    public Dialog loadingDialog;
    /**
     * True while a loading dialog counts as on screen. Show calls do nothing while it is set, and
     * only dismissLoading resets it.
     */
    public boolean loadingShowing = false;
    public MessageDialog loginExpireDialog;
    public final DialogDismissListener dialogCallback = new DialogDismissListener(26);
    public int orientation;
    /**
     * The context passed in before locale wrapping. When it is set, the exit receiver is
     * registered on it and unregistered from it, so both calls use the same context.
     */
    public Context attachedContext;

    /**
     * Shows the loading dialog with empty text; the flag only controls whether it can be
     * cancelled.
     */
    public final void setLoadingVisible(boolean cancelable) {
        showLoadingDialog("", cancelable);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // Only uiMode survives from the given configuration, and every other field is copied from
        // the base context's current configuration. A night-mode override therefore keeps the
        // device's other settings, and a null configuration is passed on unchanged.
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(this.getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The raw context is kept before the locale wrapper is applied, and afterwards the default
        // locale is updated from that same raw context.
        this.attachedContext = context;
        super.attachBaseContext(ActivityHolder.applyLocale(context));
        ActivityHolder myApp = ActivityHolder.getInstance();
        myApp.updateDefaultLocale(context);
    }

    @Override
    public final Context createConfigurationContext(Configuration configuration) {
        // Records the orientation of the created context; the context returned is a second one
        // built from the same configuration.
        this.orientation = super.createConfigurationContext(configuration).getResources().getConfiguration().orientation;
        return super.createConfigurationContext(configuration);
    }

    public void dismissLoading() {
        // Nothing happens while finishing, so the dialog reference and flag stay set. Any
        // exception from dismiss is swallowed, leaving both fields as they were.
        try {
            if (!this.isFinishing()) {
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismiss();
                    this.loadingDialog = null;
                    this.loadingShowing = false;
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        // A fresh default Configuration is applied to the resources on every call before they are
        // returned.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public void showMessage(String message) {
        this.showToastMessage(message);
    }

    public void handlePendingLoginExpire() {
        // The flag marks a pending expiry: handleLoginExpire sets it when no activity is started,
        // so the next resumed screen handles it.
        if (AppConfig2.debugMode) {
            this.handleLoginExpire();
        }

    }

    public void onBeforeLoad() {
    }

    public void runAfterLoad() {
        this.onAfterLoad();
    }

    public final void showLoadingWithText(final String text) {
        if (!isFinishing() && !isFinishingOrDestroyed() && !isDestroyed()) {
            // Unlike showLoadingDialog, this path builds a cancelable dialog through
            // TaskDispatcher and sets loadingShowing only when a dialog actually exists.
            if (!this.loadingShowing) {
                if (this.loadingDialog == null) {
                    Dialog dialog;
                    try {
                        TaskDispatcher dispatcher = new TaskDispatcher(13);
                        // The cast requires this activity to also be a BaseActivity. If it is not,
                        // the ClassCastException is caught below and no dialog is stored.
                        dispatcher.primary = (BaseActivity) this;
                        dispatcher.secondary = text;
                        dialog = dispatcher.createLoadingDialog();
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the field stays null and loadingShowing stays false, so a
                        // later call tries again.
                        dialog = null;
                    }
                    this.loadingDialog = dialog;
                }

                this.loadingShowing = this.loadingDialog != null;
            }
        }
    }

    public final boolean isFinishingOrDestroyed() {
        return this.isFinishing() || this.isDestroyed();
    }

    public final void showErrorCode(int errorCode) {
        // Code 1023 is never shown. Other codes become text through CommonUtils2, and an empty
        // message shows nothing.
        if (errorCode != 1023) {
            String message = CommonUtils2.getErrorMessage(errorCode, this);
            this.showToastMessage(message);
        }
    }

    public void showLoading() {
        this.setLoadingVisible(true);
    }

    /** The loading dialog; cancelable lets back dismiss it (as setLoadingVisible). */
    public void showLoading(boolean cancelable) {
        this.setLoadingVisible(cancelable);
    }

    public final void showLoadingDialog(String text, boolean cancelable) {
        if (!isFinishing() && !isFinishingOrDestroyed() && !isDestroyed()) {
            // A second call while the dialog is showing does nothing, so repeated show calls
            // create one dialog and need one dismissLoading.
            if (!this.loadingShowing) {
                if (this.loadingDialog == null) {
                    synchronized (this) {
                        Dialog dialog = CommonUtils2.showLoadingDialog(this, text, cancelable);
                        this.loadingDialog = dialog;
                    }
                }

                this.loadingShowing = true;
            }
        }
    }

    public void showToast(int resId) {
        this.showToastMessage(this.getString(resId));
    }

    public void showToastMessage(String msg) {
        // Null and empty messages are dropped; all others go to the shared ToastLogUploader as
        // type 1.
        if (!TextUtils.isEmpty(msg)) {
            ToastLogUploader.getInstance().sendToastMessage(1, msg);
        }

    }

    public void onAfterLoad() {
    }

    public void handleLoginExpire() {

        // Logs out and stops the preview float window before deciding whether to show the dialog.
        DeviceManager.getInstance().logout();
        ((PreviewServiceInterface) ARouter.getInstance().build("/app/previewService/stop").navigation()).stopFloatWindow(this);
        FenrofenApplication.instance.setCurrentActivity(null);
        // With no started activity the dialog can't be shown, so the pending flag is set and the
        // next onResume retries. If the user is still logged in, nothing is shown.
        if (FenrofenApplication.instance.getStartedActivityCount() == 0) {
            FileLogger.logWarn("tag", "不弹异地登录");
            AppConfig2.debugMode = true;
        } else if (!((LoginActivityContextInterface) ARouter.getInstance().build("/app/login/activityis").navigation()).isLogin(this)) {
            // The dialog is built once and reused. It is shown only if it is not already visible,
            // and when it already is, the pending flag is cleared.
            if (this.loginExpireDialog == null) {
                this.loginExpireDialog = CommonUtils2.showSimpleDialog(this, this.getString(R.string.toast_login_expire), this.dialogCallback, false);
            }

            if (this.loginExpireDialog != null) {
                if (!this.loginExpireDialog.isShowing()) {
                    this.loginExpireDialog.show();
                } else {
                    AppConfig2.debugMode = false;
                }
            }
        }
    }

    public final void startActivityTo(Class<?> target) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        this.startActivity(intent);
    }

    public final void startActivityForResultTo(Class<?> target, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        this.startActivityForResult(intent, requestCode);
    }

    public final void startActivityForResultWithBundle(Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtras(extras);
        this.startActivityForResult(intent, requestCode);
    }

    public final void startActivityWithBundle(Class<?> target, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtras(extras);
        this.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.handlePendingLoginExpire();
    }

    public BroadcastReceiver exitAppReceiver;

    /** The receiver of the exit broadcast; a screen that closes on only some exits gives its own. */
    public BroadcastReceiver createExitAppReceiver() {
        return new ExitAppReceiver();
    }

    public void registerExitAppReceiver() {
        // Each call creates a new receiver from the overridable factory, replacing the reference
        // that the unregister step uses.
        this.exitAppReceiver = createExitAppReceiver();
        IntentFilter filter = MiscUtils.intentFilterForAction("com.fenrofen.test.exit_app");
        // From API 34 the flags overload is used, since that level requires an export flag when
        // registering for a non-system broadcast.
        if (Build.VERSION.SDK_INT >= 34) {
            if (this.attachedContext != null) {
                this.attachedContext.registerReceiver(this.exitAppReceiver, filter, 2);
            } else {
                this.registerReceiver(this.exitAppReceiver, filter, 2);
            }
        } else if (this.attachedContext != null) {
            this.attachedContext.registerReceiver(this.exitAppReceiver, filter);
        } else {
            this.registerReceiver(this.exitAppReceiver, filter);
        }
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        // Binding after the layout is set lets ButterKnife find the inflated views; the View
        // overload below does the same.
        ButterKnife.bind(this);
    }

    public void unRegisterTokenReceiver() {
        // Exceptions, such as unregistering a receiver that was never registered, are swallowed,
        // and the receiver reference is kept.
        try {
            if (this.exitAppReceiver != null) {
                if (this.attachedContext != null) {
                    this.attachedContext.unregisterReceiver(this.exitAppReceiver);
                } else {
                    this.unregisterReceiver(this.exitAppReceiver);
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
        ButterKnife.bind(this);
    }
}
