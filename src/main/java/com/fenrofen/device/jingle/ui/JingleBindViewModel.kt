/*
 * Keeps the list of devices bound to the device named by deviceId and reports its state through
 * LiveData. getData asks the SDK for the bound serial numbers, keeps only cached own devices whose
 * snNum is among them, and copies those into dataList. noData, noChosenData and dataChanged let
 * observers react when the list empties, when the selection empties, or when the content changes.
 * deleteBoundDevices unbinds devices one by one and drops each one that succeeds. startBind opens
 * QuabeNiaAddActivity with the serials already bound, and both it and getData read deviceId as it
 * stands at call time.
 */
package com.fenrofen.device.jingle.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.common.Preference
import com.fenrofen.device.R
import com.fenrofen.device.common.entity.DeviceToBind
import com.fenrofen.device.quabenia.QuabeNiaAddActivity
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.NewDeviceBindingInfo
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IResultCallback

class JingleBindViewModel : BaseViewModel() {
    private val noData = MutableLiveData<Boolean>(true)
    fun getNoData() = noData
    private val noChosenData = MutableLiveData<Boolean>(true)
    fun getNoChosenData() = noChosenData
    private val dataChanged = MutableLiveData<Int>()
    fun getDataChanged() = dataChanged
    val isInEdit = MutableLiveData<Boolean>(false)

    var deviceId: String? = null
    var sn: String? = null
    var device: CameraInfo? = null
    var dataList: ArrayList<DeviceToBind> = ArrayList()
    /**
     * Only add(element) and remove(element) refresh noChosenData. Calls such as addAll, clear or
     * removeAt leave the flag as it was until the next of those two calls.
     */
    var chosenList: MutableList<DeviceToBind> = object : ArrayList<DeviceToBind>() {
        override fun add(element: DeviceToBind): Boolean {
            val add = super.add(element)
            if (add) {
                updateChosenData()
            }
            return add
        }

        override fun remove(element: DeviceToBind): Boolean {
            val remove = super.remove(element)
            if (remove) {
                updateChosenData()
            }
            return remove
        }
    }

    private fun updateChosenData() { //值有变化时才更新LiveData
        // The flag starts as true, which matches an empty list, so the first successful add flips
        // it to false and observers get exactly one event.
        if (noChosenData.value != chosenList.isEmpty()) {
            noChosenData.value = chosenList.isEmpty()
        }
    }

    fun getData() {
        FenrofenUser.getInstance().getNewDeviceBindingInfo(
            deviceId,
            object : IBaseModelCallback<NewDeviceBindingInfo> {
                override fun onSuccess(t: NewDeviceBindingInfo?) {
                    // With no response or no serials, dataList keeps its earlier contents, but
                    // observers are still told of a change and noData is rechecked.
                    if (t == null || t.bindSnNums.isNullOrEmpty()) {
                        updateBoundList();updateNoData();return
                    }
                    val ownDeviceList: List<CameraInfo> =
                        Preference.getPreference().cacheDeviceList
                    val ownMsgBodyList = ownDeviceList.filter { info -> t.bindSnNums.contains(info.snNum) }
                    // If no cached device matches, the method returns without touching dataList or
                    // notifying observers.
                    if (ownMsgBodyList.isNullOrEmpty()){
                        return
                    }
                    val tmpList = ownMsgBodyList.map { info ->
                        DeviceToBind(info.snNum,info.deviceID,info.deviceIcon,info.roomName,info.deviceName,false)
                    }
                    // The contents are replaced in place rather than by assigning a new list, so
                    // anyone holding this same list reference sees the new items.
                    dataList.clear()
                    dataList.addAll(tmpList)
                    updateBoundList();updateNoData()
                }

                override fun onFailed(code: Int, errorMsg: String?) {
                    showToast(errorMsg)
                }
            })
    }

    private fun updateBoundList() {
        // The value is always 0 and carries no meaning. setValue notifies active observers even
        // when the value is unchanged, so every call acts as a refresh signal.
        dataChanged.value = 0
    }

    fun updateNoData() {
        if (noData.value != dataList.isEmpty()) {
            noData.value = dataList.isEmpty()
        }
    }

    fun bindOk() {
        // After a bind completes, the list is simply reloaded from the server.
        getData()
    }

    fun deleteBoundDevices(list: List<DeviceToBind>) {
        // Each item gets its own request and callback. If three devices are given and one fails,
        // two are removed with a refresh each, and one failure toast appears.
        list.forEach {
            FenrofenUser.getInstance()
                .deleteDevice(it.deviceId, 15, object : IResultCallback {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        showToast(R.string.device_setting_fail_unbind)
                    }

                    override fun onSuccess() {
                        dataList.remove(it)
                        updateBoundList()
                        updateNoData()
                    }

                })
        }
    }

    fun startBind() {
        // If dataList holds serials A and B, the activity receives origin_sn as ["A","B"] together
        // with deviceID.
        actionIntent.value =
            BaseViewModel.IntentData(QuabeNiaAddActivity::class.java, Bundle().apply {
                putStringArrayList(
                    "origin_sn",
                    ArrayList(dataList.map { it.sn }))
                putString("deviceID", deviceId)
            })
    }

}
