/*
 * Routes a result into an IoTDeviceBindActivity by code: 0 replaces or empties the adapter's list,
 * and any other code shows or hides the right text.
 */
package app.device3

import android.view.View
import app.device2.DeviceToBind
import com.fenrofen.device.common.IoTDeviceBindActivity

class DeviceBindCallback(
    private val activity: IoTDeviceBindActivity,
    private val what: Int
): Function1<Any?, Unit> {
  /**
   * p1 must be a list or null for code 0, and a non-null Boolean for any other code; the casts
   * throw otherwise.
   */
  override fun invoke(p1: Any?) {
    when (what) {
      // 刷新列表数据
      0 -> {
        var list = p1 as MutableList<DeviceToBind>?
        if (list != null) {
          activity.adapter.setNewData(list)
        } else {
          activity.adapter.emptyList()
        }
      }
      else -> {
        val visible = p1 as Boolean
        activity.rightText?.visibility = if (visible) View.VISIBLE else View.GONE
      }
    }
  }
}
