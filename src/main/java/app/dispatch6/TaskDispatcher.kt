/*
 * Acts as a single callback object whose behaviour is chosen by the integer kind. The target and
 * payload fields hold the receiver and an extra value, and each branch casts them to the types it
 * needs. Because it implements several callback and binding interfaces, one instance can be handed
 * to an asynchronous request. When the request finishes, onSuccess, onError2, onFailure, onData
 * and the other overrides switch on kind and pass the result to the target's handler, presenter,
 * view model, adapter or activity. Every cast uses as, so pairing a kind with the wrong target or
 * payload type throws ClassCastException when the callback runs. The companion factory builds a
 * kind-13 instance holding crop arguments, and setCropListener later reads them back.
 */
package app.dispatch6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.provider.OooO0o_2
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomerInfo
import com.fenrofen.sdk.bean.CustomerRecord
import com.fenrofen.sdk.bean.MsgStatus
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.VoiceMailInfo
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.customer.HelpSelectDeviceActivity
import com.dormelin.weeye.view.activity.device.ZaldaVoUpdateTask
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.setting.PirDoubleActivity
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.device.FileLogger
import app.core.DefaultHolder
import app.callback.device.ObjectCallback
import app.callback.device.CompleteCallback
import app.callback.device.ResultCallback
import app.callback7.ListCallback
import app.callback13.StringCallback
import app.callback11.DeviceManager
import app.alarm.ui.SelectionCallback
import app.cloud.select.CloudPlanViewModel
import app.zaldavo.AlertMessagePresenter
import app.zaldavo.ZaldaVoPresenter
import app.zaldavo.HuntingPreviewView
import app.chime.DeviceNamePresenter
import app.customer.CustomerPageHolder
import androidx.viewbinding.ViewBinding
import app.dialog.ActionDialog
import app.json.SafeJsonObject as ParamMap
import analytics.upload.BackgroundTask as UiTask

