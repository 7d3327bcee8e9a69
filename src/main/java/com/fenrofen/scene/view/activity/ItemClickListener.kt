/*
 * Packs several list-item click behaviours into one View.OnClickListener. Each constructor stores
 * an action code plus the untyped holder, owner and extra fields and an index, and onClick casts
 * them back according to that code. The actions delegate a scene item click to SelectSmartAdapter,
 * toggle a camera in the export picker, expand a recorded-voice row, forward an AI push flag,
 * toggle a detection type for the selected polygon, or toggle an AI item. The casts only hold if
 * each caller passes its arguments in the order the matching branch expects.
 */
package com.fenrofen.scene.view.activity

import ai.elvetix.AiItemAdapter
import ai.elvetix.AiItemViewHolder
import ai.elvetix.AiItemViewHolder2
import ai.elvetix.AiSettingAdapter as AiSettingHolder
import ai.elvetix.DetectionItemAdapter
import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.RecordVoice
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.widget.DragPolygonView
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler
import com.dormelin.weeye.view.activity.user.DeviceExportSelectActivity
import com.dormelin.weeye.view.adapter.DeviceExportSelectAdapter
import com.dormelin.weeye.view.adapter.DeviceSelectViewHolder
import com.dormelin.weeye.view.adapter.ExtendedSettingViewHolder
import com.dormelin.weeye.view.adapter.RecordVoiceAdapter
import kotlin.jvm.internal.Ref
import app.zaldavo.EmptyConsumer
import logging.LogUtil as LogUtils
import smart.SmartItem as SceneTaskItem
import app.util.DialogUtils
import app.util.ToastLogUploader
import java.util.ArrayList

class ItemClickListener : View.OnClickListener {
    // Selects which click handler onClick runs.
    @JvmField
    val action: Int
    /**
     * holder, owner and extra have no fixed meaning: onClick casts each one to the type its branch
     * needs, so a mismatched argument fails only when the view is clicked.
     */
    @JvmField
    val holder: Any?
    @JvmField
    val index: Int
    /**
     * Row position of the clicked item; it indexes the voice list and the AI type lists, and it is
     * passed on to callbacks.
     */
    @JvmField
    val owner: Any?
    @JvmField
    val extra: Any?

    constructor(adapter: SceneSceneTaskActivity.SelectSmartAdapter, index: Int, activity: SceneSceneTaskActivity, item: SceneTaskItem) {
        this.action = 0
        this.holder = adapter
        this.index = index
        this.owner = activity
        this.extra = item
    }

    /**
     * The caller picks the action code and supplies values of the types that branch casts to. For
     * example, action 1 needs a CameraInfo, a DeviceSelectViewHolder and a
     * DeviceExportSelectAdapter, in that order. Any code other than 0 to 4 reaches the last
     * branch.
     */
    constructor(holder: Any?, owner: Any?, extra: Any?, index: Int, action: Int) {
        this.action = action
        this.holder = holder
        this.owner = owner
        this.extra = extra
        this.index = index
    }

    /**
     * Fixes action 3. The BooleanRef is read when the click happens, not here, so a later change
     * to it still takes effect.
     */
    constructor(ref: Ref.BooleanRef, owner: AiSettingHolder, index: Int, bean: SettingAiItemBean) {
        this.action = 3
        this.holder = ref
        this.owner = owner
        this.index = index
        this.extra = bean
    }

