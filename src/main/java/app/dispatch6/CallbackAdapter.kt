/*
 * Bundles many unrelated device, settings and cloud callbacks into one class. The int type picks,
 * on each call, how the untyped listener and data fields are cast and which screen or presenter is
 * told. Every callback method switches on type, so a caller must build the adapter with the type
 * that matches the objects it passes; a wrong pairing throws a ClassCastException only when the
 * callback fires. For type 21 the same two fields instead hold a head sentinel and a HashMap. With
 * that type, get, put, removeLast and toString treat the adapter as a grouped map whose entries
 * sit in a doubly linked list ordered by recent access.
 */
package app.dispatch6

import android.os.Bundle
import android.os.Message
import android.util.LongSparseArray
import app.playback.ui.BaseLoadingActivity
import app.callback.device.CompleteCallback
import app.callback.device.ObjectCallback
import app.callback.device.ResultCallback
import app.chime.ChimeSdFormatPresenter
import app.cloud.callback.CloudViewModel
import app.player.NetworkDiagnosticPresenter
import com.fenrofen.sdk.FenrofenDeviceController
import app.callback11.DeviceManager
import app.callback11.SettingsHelper as LogHelper
import app.callback7.ListCallback
import app.pool.LinkedEntry
import app.pool.PoolableKey
import app.zaldavo.EventVideoPresenter as CameraSettingPresenter
import app.dispatch6.DeviceSettingsFragment as BellSettingPresenter
import app.dispatch6.DeviceSettingPage as WirelessChimePresenter
import app.callback13.StringCallback
import app.util.CommonUtils
import app.util.CommonUtils3
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.jph.takephoto.model.TResult
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CustomerInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeNicknameActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity
import com.dormelin.weeye.view.activity.user.MyInformationActivity
import com.dormelin.weeye.view.adapter.ItemSelectAdapter
import java.util.ArrayList
import java.util.HashMap
import java.util.PriorityQueue

