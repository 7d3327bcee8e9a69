/*
 * Handles clicks on the cloud plan screen, with the mode chosen at construction deciding the
 * action. Mode 0 opens a storage description page picked by app label, store channel and language.
 * Mode 1 asks for confirmation before activating cloud service. Mode 2 builds and shows the bottom
 * payment dialog, mode 3 closes it, and any other mode starts payment. The dialog's close and pay
 * buttons are instances of this class with modes 3 and 4, so they work on the dialog fields that
 * mode 2 sets.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.adapter.SinglePurchaseAdapter;

import java.util.ArrayList;

import app.device.SdkUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class CloudPlanClickListener implements View.OnClickListener {

    public final int mode;
    public final CloudPlanActivity activity;

    public CloudPlanClickListener(CloudPlanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int localItemCount = CloudPlanActivity.ZERO_VALUE;
                activity.getClass();
                String channel = CommonUtils2.getMetaData(activity, "APP_STORE_CHANNEL");
                // The app label check comes first, so that label gets its own page whatever the
                // channel or language. Next, the matching store channel gets the English page, and
                // only other channels use the Chinese page when the language code is zh.
                if ("Brightmoor".equals(CommonUtils.getAppLabel(activity))) {
                    CommonWebViewActivity.startWebViewWithType(0, activity, "arenti_velrizo_storage_server.html", activity.getResources().getString(R.string.device_cloud_storage_desc_key));
                } else if (channel.equals("google")) {
                    CommonWebViewActivity.startWebViewWithType(0, activity, "velrizo_storage_server_en.html", activity.getResources().getString(R.string.device_cloud_storage_desc_key));
                } else if (SdkUtils.getLanguageCode(activity).equals("zh")) {
                    CommonWebViewActivity.startWebViewWithType(0, activity, "velrizo_storage_server_zh.html", activity.getResources().getString(R.string.device_cloud_storage_desc_key));
                } else {
                    CommonWebViewActivity.startWebViewWithType(0, activity, "velrizo_storage_server_en.html", activity.getResources().getString(R.string.device_cloud_storage_desc_key));
                }
                break;
            }
            case 1: {
                int localItemCount = CloudPlanActivity.ZERO_VALUE;
                // A rapid repeat tap, as reported by isFastClick, returns without doing anything.
                if (CommonUtils3.isFastClick()) break;
                CloudPlanActivity activityRef = activity;
                // Confirm is handled by SettingDialogClickListener in mode 5 and cancel by a
                // DismissDialogClickListener; the returned dialog is stored in the activity's
                // loadingView field.
                activityRef.loadingView = CommonUtils2.showCustomTwoButton(activityRef, activityRef.getString(R.string.alert_tips), activityRef.getString(R.string.device_cloud_activation_please), activityRef.getString(R.string.alert_siren_activate), new SettingDialogClickListener(activityRef, 5), activityRef.getString(R.string.com_cancel), new com.dormelin.weeye.view.activity.device.DismissDialogClickListener(14), true);
                break;
            }
            case 2: {
                int localItemCount = CloudPlanActivity.ZERO_VALUE;
                if (CommonUtils3.isFastClick()) break;
                // keep only the package slot that matches the chosen pay type
                activity.wechatPackage = null;
                activity.googlePayPackage = null;
                activity.paypalPackage = null;
                activity.aliPayPackage = null;
                // payType 7 fills the wechat slot, 2 fills paypal and 1 fills ali. Type 3 or any
                // other value leaves all four null, and googlePayPackage is only ever cleared
                // here.
                if (activity.payType == 7) {
                    activity.wechatPackage = activity.selectedPackage;
                } else if (activity.payType != 3) {
                    if (activity.payType == 2) {
                        activity.paypalPackage = activity.selectedPackage;
                    } else if (activity.payType == 1) {
                        activity.aliPayPackage = activity.selectedPackage;
                    }
                }
                ArrayList paymentMethods = activity.payMethodItems;
                // A dialog that is already showing is left as it is, so a second tap cannot stack
                // another one; otherwise a new Dialog is built and its views replace the
                // activity's references.
                if (activity.payDialog == null || !activity.payDialog.isShowing()) {
                    // Reset because the new dialog brings its own web view, which has not loaded
                    // yet.
                    activity.webViewLoaded = false;
                    activity.payDialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE.
                    activity.payDialog.requestWindowFeature(1);
                    activity.payDialog.setContentView(R.layout.dialog_select_payment_new);
                    activity.payDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    activity.payDialog.show();
                    View closeView = activity.payDialog.findViewById(R.id.iv_close);
                    activity.tvCurrencySymbol = activity.payDialog.findViewById(R.id.tvSymbolDialog);
                    activity.tvPriceAmount = activity.payDialog.findViewById(R.id.tvPriceDialog);
                    activity.webView = activity.payDialog.findViewById(R.id.web_view);
                    View payButton = activity.payDialog.findViewById(R.id.btnPayDialog);
                    RecyclerView recyclerView = activity.payDialog.findViewById(R.id.recyclerViewPayment);
                    View userPolicyLayout = activity.payDialog.findViewById(R.id.layout_user_policy);
                    activity.agreementCheckBox = activity.payDialog.findViewById(R.id.cbx_user_policy);
                    TextView userPolicyText = activity.payDialog.findViewById(R.id.tv_user_policy);
                    // Only subscriptions show the user-policy row. Its checkbox starts from
                    // pendingFlag, and later changes go to BooleanSettingCallback in mode 1.
                    if (activity.isSubscribe) {
                        userPolicyLayout.setVisibility(View.VISIBLE);
                        activity.agreementCheckBox.setChecked(activity.pendingFlag);
                        activity.agreementCheckBox.setOnCheckedChangeListener(new BooleanSettingCallback(activity, 1));
                        activity.setAgreementText(userPolicyText);
                    } else {
                        userPolicyLayout.setVisibility(View.GONE);
                    }
                    SinglePurchaseAdapter adapter = new SinglePurchaseAdapter(paymentMethods, activity);
                    recyclerView.setAdapter(adapter);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                    adapter.showDivider = true;
                    // selectedPosition indexes payMethodItems and must lie within its size, since
                    // the lines below read that item.
                    adapter.selectItem(activity.selectedPosition);
                    // onPayMethodSelected runs when the stored payType differs from the type of
                    // the item at selectedPosition, or whenever that item is type 3. Type-3 items
                    // are therefore reselected each time the dialog opens.
                    if (activity.payType != ((BaseItemInfo) paymentMethods.get(activity.selectedPosition)).getType() || ((BaseItemInfo) paymentMethods.get(activity.selectedPosition)).getType() == 3) {
                        activity.onPayMethodSelected(activity.selectedPosition);
                    }
                    // Later taps on payment rows go to HolderClickListener in mode 3.
                    adapter.checkListener = new HolderClickListener(activity, 3);
                    activity.tvCurrencySymbol.setText(activity.selectedPackage.getCurrencySymbol());
                    TextView priceText = activity.tvPriceAmount;
                    ServicePackageBean selectedPkg = activity.selectedPackage;
                    // Discounted packages show getDiscountMoney instead of getMoney; toString is
                    // called on whichever value is chosen, so it must be non-null.
                    priceText.setText((selectedPkg.isDiscountSaleNew() ? selectedPkg.getDiscountMoney() : selectedPkg.getMoney()).toString());
                    closeView.setOnClickListener(new CloudPlanClickListener(activity, 3));
                    payButton.setOnClickListener(new CloudPlanClickListener(activity, 4));
                    Window dialogWindow = activity.payDialog.getWindow();
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    // Gravity 81 is BOTTOM (80) | CENTER_HORIZONTAL (1), width -1 is MATCH_PARENT
                    // and height -2 is WRAP_CONTENT, so the dialog sits as a full-width sheet at
                    // the bottom.
                    layoutParams.gravity = 81;
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    layoutParams.y = 0;
                    dialogWindow.setAttributes(layoutParams);
                    dialogWindow.setWindowAnimations(R.style.mystyle);
                    // Only payType 2 with the CREDIT_CARD tag loads the web view as the dialog
                    // opens, showing loading meanwhile; other methods leave it unloaded.
                    if (activity.payType == 2 && "CREDIT_CARD".equals(activity.selectedPayTag)) {
                        activity.setLoadingVisible(true);
                        activity.loadPaypalWebView();
                    }
                    break;
                } else {
                    break;
                }
            }
            case 3: {
                // Relies on payDialog created in mode 2, which is where the close button receives
                // this listener.
                activity.payDialog.dismiss();
                break;
            }
            default: {
                int localItemCount = CloudPlanActivity.ZERO_VALUE;
                activity.getClass();
                if (CommonUtils3.isFastClick()) break;
                // A subscription whose agreement box is unchecked shows the agreement dialog
                // instead of paying; the 1 matches the type that CloudPlanDialogListener uses to
                // call onPayClicked.
                if (activity.isSubscribe && !activity.agreementCheckBox.isChecked()) {
                    activity.showAgreementDialog(1);
                } else {
                    activity.onPayClicked();
                }
                break;
            }
        }
    }
}
