/*
 * Wraps the FenrofenUser SDK's family, member, room and device-in-room calls for the UI, turning
 * each asynchronous callback into a value on a MutableLiveData that screens observe. Reads come
 * from the Preference cache, which holds the family list, the operating family and the operating
 * room. Successful writes patch that cache in place and post RxEvent.RefreshDevices on RxBus so
 * other screens reload. The two member-list loaders read the family id from the operatingFamily
 * LiveData rather than from Preference, so getOperatingFamily must run first. Results are stored
 * with LiveData.setValue, which must happen on the main thread, so the SDK callbacks must arrive
 * there too.
 */
package com.fenrofen.family.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrizo.smarteye.R
import com.fenrofen.base.common.CommonData
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DevicePermission
import com.fenrofen.sdk.bean.FamilyMember
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.callback.IFamilyMemberListCallback
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.AppSession

class FamilyViewModel : ViewModel() {
    /**
     * Seeded only from the cache by getFamilyList; no method here fetches the list from the
     * server.
     */
    private val familyList = MutableLiveData<List<FenrofenFamily>>()

    private val familyMemberList = MutableLiveData<List<FamilyMember>>()

    /**
     * Shared with familyData, which is the same object. updateFamily and getOperatingFamily write
     * it, and both member-list loaders read its family id.
     */
    private val operatingFamily = MutableLiveData<FenrofenFamily>()

    /**
     * Set by modifyDeviceFromRoom to the cached operating room when all three room steps succeed
     * and to null otherwise, so observers read null as failure.
     */
    val operatingRoom = MutableLiveData<FenrofenRoom>()

    /**
     * Private and handed out only as the return value of createFamily; it holds true on success
     * and false on error.
     */
    private val isCreateFamilySuccess = MutableLiveData<Boolean>()

    val isUpdateFamilySuccess = MutableLiveData<Boolean>()

    val isUpdateNicknameSuccess = MutableLiveData<Boolean>()

    /**
     * Written by both deleteFamily and leaveFamily, so one observer handles either outcome and
     * cannot tell which call produced it.
     */
    val isDeleteFamilySuccess = MutableLiveData<Boolean>()

    /**
     * Shared by deleteMember and revokeMemberInvitation in the same way.
     */
    val isDeleteMemberSuccess = MutableLiveData<Boolean>()

    val isModifyPermissionSuccess = MutableLiveData<Boolean>()

    /**
     * Holds the room choices for a family that is still being set up. Nothing here sends it to the
     * SDK; a caller passes the list to createFamily.
     */
    private val roomListCreate = MutableLiveData<List<FenrofenRoom>>()

    @JvmField val roomListManager = MutableLiveData<List<FenrofenRoom>>()

    val statusData = MutableLiveData<Int>()
    /**
     * Typed Any; it holds the member list that loadFamilyMembers receives.
     */
    val memberListData = MutableLiveData<Any>()
    /** The family that the settings screen shows: the operating family, which updateFamily posts renamed. */
    val familyData = operatingFamily
    val deviceListData = MutableLiveData<Any>()
    val sceneListData = MutableLiveData<Any>()
    val userListData = MutableLiveData<Any>()
    val inviteData = MutableLiveData<Boolean>()
    val shareData = MutableLiveData<String>()
    val resultData = MutableLiveData<Boolean>()
    val errorData = MutableLiveData<Boolean>()
    val tipData = MutableLiveData<String>()
    val actionData = MutableLiveData<Any>()

    fun getFamilyList(): LiveData<List<FenrofenFamily>> {
        // Publishes the cached list synchronously, so callers get a value without any network
        // call.
        familyList.value = Preference.getPreference().cacheFamilyList
        return familyList
    }

    fun createFamily(familyName: String, familyLocation: String, roomList: List<FenrofenRoom>): MutableLiveData<Boolean> {
        FenrofenUser.getInstance().createFamily(familyName, familyLocation, roomList, object : IStringResultCallback{
            override fun onError(errorCode: Int, errorMsg: String?) {
                isCreateFamilySuccess.value = false
            }

            override fun onSuccess(result: String?) {
                // The family cached on success is built from the arguments alone. The SDK's result
                // string is not read, and no familyId is assigned here.
                val family = FenrofenFamily()
                family.familyName = familyName
                family.location = familyLocation
                // A copy, so later changes to the caller's list do not alter the cached family's
                // rooms.
                family.roomList = ArrayList(roomList)
                Preference.getPreference().cacheFamilyList.add(family)
                isCreateFamilySuccess.value = true
                // Creation and room or device changes pass true here, while updateFamily passes
                // false.
                RxBus.getInstance().post(RxEvent.RefreshDevices(true))
            }

        })
        return isCreateFamilySuccess
    }