/** 按 type 区分用途的合并回调；type 21 时作为按 key 分组、按最近使用排序的链表映射 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter :
    StringCallback,
    ResultCallback,
    ListCallback,
    ObjectCallback,
    CompleteCallback {
    /**
     * Set once in a constructor and never changed afterwards; every callback branches on it, and
     * it decides what listener and data hold.
     */
    @JvmField
    val type: Int

    /**
     * Payload whose class depends on type: a SettingItemInfo, a String, an activity, a device
     * controller, a ServicePackageInfo, or the list's head sentinel for type 21.
     */
    @JvmField
    val data: Any?

    @JvmField
    var listener: Any? = null

    companion object {
        @JvmField
        var instance: CallbackAdapter? = null

    }

    /**
     * Stores listener and data as given; callers must pair them with a type that the callback
     * branches expect.
     */
    constructor(type: Int, listener: Any?, data: Any?) {
        this.type = type
        this.listener = listener
        this.data = data
    }

    constructor(type: Int, data: Any?, listener: Any?, dataFirst: Boolean) {
        this.type = type
        this.data = data
        this.listener = listener
    }

    /**
     * Type 10 keeps the activity in data and leaves listener null.
     */
    constructor(activity: MyInformationActivity) {
        type = 10
        data = activity
    }

    /**
     * For type 21, data becomes the list's head sentinel and listener becomes the key-to-entry
     * HashMap used by get, put and removeLast; every other type gets an empty LongSparseArray and
     * PriorityQueue instead.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            21 -> {
                data = LinkedEntry(null)
                listener = HashMap<Any?, LinkedEntry>()
            }
            else -> {
                data = LongSparseArray<Any>()
                listener = PriorityQueue<Any>()
            }
        }
    }

    /**
     * Type 12 keeps the activity as listener and the device info as data, which onData and
     * onError2 pass to openDeviceHelp as a fallback.
     */
    constructor(activity: HelpAndProblemFeedBackActivity, text: String?, detail: String?, deviceInfo: BaseDeviceInfo?) {
        type = 12
        listener = activity
        data = deviceInfo
    }

    private fun logMessage(message: String) {}

    /**
     * Returns the most recently added value for key, or null when that group is empty, and marks
     * the group as most recently used. When the map already holds an equal key, the caller's key
     * is recycled and the stored one is kept; otherwise a new empty entry is created and mapped.
     */
    fun get(key: PoolableKey): Any? {
        val map = listener as HashMap<Any?, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            key.recycle()
        }
        // Unlinks the entry from its neighbours, then splices it in right after head, so head.next
        // is always the group last touched by get.
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = data as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        // Values behave as a stack: after put(k, a) and put(k, b), get(k) yields b, then a, then
        // null.
        val values = entry.values
        var size = if (values != null) values.size else 0
        if (size > 0) {
            size--
            return entry.values.removeAt(size)
        }
        return null
    }

    /**
     * Reports a failed device call to the screen that type names, using message codes paired with
     * the ones onSuccess sends, for example 2012 here versus 2011 there for type 2.
     */
    override fun onError2(code: Int, msg: String?) {
        when (type) {
            2 -> {
                val presenter = listener as BellSettingPresenter
                // Posts only while a handler exists and the screen is not finishing or destroyed,
                // so no message reaches a torn-down presenter.
                if (presenter.handler != null && !(presenter.context as BaseLoadingActivity).isFinishingOrDestroyed()) {
                    presenter.handler.sendEmptyMessage(2012)
                }
            }
            3 -> {
                val presenter = listener as SleepTimePlanPresenter
                val handler = presenter.handler
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    val message = Message.obtain()
                    message.what = 2004
                    handler.sendMessage(message)
                }
            }
            4 -> {
                val presenter = listener as WirelessChimePresenter
                if (presenter.handler != null && !(presenter.activity as WirelessChimeSettingActivity).isViewClose()) {
                    presenter.handler.sendEmptyMessage(2004)
                }
            }
            5 -> {
                val presenter = listener as CameraSettingPresenter
                val handler = presenter.handler
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(1010)
                }
            }
            8 -> {
                val activity: ChimeSDFormatActivity = (listener as ChimeSdFormatPresenter).activity
                activity.dismissLoading()
                activity.showToast(activity.getString(R.string.toast_setting_fail))
            }
            else -> {
                // Any type other than 2, 3, 4, 5 and 8 is read as the feedback screen, with data
                // holding the device whose help page is opened.
                val activity = listener as HelpAndProblemFeedBackActivity
                activity.dismissLoading()
                activity.openDeviceHelp(data as BaseDeviceInfo?)
            }
        }
    }

    /**
     * Type 0 ignores the error and type 9 only logs it against the device controller held in data.
     * Every other type shows errorMsg and ends the loading state of the pet case screen held in
     * data.
     */
    override fun onName(errorMsg: String?) {
        when (type) {
            0 -> {
            }
            9 -> {
                val tag = (listener as NetworkDiagnosticPresenter).tag
                LogHelper.appendAndLog(
                    StringBuilder("deviceController-\u5173\u95ed\u6d1e\u5931\u8d25:"),
                    data as FenrofenDeviceController?, tag
                )
            }
            else -> {
                CommonUtils2.showToast(errorMsg, true)
                (data as PetCaseAddActivity).dismissLoading()
            }
        }
    }

    /**
     * Ignores type and code: the listener is always read as the nickname screen, which only shows
     * a generic failure toast.
     */
    override fun onFailure(code: Int, msg: String?) {
        val activity = listener as ChimeNicknameActivity
        activity.showToast(activity.getString(R.string.toast_setting_fail))
    }

    /**
     * Acts only for type 12; for other types the value is dropped.
     */
    override fun onData(value: Any?) {
        when (type) {
            12 -> {
                val info = value as CustomerInfo
                val activity = listener as HelpAndProblemFeedBackActivity
                activity.dismissLoading()
                // A non-empty customer id opens the customer service web page through the router,
                // passing the URL, title, display flags and cloud type in a bundle; a null or
                // empty id falls back to the help page for the device in data.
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
                    activity.openDeviceHelp(data as BaseDeviceInfo?)
                }
            }
        }
    }

    /**
     * Publishes the ServicePackageInfo from data unchanged, so observers still receive a value
     * when the package list cannot be loaded.
     */
    override fun onLoadFailed() {
        (listener as CloudViewModel).packageData.setValue(BaseData(data as ServicePackageInfo))
    }

    /**
     * Splits the loaded packages by isDiscountSaleNew, keeping input order within each list, then
     * writes both lists into data and publishes it. For example, [A discount, B, C] gives
     * packageList [B, C] and discountsPackageList [A].
     */
    override fun onListLoaded(servicePackageBeans: List<*>) {
        val info = data as ServicePackageInfo
        val packages = ArrayList<ServicePackageBean>()
        val discountSalePackages = ArrayList<ServicePackageBean>()
        for (bean in servicePackageBeans as List<ServicePackageBean>) {
            if (bean.isDiscountSaleNew) {
                discountSalePackages.add(bean)
                continue
            }
            packages.add(bean)
        }
        info.packageList = packages
        info.discountsPackageList = discountSalePackages
        (listener as CloudViewModel).packageData.setValue(BaseData(info))
    }

    /**
     * Adds value to key's group. A new group is linked just before head, at the least recently
     * used end that removeLast scans first; an existing group keeps its place and the caller's key
     * is recycled.
     */
    fun put(key: PoolableKey, value: Any?) {
        val map = listener as HashMap<Any?, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = data as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.recycle()
        }
        // The values list is created lazily, so entries made by get alone have null values and
        // count as empty.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Walks from head.prev, the least recently used group, toward head and returns the first value
     * it can pop, taking the newest value of each group. Empty groups met on the way are unlinked,
     * removed from the map and have their keys recycled; null is returned once the walk reaches
     * head.
     */
    fun removeLast(): Any? {
        val head = data as LinkedEntry
        var last = head.prev
        while (true) {
            val isHead = last.equals(head)
            val key = last.key
            var removed: Any? = null
            if (isHead) {
                return null
            }
            val values = last.values
            var size = if (values != null) values.size else 0
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            // A popped null is not returned: the walk treats it like an empty group and unlinks
            // that group.
            if (removed != null) {
                return removed
            }
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            (listener as HashMap<Any?, LinkedEntry>).remove(key)
            (key as PoolableKey).recycle()
            // last.prev still points to the unlinked entry's old neighbour, so the walk continues
            // toward head; for example, head, A, B with B empty drops B and then pops from A.
            last = last.prev
        }
    }

    /**
     * Each presenter branch stores data in the presenter field that its handler will read, before
     * sending the message, and does so only while the screen is live.
     */
    override fun onSuccess() {
        when (type) {
            2 -> {
                val presenter = listener as BellSettingPresenter
                if (presenter.handler != null && !(presenter.context as BaseLoadingActivity).isFinishingOrDestroyed()) {
                    presenter.pirSetting = data as SettingItemInfo?
                    presenter.handler.sendEmptyMessage(2011)
                }
            }
            3 -> {
                val presenter = listener as SleepTimePlanPresenter
                val handler = presenter.handler
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    val message = Message.obtain()
                    message.what = 2003
                    message.obj = data as String?
                    handler.sendMessage(message)
                }
            }
            4 -> {
                val presenter = listener as WirelessChimePresenter
                if (presenter.handler != null && !(presenter.activity as WirelessChimeSettingActivity).isViewClose()) {
                    presenter.settingItem = data as SettingItemInfo?
                    presenter.handler.sendEmptyMessage(2003)
                }
            }
            5 -> {
                val presenter = listener as CameraSettingPresenter
                val handler = presenter.handler
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    presenter.recordSetting = data as SettingItemInfo?
                    handler.sendEmptyMessage(1009)
                }
            }
            // Type 8 stores the SD setting, ends the loading state and refreshes the adapter's
            // selection directly, with no handler message.
            8 -> {
                val presenter = listener as ChimeSdFormatPresenter
                presenter.sdSettingInfo = data as SettingItemInfo?
                val activity: ChimeSDFormatActivity = presenter.activity
                activity.dismissLoading()
                val adapter: ItemSelectAdapter = activity.adapter
                adapter.selectedSetting = activity.presenter.sdSettingInfo
                adapter.notifyDataSetChanged()
                activity.showToast(activity.getString(R.string.toast_set_success))
            }
            else -> {
                // Every type not listed is treated as a nickname save: data holds the new name,
                // and DeviceManager's current camera is replaced before the screen closes.
                val activity = listener as ChimeNicknameActivity
                activity.cameraInfo.setDeviceName(data as String?)
                DeviceManager.getInstance().cameraInfo = activity.cameraInfo
                activity.showToast(activity.getString(R.string.toast_set_success))
                activity.finish()
            }
        }
    }

    /**
     * For type 21, lists each group from most to least recently used as {key:count}, e.g.
     * GroupedLinkedMap( {a:2}, {b:0} ). The trailing comma and space are cut, and an empty map
     * prints GroupedLinkedMap(  ).
     */
    override fun toString(): String {
        when (type) {
            21 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = data as LinkedEntry
                var current = head.next
                var hasEntries = false
                while (!current.equals(head)) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Type 9 logs success against the controller in data. Other types read the pet case screen
     * from data and the picked photo result from listener, the reverse of the roles that most
     * other types use.
     */
    override fun onSuccess(simpleUrl: String?) {
        when (type) {
            9 -> {
                val tag = (listener as NetworkDiagnosticPresenter).tag
                LogHelper.appendAndLog(
                    StringBuilder("deviceController-\u5173\u95ed\u6d1e\u6210\u529f:"),
                    data as FenrofenDeviceController?, tag
                )
            }
            else -> {
                val activity = data as PetCaseAddActivity
                activity.dismissLoading()
                // The URL is recorded and the local image is shown only if the screen is not
                // destroyed; loading is dismissed either way.
                if (!activity.isDestroyed) {
                    activity.imageUrls.add(simpleUrl)
                    val mIcon: SimpleDraweeView = activity.mIcon
                    val path = (listener as TResult).image.path
                    activity.showImage(mIcon, path)
                }
            }
        }
    }
}
