// Stand-in for FlutterBoost's FlutterBoostActivity: the screen that shows a Flutter page (its
// "url" extra). With no Flutter engine in this build the page can't be shown, so the screen
// closes at once, cancelled.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.android.FlutterActivityAndFragmentDelegate;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;

public class FlutterBoostActivity extends Activity {
    /** Whether the engine has been attached to this screen. */
    public boolean OooooOo;
    /** The delegate that holds the engine. */
    public FlutterActivityAndFragmentDelegate OoooOOO;
    /** The lifecycle that the engine's plugins follow. */
    public Lifecycle OoooOOo;
    /** The view that the engine renders into. */
    public FlutterView Ooooo0o;
    /** The platform plugin that styles the window's system bars (made on attach). */
    public PlatformPlugin OooooO0;
    /** The system bars' style to apply once the platform plugin exists. */
    public PlatformChannel.SystemChromeStyle Oooooo0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("FlutterBoost", "no Flutter engine: can't open " + getIntent().getStringExtra("url"));
        setResult(RESULT_CANCELED);
        finish();
    }
}
