/*
 * Routes a tap on a list row or tab to one of many behaviours, chosen by the integer type fixed at
 * construction. The target is cast to the class that type expects, and the stored position indexes
 * into that owner's lists. Most branches either move a selection flag in the owner's items and
 * redraw, or pass the position to a listener the owner holds. Some branches run longer flows:
 * applying a playback speed, reloading cloud-plan packages, opening a multi-angle guide popup and
 * adding an NVR device. The listener keeps no state beyond its three constructor values, so the
 * target must match the type or the cast throws ClassCastException.
 */
package com.fenrofen.base.view.widget

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.MultiCallback
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.entity.app_bean.HomeCardBean
import com.fenrofen.base.entity.app_bean.SpeedDataBean
import com.fenrofen.base.entity.entity.VideoTypeInfo
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPlaySpeedView
import com.fenrofen.device.nvr.NvrSearchDeviceActivity
import com.fenrofen.scene.util.PopUpWindowUtils.EnumSelectAdapter
import com.fenrofen.scene.view.activity.SceneDialogClickListener2
import com.fenrofen.scene.view.fragment.SceneFragment
import com.fenrofen.sdk.bean.AiSearchStatusBean
import com.fenrofen.sdk.bean.MultiAngleBean
import com.fenrofen.sdk.bean.NvrAddInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity
import com.dormelin.weeye.view.adapter.CalendarDayAdapter
import com.dormelin.weeye.view.adapter.HomeCardAdapter
import com.dormelin.weeye.view.adapter.ImageCarouselAdapter
import com.dormelin.weeye.view.adapter.IndicatorAdapter
import com.dormelin.weeye.view.adapter.KeywordAdapter
import com.dormelin.weeye.view.adapter.PetCaseAdapter
import com.dormelin.weeye.view.fragment.BasePlayBackFragment
import com.dormelin.weeye.view.fragment.PairPlayBackToolFragment
import callbacks.CallbackRouter
import app.device.FileLogger
import app.playback.PlaybackController
import app.playback.ui.ClickDispatcher
import app.popup.DevicePickerPopup
import app.popup.LinkagePickerPopup
import app.popup.PageIndicatorListener
import app.popup.PagerClickListener
import app.list.AngleGuideAdapter
import app.list.AngleSelectionAdapter
import app.ui.adapter.AltRecommendAdapter
import app.ui.adapter.CustomAiAdapter2
import app.ui.adapter.RecommendAdapter
import app.ui.adapter2.RoomAddAdapter
import app.ui.binding.HuntingPlanDetailBinding
import app.util.CommonUtils2
import app.util.DialogButtonClickListener
import app.util.DialogUtils
import app.nvr.settings.DiskItem
import app.nvr.settings.DiskSelectAdapter
import app.nvr.settings.NvrSearchAdapter
import app.scene.adapter.SceneColorAdapter
import app.scene.adapter.SceneStyleBgAdapter
import app.cloud.select.Hunting4gItemAdapter
import app.cloud.devices.PlanActivityListener
import app.callback11.CallbackRouter as SpeedViewHolder
import ai.elvetix.AiItemAdapter
import ai.elvetix.AiSettingAdapter
import model.RoomItem
import app.action.ConfirmClickListener
import java.util.Calendar

/**
 * Click listener shared by several adapters and tab views; [type] selects what a click on
 * the item at [position] of [target] does.
 */
