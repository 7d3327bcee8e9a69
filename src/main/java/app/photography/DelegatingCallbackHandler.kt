/*
 * Adapts one stored delegate to several callback interfaces. Each method casts the delegate to the
 * one screen or model type it serves and forwards the call there. An instance therefore works only
 * for the methods that match the object it was given, and any other call fails at the cast.
 */
package app.photography

import dispatch6.EnableCallback as ActivityTask
import app.callback13.StringCallback
import app.alarm.ui.BoolResultCallback
import app.util.function.Transformer
import com.fenrofen.base.entity.app_bean.BaseData
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import com.dormelin.weeye.view.fragment.ResponseParser
import com.velrizo.smarteye.R

class DelegatingCallbackHandler(callback: Any?) :
    StringCallback, BoolResultCallback, Transformer {
    @JvmField
    var delegate: Any? = callback

    constructor() : this(null as Any?)

    override fun onSuccess(p: String?) {
        val activity = delegate as TimeLapsePlayBackActivity
        activity.playbackManager.listenDownloadProgress(ActivityTask(activity, 24))
    }

    override fun onResult2(result: Boolean) {
        val activity = delegate as DeviceSettingShareActivity
        activity.setDeleteButtonsEnabled(result)
    }

    /** Tells the share screen whether any row is selected, so its delete bar is enabled or not. */
    fun setSelectAll(selected: Boolean) = onResult2(selected)

    override fun onName(b: String?) {
        val activity = delegate as TimeLapsePlayBackActivity
        activity.showToastMessage(activity.getString(R.string.toast_connect_fail))

    }

    /**
     * Posts an empty list, wrapped with the given result code and code string, to
     * recordingListData, so observers receive a result with no recordings. The !! throws if the
     * delegate is null.
     */
    fun post(resultCode: Int, code: String?) {
        val emptyList = ArrayList<Any?>()
        val timelapselist =
            BaseData<MutableList<Any?>?>(emptyList, resultCode, code)
        val model = delegate as TimeLapseViewModel?
        model!!.recordingListData.postValue(timelapselist)
    }
    /**
     * Expects exactly eight values, passed on in order as the eight arguments of buildUpdateData.
     * Any other size fails require with an IllegalArgumentException that names the size.
     */
    override fun apply(values: Any?): Any {
        val array = values as Array<*>
        require(array.size == 8) { "Array of size 8 expected but got ${array.size}" }
        val responseParser = delegate as ResponseParser
        return responseParser.buildUpdateData(array[0], array[1], array[2], array[3], array[4], array[5], array[6], array[7])
    }
}
