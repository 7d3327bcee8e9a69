/*
 * Routes clicks from many list adapters, dialogs and screens through one View.OnClickListener,
 * where the integer actionId picks a branch in onClick. Each branch casts host, data and extra to
 * the types that branch expects. Whoever builds the listener must pass objects that match its
 * actionId, or the cast throws ClassCastException on click. Several branches flip a selection flag
 * on an item, swap a check icon and then enable or disable a delete or distribute button on the
 * owning activity. Others start activities with bundles, send device properties, report events, or
 * read a value from a dialog or popup and hand it to a callback. State that lasts between clicks
 * lives outside this class, in adapter counters, static counters and per-item isCheck or status
 * fields.
 */
package com.dormelin.weeye.view.adapter

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.android.billingclient.api.OooO00o_2
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ChimeSongCallback
import com.elvifen.module_add_device.view.MultiCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BigImageListBean
import com.fenrofen.base.entity.app_bean.ChimeRingsResult
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult
import com.fenrofen.base.entity.app_bean.DevicePermissionBean
import com.fenrofen.base.view.widget.SpeechVolumeDialog
import com.fenrofen.device.nvr.WatchPositionActivity
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.fenrofen.scene.util.PopUpWindowUtils.EnumSelectAdapter
import com.fenrofen.scene.view.activity.SceneSelectListener
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.FaceInfo
import com.fenrofen.sdk.bean.FileInfo
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.bean.NonCoreInfo
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.activity.cloud.CloudFreeActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity
import com.dormelin.weeye.view.fragment.HomeFragment
import app.core.ChannelUtils as AlarmMessageHelper
import app.chime.FailToastCallback
import app.chime.RingsCallback
import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import app.util.ConfigUtils
import app.util.DialogButtonClickListener
import app.util.DialogUtils
import app.util.PromotionHelper
import app.database.StringTriple
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.callback11.PlaybackCallbacks
import app.device.CameraInfoUtils
import app.dispatch2.TaskDispatcher
import app.ui.adapter2.PermissionAdapter
import app.ui.adapter2.RoomManageAdapter
import app.ui.adapter2.RoomManageViewHolder
import app.json.SafeJsonObject
import app.callback17.ModeStateUpdater
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.nvr.settings.PrefabPointAdapter
import app.listener2.PermissionClickListener
import app.dispatch5.MultiModeCallback
import app.dispatch6.ShareTypePresenter
import app.cache2.EventReporter
import app.scene.adapter.ActionAnimationListener
import app.scene.adapter.SceneHomeAdapter
import app.scene.adapter.DeviceViewHolder as SceneViewHolder
import androidx.transition.TransitionManager
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several adapters and screens; [actionId] selects the handler
 * and [host], [data] and [extra] carry the objects it works on.
 */
