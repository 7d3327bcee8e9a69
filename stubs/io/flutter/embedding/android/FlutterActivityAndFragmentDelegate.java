// Stand-in for Flutter's FlutterActivityAndFragmentDelegate: what a Flutter container hands its
// work to. This build has no Flutter engine; the delegate keeps the engine stand-in it works on.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivityAndFragmentDelegate {
    public final FlutterEngine engine;

    public FlutterActivityAndFragmentDelegate(FlutterEngine engine) {
        this.engine = engine;
    }
}
