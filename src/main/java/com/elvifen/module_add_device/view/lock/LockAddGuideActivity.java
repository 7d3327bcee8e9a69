/*
 * Shows a lock installation video in one of two modes chosen by an launch extra. In add-lock mode
 * it shows a reminder checkbox and a manual link and disables the next button. In general-setting
 * mode it hides both and enables next at once. onCreate reads the extra and then calls
 * runAfterLoad, which builds the views and subscribes to the event bus so an EmptyStateR event
 * closes the screen. onPause and onDestroy release the video player, and onDestroy also disposes
 * the bus subscription.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;

import app.text2.MiscUtils;

import app.callback11.AppConfig2;

import cn.jzvd.JZDataSource;

import app.util.CommonUtils3;

import app.EventBus;

import app.EmptyStateR;

import io.reactivex.Observable;

import tools.DeviceUtils;

import schedulers.Schedulers;

import subscribers.EventSubscriber;


import helpers.ObjectHelper;

@Route(path = "/module_add_device/lock/LockAddGuideActivity")
public class LockAddGuideActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CheckBox remindCheckBox;
    /**
     * False selects add-lock mode and true selects installation-guide mode. It must be set before
     * runAfterLoad, because titles, visibility and button state are all derived from it there.
     */
    public boolean isGeneralSetting;
    public TextView guideDocText;
    public JzvdStd videoPlayer;
    public LinearLayout checkBoxLayout;
    public TextView nextButton;
    /**
     * Holds the bus subscription made in runAfterLoad so that onDestroy can dispose it. Without
     * that, a later event could still try to finish a destroyed activity.
     */
    public EventSubscriber disposable;
    public Bundle extras;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_add_guide);
        setWhiteToolbar();
        // The launch extras survive recreation, so the flag is read from them; without extras the
        // flag stays false and the add-lock mode is shown.
        this.extras = getIntent().getExtras();
        if (this.extras != null) {
            this.isGeneralSetting = this.extras.getBoolean("isGeneralSetting", false);
        }
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        if (this.isGeneralSetting) {
            setTitle2(getString(R.string.device_setting_installation_guide));
        } else {
            setTitle2(getString(R.string.add_lock));
        }
        this.guideDocText = findViewById(R.id.tv_guide_doc);
        this.videoPlayer = findViewById(R.id.jz_video);
        this.checkBoxLayout = findViewById(R.id.layout_check_box);
        this.remindCheckBox = findViewById(R.id.cbx_lock_remind);
        this.nextButton = findViewById(R.id.tv_next);
        
        this.checkBoxLayout.setVisibility(this.isGeneralSetting ? View.GONE : View.VISIBLE);
        this.guideDocText.setVisibility(this.isGeneralSetting ? View.GONE : View.VISIBLE);
        this.nextButton.setText(getString(this.isGeneralSetting ? R.string.com_add_lock_guide : R.string.com_next));
        // Next is enabled only in general-setting mode. In add-lock mode it starts disabled, and
        // the checkbox is given a CheckedEnableListener instead.
        this.nextButton.setEnabled(this.isGeneralSetting);

        StringBuilder stringBuilder = new StringBuilder();
        // The video path is joined onto AppConfig2.userId through the shared string helper and then
        // passed through the application video cache before playback.
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/html/lock/Lock_B2T_V1_VG_EN_20251225.mp4", stringBuilder);
        String videoUrl = FenrofenApplication.Companion.getVideoCache().OooO0OO(concat);

        this.videoPlayer.setUp(new JZDataSource(videoUrl), 0, JZMediaSystem.class);
        this.videoPlayer.setAllControlsVisiblity(4, 4, 0, 4, 0, 4, 4);
        this.videoPlayer.posterImageView.setImageResource(R.drawable.ic_lock_add_guide_holder);
        this.videoPlayer.mRetryBtn.setText(getString(R.string.alert_retry));

        this.remindCheckBox.setOnCheckedChangeListener(new CheckedEnableListener(this));
        // The same listener class is reused with a code: 0 for the next button and 1 for the
        // manual text.
        this.nextButton.setOnClickListener(new GuideActionClickListener(this, 0));
        this.guideDocText.setOnClickListener(new GuideActionClickListener(this, 1));

        // Finish this activity when an EmptyStateR event is posted on the bus
        Observable<Object> api = EventBus.getInstance().subject;
        // observeOn moves delivery to the main thread, so finish is always called on the UI thread
        // whatever thread posted the event.
        Observable events = api.ofType(EmptyStateR.class).observeOn(Schedulers.mainThread());
        // Code 3 makes ActivityFinishConsumer cast to LockAddGuideActivity. Errors and completion
        // go to the shared ObjectHelper handlers.
        EventSubscriber subscriber = new EventSubscriber(new ActivityFinishConsumer(this, 3), ObjectHelper.ON_ERROR, ObjectHelper.ON_COMPLETE);
        events.subscribe(subscriber);
        this.disposable = subscriber;
    }

    /**
     * Opens the door-lock manual in the app's web view route. It passes the user-prefixed file
     * path, the guide title as page title, type 1 and show type 0 in one bundle.
     */
    public final void openManualWebView() {
        StringBuilder stringBuilder = new StringBuilder();
        String concat = MiscUtils.appendTwo(AppConfig2.userId, "/html/doorLockManual/dist/index.html", stringBuilder);
        Bundle bundle = androidx.core.provider.OooO0o_2.OooO0O0("WEBVIEW_FILENAME", concat);
        bundle.putString("WEBVIEW_TITLE", getString(R.string.com_add_lock_guide));
        bundle.putInt("WEBVIEW_TYPE", 1);
        bundle.putInt("WEBVIEW_SHOW_TYPE", 0);
        CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any playing video when the screen loses focus, so audio does not continue behind
        // the next screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. When a child returns back_home set to 1, the same intent is
        // passed up and this screen finishes, chaining the return toward the caller. Any other
        // code or value leaves the screen open.
        if (i2 == -1 && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int i3 = extras.getInt("back_home", 0);
                if (i3 == 1) {
                    setResult(-1, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Video players are released and this player reset before super.onDestroy. The null check
        // covers destruction before runAfterLoad assigned the player.
        Jzvd.releaseAllVideos();
        if (this.videoPlayer != null) {
            this.videoPlayer.reset();
        }
        EventSubscriber subscriber = this.disposable;
        DeviceUtils.dispose(subscriber);
        super.onDestroy();
    }
}
