/*
 * Routes clicks from many different list rows through one OnClickListener. Each instance carries
 * an untyped holder and data pair plus a row position, and the integer kind picks the branch that
 * casts them back to concrete adapter, bean, view holder or activity types. Most branches flip
 * selection flags on beans owned by the adapter, redraw it and tell the adapter's listener, and a
 * few open another screen or show a dialog. The pair order depends on the kind: kinds 5, 12, 13,
 * 14, 15, 16 and the fallback put the bean in holder and the adapter in data, and the others do
 * the reverse. A pair that does not match its kind throws ClassCastException when the row is
 * tapped.
 */
package com.fenrofen.scene.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppSession
import app.zaldavo.EmptyConsumer
import app.chime.DialogActionHandler
import app.cache2.EventReporter
import app.cloud.callback.DeviceListAdapter
import app.cloud.callback.DeviceSelectAdapter
import app.cloud.select.CloudDeviceSelectAdapter
import app.cloud.select.ServicePackageAdapter
import app.devicesetup.adapter.ProductAdapter
import app.device.FileLogger
import app.ui.adapter.CustomAiAdapter2
import app.ui.adapter2.FamilyManagerAdapter
import app.ui.adapter2.FamilyViewHolder
import app.ui.adapter2.RoomCreateAdapter
import app.ui.adapter2.RoomCreateViewHolder
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.ToastLogUploader
import ai.elvetix.AiSettingAdapter
import app.list.BaseItemAdapter
import app.cloud.devices.ServicePackageAdapter as PlanPackageAdapter
import app.zoom.ZoomStepAdapter
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.NestedWebView
import com.fenrofen.base.common.Preference
import com.fenrofen.family.activity.FamilyManagerActivity
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomAiInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceData
import com.fenrofen.sdk.bean.Devices
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.bean.ServiceDevice
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.TypeNameValue
import com.fenrofen.sdk.bean.VoiceMailInfo
import com.fenrofen.sdk.bean.ZoomStepInfo
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity
import com.dormelin.weeye.view.activity.device.PairPreviewCallback
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity2
import com.dormelin.weeye.view.adapter.CloudPlanAdapter
import com.dormelin.weeye.view.adapter.LeaveMessageAdapter
import com.dormelin.weeye.view.adapter.PetRecordAdapter
import com.dormelin.weeye.view.adapter.SinglePurchaseAdapter
import com.dormelin.weeye.view.adapter.SwipeViewHolder
import com.dormelin.weeye.view.adapter.UnbindChannelAdapter
import java.io.Serializable

