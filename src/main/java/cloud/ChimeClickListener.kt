/*
 * Handles every click on the cloud service plan screen by reading a position fixed at construction
 * and branching on it inside onClick. Each branch works through the shared
 * CloudServicePlanActivity: it restyles views reached through the activity's binding, writes
 * cloud, storage and AI types into the activity's view model, and for some groups refreshes the
 * footer and price views. Most selection branches then read canSubmit from that same view model to
 * decide whether to enable the confirm button, so the view model writes must come first. Other
 * branches start activities, send a device request, toggle panels, show dialogs, or run an order
 * path that checks existing orders before submitting.
 */
package cloud

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.camera2.internal.o00O0O_2
import androidx.constraintlayout.widget.ConstraintLayout

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import app.cloud.callback.PlanCardBinding
import com.dormelin.weeye.view.activity.cloud.AiDetailsActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity

import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.DialogUtils
import app.callback11.DeviceManager
import app.cloud.callback.ActivityActionListener
import app.main.callback.DialogClickListener
import app.zaldavo.CallbackAdapter
import app.zaldavo.IdentityPaddingListener
import app.ui.binding.AlarmSettingsBinding
import app.ui.binding.CloudSelectDeviceBinding
import app.ui.binding.DeviceSettingsBinding
import app.ui.binding.MoreSettingsBinding

/**
 * 云服务套餐页面 - 点击监听器
 * 
 * 根据 position 执行对应的点击处理：
 * - 0-2: 切换第一组选项
 * - 3: 打开 AI 详情页
 * - 4: 选中日期选择项
 * - 5、13: 打开云服务列表
 * - 6: 展开/收起列表
 * - 7-9: 切换第二组选项
 * - 10-12: 切换第三组选项
 * - 14: 按设备序列号和类型发起请求
 * - 15、16: 展开/收起设置区
 * - 17: 显示激活对话框
 * - 其他: 提交订单
 */
