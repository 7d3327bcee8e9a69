// Stand-in for Flutter's FlutterEngineConnectionRegistry (the engine's ActivityControlSurface):
// it keeps the component and lifecycle that the engine's plugins are attached to. This build has
// no Flutter engine and so no plugins to tell.
package io.flutter.embedding.engine;

import androidx.lifecycle.Lifecycle;

public class FlutterEngineConnectionRegistry {
    private Object appComponent;
    private Lifecycle lifecycle;

    /** attachToActivity: the given component now owns the engine's plugins, under its lifecycle. */
    public void OooO0O0(Object appComponent, Lifecycle lifecycle) {
        this.appComponent = appComponent;
        this.lifecycle = lifecycle;
    }
}
