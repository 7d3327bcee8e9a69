package boostcore;

import java.util.ArrayList;
import java.util.List;

import boostdelegate.BoostDelegate;

/**
 * Stand-in for the Flutter container's core and its method channels (no Flutter engine in this
 * build): getInstance() holds the container's delegate; a channel keeps the calls made on it,
 * which no Dart side receives here.
 */
public final class BoostCore {

    private static final BoostCore INSTANCE = new BoostCore();

    public Object delegate = new BoostDelegate();

    /** The calls made on this channel: method name and arguments, in order. */
    public final List<Object[]> calls = new ArrayList<>();

    public BoostCore() {
    }

    public static BoostCore getInstance() {
        return INSTANCE;
    }

    public void invokeMethod(String method, Object arguments, Object callback) {
        calls.add(new Object[]{method, arguments, callback});
    }
}
