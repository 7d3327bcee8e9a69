/*
 * Base activity that plays slide transitions on entry and on finish and routes back presses
 * through a callback tied to its lifecycle. It registers the exit broadcast receiver in onCreate
 * and unregisters it in onDestroy. Each onResume restyles the status bar, title and backgrounds,
 * but only once contentLayout has been set.
 */
package app.playback.ui;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedDispatcher;

import com.velrizo.smarteye.R;

import app.ui.BackPressCallback;

import app.util.ConfigUtils;

import permission.RxPermissionRequester;

/**
 * 带统一转场动画、返回键拦截与状态栏样式的基类。
 */
public abstract class BaseAnimActivity extends BaseLoadingActivity {

    public RelativeLayout contentLayout;
    /** 转场动画 */
    public final int transitionType = 1;
    public final boolean applyBackground = true;

    public final BackPressCallback backPressCallback = new BackPressCallback(this,2);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Registering with this activity as owner ties the callback to its lifecycle, so the
        // dispatcher drops it when the activity is destroyed.
        dispatcher.addCallback(this, backPressCallback);

        // transitionType is fixed at 1, so entry slides in from the right while the previous
        // screen stays still.
        if (transitionType == 1) {
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_stay);
        } else if (transitionType == 2){
            overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
        }
        registerExitAppReceiver();

        new RxPermissionRequester(this);
        // Volume keys on this screen change the music stream.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterTokenReceiver();
    }

    @Override
    public final void finish() {
        // The exit animation is set after super.finish so that it replaces the default close
        // transition for this finish.
        super.finish();
        if (transitionType == 1) {
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
        } else if (transitionType == 2) {
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
        }
    }

    /** 统一套背景、沉浸状态栏、主标题样式 */
    @Override
    public void onResume() {
        super.onResume();
        // While contentLayout is null, none of the styling below runs.
        if (contentLayout != null) {
            ConfigUtils.setDefaultStatusBar(this);
            ConfigUtils.applyMainTitleStyle(this, contentLayout);
            if (findViewById(R.id.layout_activity_parent) != null) {
                View parent = findViewById(R.id.layout_activity_parent);
                int color = getResources().getColor(R.color.bg_color_custom_2);
                parent.setBackgroundColor(color);
            }

            if (applyBackground) {
                getResources().getColor(R.color.white);
                View view = contentLayout;
                if (view != null) {
                    view.setBackground(getDrawable(R.color.bg_color_main));
                }
            }
        }
    }
}
