/*
 * Routes a click on the home fragment to one of three actions chosen by kind. Kind 0 flips the
 * fragment's all-mode flag, copies it into the view model, and reloads the cards and the current
 * family. Kind 1 opens device selection when there are pending items, and the serial-number entry
 * screen otherwise. Any other kind opens the permission settings screen.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.device.DeviceState;
import app.AppSession;

import com.elvifen.module_add_device.view.InputSnActivity;
import com.dormelin.weeye.view.activity.customer.HelpSelectDeviceActivity;
import com.dormelin.weeye.view.activity.setting.PermissionSettingActivity;

import java.util.List;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0, 1 or any other value picks the branch in onClick.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }


    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Without a current family the toggle is ignored, so the flag and the view model
                // stay unchanged.
                if (AppSession.getInstance().currentFamily != null) {
                    boolean z = !this.fragment.isAllMode;
                    this.fragment.isAllMode = z;
                    // The fragment flag, the view-model field and the card reload all receive the
                    // same new value; for example, false becomes true for all three.
                    this.fragment.viewModel.showOnlyOperation = z;
                    this.fragment.loadOperationCards(z);
                    this.fragment.viewModel.refreshCurrentFamily();
                }
                break;
            case 1:
                List arrayList = DeviceState.INSTANCE.pendingItems;
                HomeFragment homeFragment = this.fragment;
                // A null or empty pending list falls through to the serial-number screen, which is
                // opened with isCustomer set to true.
                if (arrayList != null && arrayList.size() != 0) {
                    homeFragment.startActivity(new Intent(homeFragment.getContext(), HelpSelectDeviceActivity.class));
                    break;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(homeFragment.getContext(), InputSnActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCustomer", true);
                    intent.putExtras(bundle);
                    homeFragment.startActivity(intent);
                    break;
                }
            default:
                HomeFragment homeFragment2 = this.fragment;
                homeFragment2.startActivity(new Intent(homeFragment2.requireActivity(), PermissionSettingActivity.class));
                break;
        }
    }
}
