/*
 * Handles a click on one of two member-info dialogs, picked by mode. Mode 0 either revokes a
 * pending invitation or removes the member from the current family, depending on the member's
 * joinStatus. Any other mode reads the edited nickname and sends a rename request. Each path
 * follows the same steps. It builds parameters from the current family id and the member, logs a
 * start line, and builds a URL from ServerConfig.userId and an endpoint path. It then tags the
 * request with DeviceManager2's instance and executes it. The response goes through a
 * StringResponseHandler wrapping an adapter around a callback tied to the activity's
 * FamilyViewModel.
 */
package app.listener2

import android.content.DialogInterface
import android.text.TextUtils
import androidx.core.provider.OooO0o_2
import app.callback11.DeviceEventCallback as CallbackAdapter
import app.callback11.DeviceManager2
import app.callback11.SettingsHelper as ParamsHelper
import app.callback11.UserRequestManager as RequestTracker
import app.callback11.CallbackDispatcher3 as ResponseAdapter
import app.callback11.AppConfig2 as ServerConfig
import app.callback11.ResponseHandler3 as TrackedResponseAdapter
import app.AppSession
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.MemberInfoActivity
import app.devicesetup.adapter.CommonHelper
import app.device.SdkUtils as HeaderUtil
import logging.LogUtil
import app.fenrofen.http.StringResponseHandler
import http.HttpRequest
import http.HttpRequestBase
import results.ViewModelResultCallback
import app.text2.MiscUtils
import app.callback.scene.BooleanCallback
import app.callback.scene.FamilyViewModel

/**
 * mode selects the action. 0 is the remove or revoke confirmation, and any other value is the
 * nickname edit. The button index `which` is never read.
 */
class MemberInfoDialogListener(activity: MemberInfoActivity, mode: Int) : DialogInterface.OnClickListener {

    private val activity = activity
    private val mode = mode

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val viewModelDelegate = activity.viewModelDelegate
                // The dialog closes before the request is sent. The outcome is reported only
                // through the view-model callback, never through this dialog.
                dialog.dismiss()

                // joinStatus 为 2 时撤销邀请，否则将成员移出家庭
                if (activity.familyMember.joinStatus == 2) {
                    // The unchecked cast throws ClassCastException if the delegate holds anything
                    // other than a FamilyViewModel.
                    val familyViewModel = viewModelDelegate.value as FamilyViewModel
                    val member = activity.familyMember
                    val deviceManager = DeviceManager2.getInstance()
                    val familyId = AppSession.getInstance().currentFamily.familyId
                    val msgId = member.msgId
                    val callback = ViewModelResultCallback(familyViewModel, 16)
                    val tracker = RequestTracker.getInstance()
                    // The same tracker instance passed here is later handed to
                    // TrackedResponseAdapter. The parameter building and the response handling
                    // therefore share one RequestTracker.
                    val params = OooO0o_2.OooOo0O(tracker, 5, "homeID", familyId)
                    val builder = OooO0o_2.OooOOoo(params, "msgID", msgId, "--->revokeMemberInvitation--start:")
                    OooO0o_2.OooOoo(builder, ServerConfig.userId, "/v1/app/home/invite/revoke; familyId-", familyId, "; msgId-")
                    LogUtil.d("tag", builder.append(msgId).toString())
                    val url = MiscUtils.appendTwo(ServerConfig.userId, "/v1/app/home/invite/revoke", StringBuilder())
                    val request: HttpRequestBase = HttpRequest(url)
                    // Only this branch sets headers directly from the endpoint path. The other two
                    // branches pass the request to OooO0o_2.OooOo00 to produce their params.
                    request.headers(HeaderUtil.createHeaders("/v1/app/home/invite/revoke"))
                    request.tag = deviceManager
                    request.params(params.build())
                    // The result reaches familyViewModel through ViewModelResultCallback, built
                    // with 16, wrapped in TrackedResponseAdapter, built with 18.
                    request.execute(StringResponseHandler(TrackedResponseAdapter(18, tracker, callback)))
                } else {
                    val familyViewModel = viewModelDelegate.value as FamilyViewModel
                    val member = activity.familyMember
                    val deviceManager = DeviceManager2.getInstance()
                    val familyId = AppSession.getInstance().currentFamily.familyId
                    val userId = member.userId
                    // BooleanCallback is built with 0 here and with 1 in the nickname branch.
                    val callback = BooleanCallback(familyViewModel, 0)
                    val params = ParamsHelper.createWithPairs("homeID", familyId, 5, "memberID", userId)
                    val builder = StringBuilder("--->removeMemberFromFamily--start:")
                    OooO0o_2.OooOoo(builder, ServerConfig.userId, "/v1/app/home/member/remove; familyId-", familyId, "; memberId-")
                    LogUtil.d("tag", builder.append(userId).toString())
                    val url = MiscUtils.appendTwo(ServerConfig.userId, "/v1/app/home/member/remove", StringBuilder())
                    val request = HttpRequest(url)
                    request.params(OooO0o_2.OooOo00("/v1/app/home/member/remove", request, params))
                    request.tag = deviceManager
                    request.execute(StringResponseHandler(CallbackAdapter(callback, 29)))
                }
            }

            else -> {
                // The message is copied into activity.text before the empty check, so
                // activity.text is overwritten even when the input is rejected.
                // MemberInfoResultCallback later reads it to update the name label.
                val message = activity.modifyDialog.message
                activity.text = message

                // TextUtils.isEmpty is true for null or "", so a whitespace-only nickname passes.
                // On empty input the dialog stays open so the user can retry.
                if (TextUtils.isEmpty(message)) {
                    activity.showToastMessage(activity.getString(R.string.toast_member_nickname_cant_empty))
                } else {
                    dialog.dismiss()

                    val familyViewModel = activity.viewModelDelegate.value as FamilyViewModel
                    val nickname = activity.text
                    val member = activity.familyMember
                    // currentFamily is read with ?. here, so a missing family yields a null
                    // familyId instead of an exception.
                    val familyId = AppSession.getInstance().currentFamily?.familyId
                    val currentUser = CommonHelper.getUserId()
                    val deviceManager = DeviceManager2.getInstance()
                    val currentUserId = currentUser.toString()
                    val memberId = member.userId
                    val callback = BooleanCallback(familyViewModel, 1)
                    val params = ParamsHelper.createWithPairs("homeID", familyId, 5, "memberName", nickname)
                    // userID carries the signed-in user's id as a string, and memberID carries the
                    // member being renamed.
                    params.put("userID", currentUserId)
                    params.put("memberID", memberId)
                    val builder = ParamsHelper.appendAndLog(
                        StringBuilder("--->updateFamilyMemberNickname--start:"),
                        ServerConfig.userId,
                        "/v1/app/home/member/list; familyId-",
                        familyId,
                        "tag"
                    )
                    val url = MiscUtils.appendTwo(ServerConfig.userId, "/v1/app/home/member/name/update", builder)
                    val request = HttpRequest(url)
                    request.params(OooO0o_2.OooOo00("/v1/app/home/member/name/update", request, params))
                    request.tag = deviceManager
                    request.execute(StringResponseHandler(ResponseAdapter(callback, 4)))
                }
            }
        }
    }
}
