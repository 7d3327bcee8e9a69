/*
 * Handles clicks for many unrelated screens by switching on an integer action code and casting the
 * stored target to the type that code expects. One instance carries one target and one code, so
 * the two must be set as a matching pair; a mismatched target throws ClassCastException on click.
 * Most branches dismiss a dialog, finish an activity or hand the click to a method on the target.
 * The others do more work: rebuilding a time picker, saving scene order, selecting music,
 * confirming a Wi-Fi connection, and toggling a camera torch in the fallback branch.
 */
package com.fenrofen.base.view.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.adapter.SearchResultAdapter
import com.elvifen.module_add_device.view.BleSearchDeviceActivity
import com.elvifen.module_add_device.view.hunt.HuntApActivity
import com.elvifen.module_add_device.view.hunt.HuntScanActivity
import com.elvifen.module_add_device.view.hunt.NetModeVideoActivity
import com.king.camera.scan.BaseCameraScanFragment
import com.fenrofen.base.entity.app_bean.HomeScene
import com.fenrofen.base.entity.app_bean.RegionInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.scene.view.activity.SceneManageActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.FenrofenMusic
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity
import com.dormelin.weeye.view.activity.debug.AppDebugActivity
import com.dormelin.weeye.view.activity.debug.DebugBaseActivity
import com.dormelin.weeye.view.activity.debug.ViewIotActivity
import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler
import com.dormelin.weeye.view.adapter.AlarmMessageAdapter
import com.dormelin.weeye.view.adapter.BabyMusicAdapter
import com.dormelin.weeye.view.adapter.ChimeDeviceListAdapter
import com.dormelin.weeye.view.adapter.ChimeMainAdapter
import com.dormelin.weeye.view.adapter.ControlPlayBackCloudAdapter
import com.dormelin.weeye.view.adapter.LoginAccountAdapter
import com.dormelin.weeye.view.adapter.MessageDeviceAdapterNew
import com.dormelin.weeye.view.adapter.AdapterCallback
import com.dormelin.weeye.view.adapter.CameraSettingDialogHandler
import com.dormelin.weeye.view.adapter.MusicViewHolder
import com.dormelin.weeye.view.adapter.MusicListAdapter
import com.dormelin.weeye.view.adapter.PresetAdapter
import com.dormelin.weeye.view.adapter.RegionAdapter
import com.dormelin.weeye.view.fragment.BabyMusicCallback
import com.dormelin.weeye.view.fragment.HomeFragmentActionDispatcher
import com.dormelin.weeye.view.fragment.DialogDismissListener
import com.dormelin.weeye.view.pop.ListSelectPop
import com.dormelin.weeye.view.pop.QuickEntranceDialog
import com.google.common.collect.ImmutableList
import app.ui.dialog.DeviceDialog
import app.EventBus as AppEventBus
import app.IntHolderB as SceneUpdateEvent
import app.ui.adapter.SparseViewHolder
import app.ui.hunt.HuntApDialogClickListener
import app.core.GsonUtil
import app.device.FileLogger
import app.encoding.StringFormatter
import timepicker.TimePickerBuilder
import com.fenrofen.base.util.CommonUtils
import app.util.DialogUtils
import app.util.CommonUtils3 as SystemUtils
import java.io.Serializable

/**
 * Holds the object a click acts on and the code that chooses the branch. Both are fixed at
 * construction and read on every click, so a listener always behaves the same way.
 */
