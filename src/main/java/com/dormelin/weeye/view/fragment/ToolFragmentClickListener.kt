/*
 * Runs one of several unrelated click actions, chosen by an index fixed at construction, against a
 * target whose concrete type that index implies. Each branch casts target to its expected fragment
 * or callback type and calls into it. The actions are voice-talk view toggles on three preview
 * fragments, stop calls on playback fragments, opening the IP setting or cloud package screens,
 * and flipping the sort order of an event list. The listener keeps no state beyond its two fields,
 * so whatever a click changes lives on the target.
 */
package com.dormelin.weeye.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elvifen.module_add_device.utils.DeviceBleHelper as BleManager
import app.cloud.callback.CloudPackageUtils
import com.velrizo.smarteye.R
import com.dormelin.ppsplayer.CameraPlayer
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity
import com.dormelin.weeye.view.activity.setting.IpSettingActivity
import app.callback11.DeviceManager
import app.zaldavo.DeviceInfoHolder as PairVideoPlayPresenter
import app.settings.FlagProvider
import app.util.AppUtils
import app.util.CommonUtils3
import app.util.ToastLogUploader
import java.io.Serializable
import java.util.ArrayList

// Shared click listener for several tool fragments; clickIndex tells which fragment type target is.
class ToolFragmentClickListener : View.OnClickListener {
    val clickIndex: Int
    /**
     * Typed as Any and cast in each branch, so an index paired with the wrong object throws
     * ClassCastException at click time, and any unlisted index needs a PlaybackToolFragment.
     */
    val target: Any

