/*
 * One callback class implements several listener interfaces. The constructor's target is cast to a
 * specific activity or handler inside each callback, and type picks a branch where an interface
 * has more than one. Activity results close the pet-add steps on success, reload the pet case
 * list, or pass an updateList flag back up. The value, refresh, choice, index and permission
 * callbacks drive the chime, pet case photo, feeding plan and share screens. Item clicks send a
 * chosen setting to the device, and the sleep delay takes one of three channels chosen by the
 * camera's IoT type. A target that does not match the branch's cast throws ClassCastException when
 * that cast runs.
 */
package app.callback15

import app.result.ActivityResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.o00oO0o_2
import androidx.viewpager2.widget.ViewPager2
import app.callback8.CallbackAdapter
import app.cloud.callback.ResultCallback
import app.cloud.callback.ServiceCallbackHandler
import app.dialog2.OnPermissionsChangedListener
import app.guide.SwipeMarker
import app.pet.cases.PetCaseManageCallback
import app.text2.MiscUtils
import app.ui.adapter.OnIndexClickListener
import app.util.ChoiceDialogListener
import app.util.function.ValueConsumer
import app.callback11.AppConfig2
import app.callback11.CallbackDispatcher3
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.ParamSetCallback2
import app.callback11.UserRequestManager
import app.dispatch6.ChannelHolder
import app.dispatch6.CallbackAdapter as DispatchCallbackAdapter
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ApiCallback
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.DevicePermissionBean
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.UserInfo
import com.dormelin.weeye.view.activity.pet.add.PetAddGenderActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddTypeActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanCloseOpenActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanSetDayActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeAddSuitActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyDetailsActivity
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.WakeUpTimeActivity
import java.util.Arrays
import http.HttpRequest2
import app.fenrofen.http.StringResponseHandler
import app.adddevice.BackgroundJobTask
import app.json.JsonObjectWrapper
import app.encoding.StringFormatter
import app.params.RequestParamUtils