class ClickActionListener(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * The Serializable argument is dropped; only the adapter is kept as the target, so the action
     * code alone decides which branch runs.
     */
    constructor(adapter: BaseQuickAdapter<*, *>?, serializable: Serializable?, i: Int) : this(
        adapter as Any?,
        i
    )

    /**
     * Any action code without its own branch, including negatives and values above 28, falls to
     * the torch toggle at the end. In that case the target must be a BaseCameraScanFragment.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val calendarDialog = target as CalendarDialog
                val listener = calendarDialog.timeSelector
                // The picker is built only on the first click and stored in timeSelector, so
                // later clicks reuse it instead of creating another dialog.
                if (listener == null) {
                    val context = calendarDialog.context
                    val builder = TimePickerBuilder(context)
                    // The two display type codes are passed to the picker as given; their meaning
                    // lies in TimePickerBuilder.
                    builder.displayTypes = ImmutableList.copyOf(listOf(3, 4))
                    builder.beginTimeMillis = calendarDialog.todayMillis
                    builder.textColor = calendarDialog.context.resources.getColor(
                        R.color.font_new_dark, null
                    )
                    builder.title = calendarDialog.context.getString(
                        R.string.device_calendar_end_time
                    )
                    builder.endTimeMillis = calendarDialog.selectedTimeMillis
                    val okText = calendarDialog.context.getString(
                        R.string.com_ok
                    )
                    builder.confirmListener = CalendarConfirmListener(calendarDialog, 0)
                    builder.confirmText = okText
                    val newDialog = builder.build()
                    // The dialog is stored before it is shown, so any later click takes the else
                    // branch, even one that arrives while this picker is still open.
                    calendarDialog.timeSelector = newDialog
                    newDialog.show()
                } else {
                    // Rebuilds from the stored builder so the current times are applied
                    val builder = listener.builder
                    builder.beginTimeMillis = calendarDialog.todayMillis
                    builder.endTimeMillis = calendarDialog.selectedTimeMillis
                    // timeSelector is not replaced here. It keeps pointing at the first dialog,
                    // whose builder is changed again and used to build a new dialog on each click.
                    builder.build().show()
                }
            }

            1 -> {
                val layout = target as ExpandableLayout
                // The layout's current expanded flag is passed in, and animateExpand decides from
                // it which way to animate.
                layout.animateExpand(layout.expanded)
                val itemTouchListener = layout.itemTouchListener
                if (itemTouchListener != null) {
                    itemTouchListener.onStop3()
                    return
                }
            }

            2 -> {
                // 报警播放
                val mView = target as HuntPirAlarmView
                view.tag as Boolean
                // When no play control is attached, the click does nothing.
                val playControlImp = mView.getPlayControlImp()
                if (playControlImp != null) {
                    playControlImp.onPirAlarmClick()
                }
            }

            3 -> {
                // Cases 3, 4, 5, 22 and 24 only close the dialog or popup given as target and do
                // nothing else.
                val dialog = target as MessageDialog
                dialog.dismiss()
            }

            4 -> {
                val dialog = target as BottomSpeedDialog
                dialog.dismiss()
            }

            5 -> {
                val dialog = target as BottomSelectDialog
                dialog.dismiss()
            }

            6 -> {

                val activity = target as SceneManageActivity
                // A null or empty list skips both the save and the event, but the activity is
                // still finished at the end.
                if (activity.sceneList != null && !activity.sceneList!!.isEmpty()) {
                    // Only sceneType 0 saves to the manual list. Any other value, null included,
                    // saves to the auto list. For example, sceneType 1 saves the auto list and
                    // posts an event with value 1, while null saves the auto list and posts
                    // nothing.
                    if (activity.sceneType != null && activity.sceneType == 0) {
                        CommonUtils.saveManualSceneSortList(activity.sceneList!!.map {
                            HomeScene(
                                it
                            )
                        })
                    } else {
                        CommonUtils.saveAutoSceneSortList(activity.sceneList!!.map {
                            HomeScene(
                                it
                            )
                        })
                    }
                    // The sort list is saved before the event is posted, so the save call has
                    // already run by the time subscribers get the scene type.
                    val eventBus = AppEventBus.getInstance()
                    // The event carries the scene type, so it is posted only when the type is set.
                    val sceneType = activity.sceneType
                    if (sceneType != null) {
                        val event = SceneUpdateEvent()
                        event.value = sceneType
                        eventBus.post(event)
                    }
                }
                activity.finish()
            }

            7 -> {
                val activity = target as AppDebugActivity
                // Opens ViewIotActivity on top of the debug screen, which stays on the back stack.
                activity.startActivity(Intent(activity, ViewIotActivity::class.java))
            }

            8 -> {
                val baseActivity = target as DebugBaseActivity
                baseActivity.finish()
            }

            9 -> {
                val adapter1 = target as AlarmMessageAdapter
            }

            10 -> {

                val adapter2 = target as BabyMusicAdapter
                // The tag may be null; togglePlay takes an int, so a null tag throws here.
                val position = view.tag as Int?
                adapter2.togglePlay(position!!)

            }

            11 -> {
                val adapterx = target as ChimeDeviceListAdapter
                throw NullPointerException()
            }

            12 -> {

                val adapter3 = target as ChimeMainAdapter
                adapter3.cameraInfo = null
                // playerController must be set when this branch runs, or the !! throws. The steps
                // run in order: the camera is cleared, AI position and play mode 0 are reset, then
                // the placeholder is shown.
                adapter3.playerController!!.setAiPosition(0)
                adapter3.playerController!!.getPlayModeAt(0).cancel()
                adapter3.showPlaceholder()

            }

            13 -> {
                val adapter = target as ControlPlayBackCloudAdapter
                // Cases 13 to 15 pass the adapter to a static helper on its own class. Only case
                // 14 also passes the clicked view.
                ControlPlayBackCloudAdapter.openCloudPackage(adapter)
            }

            14 -> {
                val adapter = target as LoginAccountAdapter
                LoginAccountAdapter.onAccountItemClick(adapter, view)
            }

            15 -> {
                val adapter = target as MessageDeviceAdapterNew
                MessageDeviceAdapterNew.openCloudEntry(adapter)
            }

            16 -> {
                val adapter = target as PresetAdapter
                if (adapter.presetListener != null) {
                    // When isFastClick reports true, the click is dropped and onAddPreset is not
                    // called. Without a presetListener the branch does nothing.
                    if (SystemUtils.isFastClick()) {
                        return
                    }
                    adapter.presetListener.onAddPreset()
                }
            }

            17 -> {
                val adapter = target as RegionAdapter

                // The row's tag must be a RegionInfo, or the cast throws before anything else
                // happens.
                val regionInfo = view.tag as RegionInfo
                val activity = adapter.activity
                if (activity != null) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("regionInfo", regionInfo)
                    intent.putExtras(bundle)
                    // The chosen region goes back to the starting activity as the "regionInfo"
                    // extra with RESULT_OK. Without an attached activity nothing is returned.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }

            18 -> {
                val sparseViewHolder = target as SparseViewHolder
                val context = sparseViewHolder.itemView.context
                val title = context.getString(R.string.ai_analysis_package_instructions)
                // The message is the tip resource appended after a "* " prefix in the
                // StringBuilder.
                val message = StringFormatter.appendResString(
                    context,
                    R.string.ai_analysis_use_guide_tip,
                    StringBuilder("* ")
                )
                val enable = context.getString(R.string.device_setting_enable_cloud_storage)
                val confirm = context.getString(R.string.com_i_see)
                val oo = CameraSettingDialogHandler(context)
                val oo00 = DialogAndFilterHandler(22)
                // Both button texts and both handlers go to the shared two-button dialog helper.
                // That helper decides which text and handler belong to which button.
                DialogUtils.showTwoButtonConfirmDialog(context, title, message, enable, confirm, oo, oo00)
            }

            19 -> {
                val adapter = target as MusicListAdapter

                val activity = adapter.listener
                val position = view.tag as Int
                // The view tag must be an Int index into musicList, and the listener must
                // implement AdapterCallback, or a cast throws.
                val mearMusic = adapter.musicList[position] as FenrofenMusic
                adapter.updatePlaying(mearMusic)
                // playingId is compared as it stands after updatePlaying. Say playingId is 5 at
                // this point: tapping track 5 with the cover hidden shows it and calls
                // onItemSelected(5), and tapping it again hides it and calls onDismiss. Tapping
                // track 8 sets playingId to 8, shows the cover and selects 8.
                if (mearMusic.getMusicID() == adapter.playingId) {
                    if (!adapter.showCover) {
                        adapter.showCover = true
                        (activity as AdapterCallback).onItemSelected(mearMusic.getMusicID())
                    } else {
                        adapter.showCover = false
                        (activity as AdapterCallback).onDismiss()
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.showCover = true
                    adapter.playingId = mearMusic.getMusicID()
                    (activity as AdapterCallback).onItemSelected(mearMusic.getMusicID())
                    adapter.notifyDataSetChanged()
                }
            }

            20 -> {
                val viewHolder = target as MusicViewHolder
                // Forwards the click to the cover image, so whatever click listener that view has
                // runs in place of a separate handler.
                viewHolder.coverImage.callOnClick()
            }

            21 -> {
                val viewHolder = target as BabyMusicCallback
                val fragment = viewHolder.fragment
                val userInfo = fragment.presenter.getCameraInfo()
                // Only a master user is sent to BabyAddGenderActivity. The result comes back to
                // the fragment under request code 10001.
                if (userInfo.isMaster) {
                    val activity = fragment.activity
                    val intent = Intent(activity, BabyAddGenderActivity::class.java)
                    fragment.startActivityForResult(intent, 10001)
                }
                // The popup closes whether or not the new screen was started.
                fragment.babyPopup.dismiss()
            }

            22 -> {
                val dialog = target as QuickEntranceDialog
                dialog.dismiss()
            }

            23 -> {
                // The target may be null. In that case onItemClick(-1) is skipped and the click
                // does nothing.
                val listener = target as HomeFragmentActionDispatcher?
                listener?.onItemClick(-1)
            }

            24 -> {
                val pop = target as ListSelectPop
                pop.dismiss()
            }

            25 -> {
                val adapter = target as SearchResultAdapter
                val tag = view.tag
                // A row with no tag is ignored.
                if (tag != null) {
                    val cameraInfo = tag as CameraInfo
                    // Status 7 shows the over-limit dialog and the device is not passed on.
                    if (cameraInfo.addStatus == 7) {
                        CommonUtils.showDialog(
                            adapter.context,
                            adapter.context.getString(R.string.device_gateway_add_over_limit),
                            DialogDismissListener(12),
                            true
                        )
                        return
                    }
                    adapter.dialog.onDeviceSelected(cameraInfo)
                    // Only status 2 changes, to 5, after the device is handed to the dialog, and
                    // the list is then redrawn. Every other status is left as it is and causes no
                    // redraw.
                    if (cameraInfo.addStatus == 2) {
                        cameraInfo.addStatus = 5
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            26 -> {
                val dialog = target as DeviceDialog
                // Unlike the dismiss branches, this calls cancel on the dialog.
                dialog.cancel()
            }

            27 -> {
                val activity = target as HuntApActivity
                val wifiInfo = activity.wifiHelper.wifiManager.connectionInfo
                // This prompt is shown only when the BSSID is non-null but empty and the ROM check
                // matches one of the two named vendors. The device flow below is skipped in that
                // case.
                if (wifiInfo.bssid != null && wifiInfo.bssid.length == 0 && (SystemUtils.isRom(
                        "OPPO"
                    ) || SystemUtils.isRom("VIVO"))
                ) {
                    val content = activity.getString(R.string.alert_push_location)
                    CommonUtils.showDialog(
                        activity,
                        content,
                        HuntApDialogClickListener(activity, 1),
                        false
                    )
                } else {
                    val info = activity.wifiManager.connectionInfo
                    // The first and last characters are cut off the SSID, since the platform
                    // reports a UTF-8 SSID in double quotes; for example "\"Cam01\"" becomes
                    // Cam01, which is then compared with wifiName.
                    val substring = info.ssid.substring(1, info.ssid.length - 1)
                    FileLogger.log("hhmble", substring)
                    FileLogger.log("hhmble", activity.wifiName)
                    if (activity.wifiName == substring) {
                        // The phone is on the expected network, so a CameraInfo is built from the
                        // BLE device's serial number and MAC, the stored token and fixed vtk and
                        // type values.
                        val cameraInfo = CameraInfo()

                        val bundle = Bundle()
                        cameraInfo.setWifiName(activity.wifiName)
                        cameraInfo.setVtk(4)
                        cameraInfo.setDevTypeID(16)
                        cameraInfo.setDeviceID(activity.bleDevice.sn)
                        cameraInfo.setSnNum(activity.bleDevice.sn)
                        cameraInfo.setDeviceName(activity.bleDevice.sn)
                        cameraInfo.setMac(activity.bleDevice.mac)
                        cameraInfo.setRelayLicenseID(activity.token)
                        bundle.putSerializable("cameraInfo", cameraInfo)

                        FileLogger.log(
                            "PrtpDeviceController",
                            "缓存到首页列表" + GsonUtil.toJson(cameraInfo)
                        )
                        // The camera is cached before navigation starts, then this activity
                        // finishes after the route is opened.
                        HuntApActivity.cacheCameraInfo(cameraInfo)

                        SystemUtils.navigateWithBundle(bundle, "/app/device/hunt/activity")
                        activity.finish()
                        FileLogger.log(
                            "PrtpCameraPlayer",
                            "预览喽 CameraInfo:" + GsonUtil.toJson(cameraInfo)
                        )
                    } else {
                        // If the network names differ, the system Wi-Fi settings screen opens and
                        // this activity stays open.
                        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                }
            }

            28 -> {
                val activity = target as NetModeVideoActivity
                // Only mode "qr" leads to the scan screen. Any other value, null included, leads
                // to BLE search, and both routes get the same savedState bundle.
                if (activity.mode == "qr") {
                    activity.startActivityWithBundle(HuntScanActivity::class.java, activity.savedState)
                } else {
                    activity.startActivityWithBundle(BleSearchDeviceActivity::class.java, activity.savedState)
                }
            }

            else -> {
                val fragment = target as BaseCameraScanFragment<*>
                if (fragment.cameraScan != null) {
                    // The torch state is read and flipped, and the button's selected state follows
                    // the new value. For example, with the torch off, isSelected becomes true, the
                    // torch turns on and the button is selected.
                    val isSelected = !fragment.cameraScan!!.isTorchEnabled
                    fragment.cameraScan!!.enableTorch(isSelected)
                    // If rootView is null or the flashlight view is not found, only the torch
                    // changes; with no cameraScan nothing changes at all.
                    fragment.rootView?.findViewById<View>(fragment.flashlightId)?.setSelected(isSelected)
                }
            }
        }
    }

}
