/*
 * Holds the state of an IoT bind screen: the device to bind, the chosen master device, a mode and
 * a list of selectable devices. updateDeviceList builds that list from AppSession's cached
 * families and devices and posts it to LiveData. It also records a preselected device into
 * bindDeviceId. bindDevice then sends deviceId and bindDeviceId to DeviceManager with an
 * IoTBindCallback, so both should be set before it runs.
 */
package app.device3

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.AppSession
import app.callback11.DeviceManager
import app.device2.DeviceToBind as JingleBindItem
import app.ui.MessageViewModel
import app.util6.LazyValue
import com.velrizo.smarteye.R
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenFamily

class IoTBindPresenter : MessageViewModel() {

  /** 列表中选中设备的 deviceID。 */
  var selectedDeviceId:String ?= null

  /** 要绑定的 IoT 设备 deviceID（绑定请求的 deviceID 参数）。 */
  var deviceId:String ?= null

  /** 模式；为 12 / 13 时列表只含 devTypeID 为 4 或 6 的主设备。 */
  var mode:Int = 0

  var cameraInfo: CameraInfo?= null

  /** 选中设备的 deviceID，作为绑定请求的 bindDeviceID 参数。 */
  var bindDeviceId:String ?= null

  /**
   * The LiveData is created on the first getDeviceList call; LazyValue is typed Any?, which is why
   * getDeviceList needs an unchecked cast.
   */
  private val deviceListLazy = LazyValue {
    MutableLiveData<List<JingleBindItem>>()
  }

  private val bindState = MutableLiveData<Boolean>()

  @Suppress("UNCHECKED_CAST")
  fun getDeviceList(): MutableLiveData<List<JingleBindItem>> = deviceListLazy.value as MutableLiveData<List<JingleBindItem>>

  fun getBindState(): MutableLiveData<Boolean> = bindState

  fun bindDevice(){
    // bindDeviceId stays null until updateDeviceList finds a match or a caller sets it.
    DeviceManager.getInstance().bindIoTDevice(deviceId, bindDeviceId,IoTBindCallback(this,0))
  }

  companion object {

    /**
     * 读取缓存的 family 列表与设备列表，按 family 名 + 房间拼出位置字符串；
     * 仅在 mode 为 12 / 13 时列出 devTypeID 为 4 或 6 的主设备；
     * 与 [selectedDevId] 相同的设备标记为选中，并记到 bindDeviceId / selectedDeviceId。
     */
    fun updateDeviceList(presenter: IoTBindPresenter, selectedDevId: String?) {
      // Families are indexed by familyId for the name lookup below; a null family list leaves the
      // map empty, so every device then gets the no-location string.
      val map: MutableMap<String, FenrofenFamily> = HashMap()
      if (AppSession.getInstance().familyList != null) {
        for (family in AppSession.getInstance().familyList) {
          map[family.familyId] = family
        }
      }
      // 仅 mode 12 / 13 时保留 devTypeID 为 4 或 6 的主设备
      val realList = AppSession.getInstance().cacheDeviceList.filter {
        if(presenter.mode == 12 || presenter.mode == 13){
          if(it.devTypeID == 4 || it.devTypeID == 6){
            it.isMaster
          }else{
            false
          }
        }else{
          false
        }
      }
      // Example: family "Home" with roomName "Kitchen" gives "Home    Kitchen" with four spaces; a
      // familyId missing from the map gives the no-location resource string.
      val resData = realList.map { cameraInfo ->
        var familyName: String? = map[cameraInfo.familyId]?.let { it.familyName + "    " + cameraInfo.roomName }
        if (familyName == null) {
          familyName = FenrofenApplication.getInstance().getString(R.string.com_device_no_location)
        }
        // When no device matches, bindDeviceId and selectedDeviceId keep their earlier values;
        // with several matches the last one wins, though all are marked selected.
        val selected = TextUtils.equals(cameraInfo.deviceID, selectedDevId)
        if (selected) {
          presenter.bindDeviceId = selectedDevId
          presenter.selectedDeviceId = selectedDevId
        }
        JingleBindItem(cameraInfo.snNum, cameraInfo.deviceID, cameraInfo.deviceIcon, familyName, cameraInfo.deviceName, selected)
      }
      // postValue allows this to run off the main thread; observers get the list later on the main
      // thread, and back-to-back posts may deliver only the last.
      presenter.getDeviceList().postValue(resData)
    }
  }
}
