/*
 * Routes callbacks from many UI widgets and device screens to one target object, picked by an
 * integer kind. The constructor fixes both fields, and each interface method casts target to the
 * single type it expects. accept, onActivityResult, onItemClick and onRefresh then switch on kind.
 * The other methods ignore kind, so target alone must match them. Several handlers build a one-key
 * SafeJsonObject from a picker or list choice and pass it to
 * DeviceManager.instance.setDeviceParam(0, ...) with a fresh callback object of another class. A
 * kind that does not match target's real class fails with ClassCastException only when the
 * callback fires.
 */
package app.callback9

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.provider.OooO0o_2
import androidx.room.o00000OO_2
import app.IntPairHolderB
import app.callback11.DeviceManager
import app.callback3.CallbackRouter
import app.callback5.MultiListener
import app.callback8.CallbackAdapter
import app.device.callback.DeviceCallback
import app.device.callbacks.JingleBaseActionHandler
import app.dispatch5.MultiModeCallback
import app.encoding.StringFormatter
import com.fenrofen.base.entity.app_bean.KeyValue
import com.fenrofen.base.entity.app_bean.ItemBean
import app.json.SafeJsonObject
import app.listener2.FamilySettingsCallback
import app.nvr.settings.MainEventAction
import app.quabenia.ui.DistributionCallback
import app.quabenia.ui.QuabeNiaPreviewViewModel as PreviewDeviceHolder
import app.popup.OnThreeWheelChangedListener
import app.popup.OnTwoWheelChangedListener
import app.guide.OnDateSelectListener as ProgressCallback
import app.receptacle.ui.ReceptacleCountdownViewModel
import app.result.ActivityResultListener
import app.scene.fragment.SceneFragmentAction
import app.text2.MiscUtils
import app.util.ChoiceDialogListener
import app.util.CommonUtils3
import app.util.SettingsStore
import app.util.function.ValueConsumer
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.widget.LongPressRunnable
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity
import com.fenrofen.device.hunting.view.HuntUpgradeActivity
import com.fenrofen.device.hunting.view.MoreChooseOneActivity
import com.fenrofen.device.hunting.view.RecordMgrActivity
import com.fenrofen.device.jingle.ui.JingleMsgActivity
import com.fenrofen.device.nvr.HomeShowActivity
import com.fenrofen.device.nvr.NvrMainActivity
import com.fenrofen.device.receptacle.ReceptacleMainActivity
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity
import com.fenrofen.scene.view.activity.SwitchDispatchLambda
import com.fenrofen.scene.view.fragment.SceneTypeFragment
import com.dormelin.ppsplayer.PPSRenderCallback
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dispatches callbacks to one of several receivers based on a type field.
 * Implements multiple functional interfaces (ProgressCallback, ChoiceDialogListener, ValueConsumer, etc.)
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : ProgressCallback,
    ChoiceDialogListener,
    ValueConsumer,
    OnThreeWheelChangedListener,
    BaseQuickAdapter.OnItemClickListener,
    OnTwoWheelChangedListener,
    ActivityResultListener,
    DeviceCallback,
    PPSRenderCallback,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    com.fenrofen.device.common.view.Chronometer.OnChronometerTickListener {

    /** Delegates onDateSelected(Date) to target. */
    override fun onDateSelected(date: Date) {
        // Writes the chosen date into the view model's statusLiveData; LiveData's value setter
        // must run on the main thread, and observers of statusLiveData receive the date.
        val activity = target as JingleMsgActivity
        (activity.getViewModel() as app.device.viewmodel.DeviceViewModel).statusLiveData.value = date
    }

    /** Delegates onOptionsChanged(Int, Int) to target. */
    override fun onOptionsChanged(i1: Int, i2: Int) {
        // i1 and i2 are the two wheel positions. The label and value they select are shown first
        // and then sent to the device as a total number of seconds.
        val activity = target as RecordMgrActivity

        // Build display string: minutes + ":" + seconds
        val minutes = activity.sizeLabels[i1]
        // sizeValues is a list of per-row lists, so i1 picks the row and i2 the entry within it; i2
        // is only valid against the row chosen by i1.
        val seconds = (activity.sizeValues[i1] as ArrayList<*>)[i2] as String
        val display = "$minutes:$seconds"
        activity.tvRecordSize.text = display

        // Parse and send to device
        val parts = display.split(":")
        // toInt throws NumberFormatException if either label is not a plain integer, and that
        // happens after the text view has already been updated.
        val totalSec = parts[0].toInt() * 60 + parts[1].toInt()
        val dm = DeviceManager.instance
        val cbAdapter = app.cloud.order.CallbackAdapter(activity, 6)
        val cmd = SafeJsonObject().apply { put("250", totalSec) }
        // Sends {"250": totalSec} for channel argument 0. The device's reply goes to the
        // CallbackAdapter built with this activity and 6.
        dm.setDeviceParam(0, cmd.toString(), cbAdapter)
    }

    /** Delegates onOptionsSelected(Int, Int, Int) to target. */
    override fun onOptionsSelected(i1: Int, i2: Int, i3: Int) {
        // Same flow as onOptionsChanged but with three wheels. hourList, minuteList and
        // minutesByHour are indexed by the wheel positions i1, i2 and i3.
        val activity = target as HuntTimeLapseActivity

        // Build display string: hours + ":" + minutes + ":" + seconds
        val hour = activity.hourList[i1]
        // minuteList is a list of rows, and i1 picks the row whose entries i2 indexes.
        val minute = (activity.minuteList[i1] as ArrayList<*>)[i2] as String
        // minutesByHour is nested two levels deep, so the seconds choices depend on both the first
        // and the second wheel; all three indices must come from the same selection.
        val second = ((activity.minutesByHour[i1] as ArrayList<*>)[i2] as ArrayList<*>)[i3] as String
        val display = "$hour:$minute:$second"
        activity.timeLapseText.text = display

        // Convert to seconds
        val parts = display.split(":")
        val hours = parts[0].toInt()
        // OooO00o_2.OooO0OO receives the minute value, 60, hours * 3600 and the second value. Its
        // result is sent unchanged under key "239".
        val totalSecs = OooO00o_2.OooO0OO(parts[1].toInt(), 60, hours * 3600, parts[2].toInt())
        val dm = DeviceManager.instance
        val cbAdapter = app.camera.dispatch.CallbackDispatcher(activity, 8)
        // The reply goes to a CallbackDispatcher from another package, built with this activity
        // and kind 8.
        val cmd = SafeJsonObject().apply { put("239", totalSecs) }
        dm.setDeviceParam(0, cmd.toString(), cbAdapter)
    }

    /** Delegates onChoice(DialogInterface, String...) to target. */
    override fun onChoice(dialog: DialogInterface, vararg options: String?) {
        // The chosen options are ignored. Any choice starts the relay on the RelayOnView target.
        val view = target as RelayOnView

        // playControlImp may be null, and then startRelay is skipped while the view state and the
        // delayed task below still run.
        view.playControlImp?.apply {
            startRelay()
        }
        view.applyRelayState(true, true)
        dialog.dismiss()

        // Posts LongPressRunnable(view, 27) to run 500 ms after the dialog closes, on the view's
        // own message queue.
        view.postDelayed(LongPressRunnable(view, 27), 500)
    }

    /** Delegates accept(*) to target. */
    override fun accept(obj: Any?) {
        // Kinds 11, 12 and 14 share MainEventAction, 18 and 19 share DistributionCallback, and 24
        // to 26 share SceneFragmentAction. Every case hands obj to the target's invoke unchanged.
        when (kind) {
            2 -> {
                val handler = target as JingleBaseActionHandler
                handler.invoke(obj)
                return
            }
            4 -> {
                HuntUpgradeActivity.dealUpgradeEvent(
                    target as HuntUpgradeActivity,
                    obj as IntPairHolderB
                )
                return
            }
            8 -> {
                val activity = target as SwitchDispatchLambda
                activity.invoke(obj)
                return
            }
            // Unlike the other cases this one has no return, but nothing follows the when, so the
            // outcome is the same.
            9, 16, 28 -> {
                val receiver = target as o00000OO_2
                receiver.invoke(obj)
            }
            11 -> {
                val activity = target as MainEventAction
                activity.invoke(obj)
                return
            }
            12 -> {
                val action = target as MainEventAction
                action.invoke(obj)
                return
            }
            14 -> {
                val actionHandler = target as MainEventAction
                actionHandler.invoke(obj)
                return
            }
            18 -> {
                val callback = target as DistributionCallback
                callback.invoke(obj)
                return
            }
            19 -> {
                val handler = target as DistributionCallback
                handler.invoke(obj)
                return
            }
            24, 25, 26 -> {
                val handler = target as SceneFragmentAction
                handler.invoke(obj)
                return
            }
            else -> {
                // Any kind not listed above, including unassigned ones, lands here and needs a
                // FamilySettingsCallback target.
                val handler = target as FamilySettingsCallback
                handler.invoke(obj)
                return
            }
        }
    }

    /** Delegates onActivityResult(*) to target. */
    override fun onActivityResult(obj: Any?) {
        when (kind) {
            15 -> {
                val activity = target as ReceptacleMainActivity
                val activityResult = obj as ActivityResult
                // For kind 15, only an OK result carrying non-null data shows the toast. A
                // cancelled result or an OK result with null data does nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = activityResult.data
                    if (data != null) {
                        activity.showToastMessage("ffffffffffffff")
                        return
                    }
                    return
                }
                return
            }
            else -> {
                val activity = target as ReceptacleCountdownActivity
                val activityResult = obj as ActivityResult
                // Any other kind reloads the saved countdowns into the view model after an OK
                // result, so observers of savedCountdowns refresh. Other results are ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    (activity.viewModel as ReceptacleCountdownViewModel)
                        .savedCountdowns.value = ReceptacleCountdownViewModel.loadSavedCountdowns()
                    return
                }
                return
            }
        }
    }

    /** Delegates onItemClick(BaseQuickAdapter<*, *>?, View?, Int) to target. */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            5 -> {
                val dialog = target as MoreChooseOneActivity
                // A click that CommonUtils3 reports as fast is dropped before any selection state
                // changes.
                val fastClick = CommonUtils3.isFastClick()
                if (fastClick) return

                // Clear all selected flags, then select the clicked one
                for (choice in dialog.choiceList as List<KeyValue>) {
                    // Clearing every check flag before setting the clicked one keeps exactly one
                    // KeyValue checked. For example, with three choices and position 2 the flags
                    // become false, false, true.
                    choice.setCheck(false)
                }
                val choiceList = dialog.choiceList as List<KeyValue>
                choiceList[position].setCheck(true)
                val adapter = dialog.adapter
                val choiceList1 = dialog.choiceList as List<KeyValue>
                // The adapter's selectItem and the activity's selectedItem both point at the same
                // KeyValue object from choiceList.
                adapter.selectItem = choiceList1[position]
                val adapter1 = dialog.adapter
                val choiceList2 = dialog.choiceList
                adapter1.setNewData(choiceList2)
                dialog.adapter.notifyDataSetChanged()
                val choiceList3 = dialog.choiceList as List<KeyValue>
                val selected = choiceList3[position]

                dialog.selectedItem = selected
                // Loading is shown before the dp lookup. If dp matches none of the eight codes
                // below, the method ends with loading shown and no device request sent.
                dialog.showLoading(true)
                val dpCode = dialog.dp
                val dpALLARM = "246"
                // Each branch sends the same shape of command, {dp: selected value}. Only the
                // callback class and its number differ, and those choose who handles the reply.
                if (dpCode == dpALLARM) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = app.cloud.order.CallbackAdapter(dialog, 5)
                    val cmd = SafeJsonObject().apply { put("246", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }

                val dpCode2 = dialog.dp
                val dpAUTO_POPUP = "257"
                if (dpCode2 == dpAUTO_POPUP) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = app.device.control.CallbackDispatcher(dialog, 10)
                    val cmd = SafeJsonObject().apply { put("257", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }

                val dpCode3 = dialog.dp
                val dpVIDEO_BUFFER = "248"
                if (dpCode3 == dpVIDEO_BUFFER) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = CallbackAdapter(dialog, 6)
                    val cmd = SafeJsonObject().apply { put("248", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }

                val dpCode4 = dialog.dp
                val dpNO_ACTION = "249"
                if (dpCode4 == dpNO_ACTION) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = MultiListener(dialog, 15)
                    val cmd = SafeJsonObject().apply { put("249", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }

                val dpCode5 = dialog.dp
                val dpMESSAGE_INTERVAL = "247"
                if (dpCode5 == dpMESSAGE_INTERVAL) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = CallbackRouter(dialog, 16)
                    val cmd = SafeJsonObject().apply { put("247", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }

                val dpCode6 = dialog.dp
                val dpVOICE_VOLUME = "238"
                if (dpCode6 == dpVOICE_VOLUME) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = app.bridge.AlarmModeCallback(dialog, 11)
                    val cmd = SafeJsonObject().apply { put("238", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }

                val dpCode7 = dialog.dp
                val dpAutoScreen = "162"
                if (dpCode7 == dpAutoScreen) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = maps.delegate.CallbackDispatcher(dialog, 13)
                    val cmd = SafeJsonObject().apply { put("162", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }

                val dpCode8 = dialog.dp
                val dpMESSAGE_INTERVAL2 = "256"
                if (dpCode8 == dpMESSAGE_INTERVAL2) {
                    val dm = DeviceManager.instance
                    val value = selected.getValue()
                    val cbAdapter = app.camera.dispatch.CallbackDispatcher(dialog, 10)
                    val cmd = SafeJsonObject().apply { put("256", value) }
                    dm.setDeviceParam(0, cmd.toString(), cbAdapter)
                    return
                }
            }
            else -> {
                val activity = target as HomeShowActivity
                val list = activity.channelItems
                // value holds the channel's device count. For a count of zero or less, the toast
                // is shown and neither the default channel nor the list selection changes.
                val count = list.get(position).value
                if (count <= 0) {
                    activity.showToastMessage("\u901a\u9053\u65e0\u8bbe\u5907")
                    return
                }
                val channel = list.get(position).tag
                activity.defaultChannel = channel
                // init runs before preferences is read, and the key includes the camera's serial
                // number, so each camera keeps its own default channel.
                SettingsStore.init(activity)
                SettingsStore.preferences.edit().putString(
                    "DefaultChannel-${activity.cameraInfo.getSnNum()}",
                    activity.defaultChannel
                ).apply()
                val adapter = activity.adapter
                val items = adapter.getData()
                // This bounds check covers the adapter's data, not channelItems. The preference
                // has already been saved by the time it runs.
                if (items == null || items.size <= position) return
                var idx = 0
                val size = items.size
                while (idx < size) {
                    val bb = items.get(idx) as ItemBean
                    // Only the clicked index becomes selected. For example, with four items and
                    // position 1 the flags are false, true, false, false.
                    val selected = (idx == position)
                    bb.selected = selected
                    idx++
                }
                adapter.notifyDataSetChanged()
                return
            }
        }
    }

    /** Delegates onRefresh() to target. */
    override fun onRefresh() {
        // Kind 13 assigns the shared DeviceManager.instance.cameraInfo before requestDeviceCommand
        // runs. Anything reading that singleton during the request therefore sees this activity's
        // camera.
        when (kind) {
            13 -> {
                val activity = target as NvrMainActivity
                DeviceManager.instance.cameraInfo = activity.cameraInfo
                activity.requestDeviceCommand("1031")
                return
            }
            else -> {
                (target as SceneTypeFragment).loadScenes()
                return
            }
        }
    }

    /** Delegates onRender() to target. */
    override fun onRender() {
        // Takes a snapshot from the preview player into a per-device folder under holder.cloudKey.
        val holder = target as PreviewDeviceHolder
        val deviceId: String = holder.device.getDeviceID()
        val rootPath: String = holder.cloudKey

        // Ensure the device directory exists: rootPath + "/" + deviceId
        val deviceDirPath = MiscUtils.concat3(rootPath, "/", deviceId)
        val deviceDir = File(deviceDirPath)
        // mkdirs creates any missing parent folders. Its boolean result is not checked, so a
        // failed create only shows up when takephoto writes the file.
        if (!deviceDir.exists()) {
            deviceDir.mkdirs()
        }

        // Build the snapshot file path: rootPath/deviceId/pp_<time>.jpg
        val now = System.currentTimeMillis()
        // The yyyyMMddHHmmss pattern gives 14 digits to the second, so two snapshots of one device
        // in the same second get the same path.
        val timeStr = StringFormatter.formatDate(now, SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA))
        val destPath = OooO0o_2.OooOOo0(rootPath, "/", deviceId, "/pp_", timeStr)
            .append(".jpg")
            .toString()

        // Take a snapshot through the player
        val player = holder.surfaceView
        // MultiModeCallback gets kind 17, the holder and destPath, so the completion handler knows
        // which file was written.
        player.takephoto(destPath, MultiModeCallback(17, holder, destPath))
    }

    /**
     * Kind 17, QuabeNiaAddActivity's bind wait (a countdown chronometer): once the countdown has run
     * out, the chronometer stops and the screen shows the bind as failed.
     */
    override fun onChronometerTick(chronometer: com.fenrofen.device.common.view.Chronometer) {
        val activity = target as com.fenrofen.device.quabenia.QuabeNiaAddActivity
        // A countdown chronometer's base lies in the future. For example, with base set 60 000 ms
        // ahead, the difference reaches 0 after 60 s. From then on every tick stops the
        // chronometer and reports failure.
        if (chronometer.getBase() - android.os.SystemClock.elapsedRealtime() <= 0) {
            chronometer.stop()
            activity.showAddFailed()
        }
    }
}
