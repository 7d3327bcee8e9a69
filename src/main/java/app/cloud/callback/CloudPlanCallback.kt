/*
 * Applies asynchronous results for the cloud service plan screen to the views bound in
 * CloudServicePlanActivity, using the step number fixed at construction to pick the handling. Most
 * steps cast the value to BaseData and dismiss the loading indicator. On success they bind
 * ServicePackageInfo prices into one group of views through CloudPackageUtils and then call
 * updatePlanViews; on failure they show the error code, or a toast and a switch revert. Steps 5
 * and 7 take a CloudCouponInfo, step 11 renders SIM traffic packages, step 12 finishes the
 * activity, and any other step takes a Boolean. Steps chain: step 1 posts PlanActionRunnable step
 * 2 after 300 ms, and step 11 registers a new step-3 callback as an observer and can post
 * PlanActionRunnable step 0.
 */
package app.cloud.callback

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.EventBus
import app.EventBus as DeviceCache
import app.cloud.callback.TrafficPackageAdapter as CloudServicePlanViewModel
import cloud.ChimeClickListener as ServicePlanClickListener
import app.devicesetup.adapter.CommonHelper
import app.device.Logger2
import app.encoding.StringFormatter
import app.ui.binding.AlarmSettingsBinding
import app.ui.binding.CloudSelectDeviceBinding
import app.ui.binding.DeviceSettingsBinding
import app.ui.binding.MoreSettingsBinding
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import app.cloud.callback.PlanCardBinding
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.BaseDeviceInfo
import com.fenrofen.sdk.bean.CloudCouponInfo
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.view.activity.cloud.CloudServicePlanActivity
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.util.Locale

/**
 * The activity is held for the callback's whole life, and every branch reads and writes its
 * binding and viewModel directly. step picks one branch of invoke and never changes, so a separate
 * instance is built for each kind of result.
 */
