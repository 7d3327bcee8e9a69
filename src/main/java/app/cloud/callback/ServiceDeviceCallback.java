/*
 * A single-method callback that hands one ServiceDevice to its implementer.
 */
package app.cloud.callback;

import com.fenrofen.sdk.bean.ServiceDevice;

public interface ServiceDeviceCallback {
  void onServiceDevice(ServiceDevice device);
}
