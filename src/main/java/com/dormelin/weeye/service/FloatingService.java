/*
 * Shows an overlay window in one of two states, a small icon view or an expanded menu view, both
 * inflated once when the app may draw overlays. Touch listeners on the views and buttons and the
 * click listeners receive this service and share its public fields, and viewState records which of
 * the two views is on screen. A java.util.Timer runs DeferredActionTask once a second, while
 * speakTime comes from each start intent. onDestroy removes the view that viewState names and
 * cancels the timer.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.elvifen.module_add_device.view.DeferredActionTask;

import java.util.Timer;

import app.core.ScreenSize;

import app.dispatch7.FloatingClickListener;
import app.dispatch7.FloatingTouchListener;

import app.device.FileLogger;

public class FloatingService extends Service {
    public static final String TAG = FloatingService.class.getSimpleName();

    /**
     * Set to iconView when the overlay is first added.
     */
    public View currentView;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    /**
     * onDestroy uses this value to pick which view to remove, so code that swaps the views must
     * keep it in step.
     */
    public int viewState = 0; //0 初始状态;1 展开状态
    public int speakTime = 0;

    public View iconView;
    public View menuView;
    /**
     * Created with the service; onDestroy cancels and nulls it, and a cancelled Timer cannot
     * schedule again.
     */
    public Timer timer = new Timer();

    public final DeferredActionTask timerTask = new DeferredActionTask(this, 29);
    /**
     * A TimerTask may be scheduled only once or Timer throws IllegalStateException, which is why
     * this flag guards the schedule call.
     */
    private boolean timerScheduled = false;


    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FileLogger.logWarn(TAG, "Floating--service--onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileLogger.logWarn(TAG, "Floating--service--onDestroy");
        if (windowManager != null) {
            // Only the view matching viewState is removed; the other view is left alone.
            if (viewState == 0) {
                windowManager.removeViewImmediate(iconView);
            } else {
                windowManager.removeViewImmediate(menuView);
            }
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FileLogger.logWarn(TAG, "Floating--service--onStartCommand");
        // The windowManager null check makes this setup run once per service instance; without
        // overlay permission nothing is shown, yet the timer below still starts.
        if (Settings.canDrawOverlays(this) && windowManager == null) {
            FileLogger.logWarn(TAG, "Floating--service--showFloatingWindow");
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Both views are inflated without a parent because the window manager attaches them.
            iconView = LayoutInflater.from(this).inflate(R.layout.float_window, null);
            menuView = LayoutInflater.from(this).inflate(R.layout.float_window_open, null);
            ImageView iv_open = iconView.findViewById(R.id.open);
            ImageView iv_close = menuView.findViewById(R.id.close);
            ImageView iv_back = menuView.findViewById(R.id.back);

            View layout_open = iconView.findViewById(R.id.layout_open);
            View layout_close = iconView.findViewById(R.id.layout_close);

            iconView.setOnTouchListener(new FloatingTouchListener(this));
            menuView.setOnTouchListener(new FloatingTouchListener(this));
            iv_open.setOnTouchListener(new FloatingTouchListener(this));
            iv_close.setOnTouchListener(new FloatingTouchListener(this));
            iv_back.setOnTouchListener(new FloatingTouchListener(this));

            // The open icon gets a ClickDispatcher that holds the close button from the menu view;
            // close and back share FloatingClickListener with the arguments 0 and 1.
            iv_open.setOnClickListener(new ClickDispatcher(20, this, iv_close));
            iv_close.setOnClickListener(new FloatingClickListener(this, 0));
            iv_back.setOnClickListener(new FloatingClickListener(this, 1));

            layoutParams = new WindowManager.LayoutParams();
            // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on; older versions use
            // TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // With START and TOP gravity these are offsets from the top-left corner: x is
            // ScreenSize.intSettingA, and y is seven tenths of intSettingB, so intSettingB = 2000
            // gives y = 1400.
            layoutParams.x = ScreenSize.intSettingA;
            layoutParams.y = 7 * ScreenSize.intSettingB / 10;
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it,
            // and FLAG_NOT_FOCUSABLE keeps key input away from the overlay.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            windowManager.addView(iconView, layoutParams);
            currentView = iconView;
            viewState = 0;
        }
        // A sticky restart delivers a null intent, which leaves speakTime as it is.
        if (intent != null && intent.getExtras() != null) {
            // A start command with extras but no speak_time entry resets speakTime to 0.
            speakTime = intent.getExtras().getInt("speak_time", 0);
        }
        // The one task object is scheduled once, on the first start command, with a period of 1000 ms
        // and no initial delay.
        if (!timerScheduled) {
            timer.schedule(timerTask, 0, 1000);
            timerScheduled = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
