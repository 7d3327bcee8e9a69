/*
 * Base for screens. It binds a shared toolbar, plays enter and exit slide animations chosen by
 * transitionType, and on creation applies content insets, light system bars and the main window
 * colour. Except on two screens matched by simple class name, it listens on the event bus for chat
 * message beans and handles them on the main thread. Helpers cover titles, colours, full-screen
 * mode, starting screens, setting switch state while the switch is disabled, and permission
 * requests answered through callbacks. The bus subscription and the handler are released in
 * onDestroy, the page and permission subscriptions at each onStop.
 */
package com.fenrofen.base.base.activity;

import app.text2.ConfigHandler;
import app.text2.StatusBarHelper;

import insets.WindowInsetsListener;

import ui.overlay.DelegatingHandler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerImpl26;
import androidx.core.view.WindowInsetsControllerImpl30;
import androidx.core.view.WindowInsetsControllerImpl23;
import androidx.core.view.WindowInsetsControllerImpl35;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.LongPressRunnable;
import com.fenrofen.base.view.widget.StartActivityRunnable;
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity;


import app.encoding.WindowInsetsHelper;

import app.device.upgrade.CallbackDispatcher;

import device.DeviceCallback;

import app.ui.BooleanSwitchConsumer;

import app.ui.BackPressCallback;

import app.playback.ui.BaseLoadingActivity;

import app.ResultCallback;

import app.util.ConfigUtils;

import permission.RxPermissionRequester;
import permission.PermissionCallback;

import tools.DeviceUtils;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import helpers.ObjectHelper;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import com.fenrofen.base.common.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.EventBus;

