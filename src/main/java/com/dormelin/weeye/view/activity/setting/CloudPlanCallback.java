/*
 * Routes the results of package lookups, config, payment and purchase-flow callbacks into a
 * CloudPlanActivity, and changes that activity's fields and views directly. Each instance is built
 * with an int type, and that value decides how the shared methods onServicePackage, onFailure and
 * onSuccess behave. Package lookups take the first returned package, store it as selectedPackage
 * and in a per-channel field, then refresh the prices. Purchase outcomes hide the loading
 * indicator and then show a toast or a dialog, open the success screen, or finish with a result.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.dormelin.weeye.bean.AppConfigData;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.device.MultiActionCallback;

import app.callback.device.CompleteCallback;
import app.callback.device.ErrorCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.ServicePackageCallback;
import app.callback7.CompletionCallback;
import app.callback7.GooglePayHelper;
import app.callback7.ModeCallback;
import app.callback7.ModeInfo;
import app.util.DialogUtils;

import java.util.ArrayList;

public final class CloudPlanCallback implements ServicePackageCallback, ModeCallback, ObjectCallback, CompleteCallback, ErrorCallback, CompletionCallback {
    /**
     * Every handler reads or writes this activity's public fields, so values such as
     * selectedPackage are shared with the activity and with any other callback built on it.
     */
    public final CloudPlanActivity activity;
    /**
     * Fixed at construction. The switches test for 0, 3, 4, 6 and 7, and any other value takes the
     * default branches; in onServicePackage that branch fills paypalPackage.
     */
    public final int type;
    public CloudPlanCallback(CloudPlanActivity planActivity, int activityIndex) {
        this.type = activityIndex;
        this.activity = planActivity;
    }

    /**
     * Only the first entry of the package list is used, and an empty list leaves the activity
     * untouched. Types 0, 6 and the default store that entry both as selectedPackage and in
     * aliPayPackage, wechatPackage or paypalPackage before refreshPriceViews runs, so the prices
     * follow the latest lookup. The default branch also reapplies toggleCreditCardView for the
     * current selectedPosition.
     */
    @Override
    public void onServicePackage(ServicePackageInfo servicePackageInfo) {
        CloudPlanActivity planActivity = activity;
        switch (this.type) {
            case 0:
                if (servicePackageInfo.getPackageList().size() > 0) {
                    ServicePackageBean packageBean = servicePackageInfo.getPackageList().get(0);
                    planActivity.selectedPackage = packageBean;
                    planActivity.aliPayPackage = packageBean;
                    planActivity.refreshPriceViews();
                    return;
                }
                return;
            case 7:
                if (servicePackageInfo.getPackageList().size() > 0) {
                    final ServicePackageBean packageBean = servicePackageInfo.getPackageList().get(0);
                    int selectItem = CloudPlanActivity.ZERO_VALUE;
                    ArrayList<ServicePackageBean> packageList = new ArrayList<>();
                    packageList.add(packageBean);
                    // Type 7 does not store the package here. It wraps the package in a one-item
                    // list for the Google Pay product-details query, and SettingCallback mode 5
                    // receives the answer together with this package.
                    SettingCallback callback = new SettingCallback(planActivity, packageBean, 5);
                    GooglePayHelper.getGooglePayService().queryProductListDetails(packageList, callback);
                    break;
                }
                break;
            case 6:
                if (servicePackageInfo.getPackageList().size() > 0) {
                    ServicePackageBean packageBean2 = servicePackageInfo.getPackageList().get(0);
                    planActivity.selectedPackage = packageBean2;
                    planActivity.wechatPackage = packageBean2;
                    planActivity.refreshPriceViews();
                    return;
                }
                return;
            default:
                if (servicePackageInfo.getPackageList().size() > 0) {
                    ServicePackageBean packageBean3 = servicePackageInfo.getPackageList().get(0);
                    planActivity.selectedPackage = packageBean3;
                    planActivity.paypalPackage = packageBean3;
                    planActivity.refreshPriceViews();
                    planActivity.toggleCreditCardView(planActivity.selectedPosition);
                    return;
                }
                return;
        }
    }

    /**
     * Only ends the loading indicator; neither the error code nor the text is shown.
     */
    @Override
    public void onError2(int errorCode, String result) {
        activity.dismissLoading();
    }

    /**
     * Type 3 hides loading and toasts a message built from the code. Type 4 hides loading and then
     * shows the code. Every other type shows the code and leaves the loading indicator as it is.
     */
    @Override
    public void onFailure(int errorCode, String result) {
        CloudPlanActivity planActivity = activity;
        switch (this.type) {
            case 0:
                planActivity.showErrorCode(errorCode);
                return;
            case 7:
                planActivity.showErrorCode(errorCode);
                return;
            case 6:
                planActivity.showErrorCode(errorCode);
                return;
            case 3:
                planActivity.dismissLoading();
                planActivity.showToastMessage(CommonUtils2.getErrorMessage(errorCode, planActivity));
                return;
            case 4:
                planActivity.dismissLoading();
                planActivity.showErrorCode(errorCode);
                return;
            default:
                planActivity.showErrorCode(errorCode);
                return;
        }
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    /**
     * The result is cast straight to AppConfigData, so this instance must be used only for a
     * config request. TextUtils.isEmpty is true for null or empty, and in that case only the
     * spinner is hidden. Otherwise the userAgreement value opens in CommonWebViewActivity with
     * view type 1 and the localized agreement title.
     */
    @Override
    public void onData(Object result) {
        CloudPlanActivity planActivity = activity;
        final AppConfigData appConfigData = (AppConfigData) result;
        planActivity.dismissLoading();
        if (!TextUtils.isEmpty(appConfigData.userAgreement)) {
            CommonWebViewActivity.startWebViewWithType(1, planActivity, appConfigData.userAgreement, planActivity.getString(R.string.com_user_agreement));
        }
    }

    /**
     * For type 3 the camera is marked with cloud status 3, and the activity finishes with
     * RESULT_OK (-1) carrying home=0 and payStatus=1. Every other type only stops the loading
     * indicator.
     */
    @Override
    public void onSuccess() {
        CloudPlanActivity planActivity = activity;
        switch (this.type) {
            case 3:
                planActivity.dismissLoading();
                planActivity.cameraInfo.setCloudStatus(3);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("home", 0);
                bundle.putInt("payStatus", 1);
                intent.putExtras(bundle);
                planActivity.setResult(-1, intent);
                planActivity.finish();
                return;
            default:
                planActivity.dismissLoading();
                return;
        }
    }

    /**
     * The raw state is first passed through the external mapping call. Mapped values 0 and 1 start
     * the Google Pay order for modeInfo, 2 shows a pending toast, 3 and 4 show the cancelled
     * message, and anything else does nothing.
     */
    @Override
    public void onModeLoaded(int state, ModeInfo modeInfo) {
        switch (androidx.camera.camera2.internal.o00O0O_2.OooOOO0(state)) {
            case 0:
            case 1:
                CloudPlanActivity planActivity = activity;
                CloudPlanActivity.startGooglePayOrder(planActivity, modeInfo);
                return;
            case 2:
                activity.showToastMessage("Purchase.PurchaseState.PENDING");
                return;
            case 3:
            case 4:
                activity.showToastMessage(activity.getString(R.string.apple_pay_payment_cancelled));
                return;
            default:
                return;
        }
    }

    /**
     * Every result ends in a simple dialog. State 1203 selects the existing-subscription text,
     * 1243 selects its own error text, and any other code selects the generic create-order
     * failure.
     */
    @Override
    public void onModeResult(int state, String message) {
        CloudPlanActivity planActivity = activity;
        planActivity.dismissLoading();
        final String string;
        if (state == 1203) {
            string = planActivity.getString(R.string.apple_pay_subscription_exist);
        } else if (state == 1243) {
            string = planActivity.getString(R.string.error_1243);
        } else {
            string = planActivity.getString(R.string.apple_pay_create_order_failed);
        }
        DialogUtils.showSimpleDialog(planActivity, null, string, new MultiActionCallback(25));
    }

    /**
     * Shows the generic payment-failed dialog whatever the state; MultiActionCallback mode 24
     * handles the dialog action.
     */
    @Override
    public void onModeProgress(int state) {
        CloudPlanActivity planActivity = activity;
        planActivity.dismissLoading();
        DialogUtils.showSimpleDialog(planActivity, null, planActivity.getString(R.string.apple_pay_payment_failed), new MultiActionCallback(24));
    }

    /**
     * Opens CloudPaySuccessActivity with servicePackageType 0 and the activity's CameraInfo as a
     * serializable extra; this activity is not finished here.
     */
    @Override
    public void onModeCleared() {
        CloudPlanActivity planActivity = activity;
        planActivity.dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("servicePackageType", 0);
        bundle.putSerializable("CameraInfo", planActivity.cameraInfo);
        Intent intent = new Intent(planActivity, CloudPaySuccessActivity.class);
        intent.putExtras(bundle);
        planActivity.startActivity(intent);
    }

    /**
     * dismissLoading runs on the calling thread. The follow-up handling of state is queued to the
     * UI thread as DeferredActionRunnable mode 2, which holds this callback.
     */
    @Override
    public void onModeError(int state) {
        final CloudPlanActivity planActivity = activity;
        planActivity.dismissLoading();
        planActivity.runOnUiThread(new DeferredActionRunnable(this, state, 2));
    }
}
