/*
 * Runs one of two coroutine bodies for an activity, picked by o000oOoO: body 1 reads the device's
 * current IP settings through a fresh DeviceNetConfigNet and fills the IpSettingActivity form, and
 * body 5 shares the photo shown in a PetCasePhotoActivity pager. create copies the activity and
 * selector into a new instance, invoke starts that instance, and invokeSuspend runs the chosen
 * body. OoooOOO tells invokeSuspend whether it is starting or resuming after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.room

import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.utils.DeviceNetConfigNet
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.dormelin.weeye.view.activity.setting.IpSettingActivity
import com.dormelin.weeye.view.activity.setting.NetConfigResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import com.alibaba.fastjson.JSON
import app.util.CommonUtils as ShareUtils
import app.util.ToastLogUploader as ToastHelper
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several coroutine bodies in one class; o000oOoO selects which one runs.
class o00O0O0_2(
    val OoooOOo: Any?,
    completion: Continuation<Any?>?,
    val o000oOoO: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 on the first run and 1 once the body has suspended, so the next
     * invokeSuspend takes the awaited value from its result instead of redoing the work; any other
     * value throws.
     */
    var OoooOOO: Int = 0

    /**
     * Builds a fresh instance for selectors 1 and 5 only, with the same activity and selector;
     * value is ignored, and any other selector throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (o000oOoO) {
            1 -> o00O0O0_2(OoooOOo as IpSettingActivity, completion as Continuation<Any?>, 1)
            5 -> o00O0O0_2(OoooOOo as PetCasePhotoActivity, completion as Continuation<Any?>, 5)
            else -> throw IllegalStateException("no coroutine body for selector $o000oOoO")
        }
    }

    /**
     * Starts a run: the new instance begins at label 0, is resumed at once with Unit, and returns
     * either Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as o00O0O0_2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (o000oOoO) {
            1 -> {
                val activity = OoooOOo as IpSettingActivity
                val response: Any?
                var mSsid: String? = null
                var password: String? = null
                var gateway: String? = null
                var succ: Int? = null
                var err: Int? = null
                val coroutine_suspended = COROUTINE_SUSPENDED
                when (OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        activity.setLoadingVisible(true)
                        // The configurator at index 0 is stopped and replaced by one built from
                        // the first camera's ip, then started, so the request below goes through
                        // the new one.
                        val oldConfigurator = activity.getNetConfigList()[0] as DeviceNetConfigNet
                        oldConfigurator.stop()
                        activity.getNetConfigList()[0] = DeviceNetConfigNet.newConfigurator(1, (activity.cameraInfoList?.get(0) as CameraInfo?)?.ip, 0)
                        val newConfigurator = activity.getNetConfigList()[0] as DeviceNetConfigNet
                        newConfigurator.start()
                        // The label is set before the request so that when the listener resumes
                        // this continuation, invokeSuspend takes branch 1 with the response.
                        OoooOOO = 1
                        val configurator = activity.getNetConfigList()[0] as DeviceNetConfigNet?
                        val safeContinuation = SafeContinuation(this.intercepted())
                        if (configurator != null) {
                            configurator.requestGetIp(NetConfigResultListener(configurator, safeContinuation, 0))
                        }
                        // getOrThrow gives the response if the listener has already resumed, or
                        // COROUTINE_SUSPENDED, which is passed up so the caller waits for a later
                        // resume.
                        response = safeContinuation.getOrThrow()
                        if (response === coroutine_suspended) return coroutine_suspended
                    }
                    1 -> {
                        response = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The response is parsed as a JSON string; with no object every field below stays
                // null and the error path runs.
                val json = JSON.parseObject(response as String?)
                succ = json?.getInteger("d")
                mSsid = json?.getString("m")
                val dlgObj = json?.getString("i")
                password = json?.getString("ma")
                gateway = json?.getString("g")
                err = json?.getInteger("rsp")
                // The form is filled only when rsp equals 200; a missing or different code
                // dismisses the loading view and shows the network-error toast.
                if (err == null || err != 200) {
                    activity.dismissLoading()
                    ToastHelper.getInstance().sendToastMessage(0, activity.getString(com.velrizo.smarteye.R.string.toast_network_error))
                } else {
                    // For example, a d of 0 selects item 1 of getIpTypeItems and a d of 1 selects
                    // item 0; any other or missing d keeps the previous selection.
                    when (succ) {
                        0 -> activity.selectedIpType = activity.getIpTypeItems()[1]
                        1 -> activity.selectedIpType = activity.getIpTypeItems()[0]
                    }
                    (activity.binding.typeText as TextView).text = activity.selectedIpType?.name
                    (activity.binding.ipEdit as EditText).setText(dlgObj)
                    (activity.binding.modeEdit as EditText).setText(mSsid)
                    (activity.binding.maskEdit as EditText).setText(password)
                    (activity.binding.gatewayEdit as EditText).setText(gateway)
                    val selected = activity.selectedIpType
                    // The address fields are enabled only when a selection exists and its value is 0 (static IP).
                    IpSettingActivity.setInputEnabled(activity, selected != null && selected.value == 0)
                    activity.dismissLoading()
                }
                return Unit
            }
            5 -> {
                val activity = OoooOOo as PetCasePhotoActivity
                val photoList: List<String>
                val coroutine_suspended = COROUTINE_SUSPENDED
                val file: File?
                when (OoooOOO) {
                    0 -> {
                        result.getOrThrow()
                        photoList = activity.photoList
                        // The picture to share is the list entry at the pager's current page, so
                        // currentItem must be a valid index into photoList.
                        val picUrl = photoList[(activity.binding.viewPager as ViewPager2).currentItem]
                        // With sourceType 0 the entry is used directly as a local file path; every
                        // other value fetches it.
                        if (activity.sourceType == 0) {
                            file = File(picUrl)
                        } else {
                            OoooOOO = 1
                            // The result is a File or null, arriving either here or through branch
                            // 1 after a resume.
                            // Fetched through Glide, which loaded it for the pager (as the save body
                            // oo0oOO0 does); a URL that can't be fetched gives null.
                            val fetch: suspend () -> File? = {
                                withContext(Dispatchers.IO) {
                                    // The blocking get runs on Dispatchers.IO, so the wait stays
                                    // off the caller's thread.
                                    runCatching { Glide.with(activity).asFile().load(picUrl).submit().get() as File? }.getOrNull()
                                }
                            }
                            // This instance is passed as the completion, which routes the result
                            // of a fetch that suspends back into invokeSuspend.
                            val downloaded = fetch.startCoroutineUninterceptedOrReturn(this as Continuation<File?>)
                            if (downloaded === coroutine_suspended) {
                                return coroutine_suspended
                            }
                            file = downloaded as File?
                        }
                    }
                    1 -> {
                        file = result.getOrThrow() as File?
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null file, from a failed fetch, skips sharing without any message.
                if (file != null) {
                    ShareUtils.shareImage(activity, file)
                }
                return Unit
            }
            else -> throw IllegalStateException("no coroutine body for selector $o000oOoO")
        }
    }
}
