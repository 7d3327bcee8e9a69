/*
 * A ViewModel for a family screen that holds LiveData fields and sends three HTTP requests to
 * paths under ServerConfig.baseUrl: list members, update a member's device permissions, and update
 * the family. Each method follows the same steps. It builds a params map, writes a start message
 * to the log, and builds the URL from the base URL and the path. It then passes the params through
 * OooO0o_2.OooOo00 with that path, tags the request with the DeviceManager singleton, and executes
 * it. The callback objects are given this ViewModel, so responses come back through them rather
 * than as return values.
 */
package app.callback.scene

import androidx.core.provider.OooO0o_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.AppSession
import app.callback11.CallbackDispatcher3
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.callback11.ResponseDispatcher3
import sdkcore.ServerConfig
import app.callback11.UserRequestManager
import app.device.FileLogger
import app.fenrofen.http.StringResponseHandler
import app.bridge.AlarmModeCallback as CallbackAdapter
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.fenrofen.sdk.bean.FenrofenFamily
import http.HttpRequest
import app.callback5.MultiListener
import app.text2.MiscUtils
import app.core.GsonUtil

class FamilyViewModel : ViewModel() {
    val statusData = MutableLiveData<Int>()
    val memberListData = MutableLiveData<Any>()
    val familyData = MutableLiveData<FenrofenFamily>()
    val deviceListData = MutableLiveData<Any>()
    val sceneListData = MutableLiveData<Any>()
    val userListData = MutableLiveData<Any>()
    val inviteData = MutableLiveData<Boolean>()
    val shareData = MutableLiveData<String>()
    val resultData = MutableLiveData<Boolean>()
    val errorData = MutableLiveData<String>()
    val tipData = MutableLiveData<String>()
    val actionData = MutableLiveData<Any>()

    /**
     * The family id comes from familyData.value, so if familyData has no value yet, "homeID" is
     * sent as null. The method returns memberListData straight away, before the request finishes,
     * so callers observe it for the result.
     */
    fun loadFamilyMembers(): MutableLiveData<Any> {
        val deviceManager = DeviceManager.getInstance()
        val familyId = familyData.value?.familyId
        val callback = MultiListener(this, 18)
        // The params hold homeID and encryStatus "1".
        val params = SettingsHelper.createWithPairs("homeID", familyId, 5, "encryStatus", "1")
        val logBuilder = SettingsHelper.appendAndLog(
            StringBuilder("--->getFamilyMemberList--start:"),
            ServerConfig.baseUrl,
            "/v1/app/home/member/list; familyId-",
            familyId,
            "tag"
        )
        val url = MiscUtils.appendTwo(ServerConfig.baseUrl, "/v1/app/home/member/list", logBuilder)
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/home/member/list", request, params))
        request.tag = deviceManager
        request.execute(StringResponseHandler(ResponseDispatcher3(callback, 15)))
        return memberListData
    }

    fun modifyMemberPermission(memberId: String, authList: ArrayList<*>) {
        val deviceManager = DeviceManager.getInstance()
        // Unlike loadFamilyMembers, this method takes the family id from the AppSession's current
        // family, not from familyData.
        val familyId = AppSession.getInstance().currentFamily.familyId
        val callback = CallbackAdapter(this, 14)
        val requestManager = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0O(requestManager, 5, "homeID", familyId)
        params.put("memberID", memberId)
        // An empty authList sends the request without any deviceAuthorityList key. The log line
        // below still records its JSON.
        if (!authList.isEmpty()) {
            params.put("deviceAuthorityList", GsonUtil.toJson(authList))
        }
        val logBuilder = StringBuilder("--->modifyMemberDevicePermission--start:")
        OooO0o_2.OooOoo(
            logBuilder,
            ServerConfig.baseUrl,
            "/v1/app/home/permission/device/update; familyId-",
            familyId,
            "; memberId-"
        )
        // The log line reads as base URL, path, familyId, memberId, then the authority list as
        // JSON.
        FileLogger.log(
            "tag",
            logBuilder.append(memberId).append("; deviceAuthorityList-").append(GsonUtil.toJson(authList)).toString()
        )
        // The log was already written at FileLogger.log above, so a fresh empty StringBuilder is
        // passed here instead of the log builder.
        val url = MiscUtils.appendTwo(ServerConfig.baseUrl, "/v1/app/home/permission/device/update", StringBuilder())
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/home/permission/device/update", request, params))
        request.tag = deviceManager
        request.execute(StringResponseHandler(ResponseDispatcher3(requestManager, callback, 20)))
    }

    /**
     * All three arguments may be null and are passed on as they are. familyName and familyLocation
     * also go to the callback, which receives them along with the response.
     */
    fun updateFamily(familyId: String?, familyName: String?, familyLocation: String?) {
        val deviceManager = DeviceManager.getInstance()
        val callback = ChimeSongCallback(this, familyName, familyLocation, 5)
        val params = SettingsHelper.createWithPairs("homeID", familyId, 5, "homeName", familyName)
        // The returned builder begins the log line that the next two calls extend. params is
        // passed along with the homePosition pair.
        val logBuilder = OooO0o_2.OooOOoo(params, "homePosition", familyLocation, "--->updateFamily--start:")
        OooO0o_2.OooOoo(logBuilder, ServerConfig.baseUrl, "/v1/app/home/update; familyId-", familyId, "; familyName-")
        // As in loadFamilyMembers, the finished log builder is handed to appendTwo with the URL.
        val urlBuilder = SettingsHelper.appendAndLog(logBuilder, familyName, "; familyLocation-", familyLocation, "tag")
        val url = MiscUtils.appendTwo(ServerConfig.baseUrl, "/v1/app/home/update", urlBuilder)
        val request = HttpRequest(url)
        request.setParams(OooO0o_2.OooOo00("/v1/app/home/update", request, params))
        request.tag = deviceManager
        request.execute(StringResponseHandler(CallbackDispatcher3(callback, 27)))
    }
}