    fun updateFamily(familyId: String?, familyName: String?, familyLocation: String?): MutableLiveData<Boolean> {
        FenrofenUser.getInstance().updateFamily(familyId, familyName, familyLocation, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                isUpdateFamilySuccess.value = false
            }

            override fun onSuccess(result: String?) {
                // The cached operating family is edited in place and written back, so the
                // Preference setter sees the new name and location. The same object is then
                // published to operatingFamily and, through it, to familyData.
                val operatingFamily = Preference.getPreference().operatingFamily
                operatingFamily.familyName = familyName
                operatingFamily.location = familyLocation
                Preference.getPreference().operatingFamily = operatingFamily
                this@FamilyViewModel.operatingFamily.value = operatingFamily
                isUpdateFamilySuccess.value = true
                RxBus.getInstance().post(RxEvent.RefreshDevices(false))
            }
        })
        return isUpdateFamilySuccess
    }

    fun deleteFamily(homeID:String): MutableLiveData<Boolean> {
        FenrofenUser.getInstance().deleteFamily(homeID, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                isDeleteFamilySuccess.value = false
            }

            override fun onSuccess(result: String?) {
                // Only the first family whose id equals homeID is removed. If none matches, the
                // cache is unchanged, yet success is still reported.
                for (family in Preference.getPreference().cacheFamilyList) {
                    if (homeID == family.familyId) {
                        Preference.getPreference().cacheFamilyList.remove(family)
                        // Stopping right after the removal keeps the loop from advancing over a
                        // list it has just changed; on a java.util list that would throw
                        // ConcurrentModificationException.
                        break
                    }
                }
                isDeleteFamilySuccess.value = true
            }
        })
        return isDeleteFamilySuccess
    }

    /**
     * Leaves whichever family is cached as the operating family. The result goes to
     * isDeleteFamilySuccess, and the cache is pruned the same way as in deleteFamily.
     */
    fun leaveFamily(familyMember:FamilyMember){
        FenrofenUser.getInstance().leaveFamily(Preference.getPreference().operatingFamily.familyId,object:IResultCallback{
            override fun onSuccess() {
                for (family in Preference.getPreference().cacheFamilyList) {
                    if (Preference.getPreference().operatingFamily.familyId == family.familyId) {
                        Preference.getPreference().cacheFamilyList.remove(family)
                        break
                    }
                }
                isDeleteFamilySuccess.value = true
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                isDeleteFamilySuccess.value = false
            }

        })
    }

    /**
     * Rebuilds the six default rooms from string resources on every call, so any edits made
     * through updateRoomListCreate are discarded. It needs CommonData.mNowContext to be set.
     */
    fun getRoomListCreate(): MutableLiveData<List<FenrofenRoom>> {
        val list = mutableListOf(
                FenrofenRoom(CommonData.mNowContext.getString(R.string.com_device_living_room), true),
                FenrofenRoom(CommonData.mNowContext.getString(R.string.com_device_master_bedroom), true),
                FenrofenRoom(CommonData.mNowContext.getString(R.string.com_device_secondary_bedroom), true),
                FenrofenRoom(CommonData.mNowContext.getString(R.string.com_device_dining_room), true),
                FenrofenRoom(CommonData.mNowContext.getString(R.string.device_home_kitchen), true),
                FenrofenRoom(CommonData.mNowContext.getString(R.string.device_home_children_room), true)
        )
        roomListCreate.value = list
        return roomListCreate
    }

    /**
     * Only replaces the local list; nothing is sent to the SDK.
     */
    fun updateRoomListCreate(list: List<FenrofenRoom>) {
        roomListCreate.value = list
    }

    fun getRoomListManager(): MutableLiveData<List<FenrofenRoom>> {
        // Publishes the cached operating family's rooms without any server call.
        val roomList = Preference.getPreference().operatingFamily.roomList
        roomListManager.value = roomList
        return roomListManager
    }

    fun updateRoomListManager(room: FenrofenRoom, list: List<FenrofenRoom>) {
        // Only room.roomName goes to the SDK. On success the caller's list is published as given,
        // so the caller must already have added the new room to it. Errors change nothing.
        FenrofenUser.getInstance().addRoom(Preference.getPreference().operatingFamily.familyId, room.roomName, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                roomListManager.value = list
                RxBus.getInstance().post(RxEvent.RefreshDevices(true))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
            }
        })
    }

    fun deleteRoom(roomList: List<FenrofenRoom>) {
        // Rooms with a null roomId are left out of the request. For rooms A (id "1") and B (null
        // id), the SDK gets ["1"], yet on success both A and B are removed locally.
        val list = arrayListOf<String>()
        roomList.forEach {
            if (it.roomId != null)
                list.add(it.roomId)
        }
        FenrofenUser.getInstance().deleteRoom(Preference.getPreference().operatingFamily.familyId, list, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                // Null tells observers of roomListManager that the deletion failed.
                roomListManager.value = null
            }

            override fun onSuccess(result: String?) {
                // Each passed room is removed from the cached room list by equals, and that same
                // list is then published.
                val familyRoomList = Preference.getPreference().operatingFamily.roomList
                roomList.forEach {
                    familyRoomList.remove(it)
                }
                roomListManager.value = familyRoomList
                RxBus.getInstance().post(RxEvent.RefreshDevices(true))
            }
        })
    }

    /**
     * Identifies the member by userId, whereas revokeMemberInvitation uses msgId; both report
     * through isDeleteMemberSuccess.
     */
    fun deleteMember(familyMember:FamilyMember){
        FenrofenUser.getInstance().removeMemberFromFamily(Preference.getPreference().operatingFamily.familyId,
            familyMember.userId,object :IStringResultCallback{
                override fun onError(errorCode: Int, errorMsg: String?) {
                    isDeleteMemberSuccess.value = false
                }

                override fun onSuccess(result: String?) {
                    isDeleteMemberSuccess.value = true
                }
            })
    }

    fun revokeMemberInvitation(familyMember: FamilyMember){
        FenrofenUser.getInstance().revokeMemberInvitation(Preference.getPreference().operatingFamily.familyId,familyMember.msgId,object :IResultCallback{
            override fun onSuccess() {
                isDeleteMemberSuccess.value = true
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                isDeleteMemberSuccess.value = false
            }

        })
    }

    fun updateFamilyMemberNickname(nickname:String,familyMember: FamilyMember){
        // Sends the current user's own id, as a string, along with the target member's userId. The
        // safe call lets a null operating family pass a null family id.
        FenrofenUser.getInstance().updateFamilyMemberNickname(Preference.getPreference().operatingFamily?.familyId,
            nickname,FenrofenUser.getInstance().userInfo.userID.toString(),familyMember.userId,
            object :IStringResultCallback{
                override fun onSuccess(result: String?) {
                    isUpdateNicknameSuccess.value = true
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    isUpdateNicknameSuccess.value = false
                }
            })
    }

    fun getOperatingFamily(): MutableLiveData<FenrofenFamily> {
        // Must run before getFamilyMemberList or loadFamilyMembers, which read the family id from
        // this LiveData.
        operatingFamily.value = Preference.getPreference().operatingFamily
        return operatingFamily
    }

    fun getFamilyMemberList(): MutableLiveData<List<FamilyMember>> {
        // Until getOperatingFamily or a successful updateFamily has set operatingFamily, this
        // passes a null family id. Errors are ignored, so the LiveData keeps its previous list.
        FenrofenUser.getInstance().getFamilyMemberList(operatingFamily.value?.familyId, object : IFamilyMemberListCallback {
            override fun onSuccess(memberList: MutableList<FamilyMember>?) {
                familyMemberList.value = memberList
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
            }

        })
        return familyMemberList
    }

    /**
     * Suspends until the SDK answers. An empty name means no rename was asked for, so it resumes
     * true at once and counts as success in modifyDeviceFromRoom.
     */
    private suspend fun updateRoom(name:String): Boolean = suspendCancellableCoroutine {
        if (!TextUtils.isEmpty(name)) {
            // The family and room ids come from Preference, so the operating room must already be
            // cached before this runs.
            FenrofenUser.getInstance().updateRoom(Preference.getPreference().operatingFamily.familyId
                , Preference.getPreference().operatingRoom.roomId, name, object : IStringResultCallback{
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        Logger.i("tag", "modifyDeviceFromRoom--1失败")
                        it.resume(false)
                    }

                    override fun onSuccess(result: String?) {
                        Logger.i("tag", "modifyDeviceFromRoom--1成功")
                        it.resume(true)
                    }
                })
        } else {
            it.resume(true)
        }
    }

    /**
     * An empty list resumes true without calling the SDK; otherwise the result follows the SDK
     * callback.
     */
    private suspend fun addDeviceToRoom(addDevice:List<CameraInfo>):Boolean = suspendCancellableCoroutine {
        if (addDevice.size > 0) {
            FenrofenUser.getInstance().addDeviceToRoom(Preference.getPreference().operatingFamily.familyId
                , Preference.getPreference().operatingRoom.roomId, addDevice, object : IStringResultCallback{
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        Logger.i("tag", "modifyDeviceFromRoom--2失败")
                        it.resume(false)
                    }

                    override fun onSuccess(result: String?) {
                        Logger.i("tag", "modifyDeviceFromRoom--2成功")
                        it.resume(true)
                    }
                })
        } else {
            it.resume(true)
        }
    }

    /**
     * Follows the same pattern as addDeviceToRoom, for the devices to take out of the room.
     */
    private suspend fun removeDeviceFromRoom(removeDevice:List<CameraInfo>):Boolean = suspendCancellableCoroutine {
        if (removeDevice.size > 0) {
            FenrofenUser.getInstance().removeDeviceFromRoom(Preference.getPreference().operatingFamily.familyId
                , Preference.getPreference().operatingRoom.roomId, removeDevice, object : IStringResultCallback{
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        Logger.i("tag", "modifyDeviceFromRoom--3失败")
                        it.resume(false)
                    }

                    override fun onSuccess(result: String?) {
                        Logger.i("tag", "modifyDeviceFromRoom--3成功")
                        it.resume(true)
                    }
                })
        } else {
            it.resume(true)
        }
    }

    suspend fun fetchTwoDocs() = coroutineScope{
    }


    fun modifyDeviceFromRoom(name: String,addDevice:List<CameraInfo>,removeDevice:List<CameraInfo>) {
        // Launched on the main dispatcher, so the setValue calls after the three steps run on the
        // main thread; each step resumes back onto it.
        viewModelScope.launch(Dispatchers.Main) {
            // All three steps always run in order; only if every one succeeded is the room reported as updated
            if (
                updateRoom(name) and addDeviceToRoom(addDevice) and removeDeviceFromRoom(removeDevice)
            ) {
                // Example: with an empty name and two empty device lists, all three steps return
                // true without any SDK call, so this branch runs and RefreshDevices is posted. The
                // cached room is republished as it is; nothing here renames it.
                val operatingRoom = Preference.getPreference().operatingRoom
                Logger.i("tag", "modifyDeviceFromRoom--全部成功")
                this@FamilyViewModel.operatingRoom.value = operatingRoom
                RxBus.getInstance().post(RxEvent.RefreshDevices(true))
            } else {
                // Steps that already succeeded are not rolled back. If the rename works but adding
                // devices fails, the room is renamed on the server, yet null is published.
                this@FamilyViewModel.operatingRoom.value = null
            }
        }
    }

    /**
     * Uses the operating family from Preference and reports through isModifyPermissionSuccess;
     * modifyMemberPermission below is the AppSession variant.
     */
    fun modifyMemberDevicePermission(memberId: String, permissions: List<DevicePermission>) {
        FenrofenUser.getInstance().modifyMemberDevicePermission(Preference.getPreference().operatingFamily.familyId, memberId, permissions, object : IResultCallback {
            override fun onSuccess() {
                isModifyPermissionSuccess.value = true
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                isModifyPermissionSuccess.value = false
            }
        })
    }

    fun loadFamilyMembers(): MutableLiveData<Any> {
        // Sends the same request as getFamilyMemberList, reading the id through familyData, which
        // is the same LiveData, but publishes into memberListData. Errors are likewise ignored.
        FenrofenUser.getInstance().getFamilyMemberList(familyData.value?.familyId, object : IFamilyMemberListCallback {
            override fun onSuccess(memberList: MutableList<FamilyMember>?) {
                memberListData.value = memberList
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
            }

        })
        return memberListData
    }

    /**
     * Uses the session's current family rather than the operating family, so it can target a
     * different family than the one this view model shows. Reports through errorData: true on
     * success, false on error.
     */
    fun modifyMemberPermission(memberId: String, authList: List<DevicePermission>) {
        FenrofenUser.getInstance().modifyMemberDevicePermission(AppSession.getInstance().currentFamily.familyId, memberId, authList, object : IResultCallback {
            override fun onSuccess() {
                errorData.value = true
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                errorData.value = false
            }
        })
    }
}
