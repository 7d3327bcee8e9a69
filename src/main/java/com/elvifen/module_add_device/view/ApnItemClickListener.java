/*
 * Records which row of the APN bottom sheet was tapped and fills the activity's APN, MCC, MNC and
 * protocol fields from that entry. It then enables the confirm button and closes the sheet.
 * ApnButtonClickListener reads the stored index and item when the user confirms.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.util.CommonUtils;

public final class ApnItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ApnInfoSelectActivity activity;

    public ApnItemClickListener(ApnInfoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter,
                                  View view, int position) {
        activity.selectedIndex =position;
        activity.selectedItem = (SettingItemInfo) activity.items.get(position);
        int apnValue = activity.selectedIndex;
        // With setApn, the row index maps straight onto the APN list.
        if (activity.setApn){
            activity.tvApn.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue).getApn()));
            activity.tvMcc.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue).getMcc()));
            activity.tvMnc.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue).getMnc()));
            activity.tvApnAgreement.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue).getProtocol()));
        } else {
            // without a preset APN list, index 0 is the automatic entry
            if (apnValue == 0) {
                activity.tvApn.setText(activity.getString(R.string.device_no_apn_auto));
                activity.tvMcc.setText("--");
                activity.tvMnc.setText("--");
                activity.tvApnAgreement.setText("--");
            } else {
                // Rows after the automatic one are shifted by one; for example, row 3 shows APN
                // list element 2.
                activity.tvApn.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue - 1).getApn()));
                activity.tvMcc.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue - 1).getMcc()));
                activity.tvMnc.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue - 1).getMnc()));
                activity.tvApnAgreement.setText(CommonUtils.emptyToDash(activity.apnInfo.getApnsList().get(apnValue - 1).getProtocol()));
            }
        }
        // Confirm is enabled only after a pick. popup is always set here, because
        // ApnButtonClickListener creates it before showing the sheet that holds these rows.
        activity.tvOk.setEnabled(true);
        activity.popup.dismiss();
    }

}