class ChimeClickListener(val activity: CloudServicePlanActivity,
    val position: Int
) : View.OnClickListener {
    
    /**
     * 处理点击事件
     * 
     * 根据点击的位置执行不同的逻辑
     */
    override fun onClick(v: View) {
        // position is set only in the constructor and read on each click, so every clickable view
        // needs its own listener instance. Any value outside 0 to 17, negatives included, falls to
        // the order submission branch at the end. Each binding field is cast to a concrete binding
        // or view type, so a mismatch throws ClassCastException at click time.
        when (position) {
            0 -> {
                // 选中第一项
                (activity.binding.moreSettings as MoreSettingsBinding).btnMonthly.setBackgroundResource(R.drawable.bg_btn_line_gray_bg_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).btnQuarterly.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).btnYearly.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).layoutMonthly.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).layoutSelector.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).layoutDetail.visibility = View.GONE
                // Only this first option makes the monthly price depend on isTrafficPlan; options
                // 1 and 2 always hide it. Example: when isTrafficPlan returns true, priceMonthly
                // is shown here, and otherwise it is hidden along with the other three prices.
                if (activity.isTrafficPlan()) {
                    (activity.binding.moreSettings as MoreSettingsBinding).priceMonthly.visibility = View.VISIBLE
                } else {
                    (activity.binding.moreSettings as MoreSettingsBinding).priceMonthly.visibility = View.GONE
                }
                (activity.binding.moreSettings as MoreSettingsBinding).priceQuarterly.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).priceYearly.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).priceLifetime.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).rowNotice.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).rowExtra.visibility = View.GONE
                
                // Options 0-2 map to cloud type and AI type as 0 maps to (0,0), 1 maps to (1,0),
                // and 2 maps to (1,1).
                activity.getViewModel().setCloudType(0)
                activity.getViewModel().setAiType(0)
                // canSubmit is read only after both types are written. Only an explicit true
                // enables the button; false or a missing value leaves the button in whatever state
                // it already had.
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // Unlike option 0, this option shows the selector layout and the quarterly, yearly and
            // lifetime prices, and always hides the monthly price. The highlighted background
            // moves from btnMonthly to btnQuarterly.
            1 -> {
                // 选中第二项
                (activity.binding.moreSettings as MoreSettingsBinding).btnMonthly.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).btnQuarterly.setBackgroundResource(R.drawable.bg_btn_line_gray_bg_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).btnYearly.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).layoutMonthly.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).layoutSelector.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).layoutDetail.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).priceMonthly.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).priceQuarterly.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).priceYearly.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).priceLifetime.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).rowNotice.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).rowExtra.visibility = View.GONE
                
                // Only the cloud type differs from option 0; the AI type is reset to 0, so moving
                // here from option 2 clears the AI choice.
                activity.getViewModel().setCloudType(1)
                activity.getViewModel().setAiType(0)
                // This is the same gate as option 0: the button is enabled only when canSubmit
                // holds true.
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // Option 2 shows the detail layout instead of the selector. Its price rows match
            // option 1, and it is the only option in this group that shows rowExtra.
            2 -> {
                // 选中第三项
                (activity.binding.moreSettings as MoreSettingsBinding).btnMonthly.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).btnQuarterly.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).btnYearly.setBackgroundResource(R.drawable.bg_btn_line_gray_bg_radius10)
                (activity.binding.moreSettings as MoreSettingsBinding).layoutMonthly.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).layoutSelector.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).layoutDetail.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).priceMonthly.visibility = View.GONE
                (activity.binding.moreSettings as MoreSettingsBinding).priceQuarterly.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).priceYearly.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).priceLifetime.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).rowNotice.visibility = View.VISIBLE
                (activity.binding.moreSettings as MoreSettingsBinding).rowExtra.visibility = View.VISIBLE
                
                // Compared with the second option, only the AI type changes, to 1, and rowExtra
                // becomes visible.
                activity.getViewModel().setCloudType(1)
                activity.getViewModel().setAiType(1)
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // The intent carries only the target class, so the details page gets no plan or device
            // data from here.
            3 -> {
                // 打开 AI 详情页
                var intent = Intent(activity, AiDetailsActivity::class.java)
                activity.startActivity(intent)
            }
            // Only the plan card's look changes here. OoooOoO gets the selected background and
            // OoooOo0 is made visible. No view model value is written, so canSubmit is read as it
            // already stands.
            4 -> {
                // 选中日期选择项
                ((activity.binding.datePicker as PlanCardBinding).OoooOoO as ConstraintLayout).setBackgroundResource(
                    R.drawable.bg_btn_line_gray_bg_radius10
                )
                ((activity.binding.datePicker as PlanCardBinding).OoooOo0 as ImageView).visibility = View.VISIBLE
                
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // This opens the same list as position 13. Both branches build a plain intent with no
            // extras.
            5 -> {
                // 打开云服务列表
                var intent = Intent(activity, CloudServiceListActivity::class.java)
                activity.startActivity(intent)
            }
            6 -> {
                // 展开/收起列表
                val isExpanded = ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).tag as Boolean
                // The expand state lives in the icon's tag, not in a field, so the tag must
                // already hold a Boolean before the first click, or the cast above throws.
                // Example: a tag of true hides secondaryList, shows the expand icon and stores
                // false; the next click reverses all three.
                if (isExpanded) {
                    // 收起
                    ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).tag = false
                    ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).setImageResource(R.drawable.ic_traffic_manager_expand_more)
                    ((activity.binding.cloudSelect as CloudSelectDeviceBinding).secondaryList as LinearLayout).visibility = View.GONE
                } else {
                    // 展开
                    ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).tag = true
                    ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).setImageResource(R.drawable.ic_traffic_manager_hidden_more)
                    ((activity.binding.cloudSelect as CloudSelectDeviceBinding).secondaryList as LinearLayout).visibility = View.VISIBLE
                }
            }
            // Options 7-9 map to storage type and AI type as 7 maps to (0,0), 8 maps to (0,1), and
            // 9 maps to (1,0); options 10-12 use the same mapping.
            7 -> {
                // 选中第一项
                activity.getViewModel().setStorageType(0)
                // Both values are written before the refresh calls below, which read the view
                // model.
                activity.getViewModel().setAiType(0)
                
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnPrimary.visibility = View.VISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).layoutPrimary.visibility = View.INVISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).layoutSecondary.visibility = View.INVISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption1.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_bg_radius10
                )
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption2.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_radius10
                )
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption3.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_radius10
                )
                // The footer and price are refreshed after the view model changes so they reflect
                // the new storage type and AI type.
                activity.updateFooter()
                activity.updatePriceView()
                
                // canSubmit is read only after updateFooter and updatePriceView have run, so any
                // change those calls make to it is seen here.
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // In this group the chosen item shows its own indicator: btnPrimary for the first,
            // layoutPrimary for the second, and layoutSecondary for the third. The others are set
            // INVISIBLE rather than GONE, so they keep their space and the layout does not shift.
            8 -> {
                // 选中第二项
                activity.getViewModel().setStorageType(0)
                // The second item keeps storage type 0 and sets AI type to 1.
                activity.getViewModel().setAiType(1)
                
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnPrimary.visibility = View.INVISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).layoutPrimary.visibility = View.VISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).layoutSecondary.visibility = View.INVISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption1.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_radius10
                )
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption2.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_bg_radius10
                )
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption3.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_radius10
                )
                activity.updateFooter()
                activity.updatePriceView()
                
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // The third item switches storage type to 1 and resets AI type to 0, as option 12
            // does.
            9 -> {
                // 选中第三项
                activity.getViewModel().setStorageType(1)
                activity.getViewModel().setAiType(0)
                
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnPrimary.visibility = View.INVISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).layoutPrimary.visibility = View.INVISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).layoutSecondary.visibility = View.VISIBLE
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption1.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_radius10
                )
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption2.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_radius10
                )
                (activity.binding.alarmSettings as AlarmSettingsBinding).btnOption3.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_bg_radius10
                )
                activity.updateFooter()
                activity.updatePriceView()
                
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // Options 10 to 12 write the same view model values as 7 to 9 but restyle the
            // deviceSettings binding instead. There, markFirst, markSecond and markThird serve as
            // the indicators, and btnFirst, btnSecond and btnThird carry the highlighted
            // background.
            10 -> {
                // 选中第一项
                activity.getViewModel().setStorageType(0)
                activity.getViewModel().setAiType(0)
                
                (activity.binding.deviceSettings as DeviceSettingsBinding).markFirst.visibility = View.VISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).markSecond.visibility = View.INVISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).markThird.visibility = View.INVISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnFirst.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_bg_radius10
                )
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnSecond.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnThird.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                activity.updateFooter()
                activity.updatePriceView()
                
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // Example: a tap here after option 10 changes only the AI type, from 0 to 1. The
            // highlight moves from btnFirst to btnSecond.
            11 -> {
                // 选中第二项
                activity.getViewModel().setStorageType(0)
                activity.getViewModel().setAiType(1)
                
                (activity.binding.deviceSettings as DeviceSettingsBinding).markFirst.visibility = View.INVISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).markSecond.visibility = View.VISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).markThird.visibility = View.INVISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnFirst.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnSecond.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_bg_radius10
                )
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnThird.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                activity.updateFooter()
                activity.updatePriceView()
                
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // Example: tapping 11 and then 12 moves storage type from 0 to 1 and AI type from 1
            // back to 0. After that, only markThird is visible.
            12 -> {
                // 选中第三项
                activity.getViewModel().setStorageType(1)
                activity.getViewModel().setAiType(0)
                
                (activity.binding.deviceSettings as DeviceSettingsBinding).markFirst.visibility = View.INVISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).markSecond.visibility = View.INVISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).markThird.visibility = View.VISIBLE
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnFirst.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnSecond.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                (activity.binding.deviceSettings as DeviceSettingsBinding).btnThird.setBackgroundResource(
                    R.drawable.bg_btn_line_gray_bg_radius10
                )
                activity.updateFooter()
                activity.updatePriceView()
                
                if (activity.getViewModel().canSubmit.value == true) {
                    (activity.binding.confirmButton as TextView).isEnabled = true
                }
            }
            // This is the same destination as position 5.
            13 -> {
                // 打开云服务列表
                var intent = Intent(activity, CloudServiceListActivity::class.java)
                activity.startActivity(intent)
            }
            14 -> {
                // 按设备序列号和类型发起请求
                if (!CommonUtils3.isFastClick()) {
                    // Clicks that isFastClick flags are dropped, so no second loading state or
                    // request starts. Loading is shown before the request goes out. The serial
                    // number and type come from currentCamera through safe calls, so with no
                    // current camera both arguments are null.
                    activity.showLoading(true)
                    // The result is delivered to an ActivityActionListener built on this activity.
                    // Nothing in this branch hides the loading indicator again.
                    DeviceManager.getInstance().getCustomerLeaveJudge(
                        activity.getViewModel().currentCamera?.snNum,
                        activity.getViewModel().currentCamera?.tp,
                        ActivityActionListener(activity)
                    )
                }
            }
            // The isExpanded guard makes a click while the panel is already expanded do nothing.
            // Together with position 16, this keeps the flag and the panel visibility in step.
            15 -> {
                // 展开设置区
                if (!activity.isExpanded) {
                    // The flag is set before showSelectorPanel and updateFooter run, so if those
                    // methods read isExpanded they see the new state.
                    activity.isExpanded = true
                    (activity.binding.deviceSettings as DeviceSettingsBinding).expandedPanel.visibility = View.VISIBLE
                    (activity.binding.deviceSettings as DeviceSettingsBinding).btnExpand.setBackgroundResource(
                        R.drawable.shape_stroke_corners10_main
                    )
                    (activity.binding.deviceSettings as DeviceSettingsBinding).btnCollapse.setBackgroundResource(0)
                    // Expanding also makes the confirm button visible, while collapsing with
                    // position 16 removes it with GONE.
                    activity.showSelectorPanel()
                    activity.updateFooter()
                    (activity.binding.confirmButton as TextView).visibility = View.VISIBLE
                }
            }
            // This mirrors position 15 and is guarded the same way. The highlight moves to
            // btnCollapse, btnExpand's background is cleared with resource 0, and the panel turns
            // INVISIBLE, so it keeps its space.
            16 -> {
                // 收起设置区
                if (activity.isExpanded) {
                    activity.isExpanded = false
                    (activity.binding.deviceSettings as DeviceSettingsBinding).expandedPanel.visibility = View.INVISIBLE
                    (activity.binding.deviceSettings as DeviceSettingsBinding).btnExpand.setBackgroundResource(0)
                    (activity.binding.deviceSettings as DeviceSettingsBinding).btnCollapse.setBackgroundResource(
                        R.drawable.shape_stroke_corners10_main
                    )
                    // showSelectorPanel and updateFooter run on both expand and collapse, each
                    // time after the flag has flipped.
                    activity.showSelectorPanel()
                    activity.updateFooter()
                    (activity.binding.confirmButton as TextView).visibility = View.GONE
                }
            }
            // This branch is debounced with isFastClick, like position 14, so a quick double tap
            // cannot open two dialogs.
            17 -> {
                // 显示激活对话框
                if (!CommonUtils3.isFastClick()) {
                    // The dialog is kept in activationDialog so the activity can dismiss it later;
                    // confirming goes through ChimeDialogClickListener with code 18, and cancel
                    // goes through DialogClickListener with code 5.
                    activity.activationDialog = CommonUtils2.showCustomTwoButton(activity,
                        activity.getString(R.string.alert_tips),
                        activity.getString(R.string.device_cloud_activation_please),
                        activity.getString(R.string.alert_siren_activate),
                        ChimeDialogClickListener(activity, 18),
                        activity.getString(R.string.com_cancel),
                        DialogClickListener(5),
                        true
                    )
                }
            }
            else -> {
                // 提交订单
                if (activity.isOrderPending) {
                    // When isOrderPending is set, the existing-order check is skipped and
                    // submitOrder runs at once. Unlike the -1 branch below, isPaymentChecking is
                    // left as it was.
                    activity.submitOrder()
                } else {
                    // packageType is passed as the time value together with the order list data.
                    // If orderList holds no value, the safe call passes null for the data.
                    val trafficTime = activity.getViewModel().packageType
                    val result = CommonUtils2.getOrderTime(
                        trafficTime,
                        activity.getViewModel().orderList.value?.getData()
                    )
                    // The result selects one of three paths. -1 submits directly, 0 shows a notice
                    // dialog with a choice to continue, and any other value is treated as a
                    // remaining time to show. Example: a result of 120 reaches the last branch,
                    // where formatRemainingTime(activity, 120) fills the message.
                    when {
                        result == -1L -> {
                            // 直接提交
                            activity.isPaymentChecking = false
                            // isPaymentChecking is cleared before submitOrder, so the submission
                            // starts with that flag false.
                            activity.submitOrder()
                        }
                        result == 0L -> {
                            // 订单处理中
                            val description = o00O0O_2.OooO0Oo(
                                "*",
                                activity.getString(R.string.service_check_paypal_bill)
                            )
                            // Continuing goes to CallbackAdapter with code 10, and waiting goes to
                            // IdentityPaddingListener with code 1. No order is submitted directly
                            // from this branch.
                            DialogUtils.showNoticeDialog(
                                activity,
                                activity.getString(R.string.privacy_policy_kind_tips),
                                activity.getString(R.string.service_payment_order_being_processed),
                                description,
                                activity.getString(R.string.add_continue_buy),
                                CallbackAdapter(activity, 10),
                                activity.getString(R.string.com_wait_little),
                                IdentityPaddingListener(1)
                            )
                        }
                        else -> {
                            // 订单处理中，提示稍后查看
                            val baseText = activity.getString(
                                R.string.service_payment_order_being_processed_check_later
                            )
                            // The description is built the same way as in the 0 branch, from an
                            // asterisk and the bill-check string.
                            val description = o00O0O_2.OooO0Oo(
                                "*",
                                activity.getString(R.string.service_check_paypal_bill)
                            )
                            val formattedTime = CommonUtils2.formatRemainingTime(
                                activity, result
                            )
                            // baseText must hold one format placeholder, which String.format fills
                            // with the formatted time. This dialog gets only the wait label, and
                            // null for the last two arguments, so no order action is offered from
                            // it.
                            DialogUtils.showConfirmDialogWithResult(
                                activity,
                                activity.getString(R.string.privacy_policy_kind_tips),
                                String.format(baseText, formattedTime),
                                description,
                                activity.getString(R.string.com_wait_little),
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
