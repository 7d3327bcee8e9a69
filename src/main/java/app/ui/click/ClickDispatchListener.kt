/*
 * Routes a single View click to one of many actions, chosen by an integer code fixed at
 * construction, and casts the untyped target and extra to whatever that code expects. The general
 * constructor lets a caller pair any code with any objects, while the two typed constructors fix
 * codes 6 and 27 for the custom AI and angle selection adapters. onClick reads the code, casts the
 * operands and then does one of three things: it updates selection state on an adapter and
 * refreshes it, it forwards a dialog to a choice callback, or it starts a device connection or
 * configuration request. Any code without its own branch, including 3 and 16, falls through to the
 * camera list path at the end.
 */
package app.ui.click

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.callback11.DeviceManager
import app.callback11.IotCloudManager
import app.callback11.FenrofenIotManager
import app.callback11.CallbackDispatcher4
import app.callback11.UserRequestManager
import app.control.view.PlayControlViews
import app.devicesetup.adapter.TimeLapseViewModel
import app.device.SdkUtils
import app.device.callbacks.CameraListAdapter
import app.list.AngleSelectionAdapter
import app.json.SafeJsonObject
import app.listener2.ActivityCallbacks
import app.chime.DialogActionHandler
import app.dialog2.DeleteDeviceDialog
import app.dialog2.DismissableDialog
import app.main.callback.FreeDataDialogListener
import app.pet.info.PetInfoConfirmCallback
import app.popup.DevicePickerPopup
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.CustomAiAdapter
import app.ui.adapter.DevicePermissionAdapter
import app.ui.adapter.SparseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter as CheckableAdapter
import app.util.ChoiceDialogListener
import app.util.CommonUtils3
import app.util.DialogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddDeviceCallback
import com.elvifen.module_add_device.view.BleSearchCallback
import com.elvifen.module_add_device.view.CallbackDispatcher
import com.elvifen.module_add_device.view.ChimeClickListener as CameraSettingItemHost
import com.elvifen.module_add_device.view.DeviceSettingCallback
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.DevicePermissionBean
import com.fenrofen.base.view.widget.SpeechVolumeDialog
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PanoramicDefenseView
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomAiInfo
import com.fenrofen.sdk.bean.MultiAngleBean
import com.dormelin.weeye.view.activity.device.MultiActionCallback
import com.dormelin.weeye.view.activity.message.AiSummaryLoadCallback
import com.dormelin.weeye.view.activity.message.MessageAiSummaryCallback
import com.dormelin.weeye.view.activity.setting.CameraSettingNewCallback
import com.dormelin.weeye.view.activity.setting.RgbLightModeCallback
import com.dormelin.weeye.view.fragment.FragmentActionHandler
import com.dormelin.weeye.view.fragment.HomeDeviceCameraCallback

/**
 * Shared click listener; [type] selects which action runs on [target] with [extra].
 */
class ClickDispatchListener : View.OnClickListener {
    /**
     * Operands whose expected classes depend on type; if they don't match, the click throws
     * ClassCastException rather than failing at construction.
     */
    val extra: Any?
    val target: Any?
    val type: Int

    /**
     * Stores all three values unchecked, so the caller must supply objects that match the branch
     * for the given code.
     */
    constructor(type: Int, target: Any?, extra: Any?) {
        this.type = type
        this.target = target
        this.extra = extra
    }

    /**
     * Fixes code 6; only the adapter and bean are kept, as target and extra.
     */
    constructor(adapter: CustomAiAdapter?, bean: CustomAiInfo.CustomAiBean?, position: Int) {
        type = 6
        this.target = adapter
        this.extra = bean
    }

    /**
     * Fixes code 27; only the adapter and bean are kept, as target and extra.
     */
    constructor(adapter: AngleSelectionAdapter?, position: Int, bean: MultiAngleBean?) {
        type = 27
        this.target = adapter
        this.extra = bean
    }

