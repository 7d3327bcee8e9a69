/*
 * Routes clicks from many screens and list rows through a single View.OnClickListener. Each
 * instance holds an integer action code plus two untyped references, target and payload, and
 * onClick switches on the code and casts both references to the types that branch expects. Whoever
 * builds an instance must pair each code with objects of exactly those types, or the cast throws
 * ClassCastException when the user taps, not when the listener is created. Branches either start
 * another activity with a Bundle of extras, toggle a selection flag and redraw a row, or hand work
 * to a device manager, cloud manager or presenter together with a callback object. The class keeps
 * no state of its own beyond the three fields; everything it changes lives in the objects it was
 * given.
 */
package com.elvifen.module_add_device.view.chime

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.o00Oo00_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddWiredActivity
import com.elvifen.module_add_device.view.PowerOnActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import com.fenrofen.base.entity.app_bean.BreedInfo
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.adapter.AutoHeightViewPager
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.base.view.widget.MultipleSurfaceMotionLayout
import com.fenrofen.base.view.widget.SelectableItemViewHolder
import com.fenrofen.base.view.widget.TransitionLogListener
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CustomerPubMsg
import com.fenrofen.sdk.bean.CustomerRecord
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.MqttMsg
import com.fenrofen.sdk.bean.MsgStatus
import com.fenrofen.sdk.bean.NonCoreInfo
import com.fenrofen.sdk.bean.OperationPointInfo
import com.fenrofen.sdk.bean.PetBreed
import com.fenrofen.sdk.bean.PetInfo
import com.fenrofen.sdk.bean.VoiceMailInfo
import com.dormelin.weeye.bean.DeviceExportInfo
import com.dormelin.weeye.view.activity.debug.DeviceParamListener
import com.dormelin.weeye.view.activity.debug.MultiVideoListener
import com.dormelin.weeye.view.activity.debug.PlaybackProgressRunnable
import com.dormelin.weeye.view.activity.debug.TestActivity
import com.dormelin.weeye.view.activity.device.ActivityCallbacks
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity
import com.dormelin.weeye.view.activity.message.AiSummaryAdapter
import com.dormelin.weeye.view.activity.message.AiSummaryFileCallback
import com.dormelin.weeye.view.activity.message.AiSummaryVideoActivity
import com.dormelin.weeye.view.activity.message.AiSummaryVideoCallback
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity
import com.dormelin.weeye.view.activity.setting.DeviceSceneActivity
import com.dormelin.weeye.view.activity.setting.SceneSaveCallback
import com.dormelin.weeye.view.activity.setting.SetupBootstrapActivity
import com.dormelin.weeye.view.activity.setting.setup.SetupHintActivity
import com.dormelin.weeye.view.activity.user.ChangeEmailActivity
import com.dormelin.weeye.view.activity.user.EmailDetailsActivity
import com.dormelin.weeye.view.activity.user.FreeGetActivity
import com.dormelin.weeye.view.adapter.CarouselViewHolder as BannerViewHolder
import com.dormelin.weeye.view.adapter.BasicControlAdapter
import com.dormelin.weeye.view.adapter.CardImageAdapter
import com.dormelin.weeye.view.adapter.CardImageViewHolder
import com.dormelin.weeye.view.adapter.CheckableViewHolder
import com.dormelin.weeye.view.adapter.ChimeNetworkAdapter
import com.dormelin.weeye.view.adapter.ChimeSdRecordAdapter
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter
import com.dormelin.weeye.view.adapter.DeviceViewHolder2
import com.dormelin.weeye.view.adapter.DeviceViewHolder3
import com.dormelin.weeye.view.adapter.DpGroupViewHolder
import com.dormelin.weeye.view.adapter.HelpSelectDeviceAdapter
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter
import com.dormelin.weeye.view.adapter.NotificationTypeMap
import com.dormelin.weeye.view.adapter.PetBreedAdapter
import com.dormelin.weeye.view.adapter.SceneItemAdapter
import com.dormelin.weeye.view.adapter.SelectDeviceAdapter
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter
import com.dormelin.weeye.view.adapter.VoiceMailAdapter2
import com.dormelin.weeye.view.pop.VideoTypeDialog

import java.io.Serializable