class MultiTypeClickListener(
    val target: Any,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    /**
     * Each code selects one branch of onClick, and any value not listed falls to the else branch.
     * CLOUD_SUB_TAB_CLICK is 1 and CLOUD_TAB_CLICK is 2, so the numbers do not follow the order of
     * declaration; callers should pass the constants rather than literals.
     */
    companion object {
        const val SPEED_CLICK = 0
        const val CLOUD_TAB_CLICK = 2
        const val CLOUD_SUB_TAB_CLICK = 1
        const val PAGER_TAB_CLICK = 3
        const val VIDEO_TYPE_CLICK = 4
        const val CALENDAR_DAY_CLICK = 5
        const val HOME_CARD_CLICK = 6
        const val IMAGE_CAROUSEL_CLICK = 7
        const val PET_CASE_CLICK = 8
        const val INDICATOR_CLICK = 9
        const val KEYWORD_CLICK = 10
        const val AI_ITEM_CLICK = 11
        const val RECOMMEND_CLICK = 12
        const val ALT_RECOMMEND_CLICK = 13
        const val ANGLE_CLICK = 14
        const val NVR_CLICK = 15
        const val DISK_ATTACH_CLICK = 16
        const val AREA_ATTACH_CLICK = 17
        const val SCENE_ITEM_CLICK = 18
        const val SCENE_IMAGE_CLICK = 19
        const val SCENE_TAB_CLICK = 20
        const val ENUM_ITEM_CLICK = 21
        const val MENU_ITEM_CLICK = 22
        const val CUSTOM_AI_TOGGLE = 23
        const val RECOMMEND_CREATE_CLICK = 24
        const val GROWTH_TAB_CLICK = 25
    }

    /**
     * Every branch casts target without checking its type. The view argument is used only by the
     * ENUM_ITEM_CLICK branch.
     */
    override fun onClick(v: View) {
        // The position is fixed when the listener is built, so it must still be a valid index into
        // the owner's list at the moment of the tap.
        val pos = position
        when (type) {
            // The dialog is dismissed and the speed applied through its callback first. The tapped
            // row is then marked checked whether or not a listener exists.
            SPEED_CLICK -> {
                val adapter = target as SpeedAdapter
                val items = adapter.items
                val listener = adapter.listener
                if (listener != null) {
                    // dialog.speeds is read with the same index as the adapter items, so both
                    // lists must share their order.
                    val dialog = listener.dialog as BottomSpeedDialog
                    dialog.dismiss()
                    val callback = dialog.callback
                    if (callback != null) {
                        val params = dialog.speeds
                        // Kind 3 takes the path where the payload holds the PairPlaySpeedView.
                        // Every other kind goes through the playback fragment's control views.
                        when (callback.kind) {
                            3 -> {
                                ((callback.payload as SpeedViewHolder).target as PairPlaySpeedView).setSoundType(params[pos])
                                // If canSeek rejects the speed, only an error is logged. The speed
                                // view has already been given the new value, and nothing undoes
                                // that.
                                if (!(callback.target as PlaybackController).canSeek(params[pos])) {
                                    FileLogger.logError("videoPlay", "TYPE_PLAYBACK set speed err!")
                                }
                            }
                            else -> {
                                val viewer = callback.payload as PlaybackController
                                // In this path the result of canSeek is not checked.
                                viewer.canSeek(params[pos])
                                val view = (callback.target as PairPlayBackToolFragment).callback as BasePlayBackFragment
                                val controller = view.playBackControlFragment
                                if (controller != null) {
                                    // Each control view is cast to BasePlayControlView, so a view
                                    // of any other class throws. Only PairPlaySpeedView instances
                                    // receive the new speed.
                                    for (j in 0 until controller.controlViews.size) {
                                        val item = controller.controlViews[j] as BasePlayControlView
                                        if (item is PairPlaySpeedView) {
                                            item.setSoundTouchView(params[pos])
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // With four items and pos 2, only index 2 ends up with isCheck true.
                // notifyDataSetChanged then redraws the whole list.
                for (i in 0 until items.size) {
                    (items[i] as SpeedDataBean).isCheck = i == pos
                }
                adapter.notifyDataSetChanged()
            }

            // Tapping the tab that is already selected returns early, so the listener is not
            // called again. updateTabStyles receives the previous index after the new one has been
            // stored.
            CLOUD_TAB_CLICK -> {
                val selector = target as CloudTabLayout
                val current = selector.selectedPosition
                if (current == pos) return
                selector.selectedPosition = pos
                selector.updateTabStyles(current)
                val listener = selector.itemClickListener
                listener?.onItemClick(pos)
            }

            // This branch has the same early return as the main tabs. It then reloads the package
            // list for the order status at pos.
            CLOUD_SUB_TAB_CLICK -> {
                val selector = target as CloudSubTabLayout
                val current = selector.selectedPosition
                if (current == pos) return
                selector.selectedPosition = pos
                selector.updateTabStyles(current)
                // Without a listener, only the tab selection and its styles change.
                val listener = selector.itemClickListener ?: return
                val activity = (listener as PlanActivityListener).activity
                val holder = activity.binding
                val detail = holder.contentBinding as HuntingPlanDetailBinding
                val subTabs = detail.secondList as CloudSubTabLayout
                // The sub-tab layout held in the activity's binding is kept in step with the
                // tapped index.
                subTabs.setSelectedPosition(pos)
                val viewModel = activity.viewModel
                val orderStatus = activity.items[pos] as BaseItemInfo
                // The status is stored and then read back. If the value is null, a fresh
                // BaseItemInfo supplies the default type.
                viewModel.orderStatusData.setValue(orderStatus)
                val status = activity.viewModel.orderStatusData.value as BaseItemInfo?
                val resolvedType = (status ?: BaseItemInfo()).type
                val packages = activity.packageItems
                val cid = activity.viewModel.getOrderType()
                // Package info is applied again only when the order type is 0. If the info or its
                // data is missing, the package list is set to empty, which sends the code below
                // into its meal-package branch.
                if (cid == 0) {
                    val info = activity.viewModel.packageInfoData.value
                    val servicePack = info?.getData() as ServicePackageInfo?
                    if (info != null && servicePack != null) {
                        activity.applyServicePackage(resolvedType, servicePack)
                    } else {
                        activity.viewModel.setPackageList(ArrayList())
                    }
                }
                // The activity's package list is cleared and refilled in place rather than
                // replaced.
                packages.clear()
                // With packages, the first one becomes selected and emptyMode is off. Without
                // them, meal packages are shown, emptyMode is on and the selection is null. The
                // following calls then receive that possibly null selection.
                if (activity.viewModel.getPackageList().isNotEmpty()) {
                    packages.addAll(activity.viewModel.getPackageList())
                    activity.packageAdapter.emptyMode = false
                    activity.viewModel.setSelectedPackage(activity.viewModel.getPackageList()[0] as ServicePackageBean)
                    activity.packageAdapter.ensureFirstChecked()
                } else {
                    packages.addAll(activity.viewModel.getMealPackageList())
                    activity.packageAdapter.emptyMode = true
                    activity.viewModel.setSelectedPackage(null)
                }
                activity.viewModel.applyPackageSettings(activity.viewModel.getSelectedPackage())
                activity.onPackageSelected(activity.viewModel.getSelectedPackage())
                activity.packageAdapter.notifyDataSetChanged()
                // The step switch comes last, after the adapter has been told about the new
                // contents.
                activity.showStep(1)
            }

            PAGER_TAB_CLICK -> {
                val strip = target as PagerSlidingTabStrip
                strip.pager.setCurrentItem(pos)
            }

            // The chosen stream id is saved under the camera key plus "extend" before the dialog
            // closes and the preview is told. SharedPreferences apply() writes asynchronously.
            VIDEO_TYPE_CLICK -> {
                val adapter = target as VideoTypeAdapter
                val items = adapter.items
                val listener = adapter.listener
                if (listener != null) {
                    val dialog = listener.primary as BottomSelectDialog
                    // sources and the adapter items are both read at pos, so the two lists must
                    // line up.
                    val sources = listener.secondary as ArrayList<VideoTypeInfo>
                    val editor = dialog.preferences.edit()
                    editor.putString(CommonUtils2.getCameraKey(dialog.cameraInfo) + "extend", sources[pos].streamId.toString())
                    editor.apply()
                    dialog.dismiss()
                    val preview = dialog.previewFragment
                    preview?.onVideoTypeSelected(sources[pos])
                }
                // Only the tapped entry keeps isCheck true, and every other entry is cleared.
                for (i in 0 until items.size) {
                    (items[i] as VideoTypeInfo).isCheck = i == pos
                }
                adapter.notifyDataSetChanged()
            }

            // A listener that reports the date as locked blocks the change entirely.
            CALENDAR_DAY_CLICK -> {
                val adapter = target as CalendarDayAdapter
                val listener = adapter.listener
                if (listener != null && listener.isDateSelectionLocked()) return
                val previous = adapter.selectedPosition
                adapter.selectedPosition = pos
                // Cells are zero-based while days start at 1. For example, pos 0 sets day 1 and
                // pos 14 sets day 15. The same Calendar instance is changed in place and then
                // handed to the listener.
                adapter.displayedMonth.set(Calendar.DAY_OF_MONTH, pos + 1)
                listener?.onDateChanged(adapter.displayedMonth)
                // The tapped cell and any previously selected cell are both redrawn.
                adapter.notifyItemChanged(pos)
                // A negative previous value means nothing was selected before, so only the tapped
                // cell is redrawn.
                if (previous >= 0 && previous != pos) adapter.notifyItemChanged(previous)
            }

            // A tap acts only on a card that is already checked. It unchecks the card and pushes
            // the fragment's whole tempList back into the device adapter. A tap on an unchecked
            // card does nothing here.
            HOME_CARD_CLICK -> {
                val adapter = target as HomeCardAdapter
                val deviceFragment = adapter.fragment.fragment
                val items = deviceFragment.tempList
                val card = items[pos] as HomeCardBean
                if (card.isChecked) {
                    card.isChecked = false
                    items[pos] = card
                    val deviceAdapter = deviceFragment.deviceAdapter
                    deviceAdapter.items = items
                    deviceAdapter.notifyDataSetChanged()
                }
            }

            IMAGE_CAROUSEL_CLICK -> {
                val adapter = target as ImageCarouselAdapter
                // If no lambda is set, the tap is ignored.
                adapter.onItemClick?.invoke(pos)
            }

            // A confirmation dialog is shown first. MultiCallback receives the activity, the row
            // position and the code 9, so that the confirmed action knows which case row it
            // concerns.
            PET_CASE_CLICK -> {
                val adapter = target as PetCaseAdapter
                val callback = adapter.callback
                if (callback != null) {
                    val activity = callback.activity as PetCaseManageActivity
                    DialogUtils.showTipWithHintDialog(
                        activity,
                        activity.getString(R.string.alert_tips),
                        activity.getString(R.string.alert_delete),
                        activity.getString(R.string.com_ok),
                        MultiCallback(activity, pos, 9)
                    )
                }
            }

            INDICATOR_CLICK -> {
                val adapter = target as IndicatorAdapter
                val host = adapter.activity
                // If the adapter has no activity, nothing happens.
                host?.setCurrentPage(pos)
            }

            KEYWORD_CLICK -> {
                val adapter = target as KeywordAdapter
                val listener = adapter.listener
                // The keyword text passed on is the k field of the entry at pos.
                listener?.onKeywordSelected((adapter.keywords[pos] as AiSearchStatusBean.KeywordsDTO).k)
            }

            AI_ITEM_CLICK -> {
                val adapter = target as CustomAiAdapter2
                val listener = adapter.listener
                // Taps reach the listener only while the adapter is in edit mode.
                if (listener != null && adapter.editMode) {
                    listener.onItemAction(pos)
                }
            }

            RECOMMEND_CLICK -> {
                val adapter = target as RecommendAdapter
                val listener = adapter.listener
                listener?.onItemClick(pos)
            }

            ALT_RECOMMEND_CLICK -> {
                val adapter = target as AltRecommendAdapter
                val listener = adapter.host
                if (listener != null) {
                    val fragment = listener.MessageSearchFragment
                    // The tag at pos is stored as the search keyword before searchAi runs, so the
                    // search uses the tapped tag.
                    fragment.searchKeyword = fragment.recommendTags[pos] as String
                    fragment.searchAi(true)
                }
            }

            // Each tap builds a new guide popup. The picker's item list is shared with both the
            // popup and the pager adapter.
            ANGLE_CLICK -> {
                val adapter = target as AngleSelectionAdapter
                val listener = adapter.selectionCallback
                if (listener != null) {
                    val dialog = listener.target as DevicePickerPopup
                    val context = dialog.getContext()
                    val list = dialog.items
                    val confirmListener = ConfirmClickListener(19)
                    val layout = LayoutInflater.from(context)
                        .inflate(R.layout.layout_dialog_multi_angle_guide, null)
                    val popup = LinkagePickerPopup(context, layout, true)
                    popup.items = list
                    popup.confirmListener = confirmListener
                    val contentView = popup.contentView
                    // The close button is wired through ClickDispatcher with the popup and the
                    // code 9.
                    contentView.findViewById<View>(R.id.tv_close)
                        .setOnClickListener(ClickDispatcher(popup, 9))
                    val pager = contentView.findViewById<ViewPager2>(R.id.view_pager)
                    val guideContext = popup.getContext()
                    val pagerAdapter = AngleGuideAdapter()
                    pagerAdapter.beans = list
                    pagerAdapter.context = guideContext
                    pager.setAdapter(pagerAdapter)
                    // The page is set only after the adapter is attached, because before that the
                    // pager has no pages. Passing false jumps straight to the tapped angle without
                    // animation.
                    pager.setCurrentItem(pos, false)
                    val leftArrow = contentView.findViewById<ImageView>(R.id.iv_left)
                    val rightArrow = contentView.findViewById<ImageView>(R.id.iv_right)
                    // The left and right arrows share one listener class and differ only by the
                    // flag 0 or 1.
                    leftArrow.setOnClickListener(PagerClickListener(pager, 0))
                    rightArrow.setOnClickListener(PagerClickListener(pager, 1))
                    // The page callback receives both arrows and is registered before the popup is
                    // shown.
                    pager.registerOnPageChangeCallback(PageIndicatorListener(popup, leftArrow, rightArrow))
                    popup.show()
                }
            }

            // Type 1 opens a credentials dialog. Type 3 sends the command with the serial number,
            // and every other type sends it with the IP.
            NVR_CLICK -> {
                val adapter = target as NvrSearchAdapter
                val listener = adapter.listener
                if (listener != null) {
                    val info = adapter.items[pos] as NvrAddInfo
                    val activity = listener.target as NvrSearchDeviceActivity
                    if (info.getType() == 1) {
                        val callback2 = CallbackRouter(9, activity, info)
                        val dialog = Dialog(activity, R.style.PPSDialog)
                        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_util_input_onvif, null)
                        val cancelBtn = dialogView.findViewById<TextView>(R.id.negativeButton)
                        val okBtn = dialogView.findViewById<TextView>(R.id.positiveButton)
                        val accountEdit = dialogView.findViewById<EditText>(R.id.edtAccount)
                        val pwdEdit = dialogView.findViewById<EditText>(R.id.edtPwd)
                        // The OK listener receives both input fields and the dialog, so it can
                        // read the fields at click time and then close the dialog.
                        okBtn.setOnClickListener(SceneDialogClickListener2(callback2, accountEdit, pwdEdit, dialog, 3))
                        cancelBtn.setOnClickListener(DialogButtonClickListener(dialog, 22))
                        // Because the dialog is cancelable, back or an outside tap can close it
                        // without either button.
                        dialog.setCancelable(true)
                        dialog.setContentView(dialogView)
                        dialog.show()
                    } else if (info.getType() == 3) {
                        activity.viewModel.sendCommand(info.getType(), info.getSn())
                    } else {
                        activity.viewModel.sendCommand(info.getType(), info.getIp())
                    }
                }
            }

            // Selection is single. Every disk is cleared first, and then only the tapped one is
            // set. If pos is out of range, the clear has already happened before the index throws.
            DISK_ATTACH_CLICK -> {
                val adapter = target as DiskSelectAdapter
                val disks = adapter.itemList
                for (disk in disks) {
                    if (disk.selected) disk.selected = false
                }
                adapter.itemList[pos].selected = true
                adapter.notifyDataSetChanged()
            }

            // Only a room not yet used reacts. Its name is reported with the layout mode, and the
            // room is then marked used, so a second tap does nothing. The room is marked used even
            // when no activity is attached.
            AREA_ATTACH_CLICK -> {
                val adapter = target as RoomAddAdapter
                val items = adapter.items
                if (!(items[pos] as RoomItem).used) {
                    val callback = adapter.activity
                    callback?.updateSelection(adapter.layoutMode, (items[pos] as RoomItem).name)
                    (items[pos] as RoomItem).used = true
                    adapter.notifyDataSetChanged()
                }
            }

            SCENE_ITEM_CLICK -> {
                val adapter = target as SceneColorAdapter
                // The index is stored before the listener is called, so the listener already sees
                // the new selection. itemListener is called without a null check.
                adapter.selectedIndex = pos
                adapter.itemListener.onItemSelected(pos)
                adapter.notifyDataSetChanged()
            }

            SCENE_IMAGE_CLICK -> {
                val adapter = target as SceneStyleBgAdapter
                // This branch follows the same order as the colour adapter: store the index,
                // notify the listener, then redraw.
                adapter.selectedIndex = pos
                adapter.itemListener.onItemSelected(pos)
                adapter.notifyDataSetChanged()
            }

            SCENE_TAB_CLICK -> {
                val fragment = target as SceneFragment
                // The !! throws NullPointerException when the fragment's binding is null.
                val binding = fragment.binding!!
                (binding.valueC as ViewPager).setCurrentItem(pos)
            }

            ENUM_ITEM_CLICK -> {
                val adapter = target as EnumSelectAdapter
                // The work is handed to EnumSelectAdapter's onItemClick together with the clicked
                // view.
                EnumSelectAdapter.onItemClick(adapter, pos, v)
            }

            CUSTOM_AI_TOGGLE -> {
                val adapter = target as AiSettingAdapter
                val listener = adapter.selectListener
                // The flag values are fixed here, and only the position changes from tap to tap.
                listener?.onFlagsChanged(pos, false, true, false)
            }

            RECOMMEND_CREATE_CLICK -> {
                val adapter = target as AiItemAdapter
                val listener = adapter.listener
                // As in the AI settings branch, only the position changes between calls.
                listener?.onToggle(pos, false, true)
            }

            GROWTH_TAB_CLICK -> {
                val activity = target as BabyGrowthRecordListActivity
                // The activity's pager is moved to the tapped tab.
                activity.binding.pager.setCurrentItem(pos)
            }

            else -> {
                // Any type without its own branch ends here, so the target must be a
                // Hunting4gItemAdapter.
                val adapter = target as Hunting4gItemAdapter
                val listener = adapter.clickListener
                listener?.onItemClick(pos)
            }
        }
    }

    /**
     * Builds a listener fixed to ANGLE_CLICK for the given adapter and position.
     */
    constructor(adapter: AngleSelectionAdapter, position: Int, info: MultiAngleBean) : this(
        adapter, position, ANGLE_CLICK
    )
}