    override fun onClick(view: View) {
        val format = type
        var i = 0
        when (format) {
            1 -> {
                // Code 1 reads the holder position at click time, so an item that has moved since
                // binding reports its current index.
                val baseViewHolder = target as BaseViewHolder
                val customAdapter = extra as CheckableAdapter<*, *>
                val bindingAdapterPosition = baseViewHolder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, meaning the holder is detached, so the click is
                // dropped.
                if (bindingAdapterPosition != -1) {
                    val listener = customAdapter.getOnItemClickListener()
                    listener?.onItemClick(customAdapter, view, bindingAdapterPosition)
                }
            }
            // Code 2 selects a camera in a device setup list and either reports it offline or
            // starts connecting to it.
            2 -> {
                val timeLapseViewModel = target as TimeLapseViewModel?
                val cameraInfo = extra as CameraInfo?
                val selectBaseActivity = timeLapseViewModel!!.activity
                if (selectBaseActivity != null) {
                    val connectingDevices = selectBaseActivity.pendingNames
                    selectBaseActivity.selectedCamera = cameraInfo
                    // Looks up the status map by normalized serial; a status of 2 shows the
                    // offline dialog and stops, leaving the loading indicator untouched.
                    if (FenrofenIotManager.getInstance().queryDeviceStatuses()[SdkUtils.normalizeSerial(cameraInfo!!.snNum)] == 2) {
                        DialogUtils.showLayoutDialog(
                            selectBaseActivity,
                            "",
                            selectBaseActivity.getString(R.string.device_add_base_offline),
                            "",
                            "",
                            null,
                            null,
                            null,
                            null,
                            R.layout.dialog_util_confirm_3
                        )
                    } else {
                        // The loading indicator is shown before any of the connect paths below
                        // start.
                        selectBaseActivity.setLoadingVisible(true)
                        // pendingNames is keyed by raw serial; a known serial reconnects, passing
                        // the stored name when mode is 1 and otherwise calling connectDevice.
                        if (connectingDevices.containsKey(cameraInfo.snNum)) {
                            val mode = selectBaseActivity.mode
                            if (mode != null && mode == 1) {
                                selectBaseActivity.connectWithName(
                                    connectingDevices[cameraInfo.snNum] as String?
                                )
                            } else {
                                selectBaseActivity.connectDevice()
                            }
                        } else {
                            // For an unknown serial, resets connectState to 0 and publishes the
                            // selected camera to the DeviceManager singleton before issuing the
                            // state query, with an AddDeviceCallback built on code 13.
                            selectBaseActivity.connectState = 0
                            DeviceManager.getInstance().cameraInfo = selectBaseActivity.selectedCamera
                            DeviceManager.getInstance()
                                .queryDeviceState(AddDeviceCallback(selectBaseActivity, 13))
                        }
                    }
                }
            }
            4 -> {
                // Code 4 forwards the position only when a listener is set and the holder is still
                // attached.
                val baseListAdapter = target as BaseListAdapter?
                val sparseViewHolder = extra as SparseViewHolder?
                val clickListener = baseListAdapter!!.clickListener
                if (clickListener != null) {
                    val adapterPosition = sparseViewHolder!!.adapterPosition
                    if (adapterPosition != -1) {
                        clickListener.onIndexClick(adapterPosition)
                    }
                }
            }
            5 -> {
                // Code 5 toggles membership of the permission in the adapter's set; a second click
                // removes what the first added.
                val devicePermissionAdapter = target as DevicePermissionAdapter?
                val devicePermissionBean = extra as DevicePermissionBean?
                val set = devicePermissionAdapter!!.selectedPermissions
                if (set.contains(devicePermissionBean!!.permission)) {
                    set.remove(devicePermissionBean.permission)
                } else {
                    set.add(devicePermissionBean.permission)
                }
                // Redraws every row, since the set change can affect any checked state.
                devicePermissionAdapter.notifyDataSetChanged()
            }
            6 -> {
                // Code 6 enforces single selection by clearing every item first; with three items
                // and the second selected, clicking the third leaves only the third selected.
                val customAiAdapter = target as CustomAiAdapter?
                val customAiBeans = extra as CustomAiInfo.CustomAiBean?
                val iterator = customAiAdapter!!.items.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as CustomAiInfo.CustomAiBean).setSelected(false)
                }
                customAiBeans!!.setSelected(true)
                customAiAdapter.notifyDataSetChanged()
                val onItemSelectedListener = customAiAdapter.listener
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected()
                }
            }
            // Code 7 is debounced by isFastClick; it dismisses the dialog and then finishes the
            // activity, and extra must be a BaseActivity.
            7 -> {
                val dismissableDialog = target as DismissableDialog?
                val context = extra as Context?
                if (!CommonUtils3.isFastClick()) {
                    (dismissableDialog as Dialog).dismiss()
                    (context as BaseActivity).finish()
                }
            }
            // Code 8 hands the dialog and an empty string to the listener when one exists; with no
            // listener, the click only dismisses the dialog.
            8 -> {
                val utilsClickOkListener = target as ChoiceDialogListener?
                val speechVolumeDialog = extra as SpeechVolumeDialog?
                if (utilsClickOkListener != null) {
                    utilsClickOkListener.onChoice(speechVolumeDialog, "")
                } else {
                    speechVolumeDialog!!.dismiss()
                }
            }
            // Codes 9 to 26 forward the dialog to the target's onChoice; the argument shape
            // follows each interface, either a spread one-element array, the array itself, an
            // empty array or a bare string.
            9 -> (target as ChoiceDialogListener)
                .onChoice(extra as Dialog?, *arrayOf(""))
            10 -> (target as ActivityCallbacks)
                .onChoice(extra as Dialog?, *arrayOf(""))
            11 -> (target as PetInfoConfirmCallback)
                .onChoice(extra as Dialog?, *arrayOf(""))
            12 -> (target as CallbackDispatcher)
                .onChoice(extra as Dialog?, *arrayOf(""))
            // Codes 14, 17 and 19 cast extra to a non-null Dialog, so they require one.
            14 -> (target as CallbackDispatcher4)
                .onChoice(extra as Dialog, *arrayOf(""))
            15 -> (target as DialogActionHandler)
                .onChoice(extra as Dialog?, *arrayOf(""))
            // Code 13 uses the same handler type as code 9; branch order in a when with constant
            // cases has no effect.
            13 -> (target as ChoiceDialogListener)
                .onChoice(extra as Dialog?, *arrayOf(""))
            // Codes 17 and 18 pass an empty array instead of a single empty string.
            17 -> (target as FragmentActionHandler)
                .onChoice(extra as Dialog, arrayOf())
            18 -> (target as HomeDeviceCameraCallback)
                .onChoice(extra as Dialog?, arrayOf())
            19 -> (target as MultiActionCallback)
                .onChoice(extra as Dialog, *arrayOf(""))
            // Codes 20, 21, 22, 24 and 25 pass the array as one argument instead of spreading it.
            20 -> (target as RgbLightModeCallback)
                .onChoice(extra as Dialog?, arrayOf(""))
            21 -> (target as FreeDataDialogListener)
                .onChoice(extra as Dialog?, arrayOf(""))
            22 -> (target as MessageAiSummaryCallback)
                .onChoice(extra as SpeechVolumeDialog?, arrayOf(""))
            23 -> (target as AiSummaryLoadCallback)
                .onChoice(extra as SpeechVolumeDialog?, "")
            24 -> (target as CameraSettingNewCallback)
                .onChoice(extra as Dialog?, arrayOf(""))
            // Codes 24 and 25 run identical calls on the same callback type.
            25 -> (target as CameraSettingNewCallback)
                .onChoice(extra as Dialog?, arrayOf(""))
            26 -> (target as BleSearchCallback).onChoice(extra as Dialog?, "")
            // Code 27 marks the chosen angle in the picker popup, sends it to the current device
            // and updates the live panoramic view.
            27 -> {
                val angleSelectionAdapter = target as AngleSelectionAdapter?
                val multiAngleBeans = extra as MultiAngleBean?
                val selectionCallback = angleSelectionAdapter!!.selectionCallback
                if (selectionCallback != null) {
                    // The selection callback's target must be the DevicePickerPopup that owns the
                    // list.
                    val devicePickerPopup = selectionCallback.target as DevicePickerPopup?
                    val iterator: Iterator<*> = devicePickerPopup!!.items.iterator()
                    while (iterator.hasNext()) {
                        val multiAngleBean = iterator.next() as MultiAngleBean
                        // Uses identity, so exactly the clicked bean ends up selected, even when
                        // other beans hold equal values.
                        multiAngleBean.setSelected(multiAngleBean === multiAngleBeans)
                    }
                    devicePickerPopup.adapter.notifyDataSetChanged()
                    // Device configuration and view updates happen only when the popup has a
                    // device attached; otherwise only the list selection changes.
                    val pairPreviewCallback = devicePickerPopup.device
                    if (pairPreviewCallback != null) {
                        val pairVideoPreviewActivity = pairPreviewCallback.activity
                        val pairVideoPlayPresenter = pairVideoPreviewActivity.previewController
                        val angleType = multiAngleBeans!!.type
                        val deviceManager = DeviceManager.getInstance()
                        val deviceSettingCallback = DeviceSettingCallback(25)
                        val userRequestManager = UserRequestManager.getInstance()
                        // The serial comes from DeviceManager's current camera, not from the
                        // popup.
                        val snNum = deviceManager.cameraInfo.snNum
                        // Sends key "428" set to the angle type through setDeviceConfigOfCurrent,
                        // with DeviceSettingCallback code 25 receiving the result.
                        val jSONObject = SafeJsonObject()
                        jSONObject.put("428", angleType)
                        IotCloudManager.getInstance()
                            .setDeviceConfigOfCurrent(snNum, deviceSettingCallback, jSONObject)
                        // The panoramic view is updated right after the request is sent, without
                        // waiting for the callback.
                        val basePairControlFragmentNew = pairVideoPreviewActivity.liveControlFragment
                        if (basePairControlFragmentNew != null) {
                            val type = multiAngleBeans.type
                            val basePlayControlView =
                                PlayControlViews.findViewByFeaturesTag("PANORAMIC_DEFENSE", basePairControlFragmentNew.controlViews as List<BasePlayControlView>)
                            if (basePlayControlView != null && (basePlayControlView is PanoramicDefenseView)) {
                                basePlayControlView.setCurrentAngle(type)
                            }
                        }
                    }
                }
            }
            28 -> {
                // Code 28 passes the dialog as the DialogInterface and its selectedMode as the
                // which argument to the supplied listener.
                val deleteDeviceDialog = target as DeleteDeviceDialog?
                ((extra as DialogInterface.OnClickListener?))!!
                    .onClick(
                        deleteDeviceDialog, deleteDeviceDialog!!.selectedMode
                    )
            }
            else -> {
                // The fallback path requests NVR parameters for a camera; it is guarded by
                // isFastClick and by the adapter's hasData flag.
                val cameraListAdapter = target as CameraListAdapter?
                val cameraInfo = extra as CameraInfo?
                if (!CommonUtils3.isFastClick() && !cameraListAdapter!!.hasData) {
                    val nvrChannelId = cameraInfo!!.nvrChannelId
                    // Sets hasData before the request, so repeated clicks are ignored until
                    // something else clears the flag.
                    cameraListAdapter.hasData = true
                    // The request is sent with channel 0, while the saved id goes to the callback;
                    // a camera on channel 3 is queried as 0, and CameraSettingItemHost receives 3.
                    cameraInfo.nvrChannelId = 0
                    CommonUtils3.getNvrService().requestNvrParams(cameraInfo, CameraSettingItemHost(cameraListAdapter, cameraInfo, nvrChannelId))
                }
            }
        }
    }
}