/**
 * The kind is fixed at construction, while target and payload are var so the factory can fill them
 * in after calling the one-argument constructor.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField var payload: Any?
) : CompleteCallback,
    ResultCallback,
    CameraPlayerListener,
    ObjectCallback,
    ListCallback,
    StringCallback,
    SelectionCallback,
    ViewBinding {
    /**
     * Takes payload before target and passes them to the primary constructor in its own order. The
     * extra Boolean keeps this signature different from the primary (Int, Any?, Any?) one, which
     * would otherwise clash.
     */
    constructor(kind: Int, payload: Any?, target: Any?, swapped: Boolean) : this(
        kind,
        target,
        payload
    ) {
    }

    /**
     * Leaves target and payload null, so the caller must set both before any callback that casts
     * them fires.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            else -> {
            }
        }
    }

    /**
     * Builds a kind-10 instance with the activity as target and the camera as payload; label and
     * value are not stored. Kind 10 reaches the else branches of onData and onError2, which cast
     * to exactly these two types.
     */
    constructor(
        activity: HelpSelectDeviceActivity?,
        label: String?,
        value: String?,
        info: CameraInfo?
    ) : this(10, activity, info) {
    }

    companion object {
        /**
         * JvmStatic lets Java callers use TaskDispatcher.of directly. The returned instance
         * carries an empty Intent as payload and a Bundle of crop arguments as target.
         */
        @JvmStatic
        fun of(inputUri: Uri?, outputUri: Uri?, dataSource: ArrayList<String>?): TaskDispatcher {
            // Both a null list and an empty one (size 0) are rejected before anything is built.
            if (dataSource == null || dataSource.size <= 0) {
                throw IllegalArgumentException("Missing required parameters, count cannot be less than 1")
            }
            // With exactly one entry, the bundle gets only the input and output URIs. With two or
            // more, it also stores the whole list, so setCropListener sees a null list in the
            // single-entry case.
            if (dataSource.size == 1) {
                val request = TaskDispatcher(13)
                request.payload = Intent()
                val bundle = Bundle()
                // Target must stay the Bundle, because setCropListener casts it back.
                request.target = bundle
                bundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
                bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
                return request
            }
            val request = TaskDispatcher(13)
            request.payload = Intent()
            val bundle = Bundle()
            request.target = bundle
            bundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)
            bundle.putStringArrayList("com.yalantis.ucrop.CropTotalDataSource", dataSource)
            return request
        }
    }

    /**
     * Shows the error text as a toast; this override does not depend on kind.
     */
    override fun onName(errorMsg: String) {
        CommonUtils2.showToast(errorMsg, true)
    }

    /**
     * Stores str in the presenter's pendingRequests under the snNum of the camera at
     * activity.deviceIndex in the adapter held as payload.
     */
    override fun onNotice(str: String?) {
        val activity = target as ContactSearchResultActivity
        val adapter = payload as BaseQuickAdapter<*, *>
        activity.presenter.pendingRequests.put((adapter.getItem(activity.deviceIndex) as CameraInfo).snNum, str)
    }

    override fun onData(obj: Any?) {
        when (kind) {
            7 -> {
                // nothing to do with the sent result
            }

            // For kind 8, obj is a path string that is logged and then combined with the payload
            // id into a parameter map.
            8 -> {
                val str = obj as String?
                FileLogger.logWarn("path----", str)
                val activity: Activity = target as CommonWebViewActivity
                val id = payload as String?
                val params: ParamMap = OooO0o_2.OooOo0o("type", "url", "url", str)
                params.put("id", id)
                // runOnUiThread makes the task run on the main thread, whichever thread delivers
                // this callback.
                activity.runOnUiThread(UiTask(3, activity, params))
            }

            else -> {
                // Any kind other than 7 or 8 lands here, so obj must be a CustomerInfo and target
                // a HelpSelectDeviceActivity.
                val info = obj as CustomerInfo
                val activity = target as HelpSelectDeviceActivity
                // Loading is dismissed before branching, so the spinner closes whether the screen
                // navigates or falls back.
                activity.dismissLoading()
                // A null or empty customerId skips the web view and opens the problem list for the
                // payload camera instead.
                if (info.customerId != null && !info.customerId.isEmpty()) {
                    val bundle = Bundle()
                    bundle.putString(
                        "WEBVIEW_FILENAME",
                        CommonUtils.buildCustomerServiceUrl(activity, info.woNo, info.customerId, info.isMqtt)
                    )
                    bundle.putString("WEBVIEW_TITLE", activity.getString(R.string.com_customer_service))
                    bundle.putInt("WEBVIEW_TYPE", 1)
                    bundle.putInt("WEBVIEW_SHOW_TYPE", 100)
                    bundle.putInt("KEY_CUS_CLOUDTYPE", Integer.valueOf(info.cloudType))
                    CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview")
                } else {
                    activity.openProblemList(payload as CameraInfo?)
                }
            }
        }
    }

    override fun onSuccess() {
        when (kind) {
            0 -> {
                val holder = target as VoiceMailHolder
                handSuccess(payload as String, holder)
            }

            1 -> {
                val page = target as DeviceSettingPage
                val handler = page.handler
                // A missing handler or a finishing activity drops the result silently. settingItem
                // is set before the message is sent, so whatever handles it sees the new item.
                if (handler != null && !(page.activity as PirDoubleActivity).isFinishingOrDestroyed()) {
                    page.settingItem = payload as SettingItemInfo?
                    handler.sendEmptyMessage(2003)
                }
            }

            2 -> {
                val fragment = target as SdCardSettingFragment
                val handler = fragment.handler
                if (handler != null) {
                    if (!fragment.activity.isFinishingOrDestroyed()) {
                        // Same guard and order as kind 1, except the activity is checked only
                        // after the handler is known to be non-null.
                        fragment.sdRecordItem = payload as SettingItemInfo?
                        handler.sendEmptyMessage(1009)
                    }
                }
            }

            3 -> {
                val presenter = target as SleepTimePlanPresenter
                val handler = presenter.handler
                if (handler != null && !(presenter.activity as SleepTimeAddActivity).isFinishingOrDestroyed()) {
                    // The payload string travels as message.obj, so the receiving handler reads it
                    // from the message rather than from this object.
                    val message = Message.obtain()
                    message.what = 1013
                    message.obj = payload as String?
                    handler.sendMessage(message)
                }
            }

            // Deletes the payload ids from the alert database first, then removes the selected
            // rows from the adapter, then calls onPosition(2) on the fragment.
            5 -> {
                val presenter = target as AlertMessagePresenter
                val list = payload as ArrayList<Long>?
                presenter.alertDatabase.deleteAlertMsgIsRead(list)
                presenter.messageAdapter.deleteSelected()
                (presenter.fragment as HuntingPreviewView).onPosition(2)
            }

            else -> {
                // Writes the new name into the presenter's camera, then publishes that camera to
                // the DeviceManager instance so later readers of DeviceManager get the renamed
                // device.
                val presenter = target as DeviceNamePresenter
                presenter.cameraInfo.setDeviceName(payload as String?)
                DeviceManager.getInstance().cameraInfo = presenter.cameraInfo
                val view = presenter.activity
                view.showToast(R.string.device_update_name_success)
                view.dismissLoading()
            }
        }
    }

    /**
     * Loading is dismissed even when the activity is already destroyed. The early return only
     * skips touching its list and views.
     */
    override fun onSuccess(simpleUrl: String) {
        (target as PetCaseAddActivity).dismissLoading()
        val activity = target as PetCaseAddActivity
        if (activity.isDestroyed) {
            return
        }
        // The returned URL is recorded, while the preview shows the local path held in payload.
        activity.uploadedUrls.add(simpleUrl)
        activity.showImage(activity.mIcon, payload as String?)
    }

    /**
     * On failure, the payload info is published as it is, wrapped in BaseData, so observers still
     * receive a value.
     */
    override fun onLoadFailed() {
        (target as CloudPlanViewModel).packageInfoLive.setValue(BaseData(payload as ServicePackageInfo?))
    }

    /**
     * Splits the beans by isDiscountSaleNew before publishing. For example, flags false, true,
     * false give two normal packages and one discounted package.
     */
    override fun onListLoaded(servicePackageBeans: List<Any?>) {
        val info = payload as ServicePackageInfo
        val normalList = ArrayList<ServicePackageBean>()
        val discountList = ArrayList<ServicePackageBean>()
        // The cast is unchecked, so an element that is not a ServicePackageBean throws inside the
        // loop.
        for (bean in servicePackageBeans as List<ServicePackageBean>) {
            if (bean.isDiscountSaleNew) {
                discountList.add(bean)
                continue
            }
            normalList.add(bean)
        }
        info.setPackageList(normalList)
        info.setDiscountsPackageList(discountList)
        (target as CloudPlanViewModel).packageInfoLive.setValue(BaseData(info))
    }

    /**
     * Kinds 1, 2 and 3 send the failure code that pairs with their success code: 2004 with 2003,
     * 1010 with 1009, and 1014 with 1013. Each uses the same guards as onSuccess.
     */
    override fun onError2(errorCode: Int, content: String?) {
        when (kind) {
            1 -> {
                val page = target as DeviceSettingPage
                val handler = page.handler
                if (handler != null && !(page.activity as PirDoubleActivity).isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2004)
                }
            }

            2 -> {
                val fragment = target as SdCardSettingFragment
                val handler = fragment.handler
                if (handler != null) {
                    if (!fragment.activity.isFinishingOrDestroyed()) {
                        handler.sendEmptyMessage(1010)
                    }
                }
            }

            3 -> {
                val presenter = target as SleepTimePlanPresenter
                val handler = presenter.handler
                if (handler != null && !(presenter.activity as SleepTimeAddActivity).isFinishingOrDestroyed())
                    handler.sendEmptyMessage(1014)
            }

            // Marks the payload record as failed by its msgId.
            7 -> {
                val holder = target as CustomerPageHolder
                holder.onFailed((payload as CustomerRecord).msgId, MsgStatus.failed)
            }

            8 -> {
                FileLogger.logWarn("path----", "2---" + errorCode + content)
            }

            else -> {
                // Falls back to the problem list, the same path onData takes for an empty
                // customerId.
                val activity = target as HelpSelectDeviceActivity
                activity.dismissLoading()
                activity.openProblemList(payload as CameraInfo?)
            }
        }
    }

    /**
     * Notifies the UI first, then deletes the local pcm of every voice mail whose id matches: the
     * URL's last segment with "wav" replaced by "pcm". Because replace covers every occurrence,
     * "wav" elsewhere in the name is changed too.
     */
    private fun handSuccess(voiceId: String, vmHolder: VoiceMailHolder) {
        val msg = Message.obtain()
        msg.what = 2003
        msg.obj = voiceId
        // The !! throws NullPointerException when the holder has no handler, and that happens
        // before any file is deleted.
        vmHolder.handler!!.sendMessage(msg)
        // The loop does not stop at the first match, so every entry sharing this voiceId triggers
        // its own deletion.
        for (v in vmHolder.guideVoices as ArrayList<VoiceMailInfo>) {
            if (voiceId == v.voiceId) {
                val wavUrl = v.voiceUrl
                // For example, a URL ending in "hello_wav.wav" yields "hello_pcm.pcm".
                val pathStr = VoiceMailHolder.lastPathSegment(wavUrl).replace("wav", "pcm")
                VoiceMailHolder.deleteFilesContaining(vmHolder, pathStr)
            }
        }
    }

    /**
     * Kind 0 reports code 2004 to the voice mail handler, and kind 5 shows the fragment's load
     * error. All other kinds show the failure toast and close loading.
     */
    override fun onFailure(code: Int, msg: String?) {
        when (kind) {
            0 -> {
                val holder = target as VoiceMailHolder
                holder.handler.sendEmptyMessage(2004)
            }

            5 -> {
                ((target as AlertMessagePresenter).fragment as HuntingPreviewView).showLoadError()
            }

            else -> {
                val view = (target as DeviceNamePresenter).activity
                view.showToast(R.string.toast_setting_fail)
                view.dismissLoading()
            }
        }
    }

    /**
     * item must box an Int, because it is used as the adapter position. Only that row is refreshed
     * after its permission changes.
     */
    override fun onSelected(permission: Int, item: Number?, sn: String?) {
        val index = item as Int
        val adapter = payload as BaseQuickAdapter<*, *>
        val camera = adapter.getItem(index) as CameraInfo
        camera.setPermission(permission)
        adapter.notifyItemChanged(index)

        // Permission 3 also closes the activity's dialog, and the !! throws if that dialog is
        // null.
        if (permission == 3) {
            (target as ContactSearchResultActivity).loadingDialog9!!.dismiss()
        }
    }

    /**
     * Increments playState first and then writes the URL into slot playState % 2, so the two slots
     * alternate. For example, playState 4 becomes 5 and writes slot 1; the next call makes it 6
     * and writes slot 0.
     */
    override fun PPSuccessHandler(jsonString: String?) {
        val activity = (target as ZaldaVoPresenter).contextActivity
        val url = payload as String?
        val index = ++activity.playState
        val imageUrls = activity.snapPaths
        imageUrls.set(index % 2, url)
        activity.runOnUiThread(ZaldaVoUpdateTask(activity, 0))
        FileLogger.logError(
            activity.className,
            "path = " + imageUrls.get(activity.playState % 2) + "index = " + activity.playState % 2
        )
    }

    override fun PPFailureError(jsonString: String?) {
    }

    /**
     * Target must be the Bundle from of(). The listener is assigned to the static
     * DefaultHolder.defaultInstance, replacing whatever was stored there before.
     */
    fun setCropListener(listener: ActionDialog?) {
        val args = target as Bundle
        val dataSource = args.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
        args.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false)
        dataSource?.size
        DefaultHolder.defaultInstance = listener
    }

    /**
     * The payload must be a ConstraintLayout, because it is returned as the binding's root view.
     */
    override fun getRoot(): View {
        return payload as ConstraintLayout
    }

}