class CameraActionListener(
    @JvmField val host: Any?,
    @JvmField val data: Any?,
    @JvmField val extra: Any?,
    @JvmField val actionId: Int
) : View.OnClickListener {

    // Used by the doorbell preview dialog: hides the keyboard, closes the dialog and finishes the activity.
    constructor(
        helper: Any?,
        activity: QuabeNiaPreviewActivity,
        text: EditText,
        dialog: Dialog
    ) : this(activity, text, dialog, 24)

    /**
     * Branches on actionId with no fallthrough. Any value outside 0 to 28 reaches the final else
     * branch, which treats the three arguments as a scene selection popup.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // ---------------- BigImageAdapter ----------------
            0 -> {
                // Selection toggle for a big image grid: status 0 means unselected and 1 means
                // selected. The adapter's selectedCount has to match the number of items with
                // status 1, or the all-selected tests below fire at the wrong moment.
                val adapter = host as BigImageAdapter
                val item = data as BigImageListBean.ImgUrlsDTO.DataDTO
                val check = extra as ImageView
                val activity = adapter.activity
                if (item.status == 0) {
                    item.status = 1
                    check.setImageResource(R.drawable.ic_mode_selected)
                    adapter.selectedCount++
                    if (adapter.selectedCount == adapter.items.size) {
                        // Runs when this selection makes every item selected. For example, with 4
                        // items the fourth tap brings selectedCount to 4, 4 equals 4, and the
                        // activity's onDelete is called.
                        activity.onDelete()
                    }
                } else {
                    item.status = 0
                    check.setImageResource(R.drawable.ic_mode_select)
                    // The all-selected test runs before the decrement, so it sees the count from
                    // before this deselection. With 4 items and a count of 4, it matches,
                    // onSelectAll is called, and then the count drops to 3. Moving the decrement
                    // above the test would skip that call.
                    if (adapter.selectedCount == adapter.items.size) {
                        activity.onSelectAll()
                    }
                    adapter.selectedCount--
                }
            }

            // ---------------- CameraSquareDragAdapter ----------------
            1 -> {
                // All work for a device info tap on a draggable tile happens in the adapter's
                // static onDeviceInfoClick, which also receives the clicked view.
                val adapter = host as CameraSquareDragAdapter
                val info = data as CameraInfo
                val holder = extra as CameraSquareDragAdapter.DragCameraHolder
                CameraSquareDragAdapter.onDeviceInfoClick(adapter, info, holder, v)
            }

            // ---------------- ChimeMainAdapter ----------------
            2 -> {
                val adapter = host as ChimeMainAdapter
                val holder = data as ChimeMainAdapter.Holder
                val info = extra as CameraInfo
                // Any floating preview is stopped and battery display is enabled before the chime
                // list switches cameras.
                PreviewService.stopFloating(adapter.context)
                adapter.batteryEnabled = true
                // When a camera is already bound, its preview is torn down first: the placeholder
                // is shown, the container is emptied if it holds views, and loading is hidden. The
                // new camera is then attached through a playback callback. With no bound camera,
                // the row is bound directly through bindCamera.
                if (adapter.cameraInfo != null) {
                    adapter.showPlaceholder()
                    if (adapter.previewContainer!!.childCount != 0) {
                        adapter.previewContainer!!.removeAllViews()
                    }
                    adapter.activity!!.setLoadingVisible(false)
                    val controller = adapter.playerController
                    val callback = ChimeMainCallback(adapter, v, info)
                    val context = controller!!.context
                    // The callback is attached unless the controller's context is a BaseActivity
                    // that is finishing; a context of any other type passes this test. If
                    // getPlayMode(0) returns null, nothing is attached.
                    if (context !is BaseActivity || !context.isFinishing) {
                        val mode = controller.getPlayMode(0)
                        mode?.setCallback(
                            PlaybackCallbacks(
                                controller,
                                DeviceManager.getInstance().deviceController2,
                                callback
                            )
                        )
                    }
                } else {
                    adapter.bindCamera(holder, info)
                }
            }

            // ---------------- ChimeRingsAdapter ----------------
            3 -> {
                val adapter = host as ChimeRingsAdapter
                val holder = data as ChimeRingsAdapter.Holder
                val ring = extra as ChimeRingsResult.Ring
                val presenter = adapter.listener
                // holder.adapterPosition is compared with the stored selection. Tapping the row
                // that is already selected does nothing at all, and no request is sent.
                val position = holder.adapterPosition
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position
                    // The whole list redraws so the old and new rows both update their highlight
                    // before the ring is sent to the device.
                    adapter.notifyDataSetChanged()
                    // type picks the property key and callback codes. Type 1 sends key 131 with
                    // RingsCallback code 1 and ChimeSongCallback code 8. Type 2 sends key 133 with
                    // codes 3 and 10. Any other type only moves the highlight.
                    val type = adapter.type
                    if (type == 1) {
                        val url = ring.ringUrl
                        val deviceManager = DeviceManager.getInstance()
                        val snNum = presenter.cameraInfo.snNum
                        val callback = RingsCallback(presenter, 1)
                        val sender = UserRequestManager.getInstance()
                        val iotType = deviceManager.cameraInfo.iotType
                        deviceManager.cameraInfo.awsThingName
                        // The serial number comes from the presenter's camera, while the IoT type
                        // comes from the camera held by the DeviceManager singleton. The ring URL
                        // is passed both as the property value and to ChimeSongCallback.
                        sender.setIotProperty(
                            iotType, snNum, "131", url, deviceManager,
                            ChimeSongCallback(deviceManager, url, callback, 8)
                        )
                    } else if (type == 2) {
                        val url = ring.ringUrl
                        val deviceManager = DeviceManager.getInstance()
                        val snNum = presenter.cameraInfo.snNum
                        val callback = RingsCallback(presenter, 3)
                        val sender = UserRequestManager.getInstance()
                        val iotType = deviceManager.cameraInfo.iotType
                        deviceManager.cameraInfo.awsThingName
                        sender.setIotProperty(
                            iotType, snNum, "133", url, deviceManager,
                            ChimeSongCallback(deviceManager, url, callback, 10)
                        )
                    }
                }
            }

            // ---------------- ChimeSdRecordAdapter ----------------
            4 -> {
                val adapter = host as ChimeSdRecordAdapter
                val holder = data as ChimeSdRecordAdapter.Holder
                val device = extra as ChimeSubDeviceResult.SubDevice
                val targetState = ChimeSubDeviceResult.SdRecord.EVENT_RECORD
                // The row is switched to event recording in the UI first. The value sent
                // afterwards is read from device.getSdRecord(), so whatever state applyRecordState
                // leaves there is what reaches the device. A failed request goes to
                // FailToastCallback built with the activity's presenter.
                ChimeSdRecordAdapter.applyRecordState(holder, targetState, device)
                val activity = adapter.activity
                val presenter = activity.presenter
                val deviceManager = DeviceManager.getInstance()
                deviceManager.setSdRecordType(
                    device.getSdRecord().value, presenter, device.getSnNum(),
                    FailToastCallback(presenter)
                )
            }

            // ---------------- ControlPlayBackCloudAdapter ----------------
            5 -> {
                val adapter = host as ControlPlayBackCloudAdapter
                val holder = data as ControlPlayBackCloudAdapter.MsgHolderView
                val message = extra as DeviceAlarmMessage
                // The selection uses layoutPosition, the position as last laid out, rather than
                // the adapter position.
                adapter.selectItem(holder.layoutPosition)
                // The alarm message is turned into an AI JSON payload and reported together with
                // its image alert type and the device ID of the adapter's camera.
                val json = AlarmMessageHelper.buildAiJson(message)
                val deviceId = adapter.cameraInfo.deviceID
                EventReporter.reportEventType(message.imageAlertType, deviceId, json)
            }

            // ---------------- DeviceDistributeAdapter ----------------
            6 -> {
                // Here host is the list item and extra is the adapter, the reverse of most adapter
                // branches in this listener.
                val info = host as CameraInfo
                val holder = data as DeviceViewHolder
                val adapter = extra as DeviceDistributeAdapter
                // The icon and the isCheck flag are flipped together, so each tap inverts the
                // item's checked state.
                if (info.isCheck) {
                    holder.check.setImageResource(R.drawable.ic_mode_select)
                    info.isCheck = false
                } else {
                    holder.check.setImageResource(R.drawable.ic_mode_selected)
                    info.isCheck = true
                }
                val activity = adapter.activity
                // With no activity, only the item and its icon change and the distribute button is
                // left as it was.
                if (activity != null) {
                    // The button state follows adapter.checkedItems, not the flag just flipped, so
                    // that collection must reflect isCheck for the button to update on this click.
                    // A non-empty collection enables it with the main text colour and the enabled
                    // icon; an empty one disables it with the light colour and the disabled icon.
                    if (!adapter.checkedItems.isEmpty()) {
                        activity.tvDistribute.isEnabled = true
                        activity.tvDistribute
                            .setTextColor(activity.resources.getColor(R.color.font_main))
                        activity.tvDistribute
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                activity.resources.getDrawable(R.drawable.icon_device_distribute_n),
                                null,
                                null
                            )
                    } else {
                        activity.tvDistribute.isEnabled = false
                        activity.tvDistribute
                            .setTextColor(activity.resources.getColor(R.color.font_light))
                        activity.tvDistribute
                            .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                activity.resources.getDrawable(R.drawable.icon_device_distribute_d),
                                null,
                                null
                            )
                    }
                }
            }

            // ---------------- DeviceManagerAdapter ----------------
            7 -> {
                val adapter = host as DeviceManagerAdapter
                val info = data as CameraInfo
                val holder = extra as CameraItemViewHolder
                // checkedCount is static on DeviceManagerAdapter, so every instance shares it. At
                // most 5 devices can be checked. With 5 checked, tapping an unchecked device only
                // shows the device_delete_max toast. Tapping a checked device still unchecks it
                // and drops the count to 4.
                if (DeviceManagerAdapter.checkedCount >= 5 && !info.isCheck) {
                    CommonUtils2.showToast(adapter.context.getString(R.string.device_delete_max), true)
                } else {
                    if (info.isCheck) {
                        DeviceManagerAdapter.checkedCount--
                        holder.iconImage.setImageResource(R.drawable.ic_mode_select)
                        info.isCheck = false
                    } else {
                        DeviceManagerAdapter.checkedCount++
                        holder.iconImage.setImageResource(R.drawable.ic_mode_selected)
                        info.isCheck = true
                    }
                    val activity = adapter.activity
                    if (activity != null) {
                        // Delete stays enabled while at least one device is checked, so it turns
                        // off only when the count returns to 0.
                        if (DeviceManagerAdapter.checkedCount > 0) {
                            activity.deleteButton.isEnabled = true
                            activity.deleteButton.setTextColor(activity.resources.getColor(R.color.color_red_ff6969))
                            activity.deleteButton.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                activity.resources.getDrawable(R.drawable.ic_delete_trash_can_1),
                                null,
                                null
                            )
                        } else {
                            activity.deleteButton.isEnabled = false
                            activity.deleteButton.setTextColor(activity.resources.getColor(R.color.font_light))
                            activity.deleteButton.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                activity.resources.getDrawable(R.drawable.ic_delete_trash_can_0),
                                null,
                                null
                            )
                        }
                    }
                }
            }

            // ---------------- MultiDeviceAdapter ----------------
            8 -> {
                val adapter = host as MultiDeviceAdapter
                val info = data as CameraInfo
                val holder = extra as CameraGridViewHolder
                // Same five-item cap as branch 7, using the static sCounter of MultiDeviceAdapter.
                // The toast text is read through hostActivity, while the delete button belongs to
                // activity.
                if (MultiDeviceAdapter.sCounter >= 5 && !info.isCheck) {
                    CommonUtils2.showToast(adapter.hostActivity.getString(R.string.device_delete_max), true)
                } else {
                    if (info.isCheck) {
                        MultiDeviceAdapter.sCounter--
                        holder.iconImage.setImageResource(R.drawable.ic_mode_select)
                        info.isCheck = false
                    } else {
                        MultiDeviceAdapter.sCounter++
                        holder.iconImage.setImageResource(R.drawable.ic_mode_selected)
                        info.isCheck = true
                    }
                    val activity = adapter.activity
                    if (activity != null) {
                        if (MultiDeviceAdapter.sCounter > 0) {
                            activity.deleteButton.isEnabled = true
                            activity.deleteButton.setTextColor(activity.resources.getColor(R.color.color_red_ff6969))
                            activity.deleteButton.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                activity.resources.getDrawable(R.drawable.ic_delete_trash_can_1),
                                null,
                                null
                            )
                        } else {
                            activity.deleteButton.isEnabled = false
                            activity.deleteButton.setTextColor(activity.resources.getColor(R.color.font_light))
                            activity.deleteButton.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                activity.resources.getDrawable(R.drawable.ic_delete_trash_can_0),
                                null,
                                null
                            )
                        }
                    }
                }
            }

            // ---------------- DeviceShareTypeAdapter ----------------
            9 -> {
                // Only host and extra are used here; data is ignored.
                val adapter = host as DeviceShareTypeAdapter
                val item = extra as StringTriple
                val listener = adapter.selectListener
                // Without a select listener the tap does nothing. With one, its target must be a
                // ShareTypePresenter or the cast fails.
                if (listener != null) {
                    val presenter = listener.target as ShareTypePresenter
                    val activity = presenter.activity
                    val intent = Intent(activity, ContactSearchResultActivity::class.java)
                    // The activity's own bundle receives the chosen account, which is the triple's
                    // second value, and activityType 69. It is then passed to
                    // ContactSearchResultActivity with request code 73. Because the same bundle
                    // object is reused, these keys remain in it for later launches.
                    activity.bundle.putString("userAccount", item.second)
                    activity.bundle.putInt("activityType", 69)
                    intent.putExtras(activity.bundle)
                    activity.startActivityForResult(intent, 73)
                    OooO00o_2.OooO00o()
                }
            }

            // ---------------- FaceAdapter ----------------
            10 -> {
                val adapter = host as FaceAdapter
                val item = data as FaceInfo
                val check = extra as ImageView
                // FaceAdapter.toggleSelect does the selection work for the face item and its check
                // image.
                FaceAdapter.toggleSelect(adapter, item, check)
            }

            // ---------------- HomeDeviceAdapter ----------------
            11 -> {
                val adapter = host as HomeDeviceAdapter
                val info = data as CameraInfo
                val holder = extra as DeviceViewHolder2
                // The device name fills the format placeholder of the frequent-alarm message.
                // ModeStateUpdater and TaskDispatcher, both built with the holder and the device,
                // are passed to the dialog along with the text.
                val msg = adapter.context.getString(R.string.com_alarm_frequently_dialog_msg)
                DialogUtils.showFrequentAlarmDialog(
                    adapter.context, String.format(msg, info.deviceName),
                    ModeStateUpdater(adapter, info, holder, 6),
                    TaskDispatcher(20, holder, info)
                )
            }
            12 -> {
                val adapter = host as HomeDeviceAdapter
                val info = data as CameraInfo
                val nonCore = extra as NonCoreInfo.NonCoreBean.Questionnaire
                // The sale event is reported before the discounts page opens. The promotion ID is
                // computed twice, once for the event and once for the bundle, from the same
                // CameraInfo.
                EventReporter.reportSelTypeSaleAlt(1, info.deviceID, PromotionHelper.getPromotionId(info))
                val intent = Intent(adapter.context, DiscountsPageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("deviceId", info.deviceID)
                bundle.putString("promotionId", PromotionHelper.getPromotionId(info))
                bundle.putString("strData", nonCore.link)
                bundle.putInt("fromSource", 3)
                // Theme rule: a device with the Mrda feature gets theme 3 in a region test
                // configuration and theme 1 otherwise. Every other device gets theme 2, whatever
                // the region.
                if (CameraInfoUtils.hasMrdaFeature(info)) {
                    if (ConfigUtils.isRegionTest()) {
                        bundle.putInt("theme", 3)
                    } else {
                        bundle.putInt("theme", 1)
                    }
                } else {
                    bundle.putInt("theme", 2)
                }
                intent.putExtras(bundle)
                adapter.context.startActivity(intent)
            }
            13 -> {
                val adapter = host as HomeDeviceAdapter
                val cloudFreeInfo = data as NonCoreInfo.NonCoreBean.CloudFreeInfo
                val deviceId = extra as String
                // Opens CloudFreeActivity with the serializable CloudFreeInfo under key
                // CloudFreeInfo and the device ID, which arrives in extra as a String.
                val intent = Intent(adapter.context, CloudFreeActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("CloudFreeInfo", cloudFreeInfo)
                bundle.putString("deviceId", deviceId)
                intent.putExtras(bundle)
                adapter.context.startActivity(intent)
            }

            // ---------------- HomeSimplifyAdapter ----------------
            14 -> {
                // Same discounts flow as branch 12, with the same event, bundle keys, fromSource
                // value and theme rule, but started from this adapter's context.
                val adapter = host as HomeSimplifyAdapter
                val info = data as CameraInfo
                val nonCore = extra as NonCoreInfo.NonCoreBean.Questionnaire
                EventReporter.reportSelTypeSaleAlt(1, info.deviceID, PromotionHelper.getPromotionId(info))
                val intent = Intent(adapter.context, DiscountsPageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("deviceId", info.deviceID)
                bundle.putString("promotionId", PromotionHelper.getPromotionId(info))
                bundle.putString("strData", nonCore.link)
                bundle.putInt("fromSource", 3)
                if (CameraInfoUtils.hasMrdaFeature(info)) {
                    if (ConfigUtils.isRegionTest()) {
                        bundle.putInt("theme", 3)
                    } else {
                        bundle.putInt("theme", 1)
                    }
                } else {
                    bundle.putInt("theme", 2)
                }
                intent.putExtras(bundle)
                adapter.context.startActivity(intent)
            }
            15 -> {
                val adapter = host as HomeSimplifyAdapter
                val cloudFreeInfo = data as NonCoreInfo.NonCoreBean.CloudFreeInfo
                val deviceId = extra as String
                // Same cloud-free launch as branch 13, using this adapter's context.
                val intent = Intent(adapter.context, CloudFreeActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("CloudFreeInfo", cloudFreeInfo)
                bundle.putString("deviceId", deviceId)
                intent.putExtras(bundle)
                adapter.context.startActivity(intent)
            }

            // ---------------- FileGridAdapter ----------------
            16 -> {
                // Same selection toggle as branch 0, but the all-selected callbacks go through the
                // adapter's listener, which must be a FileGridListener. The unselected icon here
                // is ic_mode_select_main.
                val adapter = host as FileGridAdapter
                val info = data as FileInfo
                val check = extra as ImageView
                val listener = adapter.listener
                if (info.status == 0) {
                    info.status = 1
                    check.setImageResource(R.drawable.ic_mode_selected)
                    adapter.selectedCount++
                    if (adapter.selectedCount == adapter.items.size) {
                        (listener as FileGridListener).onDelete()
                    }
                } else {
                    info.status = 0
                    check.setImageResource(R.drawable.ic_mode_select_main)
                    // Tested before the decrement, as in branch 0. With 6 items all selected, this
                    // tap calls onSelectAll and then leaves the count at 5.
                    if (adapter.selectedCount == adapter.items.size) {
                        (listener as FileGridListener).onSelectAll()
                    }
                    adapter.selectedCount--
                }
            }

            // ---------------- SdShotsAdapter ----------------
            17 -> {
                val adapter = host as SdShotsAdapter
                val info = data as FileInfo
                val check = extra as ImageView
                // Instead of calling back, this branch sets the fragment's select-all flag, icon
                // and label directly.
                val fragment = adapter.fragment
                if (info.status == 0) {
                    info.status = 1
                    check.setImageResource(R.drawable.ic_mode_selected)
                    adapter.selectedCount++
                    if (adapter.selectedCount == adapter.items.size) {
                        // Reaching the item count turns select-all on and relabels the control as
                        // unselect all.
                        fragment.selectAll = true
                        fragment.binding.ivSelectAll.setImageResource(R.drawable.ic_mode_selected)
                        fragment.binding.tvSelectAll.setText(fragment.getString(R.string.msg_alarm_detail_unselect_all))
                    }
                } else {
                    info.status = 0
                    check.setImageResource(R.drawable.ic_mode_select)
                    // If every item was selected before this tap, select-all is turned off and the
                    // label goes back to select all. The decrement comes after, so the test uses
                    // the count from before the tap.
                    if (adapter.selectedCount == adapter.items.size) {
                        fragment.selectAll = false
                        fragment.binding.ivSelectAll.setImageResource(R.drawable.ic_mode_select)
                        fragment.binding.tvSelectAll.setText(fragment.getString(R.string.com_select_all))
                    }
                    adapter.selectedCount--
                }
            }

            // ---------------- HomeFragment ----------------
            18 -> {
                // Leaves search mode on the home screen and restores the layout held in the
                // ConstraintSet.
                val fragment = host as HomeFragment
                val constraint = data as ConstraintSet
                val headerView = extra as View
                fragment.searchEditText.clearFocus()
                // The delayed transition must start before the constraint set is applied, so the
                // framework records the starting layout and animates the change. Applying first
                // would make the layout jump.
                TransitionManager.beginDelayedTransition(fragment.rootLayout, null)
                constraint.applyTo(fragment.rootLayout)
                // The header's home title is made visible again only in the South Asia region
                // configuration; elsewhere its visibility is not touched.
                if (ConfigUtils.isSouthAsiaRegion()) {
                    headerView.findViewById<View>(R.id.v_home_title).setVisibility(View.VISIBLE)
                }
                val viewModel = fragment.viewModel
                // Search state in the view model is cleared together with the field text before
                // the keyboard is hidden.
                viewModel.searching = false
                viewModel.searchKeyword = ""
                fragment.searchEditText.setText("")
                CommonUtils2.hideKeyboardFromView(fragment.getActivity(), fragment.searchEditText)
            }

            // ---------------- bottom sheet toggle ----------------
            19 -> {
                // Toggles a bottom sheet. Only the expanded state collapses it; any other state,
                // including collapsed, hidden or dragging, leads to expansion.
                val behavior = host as BottomSheetBehavior<*>
                val hiddenView = data as Ref.ObjectRef<*>
                val arrow = extra as ImageView
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // The view is read from the Ref.ObjectRef at click time, so whatever element
                    // it holds then is used, and a null element is skipped.
                    val view = hiddenView.element as LinearLayout?
                    if (view != null) {
                        // INVISIBLE keeps the view's space in the layout while the sheet is
                        // collapsed.
                        view.setVisibility(View.INVISIBLE)
                    }
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    arrow.setImageDrawable(arrow.context.getDrawable(R.drawable.ic_pet_feed_pull_up))
                } else {
                    val view = hiddenView.element as LinearLayout?
                    if (view != null) {
                        view.setVisibility(View.VISIBLE)
                    }
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    arrow.setImageDrawable(arrow.context.getDrawable(R.drawable.ic_pet_feed_pull_down))
                }
            }

            // ---------------- input dialogs ----------------
            20 -> {
                // host may be null in this branch, unlike most others.
                val listener = host as ChoiceDialogListener?
                val editText = data as EditText
                val dialog = extra as SpeechVolumeDialog

                // The typed text goes to the listener. The dialog is dismissed here only when
                // there is no listener or onChoice yields null; otherwise closing is not done by
                // this branch.
                listener?.onChoice(dialog, editText.editableText.toString()) ?: dialog.dismiss()
            }
            21 -> {
                // The callback is not nullable here, and this branch never dismisses the dialog
                // itself; onChoice receives the dialog together with the text.
                val callback = host as MultiCallback
                val editText = data as EditText
                val dialog = extra as Dialog
                callback.onChoice(dialog, editText.editableText.toString())
            }
            22 -> {
                val listener = host as ChoiceDialogListener?
                val editText = data as EditText
                val dialog = extra as Dialog
                // Same rule as branch 20, applied to a plain Dialog.
                listener?.onChoice(dialog, editText.editableText.toString()) ?: dialog.dismiss()
            }
            23 -> {
                val activity = host as WatchPositionActivity
                val presetAdapter = data as PrefabPointAdapter
                val dialog = extra as Dialog
                // The selected preset index is stored in the pending position, which is saved, then the
                // dialog closes.
                activity.getViewModel().pendingPosition
                    .setPresetNo(presetAdapter.selectedIndex)
                activity.getViewModel().saveWatchPosition()
                dialog.dismiss()
            }
            // ---------------- QuabeNiaPreviewActivity ----------------
            24 -> {
                val activity = host as QuabeNiaPreviewActivity
                val editText = data as EditText
                val dialog = extra as Dialog
                CommonUtils2.hideKeyboardFromView(activity, editText)
                dialog.dismiss()
                activity.finish()
            }

            // ---------------- PermissionAdapter ----------------
            25 -> {
                // Builds and shows the shared-permission dialog for one device, seeding the
                // settings activity's pendingPermissions first.
                val adapter = host as PermissionAdapter
                val info = data as CameraInfo
                val sub = extra as String?
                val activity = adapter.settingsActivity
                // Without a settings activity the tap does nothing.
                if (activity != null) {
                    val pending = activity.pendingPermissions
                    // pendingPermissions is cleared and then refilled below, so afterwards it
                    // holds only this device's permission beans.
                    pending.clear()
                    val cache = activity.permissionCache
                    // The first tap for a serial number caches sub, or an empty string when sub is
                    // null. Later taps reuse the cached value and ignore any newer sub.
                    if (!cache.containsKey(info.snNum)) {
                        cache.put(info.snNum, sub ?: "")
                    }
                    val permJson = cache[info.snNum] as String?
                    val selected = java.util.ArrayList<DevicePermissionBean>()
                    // Null, empty or the literal text null all count as no saved permissions and
                    // lead to the defaults in the else branch. The empty string cached on a first
                    // tap with null sub ends up there too.
                    if (permJson != null && permJson.isNotEmpty() && permJson != "null") {
                        // Each known key present in the JSON becomes one bean, added in the order
                        // speaker, videoCall, ptzControl, switchLight, setting. enable keeps the
                        // raw int, and isCheck is true for any non-zero value. For example,
                        // {"speaker":1,"setting":0} gives a checked speaker bean and an unchecked
                        // setting bean, with no beans for the missing keys.
                        val obj = SafeJsonObject(permJson, 0)
                        if (obj.has("speaker")) {
                            val bean = DevicePermissionBean()
                            bean.permission = "speaker"
                            bean.enable = obj.optInt("speaker")
                            bean.isCheck = obj.optInt("speaker") != 0
                            selected.add(bean)
                        }
                        if (obj.has("videoCall")) {
                            val bean = DevicePermissionBean()
                            bean.permission = "videoCall"
                            bean.enable = obj.optInt("videoCall")
                            bean.isCheck = obj.optInt("videoCall") != 0
                            selected.add(bean)
                        }
                        if (obj.has("ptzControl")) {
                            val bean = DevicePermissionBean()
                            bean.permission = "ptzControl"
                            bean.enable = obj.optInt("ptzControl")
                            bean.isCheck = obj.optInt("ptzControl") != 0
                            selected.add(bean)
                        }
                        if (obj.has("switchLight")) {
                            val bean = DevicePermissionBean()
                            bean.permission = "switchLight"
                            bean.enable = obj.optInt("switchLight")
                            bean.isCheck = obj.optInt("switchLight") != 0
                            selected.add(bean)
                        }
                        if (obj.has("setting")) {
                            val bean = DevicePermissionBean()
                            bean.permission = "setting"
                            bean.enable = obj.optInt("setting")
                            bean.isCheck = obj.optInt("setting") != 0
                            selected.add(bean)
                        }
                    } else {
                        // Defaults: speaker, videoCall and setting are added, enabled and checked.
                        // ptzControl is added only when ptz or ptz2 is positive, and switchLight
                        // only when lgl, lgh or flt is positive. For ptz 0, ptz2 1 and no light
                        // values, the list is speaker, videoCall, ptzControl, setting.
                        val bean = DevicePermissionBean()
                        bean.permission = "speaker"
                        bean.enable = 1
                        bean.isCheck = true
                        selected.add(bean)

                        val bean2 = DevicePermissionBean()
                        bean2.permission = "videoCall"
                        bean2.enable = 1
                        bean2.isCheck = true
                        selected.add(bean2)

                        if (info.ptz > 0 || info.ptz2 > 0) {
                            val bean3 = DevicePermissionBean()
                            bean3.permission = "ptzControl"
                            bean3.enable = 1
                            bean3.isCheck = true
                            selected.add(bean3)
                        }
                        if (info.lgl > 0 || info.lgh > 0 || info.flt > 0) {
                            val bean4 = DevicePermissionBean()
                            bean4.permission = "switchLight"
                            bean4.enable = 1
                            bean4.isCheck = true
                            selected.add(bean4)
                        }
                        val bean5 = DevicePermissionBean()
                        bean5.permission = "setting"
                        bean5.enable = 1
                        bean5.isCheck = true
                        selected.add(bean5)
                    }
                    pending.addAll(selected)
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_shared_permission)
                    val window = dialog.window
                    // The transparent window background lets the dialog layout's own shape show
                    // through.
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.show()
                    val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
                    val layoutView = dialog.findViewById<View>(R.id.layoutView)
                    val layoutControl = dialog.findViewById<View>(R.id.layoutControl)
                    val vPermissionCustom = dialog.findViewById<View>(R.id.v_permission_custom)
                    val layoutUnavailable = dialog.findViewById<View>(R.id.layoutUnavailable)
                    val ivSelectedView = dialog.findViewById<ImageView>(R.id.ivSelectedView)
                    val ivSelectedControl = dialog.findViewById<ImageView>(R.id.ivSelectedControl)
                    val ivCustom = dialog.findViewById<ImageView>(R.id.iv_custom)
                    val ivSelectedUnavailable = dialog.findViewById<ImageView>(R.id.ivSelectedUnavailable)
                    val tvViewTitle = dialog.findViewById<TextView>(R.id.tvViewTitle)
                    val tvViewContent = dialog.findViewById<TextView>(R.id.tvViewContent)
                    val tvControlTitle = dialog.findViewById<TextView>(R.id.tvControlTitle)
                    val tvControlContent = dialog.findViewById<TextView>(R.id.tvControlContent)
                    val tvPermissionCustom = dialog.findViewById<TextView>(R.id.tv_permission_custom)
                    val tvDescCustom = dialog.findViewById<TextView>(R.id.tv_desc_custom)
                    val tvSetCustom = dialog.findViewById<TextView>(R.id.tv_set_custom)
                    val tvUnavailableTitle = dialog.findViewById<TextView>(R.id.tvUnavailableTitle)
                    val tvUnavailableContent = dialog.findViewById<TextView>(R.id.tvUnavailableContent)
                    val key = activity.userId
                    // The current user's entry in the device's permissionMap picks which option is
                    // highlighted: 1 highlights control, 2 unavailable and 3 custom. Any other
                    // value, including a missing entry, highlights the view option.
                    val permissionType = info.permissionMap[key]
                    if (permissionType == 1) {
                        layoutControl.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n)
                        ivSelectedControl.setVisibility(View.VISIBLE)
                        tvControlTitle.setTextColor(activity.getResources().getColor(R.color.font_main))
                        tvControlContent.setTextColor(activity.getResources().getColor(R.color.font_main))
                    } else if (permissionType == 2) {
                        layoutUnavailable.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n)
                        ivSelectedUnavailable.setVisibility(View.VISIBLE)
                        tvUnavailableTitle.setTextColor(activity.getResources().getColor(R.color.font_main))
                        tvUnavailableContent.setTextColor(activity.getResources().getColor(R.color.font_main))
                    } else if (permissionType == 3) {
                        vPermissionCustom.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n)
                        ivCustom.setVisibility(View.VISIBLE)
                        tvPermissionCustom.setTextColor(activity.getResources().getColor(R.color.font_main))
                        tvDescCustom.setTextColor(activity.getResources().getColor(R.color.font_main))
                    } else {
                        layoutView.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n)
                        ivSelectedView.setVisibility(View.VISIBLE)
                        tvViewTitle.setTextColor(activity.getResources().getColor(R.color.font_main))
                        tvViewContent.setTextColor(activity.getResources().getColor(R.color.font_main))
                    }
                    val cameraInfo = info
                    val user = activity
                    val permDialog = dialog
                    // The view, control and unavailable options each get a PermissionClickListener
                    // with option numbers 0, 1 and 2. The custom option and the set-custom text
                    // receive the sub string, or an empty string when it is null, in two different
                    // argument orders.
                    layoutView.setOnClickListener(
                        PermissionClickListener(cameraInfo, user, permDialog, 0)
                    )
                    layoutControl.setOnClickListener(
                        PermissionClickListener(cameraInfo, user, permDialog, 1)
                    )
                    layoutUnavailable.setOnClickListener(
                        PermissionClickListener(cameraInfo, user, permDialog, 2)
                    )
                    vPermissionCustom.setOnClickListener(
                        PermissionClickListener(cameraInfo, user, permDialog, sub ?: "")
                    )
                    tvSetCustom.setOnClickListener(
                        PermissionClickListener(user, cameraInfo, sub ?: "", permDialog)
                    )
                    // Cancel is wired to DialogButtonClickListener with the same dialog and code
                    // 26.
                    tvCancel.setOnClickListener(
                        DialogButtonClickListener(permDialog, 26)
                    )
                    // For devices matching isUvdOrType22, only the control option stays visible.
                    // All other devices show all four options.
                    if (CameraInfoUtils.isUvdOrType22(cameraInfo)) {
                        layoutView.setVisibility(View.GONE)
                        layoutControl.setVisibility(View.VISIBLE)
                        vPermissionCustom.setVisibility(View.GONE)
                        layoutUnavailable.setVisibility(View.GONE)
                    } else {
                        layoutView.setVisibility(View.VISIBLE)
                        layoutControl.setVisibility(View.VISIBLE)
                        vPermissionCustom.setVisibility(View.VISIBLE)
                        layoutUnavailable.setVisibility(View.VISIBLE)
                    }
                    val params = window.attributes
                    // Bottom-centre gravity with full width makes the dialog sit as a sheet along
                    // the bottom edge. The mystyle window animation is set last.
                    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    params.width = -1 // MATCH_PARENT
                    params.height = -2 // WRAP_CONTENT
                    window.attributes = params
                    window.setWindowAnimations(R.style.mystyle)
                }
            }

            // ---------------- RoomManageAdapter ----------------
            26 -> {
                // Room selection: host is the room and extra is the adapter, as in branch 6.
                val room = host as FenrofenRoom
                val holder = data as RoomManageViewHolder
                val adapter = extra as RoomManageAdapter
                if (room.isCheck) {
                    holder.checkView.setImageResource(R.drawable.ic_mode_select)
                    room.isCheck = false
                } else {
                    holder.checkView.setImageResource(R.drawable.ic_mode_selected)
                    room.isCheck = true
                }
                val activity = adapter.managerActivity
                if (activity != null) {
                    // Unlike the counter-based branches, the delete button state comes from
                    // scanning every room for isCheck, so no stored count can drift out of step.
                    // The scan runs over all rooms on each tap.
                    val hasChecked = adapter.rooms.any { it.isCheck }
                    if (hasChecked) {
                        val tvDelete = activity.tvDelete
                        tvDelete.isEnabled = true
                        tvDelete.setTextColor(activity.resources.getColor(R.color.color_red_ff6969))
                        tvDelete.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            activity.resources.getDrawable(R.drawable.ic_delete_trash_can_1),
                            null,
                            null
                        )
                    } else {
                        val tvDelete = activity.tvDelete
                        tvDelete.isEnabled = false
                        tvDelete.setTextColor(activity.resources.getColor(R.color.font_light))
                        tvDelete.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            activity.resources.getDrawable(R.drawable.ic_delete_trash_can_0),
                            null,
                            null
                        )
                    }
                }
            }

            // ---------------- SceneHomeAdapter ----------------
            27 -> {
                val command = host as CommandRequest
                val adapter = data as SceneHomeAdapter
                val animation = adapter.clickAnimation
                val holder = extra as SceneViewHolder
                // Only scenes with no conditions, meaning a null or empty list, react here. They
                // play the click animation and hand the command, holder and adapter to
                // ActionAnimationListener. Scenes with any condition ignore the tap in this
                // branch.
                val entries = command.conditions
                if (entries == null || entries.size == 0) {
                    v.startAnimation(animation)
                    // The listener is attached right after startAnimation on the adapter's shared
                    // clickAnimation. Each tap replaces the previous listener on that one
                    // animation object.
                    animation.setAnimationListener(ActionAnimationListener(command, holder, adapter))
                }
            }

            // ---------------- popup choices ----------------
            28 -> {
                val listener = host as MultiModeCallback
                val logic = data as PopupWindow
                val cb = extra as (Boolean?) -> Unit
                // The callback's target must be a RadioGroup. Its checked button maps to true for
                // cb_open and false for cb_close. Any other result, such as -1 when nothing is
                // checked, gives null.
                val checkedId = (listener.target as RadioGroup).getCheckedRadioButtonId()
                cb(
                    when (checkedId) {
                        R.id.cb_open -> true
                        R.id.cb_close -> false
                        else -> null
                    }
                )
                // The popup closes only after the callback has received the choice.
                logic.dismiss()
            }
            else -> {
                // Fallback for every actionId not matched above: the adapter's current selection
                // index goes to onSelect, and then the popup is dismissed.
                val listener = host as SceneSelectListener
                val adapter = data as EnumSelectAdapter
                val logic = extra as PopupWindow
                listener.onSelect(adapter.currentSelectPosition)
                logic.dismiss()
            }

        }
    }
}
