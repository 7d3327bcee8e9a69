/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.device.callback;

public interface DeviceCallback {

}
