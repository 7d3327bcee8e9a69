/*
 * Thin static wrappers that call Android platform methods directly. Only createHandlerCompat
 * checks the SDK level itself. The other wrappers do not check it, so callers must call them only
 * on devices that provide the called API.
 */
package threading;


import android.app.Activity;
import android.app.Notification;
import android.app.job.JobParameters;
import android.graphics.PixelFormat;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** Utilities for controlled access to SDK features. */
public abstract class ApiCompat {

  /**
   * Icon.getResPackage throws IllegalStateException unless the icon is a resource icon.
   */
  public static String getIconResPackage(Object icon) {
    // Each icon wrapper takes an Object and casts it, so passing anything other than an
    // android.graphics.drawable.Icon throws ClassCastException.
    Icon icon1 = (Icon) icon;
    return icon1.getResPackage();
  }

  /**
   * Icon.getResId is valid only for resource icons, as with getIconResPackage.
   */
  public static int getIconResId(Object icon) {
    Icon icon1 = (Icon) icon;
    return icon1.getResId();
  }

  /**
   * Icon.getUri is valid only for icons created from a URI.
   */
  public static Uri getIconUri(Object icon) {
    Icon icon1 = (Icon) icon;
    return icon1.getUri();
  }

  public static int getHoverSlop(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHoverSlop();
  }

  public static boolean shouldShowMenuShortcuts(
      ViewConfiguration viewConfiguration) {
    return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
  }

  public static void setFirstBaselineHeight(int lineHeightSp, TextView textView) {
    textView.setFirstBaselineToTopHeight(lineHeightSp);
  }

  public static int getIconType(Object icon) {
    Icon icon1 = (Icon) icon;
    return icon1.getType();
  }

  /**
   * Safe insets are measured in pixels from the matching edge of the display.
   */
  public static int getCutoutLeft(DisplayCutout cutout) {
    return cutout.getSafeInsetLeft();
  }

  public static int getCutoutTop(DisplayCutout cutout) {
    return cutout.getSafeInsetTop();
  }

  public static int getCutoutRight(DisplayCutout cutout) {
    return cutout.getSafeInsetRight();
  }

  public static int getCutoutBottom(DisplayCutout cutout) {
    return cutout.getSafeInsetBottom();
  }

  public static void setSemanticActionNone(Notification.Action.Builder builder) {
    builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
  }

  public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
    return symbols.getDigitStrings();
  }

  public static ClassLoader getWebViewClassLoader() {
    return WebView.getWebViewClassLoader();
  }

  public static Handler createAsyncHandler(Looper mainLooper) {
    return Handler.createAsync(mainLooper);
  }

  /**
   * Behaves exactly like createAsyncHandler.
   */
  public static Handler newAsyncHandler(Looper mainLooper) {
    return Handler.createAsync(mainLooper);
  }

  /**
   * Below Android P it falls back to an ordinary synchronous Handler, so messages are then not
   * marked asynchronous.
   */
  public static Handler createHandlerCompat(Looper mainLooper) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
        Handler.createAsync(mainLooper) :
        new Handler(mainLooper);
  }

  public static void accessNetwork(JobParameters jobParameters) {
    jobParameters.getNetwork();
  }

  public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView textView) {
    return textView.getTextMetricsParams();
  }
}
