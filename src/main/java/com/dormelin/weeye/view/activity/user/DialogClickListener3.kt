/*
 * One dialog-button listener shared by several screens, where the type given at construction
 * decides how the untyped activity and list arguments are cast and which action runs. Each branch
 * casts both arguments to what it expects, so a mismatched pairing throws ClassCastException when
 * the button is pressed. Branches delete screenshots in a background stream, start WiFi setup,
 * choose a customer chat, unbind devices, remove bridge items or rooms, show a picked date, or
 * cancel a device share. Network work goes through UserService or a hand-built PostRequest, and
 * replies return through callback objects built here around the screen's view model or presenter.
 */
package com.dormelin.weeye.view.activity.user

import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker

import androidx.camera.camera2.internal.o00O0O_2
import androidx.core.provider.OooO0o_2

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.elvifen.module_add_device.view.SmartWiFiActivity
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean
import com.fenrofen.device.jingle.ui.JingleBindActivity
import com.fenrofen.device.receptacle.ui.BrideRelActivity
import com.fenrofen.device.receptacle.ui.BrideRelFragment
import com.fenrofen.family.activity.RoomManagerActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenRoom
import com.dormelin.weeye.view.activity.device.MultiActionCallback as DeviceFunctions
import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity
import com.dormelin.weeye.view.activity.setting.map.MapSignAddActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import com.tencent.mm.opensdk.channel.OooO00o_2

import bindcallback.DeviceBindCallbacks
import app.device.upgrade.CallbackDispatcher as CustomerChatHandler
import logging.Logger
import app.callback17.ModeStateUpdater
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.core.GsonUtil
import app.core.removeScene
import app.camera.dispatch.CallbackDispatcher as CustomerChooseCallback
import http.PostRequest
import httpcallback.ResponseHandler
import com.fenrofen.sdk.http.RequestParams
import app.device.viewmodel.JingleBindViewModel
import app.device2.DeviceToBind as JingleDeviceItem
import schedulers.Schedulers as MainThreadSchedulers
import com.fenrofen.family.viewmodel.FamilyViewModel as RoomManagerViewModel
import com.fenrofen.sdk.scene.bean.SceneBean as SceneItem
import provider.SchedulerProvider as SchedulerPool
import app.callback11.UserRequestManager as RequestManager
import app.callback11.ResponseHandler3
import app.callback11.AppConfig2 as ServerConfig
import app.callback11.DeviceManager as UserService
import app.AppSession
import app.dispatch4.ActionDispatcher as ShareCallbacks
import app.text2.MiscUtils as UrlBuilder
import com.fenrofen.base.util.AppUtil as NetworkUtil
import app.adddevice.PowerOnSoundPlayer as WifiConfigHelper
import com.dormelin.weeye.view.activity.user.ActivityEventHandler as DialogConsumers

