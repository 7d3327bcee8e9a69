// Stand-in for FlutterBoost's FlutterBoostActivity: the screen that shows a Flutter page (its
// "url" extra). With no Flutter engine in this build the page can't be shown, so the screen
// closes at once, cancelled.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class FlutterBoostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("FlutterBoost", "no Flutter engine: can't open " + getIntent().getStringExtra("url"));
        setResult(RESULT_CANCELED);
        finish();
    }
}
