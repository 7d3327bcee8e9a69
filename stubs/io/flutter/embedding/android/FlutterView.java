// Stand-in for Flutter's FlutterView: the view that a Flutter engine renders into. With no Flutter
// engine in this build nothing is ever drawn, so it stays an empty frame; it keeps the engine
// stand-in that it was attached to.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine engine;

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** attachToFlutterEngine: the view now shows what the given engine renders. */
    public void OooO00o(FlutterEngine engine) {
        this.engine = engine;
    }
}
