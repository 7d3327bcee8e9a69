package config;

/**
 * The default device images (or names) per device kind, as the server's device settings give
 * them ("default" of each kind).
 */
public final class DeviceDefaults {
    public static String defaultCamera;
    public static String defaultDoorbell;
    public static String defaultBatteryCamera;
    public static String defaultFlightCamera;

    private DeviceDefaults() {
    }
}
