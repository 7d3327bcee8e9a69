// Stand-in for Flutter's PlatformPlugin: it applies the system bars' look that Flutter pages ask
// for to the activity's window. This build has no Flutter engine, so no page asks; the window gets
// the default layout flags and the last style set, if any.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class PlatformPlugin {
    private static final int DEFAULT_SYSTEM_UI =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    /** The activity whose window is styled. */
    public final Activity activity;
    private PlatformChannel.SystemChromeStyle currentTheme;

    public PlatformPlugin(Activity activity, PlatformChannel platformChannel, Object delegate) {
        this.activity = activity;
    }

    /** Lays the window out under the bars and applies the last style. */
    public void updateSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(DEFAULT_SYSTEM_UI);
        if (currentTheme != null) {
            setSystemChromeSystemUIOverlayStyle(currentTheme);
        }
    }

    private void setSystemChromeSystemUIOverlayStyle(PlatformChannel.SystemChromeStyle style) {
        Window window = activity.getWindow();
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.systemNavigationBarColor != null) {
            window.setNavigationBarColor(style.systemNavigationBarColor);
        }
        currentTheme = style;
    }
}