import app.core.GsonUtil
import app.ui.adapter.SparseViewHolder
import app.cache2.EventReporter
import app.util.CommonUtils
import app.util.CommonUtils3
import app.util.DialogUtils
import app.util.OperationPointHelper
import app.util.PromotionHelper
import api.config.ApiConfig
import app.callback11.CameraController as ActivitySettingCallback
import app.callback11.DeviceManager2
import app.callback11.IotCloudManager
import app.alarm.ui.PermissionType
import app.cloud.callback.MultiCallbackHandler
import app.callback15.PetBreedLoadCallback
import app.dispatch.CameraTask
import app.dispatch6.TaskDispatcher
import app.zaldavo.ZaldaVoPresenter
import app.zaldavo.ZaldaVoCallback
import app.zaldavo.DeviceParamsListener
import app.customer.CustomerPageHolder
import app.device.CloudTracker
import app.device.FileLogger

class ChimeClickHandler : View.OnClickListener {
    /**
     * Picks the branch in onClick. Codes 0 to 27 each have their own branch, and any other value,
     * negatives included, falls through to the voice-mail playback branch at the end.
     */
    val action: Int
    /**
     * Only action 27 accepts null here, because it casts to a nullable PermissionType. Every other
     * branch casts target to a non-null type and throws on null.
     */
    val target: Any?
    val payload: Any?

    constructor(action: Int, target: Any?, payload: Any?) {
        // No check is made that the code matches the object types; a mismatch shows up only as a
        // cast failure on click.
        this.action = action
        this.target = target
        this.payload = payload
    }

    // The flag argument is not stored.
    constructor(info: BaseItemInfo, adapter: SceneItemAdapter, flag: Int) {
        // Fixes the code to 16, the single-select scene list branch, with the item as target and
        // its adapter as payload.
        this.action = 16
        this.target = info
        this.payload = adapter
    }

    // The adapter argument is not stored.
    constructor(
        adapter: ChimeSdRecordAdapter,
        holder: ChimeSdRecordAdapter.Holder,
        device: ChimeSubDeviceResult.SubDevice
    ) {
        // Fixes the code to 13 so a click applies the all-day SD recording option to this
        // sub-device row.
        this.action = 13
        this.target = holder
        this.payload = device
    }

