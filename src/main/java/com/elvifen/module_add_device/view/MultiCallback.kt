/*
 * A single class implements four callback interfaces, and the kind fixed at construction decides
 * which owner type is cast and which branch runs. accept takes a Uri and either passes it with
 * index to a player's onImageLoaded or saves it to the gallery. onIndexClick opens the pet case
 * photo screen for the case at index, and onResponse forwards a server reply to a
 * ServicePackageCallback. onChoice applies dialog input: a LAN camera password check, the family
 * name or location, or deleting a pet case. The owner must be the type the called method casts to,
 * or that cast throws ClassCastException.
 */
package com.elvifen.module_add_device.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.callback.device.ServicePackageCallback
import app.callback11.DeviceManager
import com.dormelin.ppsplayer.CameraPlayer
import app.callback11.UserRequestManager
import app.device.DeviceJsonParser
import app.device.FileLogger
import app.fenrofen.http.NetworkClient
import app.fenrofen.http.ResponseData
import app.playback.PlaybackCloudControlMode as CloudPlaybackPlayer
import app.playback.CloudPlaybackPresenter
import app.playback.DeviceController
import app.playback.DeviceController2 as PlaybackController3
import app.playback.PlaybackPresenter
import app.pet.cases.PetCaseManageCallback
import app.ui.adapter.OnIndexClickListener
import app.util.ChoiceDialogListener
import app.util.StorageManager
import com.fenrofen.base.util.ToastUtils
import app.util.function.ValueConsumer
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.CreateFamilyActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCasePhotoActivity
import com.dormelin.weeye.view.adapter.PetCaseAdapter

/**
 * 通用回调，由 [kind] 区分不同业务
 */
class MultiCallback private constructor(private val kind: Int, private val index: Int, private val owner: Any) : ChoiceDialogListener, OnIndexClickListener, NetworkClient, ValueConsumer {

    /**
     * Public constructor that takes its arguments in a different order; the caller supplies kind
     * directly.
     */
    constructor(owner: Any, index: Int, kind: Int) : this(kind, index, owner)

    /**
     * Fixes kind to 2 and stores the callback as owner, which onResponse later casts to
     * ServicePackageCallback.
     */
    constructor(manager: UserRequestManager, index: Int, callback: ServicePackageCallback) : this(2, index, callback)

    /**
     * Fixes kind to 3, the onChoice branch that edits the family name or location.
     */
    constructor(index: Int, activity: CreateFamilyActivity) : this(3, index, activity)

    /* ValueConsumer */
    override fun accept(value: Any?) {
        // Every branch casts value to Uri, so a non-Uri value throws. Kind 4 and any unlisted kind
        // hand the Uri and index to onImageLoaded, while kinds 5 to 7 save it to the gallery.
        when (kind) {
            4 -> { val presenter = owner as PlaybackPresenter; val uri = value as Uri; presenter.player.onImageLoaded(uri, index) }
            // The boolean argument is true only when index is 2, and the saved name is
            // System.currentTimeMillis() as a decimal string.
            5 -> { val presenter = owner as CloudPlaybackPresenter; val uri = value as Uri; StorageManager.saveMediaToGallery(presenter.context, index == 2, uri, "" + System.currentTimeMillis()) }
            6 -> { val controller = owner as PlaybackController3; val uri = value as Uri; StorageManager.saveMediaToGallery(controller.context, index == 2, uri, "" + System.currentTimeMillis()) }
            // Same save as kinds 5 and 6, except the context is the controller's previewActivity.
            7 -> { val controller = owner as DeviceController; val uri = value as Uri; StorageManager.saveMediaToGallery(controller.previewActivity, index == 2, uri, "" + System.currentTimeMillis()) }
            else -> { val player = owner as CloudPlaybackPlayer; val uri = value as Uri; player.player.onImageLoaded(uri, index) }
        }
    }

    /* OnIndexClickListener */
    override fun onIndexClick(position: Int) {
        // Does nothing when the adapter has no callback; otherwise the photo screen is launched
        // through resultLauncher so the activity receives its result.
        val listener = (owner as PetCaseAdapter).callback
        if (listener != null) {
            val activity = listener.host as PetCaseManageActivity
            val intent = Intent(activity, PetCasePhotoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("petInfo", activity.petInfo)
            // The case comes from the constructor's index, not the clicked position; position
            // travels as its own extra. A null caseList stores null here.
            bundle.putSerializable("petCase", activity.caseList?.get(index))
            val urls = ArrayList<String>()
            // url is a comma-separated string, so "a,b" becomes [a, b]; a null url leaves the list
            // empty.
            activity.caseList?.get(index)?.url?.let { urls.addAll(it.split(",")) }
            bundle.putSerializable("urlList", urls)
            bundle.putInt("position", position)
            bundle.putInt("type", 1)
            intent.putExtras(bundle)
            activity.resultLauncher.launch(intent)
        }
    }

    /* NetworkClient */
    override fun onResponse(response: ResponseData) {
        val callback = owner as ServicePackageCallback
        // The log line includes index, and index is also what the parser receives with the JSON.
        FileLogger.logWithLevel(4, "UserRequestManager", "--->getAllServerPackageInfo2--" + index + "--: ", response.body)
        val code = response.resultCode
        // Only result code 1001 counts as success. Any other code goes to onFailure with the server
        // message.
        if (code != 1001) callback.onFailure(code, response.message)
        else callback.onServicePackage(app.device.JsonListParser.parseServicePackageInfo(index, response.json))
    }

    override fun onChoice(dialog: DialogInterface?, vararg params: String) {
        when (kind) {
            // params[0] is the password entered for the LAN camera at index; ChimeClickListener
            // receives the result with the same password and index.
            0 -> {
                val activity = owner as ConnectDeviceActivity
                val camera = activity.cameraList[index] as CameraInfo
                CameraPlayer().checkLanDeviceAddPwd(camera.ip, params[0], ChimeClickListener(activity, params[0], index, 1))
            }
            3 -> {
                val activity = owner as CreateFamilyActivity
                // Index 0 means the name dialog; any other index sets the location.
                if (index == 0) {
                    activity.familyName = params[0]
                    // The dialog closes only for a non-empty name; an empty one shows a toast and
                    // leaves the dialog open.
                    if (!activity.familyName.isNullOrEmpty()) { activity.tvFamilyName.text = activity.familyName; dialog?.dismiss() }
                    else { ToastUtils.showToastRes(R.string.device_family_name_cant_empty) }
                } else { activity.location = params[0]; activity.tvFamilyLocation.text = activity.location; dialog?.dismiss() }
            }
            else -> {
                val activity = owner as PetCaseManageActivity
                // The dialog is dismissed first, and no request is sent if the activity is
                // finishing.
                dialog?.dismiss()
                val pc = activity.caseList?.get(index)
                if (!activity.isFinishing) {
                    activity.setLoadingVisible(true)
                    // The case id is quoted inside a one-item list, so id 42 is sent as ["42"];
                    // PetCaseManageCallback with 0 handles the reply.
                    DeviceManager.getInstance().removePetInfo(activity.petInfo?.id, mutableListOf("\"${pc?.id}\"").toString(), PetCaseManageCallback(activity, 0))
                }
            }
        }
    }
}
