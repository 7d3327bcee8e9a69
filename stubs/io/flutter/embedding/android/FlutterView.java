// Stand-in for Flutter's FlutterView: the view that a Flutter engine renders into. With no Flutter
// engine in this build nothing is ever attached, so it stays an empty frame.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
