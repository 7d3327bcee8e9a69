/*
 * Manages which cached device the device identified by deviceId is bound to. getBindInfo fetches
 * the current binding and builds the list of candidates from cached devices and families, marking
 * the bound one as selected. changeSelected moves the selection and sets bindChanged when it
 * differs from the confirmed binding. preBindDevice unbinds any existing device before binding the
 * chosen one, and unBindDevice removes the binding. After a successful change, the cached device
 * entry is updated and a RefreshDevices event is posted.
 */
package com.fenrofen.device.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.device.R
import com.fenrofen.device.common.entity.DeviceToBind
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.IoTDeviceBindingInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IStringResultCallback

class IoTDeviceBindViewModel: BaseViewModel() {

    /**
     * The device whose binding is read and changed; it is passed to every SDK call here.
     */
    var deviceId : String? = null

    var device: CameraInfo? = null

    /**
     * Only types 12 and 13 can produce a non-empty list; see filterDevice.
     */
    var deviceType = 0

    val dataList by lazy {
        MutableLiveData<List<DeviceToBind>>()
    }

    /**
     * The binding as last confirmed. It is set from the server result, after a successful bind,
     * and cleared after an unbind. Null makes preBindDevice skip the unbind step.
     */
    var preBindDeviceId : String? = null

    /**
     * The user's current choice, which starts equal to preBindDeviceId when a listed device
     * matches.
     */
    var selectedDeviceId : String? = null

    val bindChanged : MutableLiveData<Boolean> = MutableLiveData()

    fun getBindInfo() {
        showLoading()
        FenrofenUser.getInstance().getIoTDeviceBindingInfo(deviceId, object : IBaseModelCallback<IoTDeviceBindingInfo> {
            override fun onSuccess(data: IoTDeviceBindingInfo?) {
                // Both success and failure build the list. After a failure, null means no row
                // starts selected.
                getAvailableDeviceList(data?.bindDeviceID)
                dismissLoading()
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                getAvailableDeviceList(null)
                showToast(errorMsg)
                dismissLoading()
            }
        })
    }

    private fun getAvailableDeviceList(bindDeviceId: String?) {
        // Families are indexed by id so each device's location takes one lookup. Devices whose
        // family is not cached show the no-location string.
        val familyMap: MutableMap<String, FenrofenFamily> = mutableMapOf()
        val families  = Preference.getPreference().cacheFamilyList
        families?.let {
            for (family in it) {
                familyMap[family.familyId] = family
            }
        }
        val list = Preference.getPreference().cacheDeviceList
        val showList = list.filter {
            filterDevice(it)
        }.map {
            val family = familyMap[it.familyId]
            val address = if (family == null) {
                FenrofenApplication.getInstance().getString(R.string.com_device_no_location)
            } else {
                "${family.familyName}    ${it.roomName}"
            }
            // For example, if bindDeviceId is "B" and the rows are A and B, only row B is
            // selected, and both ids become "B".
            val selected = TextUtils.equals(it.deviceID, bindDeviceId)
            if (selected) {
                selectedDeviceId = bindDeviceId
                preBindDeviceId = bindDeviceId
            }
            DeviceToBind(it.snNum, it.deviceID, it.deviceIcon, address, it.deviceName, selected)
        }
        dataList.value = showList
    }

    // Only device types 12 and 13 can bind, and only to device types 4 and 6
    private fun filterDevice(it: CameraInfo) : Boolean {
        if (deviceType != 12 && deviceType != 13) {
            return false
        }
        return it.devTypeID == 4 || it.devTypeID == 6
    }

    fun changeSelected(index: Int) {
        val list = dataList.value ?: return
        // The index must fall within the list. Tapping the row that is already selected does
        // nothing.
        val selected = list[index]
        if (!selected.selected) {
            list.forEach {
                it.selected = false
            }
            selected.selected = true
            selectedDeviceId = selected.deviceId
            // For example, with the confirmed binding B: tapping A gives true, and tapping B again
            // gives false.
            bindChanged.value = !TextUtils.equals(preBindDeviceId, selectedDeviceId)
            // The same mutated list is set again so observers redraw the changed selected flags.
            dataList.value = list
        }

    }

    fun preBindDevice() {
        showLoading()
        // An existing binding is removed first, and the bind only runs if that unbind succeeds.
        // Loading stays shown across both calls until an error or bindDevice's callback dismisses
        // it.
        if (preBindDeviceId != null) {
            FenrofenUser.getInstance().jingleUnbind(deviceId, object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    dismissLoading()
                    showToast(errorMsg)
                }

                override fun onSuccess(cmdReply: String?) {
                    bindDevice()
                }

            })
        } else {
            bindDevice()
        }

    }

    private fun bindDevice() {
        FenrofenUser.getInstance().IoTDeviceBindDevice(deviceId, selectedDeviceId, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                showToast(errorMsg)
            }

            override fun onSuccess(cmdReply: String?) {
                dismissLoading()
                showToast(R.string.toast_operation_success)
                bindChanged.value = false
                // The new choice becomes the confirmed binding, so later changeSelected calls
                // compare against it.
                preBindDeviceId = selectedDeviceId
                // The cached entry is updated so other screens see the new binding. The refresh
                // event is posted only when the entry is a NewIoTDeviceInfo.
                val info = Preference.getPreference().cacheDeviceMap[deviceId]
                if (info is NewIoTDeviceInfo) {
                    info.bindDeviceID = selectedDeviceId
                    RxBus.getInstance().post(RxEvent.RefreshDevices(false))
                }

            }

        })
    }

    fun unBindDevice(index: Int) {
        showLoading()
        FenrofenUser.getInstance().jingleUnbind(deviceId, object : IStringResultCallback{
            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                showToast(errorMsg)
            }

            override fun onSuccess(cmdReply: String?) {
                dismissLoading()
                showToast(R.string.toast_unbind_success)
                preBindDeviceId = null
                if (device is NewIoTDeviceInfo) {
                    (device as NewIoTDeviceInfo).bindDeviceID = null
                }
                // This cache lookup is keyed by device's own deviceID rather than the deviceId
                // field.
                val info = Preference.getPreference().cacheDeviceMap[device?.deviceID]
                if (info is NewIoTDeviceInfo) {
                    info.bindDeviceID = null
                    RxBus.getInstance().post(RxEvent.RefreshDevices(false))
                }

                dataList.value?.let {
                    // Only the given row is deselected; selectedDeviceId keeps its value.
                    it[index].selected = false
                    dataList.value = it
                }
            }
        })
    }

}