    override fun onClick(view: View) {
        when (clickIndex) {
            0 -> {
                val fragment = target as BabyMonitorPreviewToolFragment
                // The icon's tag must already hold a Boolean, or the cast fails. The view is
                // flipped to the opposite state before any check, so a false tag gives
                // setVoiceTalkView(true, true).
                val talking = fragment.iv_pronunciation_l.getTag() as Boolean
                fragment.setVoiceTalkView(true, talking xor true)
                if (!talking) {
                    // When the host reports no support, the flip is undone with
                    // setVoiceTalkView(true, false) and onPlayCommand runs instead; otherwise vtk
                    // equal to 4 picks startPlaybackMode, and any other vtk picks retryPreview.
                    if (!fragment.host.isSupported()) {
                        fragment.setVoiceTalkView(true, false)
                        fragment.host.onPlayCommand()
                    } else if (fragment.toolData.getCameraInfo().vtk == 4) {
                        fragment.toolData.startPlaybackMode()
                    } else {
                        fragment.toolData.retryPreview()
                    }

                    return
                }

                // With the tag true, vtk 4 calls startCloudPlayback and other values call
                // stopPreviewMode.
                if (fragment.toolData.getCameraInfo().vtk == 4) {
                    fragment.toolData.startCloudPlayback()
                    return
                }

                fragment.toolData.stopPreviewMode()
                return
            }

            1 -> {
                val fragment = target as CameraLiveToolFragment
                // Same flow as index 0, but only when isFastClick returns false and setVoiceDialog
                // returns true; because && short-circuits, setVoiceDialog is not called at all for
                // a fast click.
                if (!CommonUtils3.isFastClick() && fragment.setVoiceDialog()) {
                    val talking: Boolean = fragment.iv_pronunciation_l.getTag() as Boolean
                    fragment.setVoiceTalkView(true, talking xor true)
                    if (!talking) {
                        if (!fragment.host.isSupported()) {
                            fragment.setVoiceTalkView(true, false)
                            fragment.host.onPlayCommand()
                        } else if (fragment.toolData.getCameraInfo().vtk == 4) {
                            fragment.context
                            fragment.toolData.startPlaybackMode()
                        } else {
                            fragment.toolData.retryPreview()
                        }

                        return
                    }

                    if (fragment.toolData.getCameraInfo().vtk == 4) {
                        fragment.toolData.startCloudPlayback()
                        return
                    }

                    fragment.toolData.stopPreviewMode()
                    return
                }

                return
            }

            2 -> {
                val fragment = target as PairPreviewToolFragment
                // Same flip on iv_intercom_l, but the checks go through the presenter and a host
                // that must be a PairVideoPreviewActivity.
                if (fragment.setVoiceDialog()) {
                    val talking: Boolean = fragment.iv_intercom_l.getTag() as Boolean
                    fragment.setVoiceTalkView(true, talking xor true)
                    if (!talking) {
                        // Without the RECORD_AUDIO permission, the flip is undone and the host is
                        // asked to subscribe with FlagProvider(6) for that permission; with it,
                        // vtk 4 switches the player to mode 2, and other values call startTalk.
                        if (!AppUtils.createGuestLoginHelper(
                                fragment.host as PairVideoPreviewActivity
                            ).hasPermission("android.permission.RECORD_AUDIO")
                        ) {
                            fragment.setVoiceTalkView(true, false)
                            (fragment.host as PairVideoPreviewActivity).subscribeAfterPermission(
                                FlagProvider(6),
                                "android.permission.RECORD_AUDIO"
                            )
                        } else if ((fragment.presenter as PairVideoPlayPresenter).cameraInfo.getVtk() == 4) {
                            val player = (fragment.presenter as PairVideoPlayPresenter).player
                            if (player != null) {
                                player.switchMode(2)
                            }
                        } else {
                            (fragment.presenter as PairVideoPlayPresenter).startTalk()
                        }

                        return
                    }

                    // With the tag true, onStateChanged gets 2 for vtk 4 and 1 otherwise; a null
                    // player skips the call in both cases.
                    if ((fragment.presenter as PairVideoPlayPresenter).cameraInfo.getVtk() == 4) {
                        val player = (fragment.presenter as PairVideoPlayPresenter).player
                        if (player != null) {
                            player.onStateChanged(2)
                        }
                    } else {
                        val player = (fragment.presenter as PairVideoPlayPresenter).player
                        if (player != null) {
                            player.onStateChanged(1)
                        }
                    }
                }

                return
            }

            3 -> {
                // A null host makes the click a no-op; index 5 and the else branch follow the same
                // pattern on their own fragment types.
                val host = (target as CameraPlaybackToolFragment).host
                if (host != null) {
                    host.onVideoStopped()
                    return
                }

                return
            }

            4 -> {
                (target as HuntPlaybackCloudFragmentNew).stopPlayBackCloud()
                return
            }

            5 -> {
                val host = (target as HuntPlaybackToolFragment).host
                if (host != null) {
                    host.onVideoStopped()
                    return
                }

                return
            }

            6 -> {
                (target as ImageSettingFragment).onResolutionClick(
                    view
                )
                return
            }

            7 -> {
                val fragment = target as IpDevicesFragment
                val intent = Intent(
                    fragment.context,
                    IpSettingActivity::class.java
                )
                val bundle = Bundle()
                val deviceType = fragment.mode
                // Mode 0 takes the IP branch below and mode 1 the Bluetooth branch; null or any
                // other value adds no extras, but the activity is still started with an empty
                // bundle.
                if (deviceType == null || deviceType != 0) {
                    if (deviceType != null && deviceType == 1) {
                        val bleScanCallback = BleManager.getInstance().getScanner()
                        bleScanCallback?.clearScan()
                        // Only child views currently attached to the RecyclerView are walked. Each
                        // child's adapter position is looked up from its view.
                        val childCount = (fragment.binding.recyclerView as RecyclerView).getChildCount()
                        for (index in 0 until childCount) {
                            val row = (fragment.binding.recyclerView as RecyclerView).getChildAt(index)
                            val checkBox = row.findViewById<CheckBox>(R.id.check_box)
                            if (checkBox.isChecked) {
                                // Only the first checked attached row is stored, as a single
                                // Serializable under "choose_ble_dev_info"; the break ends the
                                // walk there.
                                bundle.putSerializable(
                                    "choose_ble_dev_info",
                                    fragment.bluetoothAdapter.data[(fragment.binding.recyclerView as RecyclerView)
                                        .getChildAdapterPosition(row)] as Serializable
                                )
                                break
                            }
                        }

                        // Clearing has to come after the rows are read, since their positions
                        // index into the adapter data emptied here.
                        fragment.clearSelection()
                        fragment.bluetoothAdapter.data.clear()
                        fragment.bluetoothAdapter.notifyDataSetChanged()
                    }
                } else {
                    val searchController = fragment.searchController
                    if (searchController.player as CameraPlayer? != null) {
                        CameraPlayer.setDeviceWifiStop()
                    }

                    val player = searchController.player as CameraPlayer
                    player.stopsearchIPC2()
                    player.stopmonitor()
                    // Unlike the Bluetooth branch, this collects every checked attached row and
                    // puts the whole ArrayList under "cameraInfo", even when the list is empty.
                    val cameraInfoList = ArrayList<Any?>()
                    val childCount = (fragment.binding.recyclerView as RecyclerView).getChildCount()
                    for (index in 0 until childCount) {
                        val row = (fragment.binding.recyclerView as RecyclerView).getChildAt(index)
                        val checkBox: CheckBox = row.findViewById<CheckBox>(R.id.check_box)
                        if (checkBox.isChecked) {
                            cameraInfoList.add(
                                fragment.ipAdapter.data[(fragment.binding.recyclerView as RecyclerView)
                                    .getChildAdapterPosition(row)]
                            )
                        }
                    }

                    bundle.putSerializable("cameraInfo", cameraInfoList)
                    fragment.clearSelection()
                    fragment.ipAdapter.data.clear()
                    fragment.ipAdapter.notifyDataSetChanged()
                }

                // Set on every path through index 7, before the activity starts.
                fragment.pendingResume = true
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                return
            }

            8 -> {
                val fragment = (target as PairCloudPlayBackCallback).fragment
                // The boolean passed is whether the camera's evt equals 1; the bundle is built
                // from the same cameraInfo and DeviceManager's deviceParams.
                val intent: Intent = CloudPackageUtils.getCouponOrCloudStatusIntent(
                    fragment.requireContext(),
                    fragment.playBackState.cameraInfo.getEvt() == 1
                )
                intent.putExtras(
                    CloudPackageUtils.buildPackageBundle(
                        fragment.playBackState.cameraInfo,
                        DeviceManager.getInstance().deviceParams,
                        0,
                        true,
                        0
                    )
                )
                fragment.startActivity(intent)
                return
            }

            9 -> {
                (target as PairSdPlayBackFragment).onPlayBackStopped()
                return
            }

            10 -> {
                val fragment = target as PlaybackSdFragment
                // xor true negates hasData, and both reverseLayout and stackFromEnd take the new
                // value; for example, false becomes true, which reverses the list and selects the
                // reverse icon and tip.
                fragment.hasData = fragment.hasData xor true
                fragment.alarmLayoutManager.setReverseLayout(fragment.hasData)
                fragment.alarmLayoutManager.setStackFromEnd(fragment.hasData)
                fragment.recordAdapter.notifyDataSetChanged()
                val position = fragment.recordAdapter.indexOfSelected()

                // The list scrolls to the selected record only when one is selected; the icon and
                // toast always follow the new order.
                if (position != -1) {
                    // The scroll also needs rv_alarm_list to be non-null.
                    if (fragment.rv_alarm_list != null) {
                        val manager = fragment.alarmLayoutManager
                        manager?.scrollToPositionWithOffset(position, 0)
                    }
                }

                fragment.iv_event_sort
                    .setImageResource(if (fragment.hasData) R.drawable.ic_reverse_order else R.drawable.ic_proper_order)
                ToastLogUploader.getInstance().showBottomTextToast(
                    fragment.getString(
                        if (fragment.hasData) R.string.com_reverse_order_tip else R.string.com_proper_order_tip
                    )
                )

                return
            }

            else -> {
                // Also reached by any index above 10 or below 0.
                val host = (target as PlaybackToolFragment).host
                if (host != null) {
                    host.onVideoStopped()
                    return
                }

                return
            }
        }
    }

    /**
     * The target comes first, then the index; both stay fixed for the listener's life.
     */
    constructor(target: Any, clickIndex: Int) {
        this.clickIndex = clickIndex
        this.target = target
    }
}