public abstract class BaseActivity extends BaseLoadingActivity {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Filled by BaseActivity_ViewBinding. Each of these views stays null when the layout lacks its
     * id, which is why callers check before use.
     */
    @BindView(R.id.toolbar)
    public View toolbarLayout;
    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_submit)
    public ImageView ivSubmit;
    @BindView(R.id.iv_small_submit)
    public ImageView ivSmallSubmit;
    @BindView(R.id.iv_multi)
    public ImageView ivMulti;
    @BindView(R.id.iv_switch_list)
    public ImageView ivSwitchList;
    @BindView(R.id.tv_left_set)
    public TextView tvLeftSet;
    @BindView(R.id.tv_right_text)
    public TextView rightText;

    /**
     * Carries the delayed tasks posted in onResume and startActivityDelayed. onDestroy empties and
     * nulls it, so it must not be used after that.
     */
    public Handler handler = new Handler();

    public RxPermissionRequester tokenReceiver;
    /**
     * onCreate compares this simple name to skip the chat subscription on two screens; subclasses
     * in any package with those names are skipped too.
     */
    public final String className = this.getClass().getSimpleName();
    /**
     * While true, onResume repaints the toolbar in the main colour. setTransparentToolbar and
     * setWhiteToolbar clear it so their colour survives resumes.
     */
    public boolean useDefaultToolbar = true;
    /**
     * When true, onResume skips requestPermissions and so keeps the status bar style the screen
     * set.
     */
    public boolean transparentToolbar = false;
    /**
     * True until the first onPause, then false between each onPause and the next onResume.
     */
    public boolean resumed = true;
    /**
     * Read only in onCreate, so it must be true before that runs to keep the content view from
     * getting top and bottom insets.
     */
    public boolean fullScreenDisabled = false;

    /**
     * Disposed at each onStop when set.
     */
    public EventSubscriber pageSubscription;
    public EventSubscriber permissionSubscription;

    public Disposable rxSubscription;


    @OnClick
    @Optional
    public void onBackClick(View view) {
        // finish also plays the exit animation for transitionType.
        finish();
    }

    /**
     * setFullScreen ORs these flags into the system UI visibility to hide the status and
     * navigation bars in sticky immersive mode, and masks them out to show the bars again.
     */
    public static final int defaultFlag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * color is a colour resource id, used for both the content background and the toolbar.
     */
    public final void setTransparentToolbar(int color) {
        useDefaultToolbar = false;
        transparentToolbar = true;
        setWindowBackground(color);
        setToolbarBackground(color);
    }

    public final void setWhiteToolbar() {
        useDefaultToolbar = false;
        transparentToolbar = true;
        setWindowBackground(com.velrizo.smarteye.R.color.bg_color_white);
        setToolbarBackground(com.velrizo.smarteye.R.color.bg_color_white);
    }

    /** Paints the status bar in one colour. */
    public void setStatusBarColorSingle(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    public final void setWindowBackground(@ColorRes int color) {
        View rootView = this.getWindow().getDecorView();
        View contentView = rootView.findViewById(android.R.id.content);
        contentView.setBackgroundColor(getResources().getColor(color));
    }

    public final void setToolbarBackground(@ColorRes int color) {
        getResources().getColor(com.velrizo.smarteye.R.color.white);
        if (toolbarLayout != null) {
            // A colour resource passed to getDrawable yields a ColorDrawable of that colour.
            toolbarLayout.setBackground(getDrawable(color));
        }
    }

    public void setTitle2(String title) {
        if (this.title != null) {
            // Titles are always shown bold, whichever setter is used.
            this.title.setTypeface(null, Typeface.BOLD);
            this.title.setText(title);
        }
    }

    /** Sets the toolbar's title, as setTitle2. */
    public void setToolbarTitle(String title) {
        setTitle2(title);
    }

    /**
     * res is a string resource id; it is ignored when the layout has no title view.
     */
    public final void setTitleRes(int res) {
        if (title != null) {
            title.setTypeface(null, Typeface.BOLD);
            title.setText(res);
        }
    }

    /** A screen's own data setup; screens run it themselves once their content is set. */
    public void initData() {
    }

    /** A screen's own view lookups; initView runs it first, before the screen's views are used. */
    public void findView() {
    }

    /** A screen's own view setup; screens run it themselves once their content is set. */
    public void initView() {
        findView();
    }

    public boolean isViewClose() {
        return isFinishingOrDestroyed();
    }

    public void showToast(String message) {
        showToastMessage(message);
    }

    public void stopProgressDialog() {
        dismissLoading();
    }

    /** Shows the description of a request's error code. */
    public void showRequestErrorDesc(int errorCode) {
        showToastMessage(com.fenrofen.base.util.CommonUtils.getRequestDesc(this, errorCode));
    }

    /** The loading dialog with message; cancelable lets back dismiss it. */
    public final void showProgressDialog(String message, boolean cancelable) {
        showLoadingDialog(message, cancelable);
    }

    /** The loading dialog of the AI features, with message. */
    public final void showAiProgressDialog(String message) {
        showLoadingWithText(message);
    }



    /**
     * Applies ConfigUtils' default status bar. onResume calls it on each resume unless
     * transparentToolbar is set.
     */
    public void requestPermissions() {
        ConfigUtils.setDefaultStatusBar(this);
    }

    /** Status bar start. */

    public int transitionType = 1;

    /**
     * Registered in onCreate with this activity as lifecycle owner.
     */
    public final BackPressCallback backPressCallback = new BackPressCallback(this, 1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.apply(this);
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        // transitionType 1 slides the screen in from the right, 2 from the bottom. Any other value
        // keeps the system animation. It must be set before super.onCreate runs here to take
        // effect, and finish reads it again for the matching exit.
        switch (transitionType) {
            case 1: {
                overridePendingTransition(com.velrizo.smarteye.R.anim.anim_right_in, com.velrizo.smarteye.R.anim.anim_stay);
                break;
            }
            case 2: {
                overridePendingTransition(com.velrizo.smarteye.R.anim.anim_bottom_in, com.velrizo.smarteye.R.anim.anim_stay);
                break;
            }
        }

        registerExitAppReceiver();
        tokenReceiver = new RxPermissionRequester(this);
        // 3 is AudioManager.STREAM_MUSIC, so the volume keys change media volume on this screen.
        setVolumeControlStream(3);

        // Beans go to CallbackDispatcher on the main thread and errors to DelegatingHandler. The
        // disposable is kept so that onDestroy can end the subscription.
        if (!className.equals("CustomerServiceActivity") && !className.equals("CommonWebViewActivity"))
            rxSubscription = ((RxBus) EventBus.getInstance().delegate).toObservable(MqttCustomMessageChatBean.class)
                    .subscribeOn(SchedulerProvider.BACKGROUND)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackDispatcher(this, 4), new DelegatingHandler(this, 29));

        // Pads the content view for the system bars at top and bottom through
        // WindowInsetsListener.
        if(!fullScreenDisabled) {
            setContentInsets(true, true);
        }
        // Light bar appearance, which means dark icons, for both the status and navigation bars.
        setLightStatusBar(true);
        setWindowBackground(com.velrizo.smarteye.R.color.bg_color_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Keep the system from drawing a contrast scrim behind the navigation bar
            getWindow().setNavigationBarContrastEnforced(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterTokenReceiver();

        if (rxSubscription != null) {
            rxSubscription.dispose();
            rxSubscription = null;
        }
        // Drops pending delayed tasks, such as a delayed start, so none runs against a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so that it replaces the default close
        // transition.
        super.finish();
        switch (transitionType) {
            case 1: {
                overridePendingTransition(com.velrizo.smarteye.R.anim.anim_stay, com.velrizo.smarteye.R.anim.anim_right_out);
                break;
            }
            case 2: {
                overridePendingTransition(com.velrizo.smarteye.R.anim.anim_stay, com.velrizo.smarteye.R.anim.anim_bottom_out);
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Posted 200 ms after every resume. If the screen is destroyed first, the task is dropped
        // with the handler's queue.
        handler.postDelayed(new LongPressRunnable(this, 23), 200);
        if(!transparentToolbar)requestPermissions();
        if (toolbarLayout != null){
            ConfigUtils.applyMainTitleStyle(this, toolbarLayout);
            // Resets the toolbar colour on each resume unless a custom colour was chosen.
            if (useDefaultToolbar) setToolbarBackground(R.color.bg_color_main);
        }
        // A layout that has layout_activity_parent gets bg_color_custom_2 as its background on
        // every resume.
        if (findViewById(R.id.layout_activity_parent) != null){
            findViewById(R.id.layout_activity_parent).setBackgroundColor(getResources().getColor(R.color.bg_color_custom_2));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The fields are not cleared, so the same subscriber is passed to DeviceUtils.dispose
        // again on a later stop.
        if (pageSubscription != null) {
            DeviceUtils.dispose(pageSubscription);
        }
        if(permissionSubscription != null) {
            DeviceUtils.dispose(permissionSubscription);
        }
    }


    /** Edge to edge start. */

    public static void setRootInsets(View view, boolean top, boolean bottom) {
        WindowInsetsListener listener = new WindowInsetsListener(top, bottom);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * android.R.id.content is the container that holds the layout set with setContentView.
     */
    public final void setContentInsets(boolean top, boolean bottom) {
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        setRootInsets(rootView, top, bottom);
    }

    /**
     * Chooses the insets controller by SDK level: 35 and up, 30 and up, 26 and up, otherwise the
     * level 23 one. For example, SDK 31 gets WindowInsetsControllerImpl30. Status and navigation
     * bars always get the same appearance.
     */
    public final void setLightStatusBar(boolean isLight) {
        Window window = getWindow();
        WindowInsetsControllerImpl23 helper;
        View rootView = getWindow().getDecorView();;
        DeviceCallback callbackFactory = new DeviceCallback(rootView);
        if (Build.VERSION.SDK_INT >= 35) {
            helper = new WindowInsetsControllerImpl35(window, callbackFactory);
        } else if (Build.VERSION.SDK_INT >= 30) {
            helper = new WindowInsetsControllerImpl30(window, callbackFactory);
        } else if (Build.VERSION.SDK_INT >= 26) {
            helper = new WindowInsetsControllerImpl26(window, callbackFactory);
        } else {
            helper = new WindowInsetsControllerImpl23(window, callbackFactory);
        }

        helper.setAppearanceLightStatusBars(isLight);
        helper.setAppearanceLightNavigationBars(isLight);
    }

    public boolean isCloudPaySuccessPage() {
        return this instanceof CloudPaySuccessNewActivity;
    }
    /** Edge to edge ended. */

    public final void startPage(Class<? extends Activity> cls, Bundle bundle) {
        Intent i_getvalue = new Intent();
        Class mclass = cls;
        i_getvalue.setClass(BaseActivity.this, mclass);
        i_getvalue.putExtras(bundle);
        startActivity(i_getvalue);
    }

    /**
     * req is passed with the target and extras to StartActivityRunnable, posted after 200 ms. It
     * is dropped if the screen is destroyed before then.
     */
    public final void startActivityDelayed(Class<?> cls, Bundle bundle, int req) {
        handler.postDelayed(new StartActivityRunnable(this, cls, bundle, req), 200);
    }

    /**
     * Same steps as setSwitchStateSilently, but for the widget package's SwitchButton. Both leave
     * the switch enabled even if it was disabled before.
     */
    public final void setSwitchStateSilentlyCompat(com.fenrofen.base.view.widget.SwitchButton switchButton, boolean isChecked) {
        switchButton.setEnabled(false);
        switchButton.setChecked(isChecked);
        switchButton.setEnabled(true);
    }

    public void setSwitchStateSilently(SwitchButton switchButton, boolean isChecked) {
        switchButton.setEnabled(false);
        switchButton.setChecked(isChecked);
        switchButton.setEnabled(true);
    }

    /** Sets the checked state while keeping the switch's previous enabled state. */
    public static void setSwitchChecked(SwitchButton switchButton, boolean isChecked) {
        boolean enabled = switchButton.isEnabled();
        switchButton.setEnabled(false);
        switchButton.setChecked(isChecked);
        switchButton.setEnabled(enabled);
    }

    /**
     * Flips the switch based on its checked field, then leaves it enabled.
     */
    public static void toggleSwitch(SwitchButton switchButton) {
        switchButton.setEnabled(false);
        switchButton.setChecked(!switchButton.checked);
        switchButton.setEnabled(true);
    }

    /**
     * Turning full-screen off undoes the system UI flags, FLAG_FULLSCREEN and
     * FLAG_LAYOUT_NO_LIMITS, but keeps the cutout mode set when it was turned on.
     */
    public final void setFullScreen(boolean enable) {
        if (enable) {
            View rootView = this.getWindow().getDecorView();
            rootView.setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | defaultFlag);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, used from R. 1 is SHORT_EDGES, used on P
            // and Q. Below P no cutout mode is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ConfigHandler.setLayoutInDisplayCutoutMode(lp, 3);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ConfigHandler.setLayoutInDisplayCutoutMode(lp, 1);
            }
            // Also set on the attributes about to be written back, so setAttributes does not clear
            // the flag that setFlags just added.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().setAttributes(lp);
            // Lets the window extend past the screen and system bar edges.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().setAttributes(lp);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View rootView = this.getWindow().getDecorView();
            rootView.setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() & ~defaultFlag);
        }
    }

    public void showPermissionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A left-to-right mark, put before the title and message so they keep left-to-right
        // direction in right-to-left locales.
        String insertLRM = "\u200E";

        String titleText = insertLRM + getString(R.string.alert_tips);
        String contentText = insertLRM + getString(R.string.alert_guide_grant_permissions);

        builder.setTitle(titleText);
        builder.setMessage(contentText);
        builder.setPositiveButton(getString(R.string.com_ok), new ChimeDialogClickListener(this, 6));
        builder.setCancelable(false); // 不允许点击外部消失
        builder.show();
    }

    public final void subscribeAfterPermission(ResultCallback callback, String... permissions) {
        // When the screen is finishing or destroyed, or its state is already saved, nothing is
        // requested and the callback never runs.
        if(!isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved() ) {
            Observable<Boolean> permissionResult = tokenReceiver.request(permissions);
            // Each result reaches callback through BooleanSwitchConsumer; errors go to the default
            // handler.
            EventSubscriber subscriber = new EventSubscriber(new BooleanSwitchConsumer(callback, 1),
                    ObjectHelper.DEFAULT_ON_ERROR,
                    ObjectHelper.EMPTY_ACTION);
            permissionResult.subscribe(subscriber);
            // Replaces any earlier permission subscriber without disposing it, so onStop only sees
            // the latest one.
            permissionSubscription = subscriber;
        }
    }

    /** The same request for callers that take the answer as granted or denied. */
    public final void subscribeAfterPermission(PermissionCallback callback, String... permissions) {
        if(!isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved() ) {
            Observable<Boolean> permissionResult = tokenReceiver.request(permissions);
            // Each emitted value picks one callback: true calls onPermissionGranted, false calls
            // onPermissionDenied.
            EventSubscriber subscriber = new EventSubscriber((io.reactivex.functions.Consumer<Boolean>) granted -> {
                if (granted) {
                    callback.onPermissionGranted();
                } else {
                    callback.onPermissionDenied();
                }
            },
                    ObjectHelper.DEFAULT_ON_ERROR,
                    ObjectHelper.EMPTY_ACTION);
            permissionResult.subscribe(subscriber);
            permissionSubscription = subscriber;
        }
    }

}
