/*
 * Handles three buttons of ApnInfoSelectActivity, chosen by mode. Mode 0 opens manual APN entry
 * and closes this screen. Mode 1 shows a bottom-sheet list of APN choices, built on first use and
 * reused after that. Any other mode confirms the choice: it either sends the selected preset APN
 * to the device as JSON, or stores the choice in extras and moves on to the next setup screen.
 * selectedIndex and selectedItem are written by ApnItemClickListener and read here.
 */
package com.elvifen.module_add_device.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.GetApnInfoBean;

import java.io.Serializable;
import java.util.List;

import app.dialog2.BottomDialog;
import app.json.SafeJsonObject;
import app.callback11.DeviceManager2;
import app.util.CommonUtils3;

public final class ApnButtonClickListener implements View.OnClickListener{

    public final int mode;
    public final ApnInfoSelectActivity activity;

    public ApnButtonClickListener(ApnInfoSelectActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:{
                ApnInfoSelectActivity activity = this.activity;
                activity.extras.putBoolean("isapnInfo", true);
                activity.startActivityDelayed(ApnInfoActivity.class, activity.extras, 36);
                activity.finish();
                return;
            }
            case 1:{
                ApnInfoSelectActivity activity = this.activity;
                // The dialog, its list and its adapter are built on the first click only. Later
                // clicks just push the current selection into the existing adapter so the
                // highlighted row matches.
                if (activity.popup == null) {
                    View contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.popup = new BottomDialog(activity, contentView, true);
                    RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
                    activity.adapter = new ItemSelectSecondAdapter(activity, activity.selectedItem);
                    androidx.core.provider.OooO0o_2.OooOoO0(rvList);
                    rvList.setAdapter(activity.adapter);
                    ItemSelectSecondAdapter itemSelectSecondAdapter = activity.adapter;
                    // The raw list is cast for setNewData. items must hold SettingItemInfo,
                    // because ApnItemClickListener casts them so.
                    itemSelectSecondAdapter.setNewData((List) activity.items);
                    activity.adapter.setOnItemClickListener(new ApnItemClickListener(activity));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter = activity.adapter;
                    if (itemSelectSecondAdapter != null) {
                        itemSelectSecondAdapter.selectedItem = activity.selectedItem;
                        itemSelectSecondAdapter.notifyDataSetChanged();
                    }
                }
                activity.popup.show();
                return;
            }
            default:{
                // Rapid repeat clicks are ignored so the request is not sent twice.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                ApnInfoSelectActivity activity = this.activity;
                // With setApn, selectedIndex indexes the APN list directly. Without it, index 0 is
                // the automatic entry, so the lookup below subtracts one; for example,
                // selectedIndex 2 stores list element 1.
                if (activity.setApn) {
                    GetApnInfoBean.ApnsListDTO item = activity.apnInfo.getApnsList().get(activity.selectedIndex);
                    activity.extras.putSerializable("currentapnInfo", item);
                    SafeJsonObject json = new SafeJsonObject();
                    // SIM_INDEX defaults to 0. cpin comes from the whole APN info, not from the
                    // chosen item.
                    json.put("idx", activity.extras.getInt("SIM_INDEX", 0));
                    json.put("apn", item.getApn());
                    json.put("usr", item.getUs());
                    json.put("pwd", item.getPwd());
                    json.put("prot", item.getPtc());
                    json.put("authtype", item.getAuth());
                    json.put("cpin", activity.apnInfo.getPin());
                    String body = json.toString();
                    if (!TextUtils.isEmpty(body)) {
                        // The loading view is shown before the request, whose result goes to
                        // AddDeviceCallback in mode 3.
                        activity.setLoadingVisible(true);
                        DeviceManager2 manager = DeviceManager2.getInstance();
                        activity.extras.getInt("SET_APN_VALUE", 0);
                        ((app.callback11.DeviceManager) manager).setDeviceApn(body, new AddDeviceCallback(activity,3));
                        return;
                    }
                    return;
                }
                if (activity.selectedIndex != 0) {
                    activity.extras.putSerializable("currentapnInfo",
                            (Serializable) activity.apnInfo.getApnsList().get(activity.selectedIndex - 1));
                }
                activity.extras.putBoolean("isapnInfo", true);
                activity.extras.putBoolean("isapnInfo2", false);
                // The automatic entry goes to ApnMatchActivity only for single-APN info with a
                // non-empty list. Every other case opens the smart Wi-Fi screen.
                if (activity.selectedIndex == 0) {
                    GetApnInfoBean apnInfo = activity.apnInfo;
                    if (apnInfo != null && apnInfo.isSingleApn()) {
                        if (activity.apnInfo.getApnsList().size() > 0) {
                            activity.startActivityWithBundle(ApnMatchActivity.class, activity.extras);
                            return;
                        }
                    }
                }
                activity.startActivityWithBundle(SmartWiFiActivity.class, activity.extras);
            }
        }
    }
}