    override fun onClick(view: View) {
        val index = this.index
        val extra = this.extra
        val owner = this.owner
        val holder = this.holder
        when (this.action) {
            0 -> SceneSceneTaskActivity.SelectSmartAdapter.onItemClick(
                holder as SceneSceneTaskActivity.SelectSmartAdapter, index,
                owner as SceneSceneTaskActivity, extra as SceneTaskItem, view
            )
            // Export device picker: unchecking always succeeds, but checking is refused with a
            // toast once three items in the adapter are already checked.
            1 -> {
                val deviceInfo = holder as CameraInfo
                val viewHolder = owner as DeviceSelectViewHolder
                val exportAdapter = extra as DeviceExportSelectAdapter
                if (deviceInfo.isCheck) {
                    viewHolder.check.setImageResource(R.drawable.ic_mode_select)
                    deviceInfo.isCheck = false
                } else {
                    // Counts the checked items before this one is set. With 3 already checked, a
                    // fourth tap shows the toast and returns early, leaving the icon, the flag and
                    // the confirm button unchanged.
                    var count = 0
                    for (item in exportAdapter.items) {
                        if (item.isCheck) {
                            count++
                        }
                    }
                    if (count >= 3) {
                        ToastLogUploader.getInstance().sendToastMessage(0, exportAdapter.activity.getString(R.string.privacy_max_device_select, "3"))
                        return
                    }
                    viewHolder.check.setImageResource(R.drawable.ic_mode_selected)
                    deviceInfo.isCheck = true
                }
                // After a change, the host activity's right-hand button is enabled only while at
                // least one device in its adapter is checked. The callback's host must be a
                // DeviceExportSelectActivity.
                val callback = exportAdapter.callback
                if (callback != null) {
                    val activity = callback.host as DeviceExportSelectActivity
                    val rightText = activity.rightText
                    if (rightText != null) {
                        val adapter = activity.adapter
                        var checkCount = 0
                        for (item2 in adapter.items) {
                            if (item2.isCheck) {
                                checkCount++
                            }
                        }
                        rightText.setEnabled(checkCount > 0)
                    }
                }
            }
            // Voice row expand toggle. The decision reads recordVoice.isExpand but the write goes
            // to voices[index], so both must be the same element for repeated taps to alternate.
            2 -> {
                val voiceAdapter = holder as RecordVoiceAdapter
                val recordVoice = owner as RecordVoice
                val voiceHolder = extra as ExtendedSettingViewHolder
                val voices = voiceAdapter.voices
                if (recordVoice.isExpand) {
                    voiceHolder.editRow.setVisibility(View.GONE)
                    voiceHolder.container.setVisibility(View.GONE)
                    voices[index].isExpand = false
                } else {
                    voiceHolder.editRow.setVisibility(View.VISIBLE)
                    voiceHolder.container.setVisibility(View.VISIBLE)
                    voices[index].isExpand = true
                }
            }
            // Forwards only while the ref is true. This branch leaves the bean unchanged and
            // passes the inverse of its current push flag to the listener.
            3 -> {
                val ref = holder as Ref.BooleanRef
                val settingHolder = owner as AiSettingHolder
                val bean = extra as SettingAiItemBean
                if (ref.element) {
                    val callback2 = settingHolder.selectListener
                    if (callback2 != null) {
                        callback2.onFlagsChanged(index, !bean.isPushCheck, false, true)
                    }
                }
            }
            // Detection type toggle: flips the bean and its icon first. Then, if a settings
            // callback exists, it syncs the choice into the polygon selected in the activity's
            // polygon view.
            4 -> {
                val bean2 = holder as SettingAiItemBean
                val detectionItemAdapter = owner as DetectionItemAdapter
                val itemHolder = extra as AiItemViewHolder
                bean2.check = !bean2.check
                if (bean2.check) {
                    itemHolder.enableIcon.setImageResource(R.drawable.ic_mode_selected)
                } else {
                    itemHolder.enableIcon.setImageResource(R.drawable.ic_mode_select)
                }
                val settingsCallback = detectionItemAdapter.settingsCallback
                if (settingsCallback != null) {
                    val index2 = index
                    val isSelect = bean2.check
                    val activity2 = settingsCallback.activity
                    val selectedPosition = activity2.polygonView.getPolygonSelectedPosition()
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(selectedPosition, "2-----", "ai-----")
                    val types = activity2.aiTypeList
                    // Starts from copies of the activity's type list. If the selected polygon has
                    // its own non-empty ai_type list, copies of that list replace them, so the
                    // check flags below are set on copies.
                    var roiTypes = ArrayList(types.map { it.copy() })
                    activity2.polygonView
                    val polygons = activity2.polygonView.polygons
                    if (selectedPosition < polygons.size && activity2.polygonView.polygons[selectedPosition] != null &&
                        (activity2.polygonView.polygons[selectedPosition] as DragPolygonView.Polygon).ai_type != null) {
                        if ((activity2.polygonView.polygons[selectedPosition] as DragPolygonView.Polygon).ai_type.size > 0) {
                            LogUtils.d("ai-----", "5-----")
                            val aiTypeList = (activity2.polygonView.polygons[selectedPosition] as DragPolygonView.Polygon).ai_type
                            roiTypes = ArrayList(aiTypeList.map { it.copy() })
                        }
                    }
                    // Counts checked types with this click already applied: the items are the selected
                    // polygon's own types (PolygonRoiClickListener), which bean2 is one of.
                    var checkedCount = 0
                    val size2 = roiTypes.size
                    for (i in 0 until size2) {
                        if (roiTypes.get(i).check) {
                            checkedCount++
                        }
                    }
                    // Refuses to leave zero types checked. For example, with one checked type that
                    // is then unchecked, checkedCount is 0 and isSelect is false. The row at
                    // index2 in the picture adapter is re-checked and redrawn, a tip dialog
                    // appears, and nothing is written to the polygon.
                    if (checkedCount == 0 && !isSelect) {
                        val indexAdapter = activity2.pictureItemAdapter
                        val items = indexAdapter.items
                        if (items != null) {
                            (items.get(index2) as SettingAiItemBean).check = true
                            val adapter3 = activity2.pictureItemAdapter
                            val items2 = adapter3.items
                            // Reassigns the same list, then notifies, so the restored check is
                            // redrawn.
                            adapter3.items = items2
                            adapter3.notifyDataSetChanged()
                        }
                        DialogUtils.showTwoButtonConfirmDialog(activity2, "", activity2.getString(R.string.device_setting_detect_type_tip), activity2.getString(R.string.com_i_see), "", EmptyConsumer(7), DialogAndFilterHandler(7))
                    } else {
                        // Otherwise the copied type at index2 takes the new state. index2 must
                        // point at the same type in roiTypes, the picture adapter list and the
                        // clicked row alike.
                        val item2 = roiTypes.get(index2)
                        if (isSelect) {
                            item2.check = true
                        } else {
                            item2.check = false
                        }
                        roiTypes.set(index2, item2)
                        val adapter4 = activity2.pictureItemAdapter
                        if (adapter4.items != null) {
                            // The adapter is given the edited copies, and the same list then
                            // becomes the polygon's ai_type, so both end up sharing one list.
                            val items3 = roiTypes
                            adapter4.items = items3
                            adapter4.notifyDataSetChanged()
                        }
                        activity2.polygonView
                        // The write-back happens only when the selected position is still inside
                        // the polygon list.
                        if (activity2.polygonView.polygons != null && selectedPosition < activity2.polygonView.polygons.size) {
                            val polygon = activity2.polygonView.polygons[selectedPosition] as DragPolygonView.Polygon
                            val list = roiTypes
                            polygon.ai_type = list
                        }
                    }
                }
            }
            else -> {
                // Any other action code: toggles the bean, lets the adapter redraw the row through
                // bindItemState, then reports the index and the new state to its listener.
                val bean3 = holder as SettingAiItemBean
                val aiItemAdapter = owner as AiItemAdapter
                val itemHolder2 = extra as AiItemViewHolder2
                bean3.check = !bean3.check
                aiItemAdapter.bindItemState(bean3, itemHolder2)
                val clickListener = aiItemAdapter.listener
                if (clickListener != null) {
                    clickListener.onToggle(index, bean3.check, false)
                }
            }
        }
    }
}
