package threading;

import overlay.CameraActionListener;

import attrs.AttrsHolder;
import app.player.callback.PlayerCallbackHub;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Second copy of ApiCompat, outside the build: two helpers that nothing calls, over types that
 * exist nowhere (overlay.CameraActionListener, attrs.AttrsHolder).
 */
public abstract class ApiCompat {

  public static boolean postDelayedWithToken(
      Handler handler, CameraActionListener action, long delayMs) {
    // All callbacks share one fixed token, so a single removeCallbacksAndMessages call with that
    // token cancels every pending one.
    return handler.postDelayed(action, "retry_token", delayMs);
  }

  public static void addOverlayWindow(View view, Activity activity) {
    PlayerCallbackHub playerCallback = AttrsHolder.callbackHub;
    ViewGroup decorView = new FrameLayout(activity);
    // A view that still has a parent cannot be added to another group, so it is detached first.
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    decorView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Uses the activity's window manager, so removing the overlay needs removeView on this same
    // manager.
    WindowManager wm = (WindowManager) activity.getSystemService("window");
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.gravity = 16;
    params.format = PixelFormat.TRANSPARENT;
    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
    params.flags =
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
            WindowManager.LayoutParams.FLAG_FULLSCREEN |
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    int i = Build.VERSION.SDK_INT;
    // The cutout mode field exists only from API 28, and mode 3 is used only from API 30. Below 28
    // the default is kept.
    if (i >= 30) {
      params.layoutInDisplayCutoutMode = 3;
    } else if (i >= 28) {
      params.layoutInDisplayCutoutMode = 1;
    }
    wm.addView(decorView, params);
  }
}