class CloudPlanCallback(val activity: CloudServicePlanActivity, val step: Int) : Function1<Any?, Unit> {
   /**
    * Each branch casts value with a plain as, so a value of the wrong type for the step throws
    * ClassCastException before any view is touched.
    */
   override fun invoke(value: Any?) {
      when (this.step) {
         0 -> {
            // Step 0 is the result of a settings toggle in the moreSettings group: success only
            // hides the loading indicator, and failure puts the switch back.
            var data: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            if (!data.isSuccess) {
               activity.showToast(activity.getString(R.string.toast_setting_fail));
               // The switch was flipped in the UI before the request, so on failure revertSwitch
               // returns ivBaseCheck1 to match the server.
               activity.revertSwitch((activity.binding.moreSettings as MoreSettingsBinding).ivBaseCheck1);
            }
         }
         1 -> {
            var responseData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            if (responseData.isSuccess) {
               // The first layout is always bound with the two index arguments 0 and 0; its
               // Boolean result is ignored here.
               CloudPackageUtils.bindPriceView(
                  activity,
                  responseData.getData() as ServicePackageInfo,
                  (activity.binding.moreSettings as MoreSettingsBinding).priceText1,
                  (activity.binding.moreSettings as MoreSettingsBinding).layoutFirst,
                  true,
                  activity.viewModel.payType,
                  "M",
                  activity.viewModel.cloudType,
                  0,
                  0
               );
               // Only the second binding's Boolean result is used: when it returns false the third
               // layout is bound with indices 1 and 0, and when it returns true the third layout
               // is not bound at all.
               if (!CloudPackageUtils
                  .bindPriceView(
                     activity,
                     responseData.getData() as ServicePackageInfo,
                     (activity.binding.moreSettings as MoreSettingsBinding).priceText2,
                     (activity.binding.moreSettings as MoreSettingsBinding).layoutSecond,
                     true,
                     activity.viewModel.payType,
                     "M",
                     activity.viewModel.cloudType,
                     1,
                     1
                  )) {
                  CloudPackageUtils
                     .bindPriceView(
                        activity,
                        responseData.getData() as ServicePackageInfo,
                        (activity.binding.moreSettings as MoreSettingsBinding).priceText3,
                        (activity.binding.moreSettings as MoreSettingsBinding).layoutThird,
                        true,
                        activity.viewModel.payType,
                        "M",
                        activity.viewModel.cloudType,
                        1,
                        0
                     );
               }

               // Visibility 4 is View.INVISIBLE, so when an aiderviceId is set the third layout is
               // hidden but keeps its space, unlike GONE (8).
               if (!TextUtils.isEmpty(activity.viewModel.aiderviceId)) {
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutThird).setVisibility(4);
               }

               // This check runs after binding, so it reads the visibility that bindPriceView
               // left. For example, first GONE (8) and third VISIBLE (0) swap the two backgrounds,
               // show layouts five, seven, eight and nine, hide four and six, and switch the cloud
               // type to 1.
               if (((activity.binding.moreSettings as MoreSettingsBinding).layoutFirst).getVisibility() == 8
                  && ((activity.binding.moreSettings as MoreSettingsBinding).layoutThird).getVisibility() == 0) {
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutFirst)
                     .setBackgroundResource(R.drawable.bg_btn_line_gray_radius10);
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutThird)
                     .setBackgroundResource(R.drawable.bg_btn_line_gray_bg_radius10);
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutFourth).setVisibility(8);
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutFifth).setVisibility(0);
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutSixth).setVisibility(8);
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutSeventh).setVisibility(0);
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutEighth).setVisibility(0);
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutNinth).setVisibility(0);
                  // Setting cloudType here affects later steps, which pass
                  // activity.viewModel.cloudType into the CloudPackageUtils binders.
                  activity.viewModel.setCloudType(1);
               }

               // The tenth layout stays visible if at least one of the three price layouts is
               // VISIBLE; INVISIBLE (4), such as the third after an aiderviceId hide, does not
               // count.
               if (((activity.binding.moreSettings as MoreSettingsBinding).layoutFirst).getVisibility() == 0
                  || ((activity.binding.moreSettings as MoreSettingsBinding).layoutThird).getVisibility() == 0
                  || ((activity.binding.moreSettings as MoreSettingsBinding).layoutSecond).getVisibility() == 0) {
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutTenth).setVisibility(0);
               } else {
                  ((activity.binding.moreSettings as MoreSettingsBinding).layoutTenth).setVisibility(8);
               }

               // updatePlanViews runs only after all price layouts and visibilities above are
               // settled.
               activity.updatePlanViews();
            } else {
               // On failure no price can be shown, so the bottom layout is removed and the confirm
               // button disabled to stop a purchase without a price.
               activity.showErrorCode(responseData.getCode());
               ((activity.binding.moreSettings as MoreSettingsBinding).bottomLayout).setVisibility(8);
               (activity.binding.confirmButton as TextView).setEnabled(false);
            }

            // Posted on both success and failure: after 300 ms PlanActionRunnable step 2 runs on
            // the Handler's looper, which is the thread that called invoke.
            Handler().postDelayed(PlanActionRunnable(activity, 2), 300L);
         }
         2 -> {
            var cData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            if (cData.isSuccess) {
               // Step 2 binds the subscription price into the plan card fields; the argument
               // before cloudType is 0 here, while the free-trial bindings in steps 4 and 6 pass
               // 1.
               CloudPackageUtils.bindSubscribePrice(
                  activity,
                  cData.getData() as ServicePackageInfo,
                  (activity.binding.planBinding as PlanCardBinding).Ooooo0o as TextView,
                  (activity.binding.planBinding as PlanCardBinding).OoooOoO as ConstraintLayout,
                  activity.viewModel.payType,
                  "M",
                  0,
                  activity.viewModel.cloudType,
                  0
               );
               activity.updatePlanViews();
            } else {
               // A failure leaves the plan card as it was and only reports the code.
               activity.showErrorCode(cData.getCode());
            }
         }
         3 -> {
            // Step 3 is also the observer that step 11 registers on trialData, so it can run many
            // times; it does not dismiss loading up front.
            var pData: BaseData<*> = value as BaseData<*>
            if (!pData.isSuccess) {
               activity.showErrorCode(pData.getCode());
            }

            // While a switch change is pending the loading indicator stays up and baseCheck is
            // checked instead; loading is dismissed only when nothing is pending.
            if (activity.switchPending) {
               ((activity.binding.cloudSelect as CloudSelectDeviceBinding).baseCheck as SwitchButton).setChecked(true);
            } else {
               activity.dismissLoading();
            }
         }
         4 -> {
            var mData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            // All three resets run before the success check, so a failed result leaves the plan,
            // card and coupon views cleared rather than stale.
            activity.resetPlanViews();
            activity.resetCardViews();
            activity.resetCouponViews();
            if (mData.isSuccess) {
               // Two prices are bound into the alarm settings layouts, with the last argument 0
               // for the first layout and 1 for the second.
               CloudPackageUtils.bindSubscribePrice(
                  activity,
                  mData.getData() as ServicePackageInfo,
                  (activity.binding.alarmSettings as AlarmSettingsBinding).priceText,
                  (activity.binding.alarmSettings as AlarmSettingsBinding).priceLayout,
                  activity.viewModel.payType,
                  "M",
                  0,
                  activity.viewModel.cloudType,
                  0
               );
               CloudPackageUtils.bindSubscribePrice(
                  activity,
                  mData.getData() as ServicePackageInfo,
                  (activity.binding.alarmSettings as AlarmSettingsBinding).priceText2,
                  (activity.binding.alarmSettings as AlarmSettingsBinding).priceLayout2,
                  activity.viewModel.payType,
                  "M",
                  0,
                  activity.viewModel.cloudType,
                  1
               );
               // The free-trial description goes into the shared priceText view, which step 6 also
               // writes, so the later of the two results decides its text.
               CloudPackageUtils
                  .bindFreeTrialDesc(
                     activity,
                     mData.getData() as ServicePackageInfo,
                     (activity.binding.priceText) as TextView,
                     activity.viewModel.cloudType
                  );
               // The third price layout is bound only when the view model reports a free trial;
               // otherwise priceLayout3 keeps whatever the reset left.
               if (activity.viewModel.hasFreeTrial()) {
                  CloudPackageUtils.bindSubscribePrice(
                     activity,
                     mData.getData() as ServicePackageInfo,
                     (activity.binding.alarmSettings as AlarmSettingsBinding).priceText3,
                     (activity.binding.alarmSettings as AlarmSettingsBinding).priceLayout3,
                     activity.viewModel.payType,
                     "M",
                     1,
                     activity.viewModel.cloudType,
                     0
                  );
               }

               // updatePlanViews is called only on success, after all bindings.
               activity.updatePlanViews();
            } else {
               activity.showErrorCode(mData.getCode());
            }
         }
         5 -> {
            // Step 5 goes with step 4: a coupon result with a non-null coupon shows the coupon
            // layout and hides priceLayout3, the free-trial price that step 4 may have filled.
            var coupon: CloudCouponInfo = value as CloudCouponInfo
            // A null coupon changes nothing, so the views keep whatever step 4 set.
            if (coupon.getCoupon() != null) {
               (activity.binding.couponLayout as LinearLayout).setVisibility(0);
               (activity.binding.alarmSettings as AlarmSettingsBinding).priceLayout3.setVisibility(8);
            }
         }
         6 -> {
            // Step 6 repeats step 4 for the device settings group: reset, then
            // valueText9/rowSeventh with index 0, valueText8/rowEighth with index 1, the trial
            // description, and valueText1/rowSixth only when a free trial exists.
            var sData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            activity.resetPlanViews();
            activity.resetCardViews();
            activity.resetCouponViews();
            if (sData.isSuccess) {
               CloudPackageUtils.bindSubscribePrice(
                  activity,
                  sData.getData() as ServicePackageInfo,
                  (activity.binding.deviceSettings as DeviceSettingsBinding).valueText9,
                  (activity.binding.deviceSettings as DeviceSettingsBinding).rowSeventh,
                  activity.viewModel.payType,
                  "M",
                  0,
                  activity.viewModel.cloudType,
                  0
               );
               CloudPackageUtils.bindSubscribePrice(
                  activity,
                  sData.getData() as ServicePackageInfo,
                  (activity.binding.deviceSettings as DeviceSettingsBinding).valueText8,
                  (activity.binding.deviceSettings as DeviceSettingsBinding).rowEighth,
                  activity.viewModel.payType,
                  "M",
                  0,
                  activity.viewModel.cloudType,
                  1
               );
               CloudPackageUtils
                  .bindFreeTrialDesc(
                     activity,
                     sData.getData() as ServicePackageInfo,
                     (activity.binding.priceText) as TextView,
                     activity.viewModel.cloudType
                  );
               if (activity.viewModel.hasFreeTrial()) {
                  CloudPackageUtils.bindSubscribePrice(
                     activity,
                     sData.getData() as ServicePackageInfo,
                     (activity.binding.deviceSettings as DeviceSettingsBinding).valueText1,
                     (activity.binding.deviceSettings as DeviceSettingsBinding).rowSixth,
                     activity.viewModel.payType,
                     "M",
                     1,
                     activity.viewModel.cloudType,
                     0
                  );
               }

               activity.updatePlanViews();
            } else {
               activity.showErrorCode(sData.getCode());
            }
         }
         7 -> {
            // Step 7 goes with step 6 the way step 5 goes with step 4: a non-null coupon shows the
            // coupon layout and hides rowSixth, the free-trial row.
            var qaInfo: CloudCouponInfo = value as CloudCouponInfo
            if (qaInfo.getCoupon() != null) {
               (activity.binding.couponLayout as LinearLayout).setVisibility(0);
               (activity.binding.deviceSettings as DeviceSettingsBinding).rowSixth.setVisibility(8);
            }
         }
         8 -> {
            // Steps 8, 9 and 10 match step 0 except for the switch reverted on failure:
            // ivBaseCheck in alarm settings, baseCheck in cloudSelect and ivBaseCheck in device
            // settings.
            var aData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            if (!aData.isSuccess) {
               activity.showToast(activity.getString(R.string.toast_setting_fail));
               activity.revertSwitch((activity.binding.alarmSettings as AlarmSettingsBinding).ivBaseCheck);
            }
         }
         9 -> {
            var iData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            if (!iData.isSuccess) {
               activity.showToast(activity.getString(R.string.toast_setting_fail));
               activity.revertSwitch((activity.binding.cloudSelect as CloudSelectDeviceBinding).baseCheck as SwitchButton);
            }
         }
         10 -> {
            var dData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            if (!dData.isSuccess) {
               activity.showToast(activity.getString(R.string.toast_setting_fail));
               activity.revertSwitch(
                  (activity.binding.deviceSettings as DeviceSettingsBinding).ivBaseCheck
               );
            }
         }
         11 -> {
            // Step 11 renders the SIM traffic result; on success loading is dismissed only in the
            // free-flow branch, and on failure in the else at the end.
            var localBaseData: BaseData<*> = value as BaseData<*>
            if (localBaseData.isSuccess) {
               // currentCamera may be null, in which case isFreeFlowDevice gets a null device ID.
               val deviceInfo: BaseDeviceInfo? = activity.viewModel.currentCamera;

               // Free-flow devices get a fixed view: the status and right-hand texts hidden, the
               // basic cloud layout shown, and the 4G layout and confirm button removed.
               if (CommonUtils2.isFreeFlowDevice(
                     deviceInfo?.getDeviceID()
                  )
               ) {
                  activity.dismissLoading();
                  // This cast does not allow null, so a successful free-flow result must carry a
                  // Traffic4gInfo payload.
                  val info = localBaseData.getData() as Traffic4gInfo
                  activity.rightText?.setVisibility(8);
                  (activity.binding.statusText as TextView).setVisibility(8);
                  ((activity.binding.cloudSelect as CloudSelectDeviceBinding).emptyLayout as NestedScrollView).setVisibility(0);
                  ((activity.binding.cloudSelect as CloudSelectDeviceBinding).basicCloudLayout as LinearLayout).setVisibility(0);
                  // The expire-date template is filled with the traffic_lots_of string rather than
                  // a formatted date, because no expiry is shown for free-flow devices.
                  val str2 = String.format(
                     Locale.CHINA,
                     activity.getString(R.string.cloud_service_expire_date),
                     activity.getString(R.string.traffic_lots_of)
                  );
                  val b = (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceDateText
                  b.setText(str2);
                  (activity.binding.cloudSelect as CloudSelectDeviceBinding).cardNumText.setText(info.simID);
                  ((activity.binding.cloudSelect as CloudSelectDeviceBinding).copyIcon).setOnClickListener(CopySimIdClickListener(activity, info, 1));
                  ((activity.binding.cloudSelect as CloudSelectDeviceBinding).toServiceIcon as ImageView)
                     .setOnClickListener(ServicePlanClickListener(activity, 13));
                  ((activity.binding.cloudSelect as CloudSelectDeviceBinding).tipsLayout as LinearLayout).setVisibility(8);
                  // showTrafficInfo runs before layout4gOld and the confirm button are hidden, so
                  // those two visibilities are the final ones.
                  activity.showTrafficInfo();
                  (activity.binding.cloudSelect as CloudSelectDeviceBinding).layout4gOld.setVisibility(8);
                  (activity.binding.confirmButton as TextView).setVisibility(8);
               } else {
                  // The branch is taken when there is a current package, or when the pending list
                  // is not empty. A null list counts as empty, so on its own it does not take
                  // this branch.
                  val currentData = localBaseData.getData() as Traffic4gInfo?
                  if (currentData?.currentPackageInfo != null
                     || ((localBaseData.getData() as Traffic4gInfo?)?.prePackageInfoList?.size ?: 0) != 0) {
                     // A current package with trialType 1 only clears trialFlag and updates the
                     // trial state; none of the package rendering below runs.
                     if ((localBaseData.getData() as Traffic4gInfo?)?.currentPackageInfo?.trialType == 1) {
                        var trialFlag = activity.viewModel.trialFlag;
                        // The flag is set before updateTrialState is called, in both this branch
                        // and the one below.
                        trialFlag.setValue(false);
                        activity.updateTrialState();
                     } else {
                        var trialFlag = activity.viewModel.trialFlag;
                        trialFlag.setValue(true);
                        activity.updateTrialState();
                        (activity.binding.moreSettings as MoreSettingsBinding).layoutEleventh.setVisibility(8);
                        // This cast is not null-safe. It relies on the payload being non-null
                        // here, which the branch condition ensures.
                        var trafficInfo = localBaseData.getData() as Traffic4gInfo
                        // showTrafficInfo is called before the package views are filled, so the
                        // visibilities set below override any it sets on the same views.
                        activity.showTrafficInfo();
                        val b = activity.binding.confirmButton as TextView
                        b.setText(activity.getString(R.string.add_continue_buy));
                        val trialData = activity.viewModel.trialData;
                        // observe is called on every pass through this branch, so each such
                        // step-11 result adds another step-3 observer tied to the activity's
                        // lifecycle, and its handling runs whenever trialData changes.
                        trialData.observe(activity, FunctionObserver(CloudPlanCallback(activity, 3), 28));
                        (activity.binding.deviceSettings as DeviceSettingsBinding).tipsLayoutX.setVisibility(8);
                        ((activity.binding.planBinding as PlanCardBinding).OoooOoo as NestedScrollView).setVisibility(8);
                        (activity.binding.moreSettings as MoreSettingsBinding).layoutEleventh.setVisibility(8);
                        ((activity.binding.cloudSelect as CloudSelectDeviceBinding).emptyLayout as NestedScrollView).setVisibility(0);
                        (activity.binding.cloudSelect as CloudSelectDeviceBinding).cardNumText.setText(trafficInfo.simID);
                        ((activity.binding.cloudSelect as CloudSelectDeviceBinding).copyIcon)
                           .setOnClickListener(CopySimIdClickListener(activity, trafficInfo, 0));
                        val tv = (activity.binding.cloudSelect as CloudSelectDeviceBinding).tipsText
                        OooO00o_2.OooOo0(
                           "*",
                           activity.getString(R.string.device_service_basic_cloud_storage_tip),
                           tv
                        );
                        ((activity.binding.cloudSelect as CloudSelectDeviceBinding).toServiceIcon as ImageView)
                           .setOnClickListener(ServicePlanClickListener(activity, 5));
                        // Split pending packages into unlimited (basic cloud) and 4G data packages
                        val unlimitedList: MutableList<Traffic4gInfo.PackageInfo> = ArrayList()
                        val arrayList4g: MutableList<Traffic4gInfo.PackageInfo> = ArrayList()
                        // orEmpty turns a null pending list into no iterations. For example,
                        // pending packages with unlimited 1 and 0 give unlimitedList size 1 and
                        // arrayList4g size 1; any unlimited value other than 1 goes to the 4G
                        // list.
                        for (packageInfo in trafficInfo.prePackageInfoList.orEmpty()) {
                           if (packageInfo.unlimited == 1) {
                              unlimitedList.add(packageInfo)
                           } else {
                              arrayList4g.add(packageInfo)
                           }
                        }


                        // && binds tighter than ||, so the basic cloud section shows when the
                        // current package is unlimited or when at least one unlimited package is
                        // pending; != false leaves the result unchanged.
                        if ((trafficInfo.currentPackageInfo != null && trafficInfo.currentPackageInfo.unlimited == 1 || unlimitedList.size > 0) != false) {
                           ((activity.binding.cloudSelect as CloudSelectDeviceBinding).basicCloudLayout as LinearLayout)
                              .setVisibility(0);
                           // A current unlimited package takes priority over pending ones: its
                           // name and date are shown and the tips layout hidden.
                           if (trafficInfo.currentPackageInfo != null
                              && trafficInfo.currentPackageInfo.unlimited == 1) {
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).tipsLayout as LinearLayout).setVisibility(8);
                              // An expireTime of 0 or less counts as not yet active, shown with
                              // wait-active texts instead of a name and date.
                              if (trafficInfo.currentPackageInfo.expireTime > 0L) {
                                 // cloudType 1 appends cloud storage event to the name, and aiType
                                 // 1 then replaces the whole text with a three-part name ending in
                                 // the AI plan label; other cloud types show only the 4G data
                                 // package name.
                                 if (trafficInfo.currentPackageInfo.cloudType == 1) {
                                    (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceNameText
                                       .setText(
                                          activity.getString(R.string.com_4g_data_package)
                                             + "+"
                                             + activity.getString(R.string.cloud_storage_event)
                                       );
                                    if (trafficInfo.currentPackageInfo.aiType == 1) {
                                       (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceNameText
                                          .setText(
                                             (activity.getString(R.string.com_4g_data_package)
                                                   + "+"
                                                   + activity.getString(R.string.cloud_storage_event))
                                                .toString()
                                                + "+"
                                                + activity.getString(R.string.ai_plan_high_grade)
                                          );
                                    }
                                 } else {
                                    (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceNameText.setText(
                                       activity.getString(R.string.com_4g_data_package)
                                    );
                                 }

                                 // The expiry is formatted with the pattern yyyy.MM.dd and placed
                                 // into the localized expire-date template.
                                 val str = String.format(
                                    Locale.CHINA,
                                    activity.getString(R.string.cloud_service_expire_date),
                                    CommonUtils.formatEpochMillisWithPattern(trafficInfo.currentPackageInfo.expireTime, "yyyy.MM.dd")
                                 );
                                 (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceDateText.setText(str);
                              } else {
                                 (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceNameText
                                    .setText(activity.getString(R.string.com_4g_info_wait_active));
                                 (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceDateText
                                    .setText(activity.getString(R.string.com_check_purchase_info_later));
                              }
                           } else if (unlimitedList.size > 0) {
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).basicCloudLayout as LinearLayout)
                                 .setBackgroundResource(R.drawable.bg_4g_info_invalid);
                              (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceNameText
                                 .setText(activity.getString(R.string.com_4g_info_wait_unactive));
                              // The current package reaching this point can only be a
                              // non-unlimited one, and in that case the tips layout is shown.
                              if (trafficInfo.currentPackageInfo != null) {
                                 ((activity.binding.cloudSelect as CloudSelectDeviceBinding).tipsLayout as LinearLayout).setVisibility(0);
                              } else {
                                 ((activity.binding.cloudSelect as CloudSelectDeviceBinding).tipsLayout as LinearLayout).setVisibility(8);
                              }

                              (activity.binding.cloudSelect as CloudSelectDeviceBinding).serviceDateText.setVisibility(8);
                           }
                        } else {
                           ((activity.binding.cloudSelect as CloudSelectDeviceBinding).basicCloudLayout as LinearLayout)
                              .setVisibility(8);
                        }

                        // The 4G section shows when the current package has unlimited 0 or any
                        // non-unlimited package is pending. With current null and one pending 4G
                        // package, layoutCard becomes GONE, layout4gOld VISIBLE, and the pending
                        // list is shown directly.
                        if ((trafficInfo.currentPackageInfo != null && trafficInfo.currentPackageInfo.unlimited == 0 || arrayList4g.size > 0) != false) {
                           // If the section was entered only through pending 4G packages while the
                           // current package is unlimited, layout4gOld is hidden.
                           if (trafficInfo.currentPackageInfo != null
                              && trafficInfo.currentPackageInfo.unlimited == 1) {
                              (activity.binding.cloudSelect as CloudSelectDeviceBinding).layout4gOld.setVisibility(8);
                           } else {
                              (activity.binding.cloudSelect as CloudSelectDeviceBinding).layout4gOld.setVisibility(0);
                           }

                           // The usage card needs a current package with unlimited exactly 0. It
                           // shows the expiry date and the total, remaining and used quota, each
                           // passed with an MB suffix.
                           if (trafficInfo.currentPackageInfo != null
                              && trafficInfo.currentPackageInfo.unlimited == 0) {
                              (activity.binding.cloudSelect as CloudSelectDeviceBinding).layoutCard.setVisibility(0);
                              (activity.binding.cloudSelect as CloudSelectDeviceBinding).trafficDateText
                                 .setText(
                                    CommonUtils.formatDateOnly(trafficInfo.currentPackageInfo.expireTime)
                                       + " "
                                       + activity.getString(R.string.device_cloud_expire)
                                 );
                              val totalView = (activity.binding.cloudSelect as CloudSelectDeviceBinding).totalDataText
                              StringFormatter.setConcatText(
                                 trafficInfo.currentPackageInfo.qtavalue,
                                 "MB",
                                 totalView
                              );
                              val residualView = (activity.binding.cloudSelect as CloudSelectDeviceBinding).residualDataText
                              StringFormatter.setConcatText(
                                 trafficInfo.currentPackageInfo.qtabalance,
                                 "MB",
                                 residualView
                              );
                              val usedView = (activity.binding.cloudSelect as CloudSelectDeviceBinding).usedDataText
                              StringFormatter.setConcatText(
                                 trafficInfo.currentPackageInfo.qtaconsumption,
                                 "MB",
                                 usedView
                              );
                           } else {
                              (activity.binding.cloudSelect as CloudSelectDeviceBinding).layoutCard.setVisibility(8);
                           }

                           // When 4G packages are pending, the expand icon is shown and the list
                           // is filled through TrafficPackageAdapter, imported under the alias
                           // CloudServicePlanViewModel.
                           if (arrayList4g.size > 0) {
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).setVisibility(0);
                              // This reads layoutCard after it was set above: with no usage card
                              // the pending list is shown right away, and otherwise it starts
                              // hidden behind the expand icon.
                              if ((activity.binding.cloudSelect as CloudSelectDeviceBinding).layoutCard.getVisibility() == 8) {
                                 ((activity.binding.cloudSelect as CloudSelectDeviceBinding).secondaryList as LinearLayout).setVisibility(0);
                              } else {
                                 ((activity.binding.cloudSelect as CloudSelectDeviceBinding).secondaryList as LinearLayout).setVisibility(8);
                              }

                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).recyclerView as RecyclerView).setLayoutManager(
                                 LinearLayoutManager(activity)
                              );
                              val vm = CloudServicePlanViewModel(activity, arrayList4g)
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).recyclerView as RecyclerView).setAdapter(vm);
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).setTag(false);
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).setImageResource(R.drawable.ic_traffic_manager_expand_more);
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).setOnClickListener(ServicePlanClickListener(activity, 6));
                           } else {
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).expandIcon as ImageView).setVisibility(8);
                              ((activity.binding.cloudSelect as CloudSelectDeviceBinding).secondaryList as LinearLayout).setVisibility(8);
                           }
                        } else {
                           (activity.binding.cloudSelect as CloudSelectDeviceBinding).layout4gOld.setVisibility(8);
                        }

                        // The follow-up action is scheduled only when the basic cloud section
                        // ended up VISIBLE, through PlanActionRunnable step 0 after 300 ms.
                        if (((activity.binding.cloudSelect as CloudSelectDeviceBinding).basicCloudLayout as LinearLayout)
                           .getVisibility() == 0) {
                           Handler().postDelayed(PlanActionRunnable(activity, 0), 300L);
                        }
                     }
                  } else {
                     // With no current package and an empty or null pending list, only trialFlag
                     // is cleared and the trial state updated.
                     var trialFlag = activity.viewModel.trialFlag;
                     trialFlag.setValue(false);
                     activity.updateTrialState();
                  }

                  // Runs on every successful non-free-flow path, including the trialType 1 and
                  // no-package cases.
                  activity.viewModel.setSimId("");
               }
            } else {
               activity.dismissLoading();
               activity.showErrorCode(localBaseData.getCode());
            }
         }
         12 -> {
            // Step 12 handles the activation result: success refreshes shared state and closes the
            // screen, and failure shows a message looked up from the code.
            var jData: BaseData<*> = value as BaseData<*>
            activity.dismissLoading();
            if (jData.isSuccess) {
               Logger2.logWarn(activity.TAG, "--->refreshDeviceList--RxBus");
               // Passes true and the EventBus instance, imported here under the alias DeviceCache,
               // to CommonHelper.notifyResult, then sets the CommonUtils2.isInitialized flag.
               CommonHelper.notifyResult(true, DeviceCache.getInstance());
               CommonUtils2.isInitialized = true;
               val intent = Intent()
               val bundle = Bundle()
               bundle.putBoolean("Active", true);
               intent.putExtras(bundle);
               // -1 is Activity.RESULT_OK, so the caller gets an OK result with the Boolean extra
               // Active set to true before the activity finishes.
               activity.setResult(-1, intent);
               activity.finish();
            } else {
               activity.showToast(CommonUtils2.getErrorMessage(jData.getCode(), activity));
            }
         }
         else -> {
            // Any step not listed above expects a Boolean and uses it directly as the confirm
            // button's enabled state, for example false disables it.
            var kData: Boolean = value as Boolean
            (activity.binding.confirmButton as TextView).setEnabled(kData);
         }
      }
   }
}
