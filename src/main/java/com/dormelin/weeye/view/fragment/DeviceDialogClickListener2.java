/*
 * Handles clicks in the home device fragment's card dialogs, with the action chosen by the type
 * code given at construction. Type 0 closes the secondary dialog. Type 1 saves which cards are
 * checked for the selected camera, pushes that choice to whichever device adapters exist, and
 * confirms with a success tip before closing the secondary dialog. Any other type closes the baby
 * dialog.
 */
package com.dormelin.weeye.view.fragment;

import com.kongzue.dialogx.dialogs.PopTip;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter;
import com.dormelin.weeye.view.adapter.HomeSimplifyAdapter;

import java.util.List;

import app.device.CloudTracker;
import app.devicesetup.adapter.CommonHelper;
import app.text2.MiscUtils;

public final class DeviceDialogClickListener2 implements View.OnClickListener {
    public final int type;
    public final HomeDeviceFragment homeFragment;

    public DeviceDialogClickListener2(HomeDeviceFragment fragment, int type) {
        this.type = type;
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.homeFragment.secondaryDialog.dismiss();
                return;
            case 1: {
                HomeDeviceFragment fragment = this.homeFragment;
                List list = fragment.deviceAdapter.items;

                // A null or empty list, or one with no checked card, stores an empty string.
                String cardStr = "";
                if (list != null && list.size() > 0) {
                    for (HomeCardBean cardBean : (List<HomeCardBean>) list) {
                        if (cardBean.isChecked()) {
                            cardStr = MiscUtils.newBuilderPair(cardStr, ",").append(cardBean.getCardId()).toString();
                        }
                    }
                }
                // The key is HOME_DEVICE_CARD_ITEM followed by what CommonHelper.appendUserId adds
                // and the camera's device ID, so each device gets its own saved card set.
                StringBuilder prefBuilder = new StringBuilder("HOME_DEVICE_CARD_ITEM");
                CommonHelper.appendUserId(prefBuilder);
                prefBuilder = prefBuilder.append(fragment.selectedCamera.getDeviceID());
                String prefKey = prefBuilder.toString();
                CloudTracker.putString(prefKey, cardStr);

                // Both adapters get the new string in their in-memory maps and are redrawn, so the
                // change shows without reading storage again; a null adapter is skipped.
                HomeSimplifyAdapter allDevicesAdapter = fragment.allDevicesAdapter;
                if (allDevicesAdapter != null) {
                    String deviceId = fragment.selectedCamera.getDeviceID();
                    allDevicesAdapter.getCardConfigMap().put(deviceId, cardStr);
                    allDevicesAdapter.notifyDataSetChanged();
                }
                HomeDeviceAdapter babyDeviceAdapter = fragment.roomDevicesAdapter;
                if (babyDeviceAdapter != null) {
                    String deviceId2 = fragment.selectedCamera.getDeviceID();
                    babyDeviceAdapter.cardItemMap.put(deviceId2, cardStr);
                    babyDeviceAdapter.notifyDataSetChanged();
                }

                // The tip uses a custom success layout with a transparent background, and
                // refreshUI is called after setCustomView.
                PopTip successTip = PopTip.show(fragment.getString(R.string.save_success));
                successTip.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 6));
                successTip.refreshUI();
                successTip.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                fragment.secondaryDialog.dismiss();
                return;
            }
            default:
                this.homeFragment.babyDialog.dismiss();
                return;
        }
    }
}
