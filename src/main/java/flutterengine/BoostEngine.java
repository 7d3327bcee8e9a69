package flutterengine;

import android.content.Context;

import boostcore.BoostCore;
import dart.DartEntry;
import messaging.MessengerImpl;

/**
 * Stand-in for the Flutter container's engine (no Flutter engine in this build): its Dart
 * executor records the entrypoint it was asked to run and carries the binary messenger that the
 * native bridge channels are registered on; its navigation channel keeps the calls made on it.
 */
public final class BoostEngine {

    public final Context context;
    public final Object platformViews;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final NavigationChannel navigationChannel = new NavigationChannel();

    public BoostEngine(Context context, Object flutterLoader, Object platformViews,
                       boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.context = context;
        this.platformViews = platformViews;
    }

    public static final class DartExecutor {
        public final Object messenger = new MessengerImpl();
        private DartEntry entry;

        public boolean isRunning() {
            return entry != null;
        }

        public void execute(DartEntry entry, Object arguments) {
            this.entry = entry;
        }
    }

    public static final class NavigationChannel {
        public final Object channel = new BoostCore();
    }
}
