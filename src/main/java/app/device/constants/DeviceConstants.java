/*
 * Declares a final class that has no fields or methods.
 */
package app.device.constants;

public final class DeviceConstants {
}