    /**
     * Runs on the main thread for every click. It dispatches purely on action, so one listener
     * object serves exactly one behaviour for its whole life.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Reads the typed serial number and forwards it to the next setup screen. The text
                // is not trimmed, so input made only of spaces passes the empty check.
                val activity: ChimeInputSnNumActivity = target as ChimeInputSnNumActivity
                val confirmButton: EditText = payload as EditText
                val s: String = confirmButton.text.toString()
                if (s.isEmpty()) {
                    activity.showToastMessage(activity.resources.getString(R.string.toast_null_content))
                } else {
                    val bundle: Bundle = Bundle()
                    // Two routes depend on the device type. A special type goes to
                    // AddWiredActivity with type ID 7, distribution type 3 and the raw serial
                    // under two keys. Any other type goes to PowerOnActivity with 9 and 4 and the
                    // serial prefixed, so input ABC123 is sent as STRN_ABC123.
                    if (ApiConfig.isSpecialDeviceType(activity.deviceTypeId)) {
                        bundle.putInt("deviceTypeID", 7)
                        bundle.putInt("DistributionType", 3)
                        bundle.putString("SCAN_CODE_UUID", s)
                        bundle.putString("snNum", s)
                        val intent: Intent = Intent(activity, AddWiredActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    } else {
                        bundle.putInt("deviceTypeID", 9)
                        bundle.putInt("DistributionType", 4)
                        bundle.putString("DEVICE_SNNUM", "STRN_$s")
                        val intent: Intent = Intent(activity, PowerOnActivity::class.java)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }

            1 -> {
                // Hands the click to the adapter's shared item-click dispatch, so this listener
                // behaves like a normal row click for that adapter and holder.
                BaseQuickAdapter.onItemViewClick(
                    target as BaseQuickAdapter<*, *>, payload as BaseViewHolder, v
                )
            }

            2 -> {
                val item: MqttMsg.MsgItem = target as MqttMsg.MsgItem
                val holder: SelectableItemViewHolder =
                    payload as SelectableItemViewHolder
                // Flips the message item's check flag and swaps the icon to match. A checked item
                // becomes unchecked with ic_mode_select, and an unchecked one becomes checked with
                // ic_mode_selected. Only this row's view is updated; the adapter is not notified.
                if (item.isCheck) {
                    item.isCheck = false
                    holder.iconView.setImageResource(R.drawable.ic_mode_select)
                } else {
                    item.isCheck = true
                    holder.iconView.setImageResource(R.drawable.ic_mode_selected)
                }
            }

            3 -> {
                val builder: o00Oo00_2 = target as o00Oo00_2
                val editText: EditText = payload as EditText
                // Clears the visible text first and then resets OoooOo0 on the builder to an empty
                // string, so the field and the builder's stored value stay in step.
                editText.text.clear()
                builder.OoooOo0 = ""
            }

            4 -> {
                val motionLayout: MultipleSurfaceMotionLayout = target as MultipleSurfaceMotionLayout
                val context: Context = payload as Context
                // Toggles the layout state: a stateFlag of 0 becomes 1, and any other value
                // becomes 0.
                val isOpen: Int = if (motionLayout.stateFlag == 0) 1 else 0
                val orientation: Int = context.resources.configuration.orientation
                val set: ConstraintSet = motionLayout.constraintSet
                // The new flag is stored before the animation starts, so code that reads stateFlag
                // during the transition already sees the new state.
                motionLayout.stateFlag = isOpen
                val transition: ChangeBounds = ChangeBounds()
                transition.addListener(TransitionLogListener())
                transition.setDuration(250L)
                // beginDelayedTransition has to run before the constraint change. It captures the
                // current bounds, and the ChangeBounds transition then animates to the layout
                // applied below over 250 ms. If the order is swapped, the change happens without
                // animation.
                TransitionManager.beginDelayedTransition(motionLayout.transitionRoot, transition)
                // Both orientations move the divider guideline to 0 and block touch. Landscape
                // also resets the centre divide line first, when centerDividing is set.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (motionLayout.centerDividing) {
                        motionLayout.setCenterDivideLine(0)
                    }
                    // A guidePercent of 0.0 places the divider guideline at the start edge of the
                    // transition root. applyTo then pushes the edited set onto the views.
                    set.getConstraint(motionLayout.dividerView.id).layout.guidePercent =
                        (0.0f)
                    set.applyTo(motionLayout.transitionRoot)
                    motionLayout.touchState.isCanTouch = false
                } else {
                    motionLayout.touchState.isCanTouch = false
                    set.getConstraint(motionLayout.dividerView.id).layout.guidePercent =
                        (0.0f)
                    set.applyTo(motionLayout.transitionRoot)
                }
            }

            5 -> {
                val context1: TestActivity = target as TestActivity
                val callback: ActivitySettingCallback = payload as ActivitySettingCallback
                // The controller is registered before the delayed runnable is posted, so the
                // PlaybackProgressRunnable that runs 2000 ms later finds it already in place.
                DeviceManager2.getInstance().cameraController = callback // 设置数据回调
                context1.handler.postDelayed(PlaybackProgressRunnable(context1, 0), 2000)
            }

            6 -> {
                val activity: TestActivity = target as TestActivity
                val editText: EditText = payload as EditText
                // The string is read through OooO0o_2.OooO and may be null, which takes the
                // error-toast branch below.
                val orderString: String? = OooO0o_2.OooO(editText)
                // The connection check comes first. While no device is connected, nothing is
                // parsed and only the login toast is shown.
                if (!activity.prtpPlayer.isConnected()) {
                    activity.showToastMessage("清先登录一个设备")
                } else if (orderString != null && orderString.isNotEmpty()) {
                    // Splits the input on commas and drops trailing empty pieces. For example, "3,
                    // 5,7," becomes "3", " 5" and "7", and trimming turns these into 3, 5 and 7.
                    val split: Array<String> =
                        orderString.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val aria: ArrayList<Int> = ArrayList()
                    aria.clear()
                    // An input of only commas, such as ",", leaves nothing after trailing empties
                    // are dropped. The loop is skipped, and an empty list is still sent to the
                    // device.
                    if (split.isNotEmpty()) {
                        for (i in split.indices) {
                            val value: Int? = split[i].trim().toIntOrNull()
                            // Any piece that is not an integer, including an inner empty piece as
                            // in "3,,5", shows the error toast and returns before anything is
                            // sent.
                            if (value == null) {
                                activity.showToastMessage("json错误")
                                return
                            }
                            aria.add(value)

                            FileLogger.logWarn("PrtpCameraPlayer", "split" + split[i])
                        }
                    }
                    FileLogger.logWarn("chuandezhi   test", GsonUtil.toJson(aria))
                    // Two independent requests go out. The first asks the player for the listed
                    // parameter IDs, and the second asks the registered controller for device
                    // parameters, whatever the list contains.
                    activity.prtpPlayer.getDeviceParam(aria, DeviceParamListener(activity))
                    DeviceManager2.getInstance().cameraController
                        .getDeviceParams(MultiVideoListener(activity, 0))
                } else {
                    activity.showToastMessage("json错误")
                }
            }

            7 -> {
                val activity1: AiSummaryVideoActivity = target as AiSummaryVideoActivity
                val data: DeviceAlarmMessage = payload as DeviceAlarmMessage
                val info: BaseDeviceInfo = activity1.presenter.cameraInfo
                // An AI password status of exactly 1 opens the authorization dialog with the
                // device's icon and name. Any other status opens the password update dialog
                // instead.
                if (data.getAiPasswordStatus() == 1) {
                    val iconUrl: String? = info.getDeviceIcon()
                    val deviceName: String? = info.getDeviceName()
                    DialogUtils.showPasswordAuthorizationDialog(
                        activity1,
                        iconUrl,
                        deviceName,
                        AiSummaryFileCallback(activity1, iconUrl, deviceName, 2)
                    )
                } else {
                    DialogUtils.showPasswordUpdateDialog(
                        activity1,
                        info.getDeviceIcon(),
                        info.getDeviceName(),
                        AiSummaryVideoCallback(activity1, 7)
                    )
                }
            }

            8 -> {
                val context: AiSummaryAdapter = target as AiSummaryAdapter
                val data: DeviceAlarmMessage = payload as DeviceAlarmMessage
                val intent: Intent = Intent()
                intent.setClass(context.activity, AiSummaryVideoActivity::class.java)
                val bundle: Bundle = Bundle()
                // The alarm's creation date, the adapter's camera, the video URL list, the alarm
                // itself and its duration are all passed as extras. The video list is cast to
                // Serializable, so it must be a serializable collection or null.
                bundle.putString("time", data.getCreateDate())
                bundle.putSerializable("cameraInfo", context.cameraInfo)
                bundle.putSerializable("videoInfoList", data.getVideoUrl() as Serializable?)
                bundle.putSerializable("deviceAlarmMessage", data)
                bundle.putInt(
                    "videoDuration",
                    data.getVideoDuration()
                ) // 视频时长
                // The cloud flag is true only when the camera's cloud end time is strictly later
                // than the current epoch-millisecond clock. An end time equal to now counts as
                // expired.
                bundle.putBoolean(
                    "isCloudServiceEnable",
                    context.cameraInfo.getCloudEndTime() > System.currentTimeMillis()
                ) // 是否云服务有效
                intent.putExtras(bundle)
                context.activity.startActivity(intent)
            }

            9 -> {
                val activity2: SetupHintActivity = target as SetupHintActivity
                val path: String = payload as String
                // Opens the video at path straight into fullscreen using the JzvdStd player class,
                // with an empty title.
                Jzvd.startFullscreenDirectly(activity2, JzvdStd::class.java, path, "")
            }

            10 -> {
                val activity3: EmailDetailsActivity = target as EmailDetailsActivity
                val email: String = payload as String
                val intent3: Intent = Intent(activity3, ChangeEmailActivity::class.java)
                val bundle3: Bundle = Bundle()
                // The current email goes to ChangeEmailActivity under the key email.
                bundle3.putString("email", email)
                intent3.putExtras(bundle3)
                activity3.startActivity(intent3)
            }

            11 -> {
                val model: BasicControlDataModel = target as BasicControlDataModel
                val handler: BasicControlAdapter = payload as BasicControlAdapter
                // Placeholder cells ignore clicks. For real cells, the callback is optional, and
                // when it is null the click does nothing.
                if (!model.isPlaceHolder) {

                    handler.itemClickFragment?.invoke(model)
                }
            }

            12 -> {
                val adapter: ChimeNetworkAdapter = target as ChimeNetworkAdapter
                val viewHolder: ChimeNetworkAdapter.Holder = payload as ChimeNetworkAdapter.Holder
                // selected is a single flag on the adapter, not on the row. When it is true, the
                // click shows ic_checkbox_circle_big_p and clears it. When it is false, the click
                // shows ic_checkbox_circle_big_n and sets it.
                if (adapter.selected) {
                    viewHolder.checkBox.setImageResource(R.drawable.ic_checkbox_circle_big_p)
                    adapter.selected = false
                } else {
                    viewHolder.checkBox.setImageResource(R.drawable.ic_checkbox_circle_big_n)
                    adapter.selected = true
                }
            }

            13 -> {
                val holder: ChimeSdRecordAdapter.Holder = target as ChimeSdRecordAdapter.Holder
                val deviceItem: ChimeSubDeviceResult.SubDevice =
                    payload as ChimeSubDeviceResult.SubDevice
                // The option is always ALL_DAY_RECORD, whatever the row currently shows.
                // applyRecordState receives the holder and the sub-device to update.
                val selectedOption: ChimeSubDeviceResult.SdRecord =
                    ChimeSubDeviceResult.SdRecord.ALL_DAY_RECORD
                ChimeSdRecordAdapter.applyRecordState(holder, selectedOption, deviceItem)
            }

            14 -> {
                val adapter1: CustomerServiceAdapter = target as CustomerServiceAdapter
                val record1: CustomerRecord = payload as CustomerRecord
                val pageHolder: CustomerPageHolder = adapter1.pageHolder
                // Resends a customer message. The record is marked as sending and saved before the
                // publish call, so the stored status already reads sending when TaskDispatcher is
                // handed the result. getResentMsg may return null, and that value is passed on as
                // it is.
                pageHolder.updateStatus(record1.getMsgId(), MsgStatus.sending)
                pageHolder.saveRecord(record1)
                val msg: CustomerPubMsg? = CustomerPubMsg.getResentMsg(
                    pageHolder.senderId,
                    record1,
                    pageHolder.workOrderNo
                )
                IotCloudManager.getInstance().publishCustomerMsg(
                    pageHolder.userId,
                    pageHolder.brand,
                    msg,
                    TaskDispatcher(7, pageHolder, record1)
                )
            }

            15 -> {
                val info: DeviceExportInfo = target as DeviceExportInfo
                val holder: DpGroupViewHolder =
                    payload as DpGroupViewHolder
                // The flag is flipped first and the views follow its new value. Expanding shows
                // the divider line and the parameter list and turns the arrow from 0 to 180
                // degrees in 200 ms. Collapsing hides both and turns the arrow from 180 to 360,
                // which looks the same as 0.
                info.isShowDpList = !info.isShowDpList

                if (info.isShowDpList) {
                    holder.line.visibility = View.VISIBLE
                    holder.dpRecycler.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(holder.arrow, "rotation", 0f, 180f)
                        .setDuration(200)
                        .start()
                } else {
                    holder.line.visibility = View.GONE
                    holder.dpRecycler.visibility = View.GONE
                    ObjectAnimator.ofFloat(holder.arrow, "rotation", 180f, 360f)
                        .setDuration(200)
                        .start()
                }
            }

            16 -> {
                val baseItemInfo: BaseItemInfo = target as BaseItemInfo
                val adapter2: SceneItemAdapter = payload as SceneItemAdapter
                // Keeps the scene list single-select. Clicking an item that is already checked
                // does nothing. Otherwise every item is unchecked, this one is checked, and all
                // rows are redrawn.
                if (!baseItemInfo.isCheck()) {
                    for (item in adapter2.items) {
                        item.setCheck(false)
                    }
                    baseItemInfo.setCheck(!baseItemInfo.isCheck())
                    adapter2.notifyDataSetChanged()
                    val settingsHelper: SceneSaveCallback? =
                        adapter2.settingsHelper
                    // Without a settings helper, only the list changes. With one, the scene
                    // activity takes the item's name and its confirm button is enabled.
                    if (settingsHelper != null) {
                        val sceneActivity: DeviceSceneActivity = settingsHelper.activity
                        sceneActivity.sceneName = baseItemInfo.getName()
                        if (baseItemInfo.isCheck()) {
                            sceneActivity.binding.confirmButton.isEnabled = true
                        }
                    }
                }
            }

            17 -> {
                val adapter3: HelpSelectDeviceAdapter = target as HelpSelectDeviceAdapter
                val viewHolder3: CheckableViewHolder = payload as CheckableViewHolder
                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the
                // holder is not bound. In that case no row is selected after the full redraw.
                adapter3.selectedPosition = viewHolder3.getAdapterPosition()
                adapter3.notifyDataSetChanged()
            }

            18 -> {
                val context4: HomeDeviceAdapter = target as HomeDeviceAdapter
                val nonCoreBean: NonCoreInfo.NonCoreBean = payload as NonCoreInfo.NonCoreBean
                val intent4: Intent = Intent(context4.context, FreeGetActivity::class.java)
                val bundle4: Bundle = Bundle()
                // The bean goes to FreeGetActivity as a Serializable extra, using the key
                // NonCoreBean.
                bundle4.putSerializable("NonCoreBean", nonCoreBean)
                intent4.putExtras(bundle4)
                context4.context.startActivity(intent4)
            }

            19 -> {
                val holder2: DeviceViewHolder2 = target as DeviceViewHolder2
                val deviceId1: String = payload as String
                // Hides this device's lifetime cloud banner and records false for the device ID in
                // CloudTracker. Action 22 does the same for DeviceViewHolder3 rows.
                holder2.lifetimeCloudLayout.setVisibility(View.GONE)
                CloudTracker.putBoolean(deviceId1, false)
            }

            20 -> {
                val holder: BannerViewHolder = target as BannerViewHolder
                val adapter: HomeDeviceAdapter = payload as HomeDeviceAdapter
                val previewPointLayout: View = holder.indicatorContainer
                val viewPager: AutoHeightViewPager = holder.viewPager
                // This is an unchecked cast of the holder's banner list. The list is then changed
                // in place, so the pager and the holder share the removal.
                val bannerConfigureds: ArrayList<OperationPointInfo>? = holder.banners as ArrayList<OperationPointInfo>?
                if (bannerConfigureds != null) {
                    // Closes the banner on the page currently shown. The size check skips the
                    // click when the pager index is already past the end of the list.
                    val pos: Int = viewPager.getCurrentItem()
                    if (pos < bannerConfigureds.size) {
                        OperationPointHelper.closePoint(bannerConfigureds.get(pos))// 点击关闭按钮关闭自定义轮播图
                        bannerConfigureds.removeAt(pos)
                        // When the last banner is closed, the banner row leaves the home list.
                        // With auto-scroll on, the row at index 0 is removed and the rest
                        // re-bound. With it off, the last row is removed; for example, with a
                        // camera list of size 5, index 4 is removed.
                        if (bannerConfigureds.isEmpty()) {
                            val dataList: List<OperationPointInfo> = bannerConfigureds
                            val autoScroll: Boolean = holder.autoScrollEnabled
                            if (adapter.cameraList != null && !adapter.cameraList
                                    .isEmpty()
                            ) {
                                if (dataList.isEmpty()) {
                                    if (autoScroll) {
                                        adapter.cameraList.removeAt(0)
                                        adapter.notifyItemRemoved(0)
                                        // After removing index 0, every remaining row shifts up by
                                        // one. The range change re-binds all of them, so they do
                                        // not keep stale positions.
                                        adapter.notifyItemRangeChanged(
                                            0,
                                            adapter.cameraList.size
                                        )
                                    } else {
                                        val position2: Int = adapter.cameraList.size - 1
                                        adapter.cameraList.removeAt(position2)
                                        adapter.notifyItemRemoved(position2)
                                    }
                                } else {
                                    if (autoScroll) {
                                        adapter.notifyItemChanged(0)
                                    } else {
                                        adapter.notifyItemChanged(adapter.cameraList.size - 1)
                                    }
                                }
                            }
                        } else {
                            // 1. 刷新数据
                            val pagerAdapter: RecyclerView.Adapter<*>? = holder.pagerAdapter
                            // When banners remain, the pager is refreshed before the indicator.
                            // The indicator then reads the pager's updated current item.
                            if (pagerAdapter != null) {
                                pagerAdapter.notifyDataSetChanged()
                            }

                            // 2. 刷新指示器
                            if (bannerConfigureds.size == 1) {
                                previewPointLayout.setVisibility(View.GONE)
                            } else {
                                previewPointLayout.setVisibility(View.VISIBLE)
                                holder.setIndicatorCount(bannerConfigureds.size)
                                holder.selectIndicator(viewPager.getCurrentItem())
                            }

                            // Auto-scroll is cancelled and the holder's hide step is scheduled
                            // after each close that leaves banners in place.
                            holder.cancelAutoScroll()
                            holder.scheduleHide()
                        }
                    }
                }
            }

            21 -> {
                val cameraInfo: CameraInfo = target as CameraInfo
                val holder1: DeviceViewHolder3 = payload as DeviceViewHolder3
                // Reports the dismissal with selection type 3, the device ID and the camera's
                // promotion ID. It then hides the questionnaire view and marks the questionnaire
                // dismissed for this camera.
                EventReporter.reportSelTypeSaleAlt(
                    3,
                    cameraInfo.getDeviceID(), PromotionHelper.getPromotionId(cameraInfo)
                )
                holder1.questionnaireLayout.setVisibility(View.GONE)
                PromotionHelper.dismissQuestionnaire(cameraInfo)
            }

            22 -> {
                val holder1: DeviceViewHolder3 = target as DeviceViewHolder3
                val deviceId: String = payload as String
                holder1.lifetimeCloudLayout.setVisibility(View.GONE)
                CloudTracker.putBoolean(deviceId, false)
            }

            23 -> {
                val info: BreedInfo = target as BreedInfo
                val adapterOwner: PetBreedAdapter =
                    payload as PetBreedAdapter
                val breed: PetBreed? = info.petBreed
                if (breed != null) {
                    // The adapter's listener must be set and must target a PetAddBreedActivity.
                    // The !! throws NullPointerException if it is missing, and the cast fails for
                    // any other target.
                    val handler1: MultiCallbackHandler = adapterOwner.listener!!
                    val activity3: PetAddBreedActivity =
                        handler1.target as PetAddBreedActivity
                    // When a pet is being edited, the breed is saved straight to the server: only
                    // the breed ID and pet ID are sent, all other fields are null, and a loading
                    // view is shown. When no pet exists yet, the breed is simply handed back to
                    // the activity through selectBreed.
                    if (activity3.petInfo != null) {
                        // A finishing activity is skipped, so no loading view or save request is
                        // started for a screen that is closing.
                        if (activity3.isFinishing()) {
                            return
                        }
                        val pet: PetInfo? = activity3.petInfo
                        if (pet != null) {
                            activity3.setLoadingVisible(true)
                            DeviceManager2.getInstance().savePetInfo(
                                breed.getId(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                pet.getId(),
                                PetBreedLoadCallback(activity3, 1)
                            )
                        }
                    } else {
                        activity3.selectBreed(breed)
                    }
                }
            }

            24 -> {
                val adapter4: CardImageAdapter = target as CardImageAdapter
                val viewHolder4: CardImageViewHolder = payload as CardImageViewHolder
                // Sends the row position to the delete listener as text. Position 2 becomes "2",
                // and an unbound holder sends "-1".
                adapter4.deleteListener.onSuccess(viewHolder4.getAdapterPosition().toString() + "")
            }

            25 -> {
                val adapter5: SelectDeviceAdapter = target as SelectDeviceAdapter
                val info1: CameraInfo = payload as CameraInfo
                // Toggles this camera's check flag before counting. The count therefore already
                // includes the current click, and the dialog's subtitle view is enabled only while
                // at least one camera is checked.
                if (info1.isCheck()) {
                    info1.setCheck(false)
                } else {
                    info1.setCheck(true)
                }
                val dialog: CameraTask? = adapter5.listener
                if (dialog != null) {
                    val checkedCount: Int = adapter5.getCheckedCount()
                    val subtitleView: TextView = (dialog.target as VideoTypeDialog).subtitleView
                    subtitleView.isEnabled = checkedCount > 0
                }
                // All rows are redrawn after every toggle, whether or not a dialog listener is
                // attached.
                adapter5.notifyDataSetChanged()
            }

            26 -> {
                val bean: SettingAiItemBean = target as SettingAiItemBean
                val h: SparseViewHolder =
                    payload as SparseViewHolder
                // Disabled AI items ignore the click. Enabled items open SetupBootstrapActivity
                // from the row's own context.
                if (bean.isEnable()) {
                    h.itemView.context.startActivity(
                        Intent(
                            h.itemView.context,
                            SetupBootstrapActivity::class.java
                        )
                    )
                }
            }

            27 -> {
                val type: PermissionType? = target as PermissionType?
                val adapter6: SettingMultiItemAdapter = payload as SettingMultiItemAdapter
                // Repeated taps that CommonUtils3 counts as fast clicks are dropped before any
                // settings screen opens.
                if (CommonUtils3.isFastClick()) {
                    return
                }
                // Maps the permission's ordinal through permissionSwitchMap. A value of 1 opens
                // notification settings, 2 requests exemption from battery optimisation, and 6
                // opens overlay permission. Any other value, including -1 for a null type, opens
                // the app details settings page.
                when (if (type == null) -1 else NotificationTypeMap.permissionSwitchMap.get(type.ordinal)) {
                    1 -> CommonUtils.openNotificationSettings(adapter6.context)
                    2 -> CommonUtils.requestIgnoreBatteryOptimization(adapter6.context)
                    6 -> adapter6.openSettingsAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    else -> adapter6.openSettingsAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                }
            }

            else -> {
                // Plays a voice-mail clip for the activity that owns the adapter's listener. The
                // listener's data must be the open Dialog, which is dismissed at the end on every
                // path, even when no playback path matches.
                val adapter: VoiceMailAdapter2 = target as VoiceMailAdapter2
                val voice: VoiceMailInfo = payload as VoiceMailInfo
                val listener: ActivityCallbacks = adapter.listener
                val zaldaVoActivity: ZaldaVoActivity =
                    listener.activity as ZaldaVoActivity
                val dialog1: Dialog = listener.data as Dialog
                val mPresenter: ZaldaVoPresenter = zaldaVoActivity.presenter
                // A positive IVR value takes the IVR playback call, and no other branch is tried.
                if (mPresenter.deviceInfo.getIvr() > 0) {
                    DeviceManager2.getInstance().playIvrVoiceMail(
                        voice.getVoiceUrl(), mPresenter.deviceInfo,
                        ZaldaVoCallback(mPresenter)
                    )
                } else {
                    val hms: Int = mPresenter.deviceInfo.getHms()
                    val ivr: Int = mPresenter.deviceInfo.getIvr()
                    // With HMS 1, the presenter's handler receives a message 500 ms later carrying
                    // an empty string instead of the clip URL. Nothing is sent if the handler is
                    // null.
                    if (hms == 1) {
                        if (mPresenter.handler != null) {
                            val msg: Message = Message.obtain()
                            msg.what = 0x1008
                            msg.obj = ""
                            mPresenter.handler.sendMessageDelayed(msg, 500)
                        }
                    } else if (hms == 2 || mPresenter.deviceInfo.getNvrChannelId() > 0 || ivr > 0) {
                        if (mPresenter.deviceInfo.getSpp() == 1) {
                            val voiceUrl: String = voice.getVoiceUrl()
                            if (mPresenter.handler != null) {
                                val msg: Message = Message.obtain()
                                msg.what = 0x1008
                                msg.obj = voiceUrl
                                mPresenter.handler.sendMessageDelayed(msg, 500)
                            }
                        } else {
                            val um: DeviceManager2 = DeviceManager2.getInstance()
                            val deviceId: String = mPresenter.deviceInfo.getDeviceID()
                            val voiceId: String = voice.getVoiceId()
                            val chCall: DeviceParamsListener =
                                DeviceParamsListener(mPresenter)
                            DeviceManager2.playBellVoice(
                                mPresenter,
                                deviceId,
                                voiceId,
                                chCall
                            )
                        }
                    }
                }
                // Dismissal runs after the request has only been started. Playback results come
                // back through the callbacks or the handler, not here.
                dialog1.dismiss()
            }
        }
    }
}
