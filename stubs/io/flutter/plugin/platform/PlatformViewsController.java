// Stand-in for Flutter's platform views controller (the engine's keeper of the native views that
// Dart code embeds). This build has no Flutter engine: the controller is created and handed to the
// engine stand-in (flutterengine.BoostEngine), and it keeps the switch that it is given.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    private boolean enabled;

    public PlatformViewsController() {
    }

    /** Turns the controller's switch on or off. */
    public void OooO0Oo(boolean enabled) {
        this.enabled = enabled;
    }
}