/** Click listener shared by several list adapters; [kind] selects which handler runs. */
class ActionClickListener(
    val holder: Any,
    val data: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    /**
     * Swaps position and data into the primary order, so the adapter becomes holder and the bean
     * or activity becomes data, which matches the branches that cast holder to an adapter.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, data: Any, kind: Int) :
            this(adapter, data, position, kind)

    /**
     * Fixes kind at 10, with the family adapter as holder and its view holder as data, which is
     * exactly what branch 10 casts them to.
     */
    constructor(position: Int, adapter: FamilyManagerAdapter, holder: FamilyViewHolder) :
            this(adapter, holder, position, 10)

    /**
     * Dispatches on kind and returns nothing. Any kind outside 0 to 16, negative values included,
     * reaches the final else branch, which expects a ServicePackageBean and a PlanPackageAdapter;
     * any other pair throws there.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {//SelectDeviceAdapter
                // Kind 0 adds no logic of its own and hands the adapter, position, activity and
                // clicked view to the adapter's static handler.
                val adapter = holder as SceneSelectDeviceActivity.SelectDeviceAdapter
                val activity = data as SceneSelectDeviceActivity
                SceneSelectDeviceActivity.SelectDeviceAdapter.handleItemClick(adapter, position, activity, view)
            }
            1 -> {
                val adapter = holder as LeaveMessageAdapter
                val swipeViewHolder = data as SwipeViewHolder
                val pos = position
                // The swipe layout is closed before the delete dialog opens, so the row does not
                // stay slid open behind it.
                swipeViewHolder.swipeLayout.close()
                val callback = adapter.callback!!
                // callback.type chooses the voice list: type 2 reads ivrVoices at pos, and any
                // other type reads guideVoices at pos. pos must be inside the chosen list or the
                // lookup throws IndexOutOfBoundsException.
                when (callback.type) {
                    2 -> {
                        LeaveMessageActivity2.showDeleteVoiceDialog(
                            callback.activity,
                            pos,
                            (callback.activity.presenter.ivrVoices[pos] as VoiceMailInfo).voiceId
                        )
                    }
                    else -> {
                        // Guide voices are shown after the IVR voices, so the dialog gets a
                        // combined index. For example, with 3 IVR voices, guide row 1 is passed as
                        // 1 + 3 = 4.
                        LeaveMessageActivity2.showDeleteVoiceDialog(
                            callback.activity,
                            pos + callback.activity.presenter.ivrVoices.size,
                            (callback.activity.presenter.guideVoices[pos] as VoiceMailInfo).voiceId
                        )
                    }
                }
            }
            2 -> {
                val adapter = holder as CloudPlanAdapter
                val servicePackageBean = data as ServicePackageBean
                // The listener fires only when a listener is set and this plan is not already
                // checked, so tapping the selected plan again does nothing. The check flag itself
                // is not changed here.
                if (adapter.planListener != null && !servicePackageBean.isCheck) {
                    adapter.planListener?.onPositionSelected(position)
                }
            }
            3 -> {
                val adapter = holder as PetRecordAdapter
                val messageInfo = data as DeviceAlarmMessage
                val videoInfoList = messageInfo.videoUrl
                val videoDuration = messageInfo.videoDuration
                // Opens the short video screen with the alarm message, its video list and
                // duration, the adapter presenter's camera info and the creation time, all packed
                // into one bundle.
                val it = Intent()
                it.setClass(
                    adapter.context,
                    CloudShortVideoActivity::class.java
                )
                val bundle = Bundle()
                bundle.putString(
                    "time",
                    messageInfo.createDate
                )
                bundle.putSerializable(
                    "cameraInfo",
                    adapter.presenter.cameraInfo
                )
                // The cast throws if the runtime type of videoUrl is not Serializable.
                bundle.putSerializable("videoInfoList", videoInfoList as Serializable)
                bundle.putSerializable("deviceAlarmMessage", messageInfo)
                bundle.putInt("videoDuration", videoDuration)
                // The flag is true only when cloudStatus equals exactly 3. Any other status gives
                // false.
                bundle.putBoolean(
                    "isCloudServiceEnable",
                    adapter.presenter.cameraInfo.cloudStatus == 3
                )
                // Every row after the first always asks for caching. For row 0, caching is asked
                // only when secondsSince returns more than 60 for the message's creation date. For
                // example, 90 gives true and 30 gives false.
                if (position > 0) {
                    bundle.putBoolean("isNeedCache", true)
                } else {
                    val timeDiff: Long = CommonUtils2.secondsSince(messageInfo.createDate)
                    FileLogger.logWarn("diffTime", "$timeDiff")
                    bundle.putBoolean("isNeedCache", timeDiff > 60)
                }
                // The extras go onto the intent before startActivity, because the new screen only
                // sees what the intent carries at that moment.
                it.putExtras(bundle)
                adapter.context.startActivity(it)
            }
            4 -> {
                val adapter = holder as SinglePurchaseAdapter
                val bean = data as BaseItemInfo
                // A disabled item shows the single-purchase toast and leaves the selection
                // unchanged. An enabled item is marked in the adapter first and then reported to
                // the optional listener.
                if (bean.isEnable) {
                    adapter.selectItem(position)
                    adapter.checkListener?.onPositionSelected(position)
                } else {
                    CommonUtils2.showToast(
                        adapter.context.getString(R.string.cloud_single_purchase_only),
                        true
                    )
                }
            }
            5 -> {
                val bean = holder as CameraInfo
                val adapter = data as UnbindChannelAdapter

                val pos = position
                // The check flag is flipped on the tapped CameraInfo itself. The delete button is
                // refreshed only when a callback exists, but the whole list is always redrawn so
                // the checkbox matches the new flag.
                bean.isCheck = !bean.isCheck
                if (adapter.callback != null) {
                    val cameraInfo = adapter.items[pos] as CameraInfo
                    adapter.callback?.updateDeleteButton()
                }
                adapter.notifyDataSetChanged()
            }
            6 -> {
                val adapter = holder as ProductAdapter
                val typeNameValue = data as TypeNameValue
                val pos = position
                // The new selected position is stored and the list redrawn before the listener
                // runs, so the highlight is already in place when the selection is handled.
                adapter.selectedPosition = pos
                adapter.notifyDataSetChanged()
                // detail[0] and devices[0] are read only when detail is non-empty. The first
                // DeviceData must then hold at least one device, or indexing throws.
                if (typeNameValue.detail.size > 0) {
                    val deviceData = typeNameValue.detail[0] as DeviceData
                    val device = deviceData.devices[0] as Devices
                    val deviceType = device.deviceType
                }
                // The listener is called for every tap, whether or not detail has entries.
                adapter.listener.onTypeSelected(typeNameValue)
            }
            7 -> {
                val adapter = holder as CustomAiAdapter2
                val bean = data as CustomAiInfo.CustomAiBean
                val pos = position
                // The click counts only when a listener is set, the adapter is in edit mode and
                // the bean's id equals "ADD_TAG". Taps on any other tag, or taps outside edit
                // mode, are ignored.
                if (adapter.listener != null && adapter.editMode && "ADD_TAG" == bean.id) {
                    adapter.listener?.onItemAction(pos)
                }
            }
            8 -> {
                val adapter = holder as BaseItemAdapter
                val bean = data as BaseItemInfo
                val pos = position
                // The listener hears about every tap, but row 2 returns before the checkmarks
                // change. That row reports the click while the previous selection stays shown.
                adapter.itemListener?.onItemSelected(bean)
                if (pos == 2) return
                // Clears every item's check before checking the tapped bean, which keeps at most
                // one checked item. Every element of items must be a BaseItemInfo, or the cast
                // throws.
                for (i in adapter.items.indices) {
                    val itemInfo = adapter.items[i] as BaseItemInfo
                    if (itemInfo.isCheck) {
                        itemInfo.isCheck = false
                    }
                }
                bean.isCheck = true
                adapter.notifyDataSetChanged()
            }
            9 -> {
                val adapter = holder as ZoomStepAdapter
                val bean = data as ZoomStepInfo
                val pos = position
                // A dimmed adapter ignores taps completely, so neither the selection nor the zoom
                // changes.
                if (adapter.dimmed) return
                // The selection and the custom-zoom switch are applied and redrawn before the
                // zoomControl null check. A tap with no zoom control therefore still moves the
                // highlight but changes no zoom.
                adapter.selectedIndex = pos
                adapter.useCustomZoom = true
                adapter.notifyDataSetChanged()
                val zoomControl = adapter.zoomControl ?: return
                // The step's value is converted to a float once and the same value goes to three
                // places in order: the zoom listener, if it is a non-null PairPreviewCallback; the
                // arc scale's current value; and a redraw of the step adapter held by zoomControl.
                // This keeps all three in agreement.
                val selectedZoom = bean.value.toFloat()
                (zoomControl.zoomChangeListener as PairPreviewCallback?)?.onZoomChanged(selectedZoom)
                zoomControl.arcScaleView.setCurrentValue(selectedZoom)
                zoomControl.zoomStepAdapter.notifyDataSetChanged()
            }
            10 -> {
                val adapter = holder as FamilyManagerAdapter
                val ho = data as FamilyViewHolder
                val pos = position
                // A pos equal to or greater than families.size skips the branch entirely, so a
                // trailing row neither changes the default family nor opens settings.
                val isCheckPosition = pos < adapter.families.size
                if (isCheckPosition) {
                    // The family is looked up by pos, which also decides whether the row is a
                    // family row. A pos at or past
                    // families.size, such as a trailing extra row, does nothing.
                    AppSession.getInstance().defaultFamily = adapter.families[pos] as FenrofenFamily
                    // The family view model edits the family that the preference names as operating.
                    Preference.getPreference().operatingFamily = AppSession.getInstance().defaultFamily
                    // The settings screen is started for a result with request code 1001 through
                    // the adapter's activity. That activity must be a FamilyManagerActivity, or
                    // the cast throws.
                    val intent = Intent(view.context, FamilySettingsActivity::class.java)
                    (adapter.activity as FamilyManagerActivity).startActivityForResult(intent, 1001)
                }
            }
            11 -> {
                val adapter = holder as RoomCreateAdapter
                val ho = data as RoomCreateViewHolder
                val pos = position
                // Flips the room's check flag and swaps the icon straight on this view holder,
                // with no adapter notify. Only this row redraws. ic_mode_select marks an unchecked
                // room and ic_mode_selected marks a checked one.
                if ((adapter.itemList[pos] as FenrofenRoom).isCheck) {
                    ho.checkView.setImageResource(R.drawable.ic_mode_select)
                    (adapter.itemList[pos] as FenrofenRoom).isCheck = false

                } else {
                    ho.checkView.setImageResource(R.drawable.ic_mode_selected)
                    (adapter.itemList[pos] as FenrofenRoom).isCheck = true

                }
            }
            12 -> {//AiSettingAdapter
                val bean = holder as SettingAiItemBean
                val adapter = data as AiSettingAdapter
                val pos = position
                // 如果目前是開著，並且點擊再無其他已開啟項後，正在試圖關閉最後一個項目 彈窗提醒
                if (bean.check) {
                    // The count includes the tapped bean, because it is still checked at this
                    // point. For example, with A on and B off, tapping A gives a count of 1, shows
                    // the tip dialog and returns before the listener runs, so A stays on.
                    val checkedNum = adapter.items.filterIsInstance<SettingAiItemBean>().count { it.check }
                    if (checkedNum == 1) {
                        val context: Context = adapter.context
                        DialogUtils.showTwoButtonConfirmDialog(
                            context,
                            "",
                            context.getString(R.string.device_setting_detect_type_tip),
                            context.getString(R.string.com_i_see),
                            "",
                            EmptyConsumer(1),
                            DialogActionHandler(7)
                        )
                        return
                    }
                }
                // The listener receives the flipped value, but the bean's check flag is not
                // changed here. Updating it is left to whatever handles onFlagsChanged.
                adapter.selectListener?.onFlagsChanged(pos, !bean.check, false, false)
            }
            13 -> {
                val device = holder  as ServiceDevice
                val adapter = data as DeviceSelectAdapter
                val pos = position
                // Taps are ignored on a disabled device, on a bound device that cannot be unbound,
                // and on any list with one or no items.
                if (!device.isEnable) return
                if (device.isBinded && !device.isUnbindable) return
                val items = adapter.list
                if (items.size <= 1) return

                // A limit of 1 works like a radio group. Tapping the checked device does nothing,
                // and tapping any other device unchecks all devices and checks the tapped one.
                if (adapter.limit == 1) {
                    if (device.isCheck) return
                    for (item in items.filterIsInstance<ServiceDevice>()) {
                        item.isCheck = false
                    }
                    device.isCheck = true
                } else {
                    // With a larger limit, unchecking can drop the count to limit - 1. Items were
                    // disabled only when the limit was reached, so in that case every item is
                    // enabled again. For example, with a limit of 3, unchecking one of 3 leaves 2,
                    // which equals 3 - 1.
                    if (device.isCheck) {
                        device.isCheck = false
                        val checkCount = adapter.countChecked()
                        if (checkCount == adapter.limit - 1) {
                            // 解鎖所有
                            for (item in items.filterIsInstance<ServiceDevice>()) {
                                if (!item.isEnable) item.isEnable = true
                            }
                        }
                    } else {
                        val checkCount = adapter.countChecked()
                        // At the limit, a tap on an unchecked device is ignored. If a new check
                        // brings the count up to the limit, every unchecked device is disabled so
                        // no more can be picked.
                        if (checkCount == adapter.limit) return
                        device.isCheck = true
                        if (adapter.countChecked() == adapter.limit) {
                            // 鎖住未勾選項
                            for (item in items.filterIsInstance<ServiceDevice>()) {
                                if (!item.isCheck) {
                                    item.isEnable = false
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                // The listener receives items[pos], the list entry at the row position, and it is
                // reported after the redraw.
                adapter.selectionListener?.onServiceDevice(items[pos] as ServiceDevice)
            }
            14 -> {
                val bean = holder as CameraInfo
                val adapter = data as DeviceListAdapter
                val pos = position
                if (!bean.isEnable) return
                // selectedCount chooses between three rule sets. Value 2 groups devices by lmf,
                // value 1 uses only maxCount, and every other value groups devices by evt in the
                // same way that value 2 uses lmf.
                when (adapter.selectedCount) {
                    2 -> {
                        // At or above maxCount, unchecking re-enables the disabled devices that
                        // have lmf > 0, then redraws and reports at once. Trying to check another
                        // device shows the max-binding message with every "5" replaced by "3" and
                        // returns with no redraw and no report.
                        if (adapter.countChecked() >= adapter.maxCount) {
                            if (bean.isCheck) {
                                bean.isCheck = false
                                adapter.itemList.forEach { if(!it.isEnable && it.lmf>0) it.isEnable=true}
                                adapter.notifyDataSetChanged()
                                adapter.listener?.onCameraInfo(adapter.itemList[pos] as CameraInfo)
                                return
                            } else {
                                val message = adapter.activity.getString(R.string.cloud_service_bind_devices_max)
                                ToastLogUploader.getInstance().sendToastMessage(0, message.replace("5", "3", false))
                                return
                            }
                        } else {
                            // Below the limit, a device with lmf > 0 keeps devices with lmf <= 0
                            // disabled while it is checked. Unchecking it enables all devices when
                            // none remain checked, and otherwise only those with lmf > 0. Reaching
                            // maxCount disables all unchecked devices.
                            if (bean.lmf > 0) {
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    if (adapter.countChecked() <= 0) {
                                        adapter.itemList.forEach { it.isEnable = true }
                                    } else {
                                        adapter.itemList.forEach { if(it.lmf>0) it.isEnable=true}
                                    }
                                } else {
                                    bean.isCheck = true
                                    if (adapter.countChecked() >= adapter.maxCount) {
                                        adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                    } else {
                                        adapter.itemList.forEach { if(it.lmf<=0) it.isEnable=false }
                                    }
                                }
                            } else {
                                // A device with lmf <= 0 is exclusive. Checking it disables every
                                // other unchecked device, and unchecking it enables every device
                                // again.
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    adapter.itemList.forEach { it.isEnable = true }
                                } else {
                                    bean.isCheck = true
                                    adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                }
                            }
                        }
                    }
                    // Value 1 has no lmf or evt grouping. At the limit, a tap on an unchecked
                    // device only shows the toast but still falls through to the redraw and the
                    // listener call, unlike value 2, which returns early.
                    1 -> {
                        if (adapter.countChecked() >= adapter.maxCount) {
                            if (bean.isCheck) {
                                bean.isCheck = false
                                adapter.itemList.forEach { if(!it.isEnable) it.isEnable=true}
                            } else {
                                ToastLogUploader.getInstance().sendToastMessage(0, adapter.activity.getString(R.string.cloud_service_bind_devices_max))
                            }
                        } else {
                            if (bean.isCheck) {
                                bean.isCheck = false
                            } else {
                                bean.isCheck = true
                                if (adapter.countChecked() >= adapter.maxCount) adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                            }
                        }
                    }
                    else -> {
                        // Same flow as value 2, but grouped by evt > 0, and the max-binding toast
                        // text is shown unchanged.
                        if (adapter.countChecked() >= adapter.maxCount) {
                            if (bean.isCheck) {
                                bean.isCheck = false
                                adapter.itemList.forEach { if(!it.isEnable && it.evt>0) it.isEnable=true}
                                adapter.notifyDataSetChanged()
                                adapter.listener?.onCameraInfo(adapter.itemList[pos] as CameraInfo)
                                return
                            } else {
                                val message = adapter.activity.getString(R.string.cloud_service_bind_devices_max)
                                ToastLogUploader.getInstance().sendToastMessage(0, message)
                                return
                            }
                        } else {
                            // For example, with maxCount 3, checking a device with evt 2 disables
                            // every device with evt <= 0. A second device with evt 1 brings the
                            // count to 2, which is below 3, so the devices with evt > 0 stay
                            // enabled.
                            if (bean.evt > 0) {
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    if (adapter.countChecked() <= 0) {
                                        adapter.itemList.forEach { it.isEnable = true }
                                    } else {
                                        adapter.itemList.forEach { if(it.evt>0) it.isEnable=true}
                                    }
                                } else {
                                    bean.isCheck = true
                                    if (adapter.countChecked() >= adapter.maxCount) {
                                        adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                    } else {
                                        adapter.itemList.forEach { if(it.evt<=0) it.isEnable=false }
                                    }
                                }
                            } else {
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    adapter.itemList.forEach { it.isEnable = true }
                                } else {
                                    bean.isCheck = true
                                    adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                }
                            }
                        }
                    }
                }
                // Every path that did not return early ends here, so the list is redrawn and the
                // device at pos is reported once.
                adapter.notifyDataSetChanged()
                adapter.listener?.onCameraInfo(adapter.itemList[pos] as CameraInfo)
            }
            15 -> {
                val bean = holder as ServicePackageBean
                val adapter = data as ServicePackageAdapter
                // Single selection among packages: a tap on an unchecked package clears the check
                // on every ServicePackageBean, checks this one, redraws and passes the position to
                // the listener. Tapping the checked package does nothing.
                if (!bean.isCheck) {
                    adapter.items.forEach { if(it is ServicePackageBean) it.isCheck = false }
                    bean.isCheck = true
                    adapter.notifyDataSetChanged()
                    adapter.listener?.onItemClick(position)
                }
            }
            // Follows the same rules as kind 14, but switches on adapter.mode and takes its
            // strings from adapter.context instead of an activity.
            16-> {
                val bean = holder as CameraInfo
                val adapter = data as CloudDeviceSelectAdapter
                val pos = position
                if (!bean.isEnable) return
                when (adapter.mode) {
                    2 -> {
                        if (adapter.countChecked() >= adapter.maxCount) {
                            if (bean.isCheck) {
                                bean.isCheck = false
                                adapter.itemList.forEach { if(!it.isEnable && it.lmf>0) it.isEnable=true}
                                adapter.notifyDataSetChanged()
                                adapter.listener?.onCameraInfo(adapter.itemList[pos] as CameraInfo)
                                return
                            } else {
                                val message = adapter.context.getString(R.string.cloud_service_bind_devices_max)
                                ToastLogUploader.getInstance().sendToastMessage(0, message.replace("5", "3", false))
                                return
                            }
                        } else {
                            // Below the limit, devices with lmf > 0 and devices with lmf <= 0
                            // cannot be checked together, because checking one kind disables the
                            // other.
                            if (bean.lmf > 0) {
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    if (adapter.countChecked() <= 0) {
                                        adapter.itemList.forEach { it.isEnable = true }
                                    } else {
                                        adapter.itemList.forEach { if(it.lmf>0) it.isEnable=true}
                                    }
                                } else {
                                    bean.isCheck = true
                                    if (adapter.countChecked() >= adapter.maxCount) {
                                        adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                    } else {
                                        adapter.itemList.forEach { if(it.lmf<=0) it.isEnable=false }
                                    }
                                }
                            } else {
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    adapter.itemList.forEach { it.isEnable = true }
                                } else {
                                    bean.isCheck = true
                                    adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                }
                            }
                        }
                    }
                    // In mode 1, a tap on an unchecked device at the limit only shows the toast,
                    // then still falls through to the redraw and the listener call.
                    1 -> {
                        if (adapter.countChecked() >= adapter.maxCount) {
                            if (bean.isCheck) {
                                bean.isCheck = false
                                adapter.itemList.forEach { if(!it.isEnable) it.isEnable=true}
                            } else {
                                ToastLogUploader.getInstance().sendToastMessage(0, adapter.context.getString(R.string.cloud_service_bind_devices_max))
                            }
                        } else {
                            if (bean.isCheck) {
                                bean.isCheck = false
                            } else {
                                bean.isCheck = true
                                if (adapter.countChecked() >= adapter.maxCount) adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                            }
                        }
                    }
                    else -> {
                        // Matches the evt rules of kind 14's fallback case, with the unchanged
                        // max-binding message.
                        if (adapter.countChecked() >= adapter.maxCount) {
                            if (bean.isCheck) {
                                bean.isCheck = false
                                adapter.itemList.forEach { if(!it.isEnable && it.evt>0) it.isEnable=true}
                                adapter.notifyDataSetChanged()
                                adapter.listener?.onCameraInfo(adapter.itemList[pos] as CameraInfo)
                                return
                            } else {
                                val message = adapter.context.getString(R.string.cloud_service_bind_devices_max)
                                ToastLogUploader.getInstance().sendToastMessage(0, message)
                                return
                            }
                        } else {
                            if (bean.evt > 0) {
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    if (adapter.countChecked() <= 0) {
                                        adapter.itemList.forEach { it.isEnable = true }
                                    } else {
                                        adapter.itemList.forEach { if(it.evt>0) it.isEnable=true}
                                    }
                                } else {
                                    bean.isCheck = true
                                    if (adapter.countChecked() >= adapter.maxCount) {
                                        adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                    } else {
                                        adapter.itemList.forEach { if(it.evt<=0) it.isEnable=false }
                                    }
                                }
                            } else {
                                if (bean.isCheck) {
                                    bean.isCheck = false
                                    adapter.itemList.forEach { it.isEnable = true }
                                } else {
                                    bean.isCheck = true
                                    adapter.itemList.forEach { if(!it.isCheck) it.isEnable=false }
                                }
                            }
                        }
                    }
                }
                // Shared tail for every path that did not return early: the list is redrawn and
                // the device at pos is reported.
                adapter.notifyDataSetChanged()
                adapter.listener?.onCameraInfo(adapter.itemList[pos] as CameraInfo)
            }
            else -> {
                // The fallback branch handles every kind not matched above. It first applies the
                // same single selection as kind 15 before driving the plan screen.
                val bean = holder as ServicePackageBean
                val adapter = data as PlanPackageAdapter
                if (!bean.isCheck) {
                    adapter.items.forEach { if(it is ServicePackageBean) it.isCheck = false }
                    bean.isCheck = true
                    adapter.notifyDataSetChanged()
                    // Without a price formatter, the tap only changes the checkmarks. With one,
                    // the formatter's owner must be a CloudServicePlan3Activity, or the cast
                    // throws.
                    val priceFormatter = adapter.priceFormatter
                    if (priceFormatter != null) {
                        val activity = priceFormatter.owner as CloudServicePlan3Activity
                        // The package is taken from the view model's own list at position, not
                        // from the tapped bean. A position at or past that list's size skips the
                        // rest, including the event report.
                        if (activity.viewModel.getPackageList().size > position) {
                            val servicePackageBean =
                                activity.viewModel.getPackageList()[position] as ServicePackageBean
                            // The order matters: the package is stored first, then its settings
                            // are applied from the stored value, and only then does the activity
                            // hear about the change.
                            activity.viewModel.setSelectedPackage(servicePackageBean)
                            activity.viewModel
                                .applyPackageSettings(activity.viewModel.getSelectedPackage())
                            activity.onPackageSelected(
                                activity.viewModel.getSelectedPackage()
                            )
                            // The web view reloads with the actual pay type when camera info
                            // exists, its devTypeID equals 3 and payItemInfo.type is 0 or 1.
                            // Otherwise it reloads only when the payment mode is 0 and the type is
                            // 1, with type 1 passed in. For example, devTypeID 2 with payment mode
                            // 0 and type 1 takes the second route.
                            if ((activity.viewModel.getCameraInfo() != null) && (activity.viewModel
                                    .getCameraInfo()!!.devTypeID == 3) && ((activity.viewModel.payItemInfo.type == 0) || (activity.viewModel
                                    .payItemInfo.type == 1))
                            ) {
                                (activity.binding.contentBinding.contentHost as NestedWebView).loadUrl(
                                    activity.buildPlanUrl(
                                        activity.viewModel.getPaymentMode(),
                                        activity.viewModel.payItemInfo.type,
                                        activity.getUrlExtra()
                                    )
                                )
                            } else {
                                if (activity.viewModel.getPaymentMode() == 0 && activity.viewModel
                                        .payItemInfo.type == 1
                                ) {
                                    (activity.binding.contentBinding.contentHost as NestedWebView).loadUrl(
                                        activity.buildPlanUrl(
                                            activity.viewModel.getPaymentMode(),
                                            1,
                                            activity.getUrlExtra()
                                        )
                                    )
                                }
                            }

                            // Reports the package click with the mode, meal type and a fixed final
                            // argument of 2. The id, package name and saleId are each null when no
                            // package is selected.
                            EventReporter.reportPackageClick(
                                activity.viewModel.getMode(),
                                if (activity.viewModel
                                        .getSelectedPackage() == null
                                ) null else activity.viewModel.getSelectedPackage()!!.id,
                                if (activity.viewModel
                                        .getSelectedPackage() == null
                                ) null else activity.viewModel.getSelectedPackage()!!.packageName,
                                activity.viewModel.getMealType4(),
                                if (activity.viewModel
                                        .getSelectedPackage() == null
                                ) null else activity.viewModel.getSelectedPackage()!!.saleId,
                                2
                            )
                        }
                    }
                }
            }
        }
    }
}