class DialogClickListener3(val type: Int, val activity: Any, val list: Any): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(type) {
            0 -> {
                // Both locals shadow the constructor properties with their cast forms.
                var activity = activity as ScreenShotsActivity
                var list = list as List<*>
                // The subscription joins the activity's disposables, so it is tied to that
                // container rather than left loose.
                val disposables = activity.disposables
                // stream the list's items (MultiActionCallback's flatMap opens the list), delete the selected
                // ones, collect the rest and report them on the main thread
                val toFiles = DeviceFunctions(29)
                // just emits the whole list as a single item, and the work starts on the io
                // scheduler.
                val source = Observable.just<Any>(list).subscribeOn(SchedulerPool.io)
                        .flatMap(Function<Any, Observable<Any>> { group -> toFiles.apply(group) as Observable<Any> }, Int.MAX_VALUE)
                // toList gathers the items that pass the filter and emits them as one list when
                // the source completes.
                val single = source.filter(DialogAndFilterHandler(20)).toList()
                val scheduler = MainThreadSchedulers.mainThread()
                val observer = single.observeOn(scheduler)
                        .subscribe(ModeStateUpdater(activity, dialog, list, 4), DialogConsumers(dialog, 8))
                disposables.add(observer)
            }
            1 -> {
                val activity = activity as WifiConfigHelper

                val wifiName = list as String
                with(activity){
                    val bundle = arguments
                    // The arguments bundle is changed in place, so these values stay in the
                    // fragment's arguments. The password is blank and smartConfig is false.
                    bundle.putString("wifi_name", wifiName)
                    bundle.putString("wifi_pwd", "")
                    bundle.putInt("wifi_mode", 1)
                    bundle.putBoolean("smartConfig", false)

                    bundle.putInt("deviceTypeID", deviceTypeId)
                    this.activity.startActivityDelayed(SmartWiFiActivity::class.java, bundle, 35)
                    // The dialog closes only after the delayed start has been requested.
                    dialog.dismiss()
                }
            }
            2 -> {
                val activity = activity as CustomerChatHandler

                val chatBean = list as MqttCustomMessageChatBean
                // The dialog closes before the customer id check, so a bean with a null or empty
                // customerId just closes it.
                dialog.dismiss()
                if (!chatBean.customerId.isNullOrEmpty()) {
                    // The request carries the chat's snNum and tp with false. The reply goes to a
                    // CustomerChooseCallback holding the handler and this bean.
                    RequestManager.requestCustomerChoose(UserService.getInstance(),
                            chatBean.snNum,
                            chatBean.tp,
                            false,
                            CustomerChooseCallback(activity, chatBean)
                    )
                }
            }
            3 -> {
                var that = activity as JingleBindActivity
                var selectedList = list as List<JingleDeviceItem>
                dialog.dismiss()
                val viewModel = that.viewModel as JingleBindViewModel
                // Each selected item is unbound (bind state 0) in its own request; the loading flag
                // is cleared as soon as the requests are issued, not when they finish.
                selectedList.forEachIndexed{index, it ->
                    var cameraInfo = CameraInfo()
                    // A fresh CameraInfo is made for each item, with only the device id and the
                    // fixed type id 15 set.
                    cameraInfo.deviceID = it.deviceId
                    cameraInfo.devTypeID = 15
                    //其他类型暂不处理
                    when(cameraInfo.deviceType) {

                    }

                    ///调用绑定接口
                    UserService.getInstance().unbindDevice(cameraInfo.deviceID, DeviceBindCallbacks(16, viewModel, it))
                }
                (that.viewModel as JingleBindViewModel).loadingFlag.value = false
            }
            4 -> {
                val activity = activity as BrideRelFragment
                val selectedList = list as List<*>
                dialog.dismiss()
                // The fragment's own list is cast to mutable and changed in place. Every element
                // equal to a selected one is removed.
                val data = activity.dataList as MutableList<Any?>
                data.removeAll(selectedList)
                // The host activity's right-hand text is hidden when nothing is left and shown
                // otherwise. This step is skipped when activityCallback is null.
                activity.activityCallback?.let {
                    val mDialog = it.target as BrideRelActivity
                    if (data.isEmpty()) {
                        mDialog.rightText?.visibility = View.GONE
                    } else{
                        mDialog.rightText?.visibility = View.VISIBLE
                    }
                }
                // Edit mode is left after every removal, whether or not the list became empty.
                activity.setEditing(false, true)
            }
            6 -> {
                val that = activity as RoomManagerActivity
                val selectedList = list as ArrayList<FenrofenRoom>
                dialog.dismiss()
                val vm = that.viewModel.value as RoomManagerViewModel

                var newList: ArrayList<String>?
                newList = ArrayList<String>()
                // Rooms with a null roomId are skipped, so roomIDList can be shorter than the
                // selection, while the callback still receives the full selectedList.
                selectedList.forEachIndexed{index, it ->
                    it.roomId?.let {
                        newList?.add(it)
                    }
                }
                // request removal of the selected rooms from the current home
                val user = UserService.getInstance()
                val familyId = AppSession.getInstance().defaultFamily.familyId
                val callback = ApiCallback(11, vm, selectedList, false)
                RequestManager.getInstance()
                val params = RequestParams(5)
                params.put("homeID", familyId)
                // The ids are sent as a JSON array string, for example ids a and b give ["a","b"].
                params.put("roomIDList", GsonUtil.toJson(newList))
                val builder = StringBuilder("--->deleteRoom--start:")
                OooO0o_2.OooOoo(builder, ServerConfig.userId,
                        "/v1/app/home/room/remove; familyId-", familyId, "; roomIDList-")
                // The log line ends with the same JSON list that is sent.
                Logger.log("tag", builder.append(GsonUtil.toJson(newList)).toString())
                val url = UrlBuilder.appendTwo(ServerConfig.userId, "/v1/app/home/room/remove", StringBuilder())
                val request = PostRequest(url)
                request.body(OooO0o_2.OooOo00("/v1/app/home/room/remove", request, params))
                request.tag = user
                // The reply passes through ResponseHandler3 of type 16 to ApiCallback type 11,
                // which holds the view model and the selected rooms.
                request.execute(ResponseHandler(ResponseHandler3(16, null, callback)))
            }
            8 -> {
                val mActivity = activity as MapSignAddActivity
                val dp = list as DatePicker
                var year = dp.year
                // DatePicker months start at 0, so January's 0 becomes 1 here.
                var month = dp.month + 1

                val monthText = "" + month
                var monthStr = ""
                // Values below 10 go through the helper together with "0". Values of 10 and up are
                // used as the plain text.
                if (month < 10) {
                    monthStr = o00O0O_2.OooO0Oo("0", monthText)
                } else {
                    monthStr = monthText
                }
                var day = dp.dayOfMonth

                val dayText = OooO00o_2.OooO0oo(day, "")
                var dayStr = ""
                // Days follow the same rule as months: below 10 they go through the helper with
                // "0".
                if (day < 10) {
                    dayStr = o00O0O_2.OooO0Oo("0", dayText)
                } else {
                    dayStr = dayText
                }
                // The text is joined day first, then month, then year, with slashes. This branch
                // does not dismiss the dialog.
                mActivity.dataText.setText(dayStr +"/"+ monthStr +"/"+ year)
            }
            else -> {
                val activity = activity as DeviceSettingShareActivity

                val account = list as String

                dialog.dismiss()
                // Loading is shown before the network check. With no network, the presenter's view
                // dismisses it again straight away.
                activity.setLoadingVisible(true)
                val presenter = activity.mSharePresenter
                val tag = presenter.tag
                val view = presenter.activity
                // Without a network the loading state is cleared and a toast shown;
                // setEditMode(false) still runs on both paths.
                if (!NetworkUtil.isNetworkAvailable(presenter.context)) {
                    view.dismissLoading()
                    view.showToast(presenter.context.getString(R.string.toast_network_error))
                } else {
                    Logger.log(tag, "\u53d6\u6d88\u5206\u4eabaccount:" + account)
                    Logger.log(tag, "\u53d6\u6d88\u5206\u4eabdeviceID:" + presenter.cameraInfo.deviceID)
                    // The cancel request names the account and the presenter's device.
                    // ShareCallbacks type 29 receives the presenter, the account and false.
                    UserService.getInstance().cancelShare(account, presenter.cameraInfo.deviceID,
                            ShareCallbacks(29, presenter, account, false))
                }
                // This runs as soon as the request is issued, not when its reply arrives.
                activity.setEditMode(false)
            }
        }
    }
}
