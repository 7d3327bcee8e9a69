// Stand-in for Flutter's FlutterEngine: this build has no Flutter engine, so it only carries the
// parts that the containers reach: OooO0Oo, the activity control surface, and OooOO0o, the platform
// channel.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class FlutterEngine {
    public final FlutterEngineConnectionRegistry OooO0Oo = new FlutterEngineConnectionRegistry();
    public final PlatformChannel OooOO0o = new PlatformChannel();
}
