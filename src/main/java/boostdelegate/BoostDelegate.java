package boostdelegate;

import android.app.Application;

/**
 * The Flutter container's delegate: the application it was set up with and the engine's
 * configuration (where the Dart bundle lies).
 */
public final class BoostDelegate {

    public final Config config = new Config();
    public Application application;

    public void init(Application application) {
        this.application = application;
    }

    public static final class Config {
        public String bundlePath = "flutter_assets";
    }
}
