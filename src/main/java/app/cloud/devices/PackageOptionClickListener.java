/*
 * Click handler for the payment package screen, driven by a CloudPayPresenter. Action 0 only
 * closes the pay dialog when one exists. Any other action ignores rapid repeat clicks, reports the
 * selected package, device ids, pay mode and sale details through EventReporter, then either asks
 * for policy agreement or moves on to handling the payment type.
 */
package app.cloud.devices;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import com.fenrofen.sdk.bean.ServicePackageBean;

import app.cache2.EventReporter;
import app.util.CommonUtils3;

//点击套餐按钮逻辑判断，(点击后弹出支付方式）
public final class PackageOptionClickListener implements View.OnClickListener {
    public final CloudPayPresenter owner;
    public final int action;

    public PackageOptionClickListener(CloudPayPresenter cloudPayPresenter, int i) {
        this.action = i;
        this.owner = cloudPayPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog dialog = owner.getPayDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                CloudPayPresenter cloudPayPresenter = owner;
                String trackSource = cloudPayPresenter.getViewModel().joinDeviceIds();
                int trackType = cloudPayPresenter.getViewModel().getPaymentMode();
                ServicePackageBean packageForId = cloudPayPresenter.getViewModel().getSelectedPackage();
                // A null selected package leaves both the id and the name null in the report.
                String str = null;
                String id = packageForId == null ? null : packageForId.getId();
                ServicePackageBean packageForName = cloudPayPresenter.getViewModel().getSelectedPackage();
                if (packageForName != null) {
                    str = packageForName.getPackageName();
                }
                EventReporter.reportSerpageFull(trackSource, trackType, id, str, cloudPayPresenter.getViewModel().getMealType4(), cloudPayPresenter.getViewModel().getCountryCode2(), cloudPayPresenter.getViewModel().getCouponId(), cloudPayPresenter.getViewModel().getValidActivityId(), cloudPayPresenter.currentSaleId(), cloudPayPresenter.getViewModel().getCurrentPayType());
                // Agreement is asked for only on subscribed packages whose policy box exists and
                // is unchecked; a missing box counts as agreed.
                if (cloudPayPresenter.getViewModel().isPackageSubscribed()) {
                    CompoundButton policyCheckBox = cloudPayPresenter.getUserPolicyCheckBox();
                    boolean z = false;
                    if (policyCheckBox != null && !policyCheckBox.isChecked()) {
                        z = true;
                    }
                    if (z) {
                        // Returns so the payment type is not handled on this click.
                        cloudPayPresenter.showAgreementDialog(1);
                        return;
                    }
                }
                // Reached for non-subscribed packages, or when the box is missing or already
                // ticked.
                cloudPayPresenter.handlePayType();
                return;
        }
    }
}