class ViewCallbacks(private val target: Any, private val type: Int) :
    ActivityResultListener, SwipeMarker, ChoiceDialogListener, OnIndexClickListener, ValueConsumer,
    OnRefreshListener, OnPermissionsChangedListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * For types 0, 1 and 2 an OK result makes the current pet-add step finish with OK too, so the
     * screen that launched it also receives OK.
     */
    override fun onActivityResult(value: Any) {
        when (type) {
            0 -> {
                // The bare cast smart-casts value for the following lines and throws if anything
                // other than an ActivityResult arrives.
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    (target as PetAddGenderActivity).setResult(Activity.RESULT_OK)
                    target.finish()
                }
            }
            1 -> {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    (target as PetAddInfoActivity).setResult(Activity.RESULT_OK)
                    target.finish()
                }
            }
            2 -> {
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    (target as PetAddTypeActivity).setResult(Activity.RESULT_OK)
                    target.finish()
                }
            }
            // Type 4 ignores resultCode, so any return, including a cancel, reloads the pet list
            // unless the activity is already finishing.
            4 -> {
                value as ActivityResult
                if (!(target as PetCaseManageActivity).isFinishing) {
                    target.setLoadingVisible(true)
                    // The loading indicator is shown before the request, and PetCaseManageCallback
                    // with selector 1 receives the list.
                    DeviceManager.getInstance().getPetInfoList(PetCaseManageCallback(target, 1))
                }
            }
            else -> {
                // Every type not listed above ends here. The screen closes only when the result is
                // OK, carries data, and its extras have updateList set to true; otherwise it stays
                // open.
                value as ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    val data = value.data
                    if (data != null) {
                        val result = data.extras
                        // The safe call plus == true treats missing extras the same as a false or
                        // absent flag.
                        if (result?.getBoolean("updateList", false) == true) {
                            (target as PhotographyDetailsActivity).setResult(Activity.RESULT_OK, Intent().apply {
                                putExtras(Bundle().apply {
                                    putBoolean("updateList", true)
                                })
                            })
                            target.finish()
                        }
                    }
                }

            }
        }

    }

    /**
     * Type 8 forwards the value unchanged to the handler. Every other type treats it as a device
     * serial number for the chime screen.
     */
    override fun accept(value: Any?) {
        when (type) {
            8 -> {
                (target as ServiceCallbackHandler).`invoke`(value)
            }
            else -> {
                // A null or non-String value throws here.
                val value1 = value as String
                val activity = (target as ChimeAddSuitActivity)

                // Cached chimes of the current device are used when present, and an empty but
                // non-null list still goes to openDeviceBySn. When the list is null, the device
                // info is fetched first, and ChannelHolder with selector 15 carries the activity
                // and the serial number to continue.
                val chimelList = DeviceManager.getInstance().fenrofenDevice?.chimes
                if (chimelList != null) {
                    activity.openDeviceBySn(value1, chimelList)
                } else {
                    DeviceManager.getInstance().fetchDeviceInfo(ChannelHolder(15, activity, value1))
                }
            }
        }

    }

    /**
     * Redraws the current rows right away and then asks the presenter to reload. The type value is
     * not consulted.
     */
    override fun onRefresh() {
        (target as ChimeMainActivity).apply {
            adapter.notifyDataSetChanged()
            presenter.load()
        }
    }


    /**
     * The chosen items are ignored. In mode 0 the chosen page index is returned to the caller. In
     * any other mode the photo on the current page is removed from the case.
     */
    override fun onChoice(dialog: DialogInterface?, items: Array<out String>?) {
        (target as PetCasePhotoActivity).apply {

            dialog?.let { it.dismiss() }
            if (mode == 0) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("position", (binding.viewPager as ViewPager2).currentItem)
                })
                finish()
            } else {
                val photoList: MutableList<String?> = mutableListOf()

                // The remaining photos are rebuilt without the current page. For example, with
                // three photos and page 1 showing, entries 0 and 2 pass through toPhotoPath.
                for (i in photoUrls.indices) {
                    if (i != (binding.viewPager as ViewPager2).currentItem) {
                        photoList.add(PetCasePhotoActivity.toPhotoPath(photoUrls[i]))
                    }
                }

                // When the case has no text, including null content, and no photos are left, the
                // whole case is removed instead of saving an empty one.
                if ((petCase?.content.isNullOrEmpty()) && photoList.isEmpty()) {
                    if (!isFinishing) {
                        setLoadingVisible(true)
                        // List.toString wraps the single element in brackets, so the request
                        // receives a one-element list string built around the case id.
                        // ResultCallback with selector 12 handles the reply.
                        DeviceManager.getInstance().removePetInfo(
                            petInfo?.id,
                            Arrays.asList(
                                MiscUtils.concatStrings3(
                                    "\"",
                                    petCase?.id,
                                    "\""
                                )
                            ).toString(), ResultCallback(this, 12)
                        )
                    }
                } else {
                    if (!isFinishing) {
                        // If petCase is null, nothing is saved and no loading indicator appears.
                        petCase?.apply {
                            setLoadingVisible(true)
                            DeviceManager.getInstance().savePetCase(
                                petInfo?.id,
                                petCase?.id,
                                content,
                                photoList.joinToString(","),
                                dateTime,
                                ApiCallback(22, target, photoList, false)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Flips the one weekday at index within a fixed seven-entry plan and pushes the new list to
     * the activity. The two branches do the same thing on different activities.
     */
    override fun onIndexClick(index: Int) {
        when (type) {
            6 -> {
                (target as ValviViaPlanCloseOpenActivity).apply {
                    dayAdapter?.apply {
                        val planList = mutableListOf<Boolean>()
                        // Only indexes 0 to 6 are read, so an index outside that range flips
                        // nothing, and the adapter must hold at least seven Boolean items. For
                        // example, items true,false,false,… with index 2 give
                        // true,false,true,false,false,false,false.
                        for (i in 0..6) {
                            if (i == index) {
                                planList.add(!(dayAdapter!!.copyItems()[i] as Boolean))
                            } else {
                                planList.add(dayAdapter!!.copyItems()[i] as Boolean)
                            }
                        }
                        setPlanLists(planList)
                    }
                    // refreshView runs even when dayAdapter is null and no list was set.
                    refreshView()
                }
            }
            else -> {
                (target as ValviViaPlanSetDayActivity).apply {
                    dayAdapter?.apply {
                        val planList = mutableListOf<Boolean>()
                        for (i in 0..6) {
                            if (i == index) {
                                planList.add(!(dayAdapter!!.copyItems()[i] as Boolean))
                            } else {
                                planList.add(dayAdapter!!.copyItems()[i] as Boolean)
                            }
                        }
                        setPlanLists(planList)
                    }
                    refreshView()
                }
            }
        }
    }

    override fun onPermissionsChanged(changeList: List<*>) {
        // Each changed permission becomes a key in one JSON object, with its enable flag as the
        // value. The object's string form is stored on the presenter.
        val bean = JsonObjectWrapper()
        for (i in changeList.indices) {
            val permission = changeList[i] as DevicePermissionBean
            bean.put(permission.permission, permission.enable)
        }
        val shareList = bean.toString()
        (target as ContactSearchResultActivity).apply {
            presenter.userAccount = shareList
            // Both preset markers are hidden and the custom marker is shown, matching state 3,
            // which records a custom permission set.
            findViewById<View>(R.id.iv_choose_0).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_choose_1).visibility = View.INVISIBLE
            findViewById<View>(R.id.iv_choose_custom).visibility = View.VISIBLE
            presenter.state = 3
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // Type 12 sends the tapped SD recording option, and any other type sends the tapped sleep
        // delay. In both cases the loading indicator is shown before the request goes out.
        when (type) {
            12 -> {
                (target as ChimeSDFormatActivity).setLoadingVisible(true)
                val chimeSdFormatPresenter = (target as ChimeSDFormatActivity).presenter
                // The tapped row must be a SettingItemInfo. Its value is sent together with the
                // device's current sdRecordType.
                val bean = adapter.getItem(position) as SettingItemInfo
                DeviceManager.getInstance().setPlaybackRecordVideo(
                    DeviceManager.getInstance().deviceParams.sdRecordType,
                    bean.value,
                    DispatchCallbackAdapter(8, chimeSdFormatPresenter, bean)
                )
            }
            else -> {
                (target as WakeUpTimeActivity).setLoadingVisible(true)
                val presenter = (target as WakeUpTimeActivity).presenter
                val value = (adapter.getItem(position) as SettingItemInfo).value
                val deviceManager = DeviceManager.getInstance()
                // This result callback is wrapped by ParamSetCallback2, which every channel below
                // reports to.
                val resultCallback = o00oO0o_2(presenter, value, 28)
                val requestManager = UserRequestManager.getInstance()
                val iotType = deviceManager.cameraInfo.iotType
                deviceManager.cameraInfo.awsThingName
                val snNum = deviceManager.cameraInfo.snNum
                val paramCallback = ParamSetCallback2(deviceManager, value, resultCallback, 8)
                // The sleep delay goes out through the channel that matches the device's IoT type
                if (iotType == 2) {
                    val desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, "163"))
                    JsonObjectWrapper().put("state", desired)
                    // For IoT type 2 the work runs in BackgroundJobTask, which reports through
                    // CallbackAdapter with selector 22 to paramCallback.
                    BackgroundJobTask(CallbackAdapter(paramCallback, 22)).execute()
                } else if (iotType == 3) {
                    val iotParams = StringFormatter.mapOf(value, "163")
                    // For IoT type 3 the value goes through the IoT cloud manager for the camera's
                    // serial number.
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, paramCallback, iotParams)
                } else {
                    // Any other IoT type sends an HTTP request. The shared user, app and language
                    // fields are gathered into requestParams, which becomes the request body.
                    val requestParams = HashMap<String, Any?>()
                    val info: UserInfo = RequestParamUtils.getUserInfo()
                    // phoneCode is added only for phone-number users.
                    if (RequestParamUtils.isPhoneUser()) {
                        requestParams.put(
                            "phoneCode",
                            RequestParamUtils.putUserParams(info, requestParams, "userToken", "userID", "countryCode")
                        )
                    }
                    RequestParamUtils.putLanguageParams(
                        RequestParamUtils.putAppParams(requestParams, "phoneType", "a", "appVer", "appVerCode")
                            .application as FenrofenApplication, requestParams, "lngType", "t"
                    )
                    // The IoT parameter object is built from these fields, the sourceApp device
                    // type and the chosen value.
                    val iotParams = StringFormatter.putAndCreate(requestParams, "sourceApp", AppConfig2.deviceType, "163", value)
                    val paramJson = iotParams.toString()
                    if (paramJson != null) {
                        requestParams.put("", paramJson)
                    }
                    // These two arguments fill %1$s with the serial number and %2$s with a value
                    // computed from the user id and the request manager.
                    val args = arrayOfNulls<Any>(2)
                    args[0] = snNum
                    val builder = OooOo00.OooOO0(
                        iotParams,
                        StringBuilder("--->setBellSleepDelay--IOT: "), "UserRequestManager"
                    )
                    args[1] = OooOo00.OooO(builder, AppConfig2.userId, requestManager)
                    val url = OooOo00.OooO0oo(
                        "/fenrofen/app/iot/model/set?sn=%1\$s&iotType=4&countryCode=%2\$s",
                        args, builder
                    )
                    val request = HttpRequest2(url)
                    // A second map is filled the same way and handed, together with requestParams
                    // and the request, to the helper call below.
                    val commonParams = HashMap<String, Any?>()
                    val commonInfo: UserInfo = RequestParamUtils.getUserInfo()
                    if (RequestParamUtils.isPhoneUser()) {
                        commonParams.put(
                            "phoneCode",
                            RequestParamUtils.putUserParams(commonInfo, commonParams, "userToken", "userID", "countryCode")
                        )
                    }
                    RequestParamUtils.putLanguageParams(
                        RequestParamUtils.putAppParams(commonParams, "phoneType", "a", "appVer", "appVerCode")
                            .application as FenrofenApplication, commonParams, "lngType", "t"
                    )
                    OooOo00.OooOOoo(
                        commonParams, "sourceApp", AppConfig2.deviceType,
                        commonParams, "\u8bf7\u6c42\u53c2\u6570:"
                    )
                    OooOo00.OooOo0(
                        requestManager, commonParams, request, requestParams,
                        "\u8bf7\u6c42\u53c2\u6570:"
                    )
                    request.setParams(requestParams)
                    // The request is owned by the device manager.
                    request.owner = deviceManager
                    // The response text goes through StringResponseHandler to CallbackDispatcher3
                    // with selector 13, which holds the request manager and paramCallback.
                    request.execute(StringResponseHandler(CallbackDispatcher3(13, requestManager, paramCallback)))
                }
            }
        }
    }
}
