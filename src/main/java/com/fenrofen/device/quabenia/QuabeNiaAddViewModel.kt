/*
 * Drives the waiting screen while a device is networked and bound. startWaitDeviceBind listens for
 * distribution events on the RxBus and also polls every 10 seconds; each trigger asks the server
 * for binding info on deviceId. SNs not in the pre-bind list are mapped to device IDs through the
 * user's device list, optionally added to the chosen family room, and then uiState becomes 2. The
 * bus events, poll ticks and device-list results are acted on only while uiState is 0. The bundle
 * readers must run before startWaitDeviceBind, so that deviceId, sn, the old SN list and the
 * family and room ids are set.
 */
package com.fenrofen.device.quabenia

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.device.common.entity.DeviceToBind
import com.fenrofen.device.jingle.ui.JingleBindBellHelperActivity
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenDevice
import com.fenrofen.sdk.bean.NewDeviceBindingInfo
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IDevListCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.FenrofenDeviceUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class QuabeNiaAddViewModel : BaseViewModel() {
    val uiState by lazy {
        MutableLiveData(0)//0：正在配网；1：配网失败；2配网成功
    }

    var deviceId: String? = null
    var sn: String? = null
    private var boundDeviceListenerDisposable: Disposable? = null //获取已经绑定的设备列表
    private var serverNotifyDisposable: Disposable? = null
    /**
     * This holds the SNs that were bound before this flow started. Null means every SN in the
     * binding info counts as new.
     */
    private var originMyBoundDeviceSnList: List<String>? = null
    private var toAddSnNum: String? = null
    private var pairDeviceFamilyId: String? = null
    private var pairDeviceRoomId: String? = null


    fun geDeviceId(bundle: Bundle?) {
        // The bundle is read only on the first call. A missing deviceID throws
        // IllegalArgumentException with the given message, while a missing snNum leaves sn null.
        if (deviceId == null) {
            deviceId = requireNotNull(
                bundle?.getString("deviceID"),
            ) { "未获取到id" }
            sn = bundle?.getString("snNum")
        }

    }

    fun getOriginSnList(bundle: Bundle?) {
        originMyBoundDeviceSnList = bundle?.getStringArrayList(INTENT_SN_LIST)
    }

    fun getPairDeviceFamilyInfo(bundle: Bundle?) {
        pairDeviceFamilyId = bundle?.getString("family_id")
        pairDeviceRoomId = bundle?.getString("room_id")
    }

    fun startWaitDeviceBind() {
        // The null checks stop repeated calls from adding a second subscription. Bus events are
        // observed on the main thread, which is where uiState is read and set.
        if (serverNotifyDisposable == null) {
            serverNotifyDisposable = RxBus.getInstance()
                .toObservable(RxEvent.Distribution::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (uiState.value != 0) return@subscribe
                    // Only successful events trigger a binding query. The event's SN is stored,
                    // but the query itself still uses deviceId.
                    if (event.isSuccess) {
                        Logger.i("jingle", "--->addDevice---this:" )
                        toAddSnNum = event.distributionInfo.data.snNum
                        getBoundDeviceList()
                    }
                }
        }
        if (boundDeviceListenerDisposable == null) {
            // interval(0, 10, SECONDS) fires at once and then every 10 seconds on RxJava's
            // computation scheduler. Each tick is skipped once uiState has left 0.
            boundDeviceListenerDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribe {
                    if (uiState.value != 0) return@subscribe
                    getBoundDeviceList()
                }
        }
        // sn is passed as read from the bundle and is null if the bundle had no snNum.
        FenrofenUser.getInstance().startJingleAutoAddDeviceMode(sn, null)
    }

    override fun onCleared() {
        stopWaitDeviceBind()
    }


    /**
     * 结束检测
     */
    private fun stopWaitDeviceBind() {
        // Nulling the fields after dispose lets a later startWaitDeviceBind subscribe again.
        serverNotifyDisposable?.dispose()
        serverNotifyDisposable = null
        boundDeviceListenerDisposable?.dispose()
        boundDeviceListenerDisposable = null
    }


    /**
     * 获取刚刚新绑定的设备Sn
     */
    private fun getNewBoundDeviceSnList(deviceBindingInfo: NewDeviceBindingInfo?): List<String> {
        val snList = deviceBindingInfo?.bindSnNums
        if (snList.isNullOrEmpty()) {
            return emptyList()
        }
        // 绑定前的全部设备SN列表
        val oldDeviceSnList = originMyBoundDeviceSnList ?: return snList
        // For example, bindSnNums [A, B, C] with an old list [A] gives [B, C]. A null or empty
        // bindSnNums gives an empty list, so no device-list request follows.
        return snList.filterNot { deviceSn ->
            oldDeviceSnList.contains(deviceSn)
        }
    }

    /**
     * 获取已经绑定的设备列表
     */
    private fun getBoundDeviceList() {
        FenrofenUser.getInstance().getNewDeviceBindingInfo(deviceId, object : IBaseModelCallback<NewDeviceBindingInfo> {
            override fun onSuccess(t: NewDeviceBindingInfo?) {
                val newSnList = getNewBoundDeviceSnList(t)
                if (newSnList.isNotEmpty()) {
                    getNewDeviceListInfo(newSnList)
                }
            }

            // A failed query is ignored; the next poll tick or bus event asks again.
            override fun onFailed(code: Int, errorMsg: String?) {
            }

        })
    }

    /**
     * 获取新绑定的设备列表详细
     */
    private fun getNewDeviceListInfo(newBoundDeviceSnList: List<String>) {
        // Called with the fixed type 15, this picks between the IoT device list and the other
        // device list. Both lists feed toDeviceList in the same way.
        if (FenrofenDeviceUtil.isNewIoTDevice(15)) {
            FenrofenUser.getInstance().getIoTDeviceList(object : IBaseModelCallback<List<NewIoTDeviceInfo>> {

                override fun onSuccess(cameraInfoList: List<NewIoTDeviceInfo>) {
                    // The state is checked again because the list request can finish after a
                    // timeout or an earlier success.
                    if (uiState.value != 0) return
                    val newBoundDeviceIdList = toDeviceList(newBoundDeviceSnList, cameraInfoList)
                    addToRoom(newBoundDeviceIdList)
                }

                override fun onFailed(code: Int, error: String) {

                }
            })
        } else {
            FenrofenUser.getInstance().getDeviceList(object : IDevListCallback {
                override fun onSuccess(dev: FenrofenDevice) {
                    if (uiState.value != 0) return
                    val newBoundDeviceIdList = toDeviceList(newBoundDeviceSnList, dev.allList)
                    addToRoom(newBoundDeviceIdList)
                }

                override fun onError(code: Int, error: String) {
                }

            })
        }
    }

    private fun toDeviceList(
        newBoundDeviceSnList: List<String>,
        cameraInfoList: List<CameraInfo>
    ): ArrayList<String> {
        val newBoundDeviceIdList = arrayListOf<String>()
        // The map goes from SN to device ID, and for duplicate SNs the last entry wins. New SNs
        // that are not in the list are skipped, so new [B, X] with the list {B→id2} gives [id2].
        val deviceIdSnMap = hashMapOf<String, String>()
        for (cameraInfo in cameraInfoList) {
            deviceIdSnMap[cameraInfo.snNum] = cameraInfo.deviceID
        }
        newBoundDeviceSnList.forEach {
            val deviceId = deviceIdSnMap[it] ?: return@forEach
            newBoundDeviceIdList.add(deviceId)
        }
        return newBoundDeviceIdList
    }

    private fun addToRoom(newBoundDeviceIdList: List<String>) {
        if (newBoundDeviceIdList.isEmpty()) {//若没有绑定到设备，不走后续流程
            return
        }
        // Without both a family id and a room id, the devices count as bound at once.
        if (TextUtils.isEmpty(pairDeviceFamilyId) || TextUtils.isEmpty(pairDeviceRoomId)) {
            //没有家庭或房间信息，直接完成
            bindOk()
            return
        }
        val cameraInfos = newBoundDeviceIdList.map {
            CameraInfo().apply {
                deviceID = it
            }
        }
        FenrofenUser.getInstance().addDeviceToRoom(pairDeviceFamilyId, pairDeviceRoomId, cameraInfos,
            object : IStringResultCallback {
                override fun onSuccess(code: String?) {
                    bindOk()
                }

                // A failed room assignment still finishes the flow, because the devices are
                // already bound.
                override fun onError(code: Int, errorMsg: String?) {
                    bindOk()
                }
            })
    }

    private fun bindOk(){
        // RefreshDevices is posted to bus subscribers before the state changes to 2. The poll
        // keeps ticking but returns at its state check.
        RxBus.getInstance().post(RxEvent.RefreshDevices(true))
        uiState.value = 2
    }

    private fun transformAndUpdateList(newSnList: List<String>, myDeviceList: List<CameraInfo>) {
        // 筛选出新绑定的设备
        val list = myDeviceList
            .filter { newSnList.contains(it.snNum) }
            .map {
                DeviceToBind(
                    it.snNum,
                    it.deviceID,
                    it.deviceIcon,
                    it.roomName,
                    it.deviceName,
                    false
                )
            }
    }

    fun waitAddTimeOut() {
        // State 1 is set before disposing, so a device-list callback still in flight sees a
        // non-zero state and stops.
        uiState.value = 1
        stopWaitDeviceBind()
    }

    fun toHelp(){
        // Opens the help activity through the base class's actionIntent.
        actionIntent.value = IntentData(JingleBindBellHelperActivity::class.java)
    }

    companion object {
        const val INTENT_SN_LIST = "origin_sn"
    }
}
