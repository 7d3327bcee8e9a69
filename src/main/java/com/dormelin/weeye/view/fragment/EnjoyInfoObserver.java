/*
 * Observes EnjoyInfo updates for the home fragment. It shows the not-bound-to-service dialog only
 * when a user is logged in, the per-user preference allows it, and at least one of the cloud, AI
 * or 4G entries is non-null and marked to jump.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.EnjoyInfo;

import app.callback11.DeviceManager;
import app.devicesetup.adapter.CommonHelper;
import app.util.DialogUtils;
import app.util.SettingsStore;

public final class EnjoyInfoObserver implements Observer {
    public final HomeFragment homeFragment;

    public EnjoyInfoObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EnjoyInfo enjoyInfo = (EnjoyInfo) obj;
        if (CommonHelper.getUserInfo() != null) {
            SettingsStore.init(this.homeFragment.requireContext());
            DeviceManager.getInstance().getClass();
            long userId = DeviceManager.getUser().getUserID();
            // For user id 42 the key is 42bind_to_service_dialog; a missing key counts as true, so
            // the dialog is allowed until false is stored.
            String key = userId + "bind_to_service_dialog";
            boolean flag = SettingsStore.preferences.getBoolean(key, true);
            if (flag && enjoyInfo != null && (
                    enjoyInfo.getCloudEnjoy() != null && enjoyInfo.getCloudEnjoy().isJump()
                            || enjoyInfo.getAiEnjoy() != null && enjoyInfo.getAiEnjoy().isJump()
                            || enjoyInfo.getFourGEnjoy() != null && enjoyInfo.getFourGEnjoy().isJump())) {
                HomeFragment fragment = this.homeFragment;
                Dialog existingDialog = fragment.serviceDialog;
                // The dialog is kept on the fragment and not recreated while one is still showing,
                // so repeated updates do not stack dialogs.
                if (existingDialog == null || !existingDialog.isShowing()) {
                    String noServiceMsg = fragment.requireContext().getString(R.string.device_not_bound_service_alert);
                    String confirmText = fragment.requireContext().getString(R.string.third_login_email_confirm);
                    fragment.serviceDialog = DialogUtils.showEnjoyDialog(fragment.requireActivity(), "", noServiceMsg, confirmText,
                            new CallbackDispatcher(this, 9), new DeviceActionHandler(3));
                }
            }
        }
    }
}
