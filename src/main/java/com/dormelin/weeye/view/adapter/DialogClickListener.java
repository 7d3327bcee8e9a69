/*
 * Handles the positive button of several dialogs in one class by switching on type and casting
 * owner, extra and payload to what each case expects. Case 0 confirms a lens switch on an adapter
 * row. Case 1 accepts a device share and, for share kind "3", first opens a bottom permission
 * picker. Cases 2 and above open the lock auto-correct screen for a result when the device is not
 * shared. Every case dismisses the clicked dialog before doing its work. The lock constructor
 * stores its flag as type, with the callback in owner, the camera in payload and the control info
 * in extra.
 */
package com.dormelin.weeye.view.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.dormelin.weeye.view.fragment.ClickDispatcher;
import com.dormelin.weeye.view.fragment.DeviceShareMsgFragment;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.LockInfoCallback;
import com.dormelin.weeye.view.fragment.LockInfoNavCallback;
import com.dormelin.weeye.view.fragment.ScreenTrackerState;

import java.io.Serializable;

import app.util.CommonUtils3;
import app.callback.device.LockControlCallback;

/**
 * 对话框点击监听器类，统一处理各种对话框的点击事件
 *
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the case in onClick; every value other than 0, 1 and 2 runs the default lock branch.
     */
    public final int type;
    /**
     * Cast in onClick to HomeDeviceAdapter, DeviceShareMsgFragment, LockInfoCallback or
     * LockInfoNavCallback depending on type; a mismatched object throws ClassCastException at
     * click time.
     */
    public final Object owner;
    public final Object extra;
    public final Serializable payload;

    /**
     * Type 0 expects owner, extra and payload to be adapter, holder and camera, the order
     * PrivacyToggleClickListener uses. Type 1 expects the fragment, a share kind string and a
     * device ID string.
     */
    public DialogClickListener(int type, Serializable payload, Object owner, Object extra) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    public DialogClickListener(LockControlCallback lockControlCallback, CameraInfo cameraInfo, LockControlInfo controlInfo, int flag) {
        this.type = flag;
        this.owner = lockControlCallback;
        this.payload = cameraInfo;
        this.extra = controlInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                HomeDeviceAdapter adapter = (HomeDeviceAdapter) this.owner;
                DeviceViewHolder2 holder = (DeviceViewHolder2) this.extra;
                CameraInfo info = (CameraInfo) this.payload;
                dialog.dismiss();
                // Passes status 1 after the dialog closes; PrivacyToggleClickListener calls the
                // same method with 0, without a dialog, when privacyStatus is nonzero.
                adapter.setLensSwitchStatus(1, holder, info);
                break;
            case 1:
                DeviceShareMsgFragment fragment = (DeviceShareMsgFragment) this.owner;
                String extraDeviceId = (String) this.extra;
                String deviceId = ((String) this.payload);

                dialog.dismiss();
                // Only share kind "3" asks the user to pick permissions; any other value,
                // including null, accepts the share directly with dealShareRequest(1, 0,
                // deviceId).
                if ("3".equals(extraDeviceId)) {
                    Dialog permissionDialog = new Dialog(fragment.context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    permissionDialog.requestWindowFeature(1);
                    permissionDialog.setContentView(R.layout.dialog_shared_permission);
                    permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    permissionDialog.show();
                    final View layoutView = permissionDialog.findViewById(R.id.layoutView);
                    final View layoutControl = permissionDialog.findViewById(R.id.layoutControl);
                    final View layoutUnavailable = permissionDialog.findViewById(R.id.layoutUnavailable);
                    // The unavailable option is always hidden here, which leaves only the view row
                    // and the control row.
                    layoutUnavailable.setVisibility(View.GONE);
                    final ImageView ivSelectedView = (ImageView) permissionDialog.findViewById(R.id.ivSelectedView);
                    final ImageView ivSelectedControl = (ImageView) permissionDialog.findViewById(R.id.ivSelectedControl);

                    // Each row gets its own ClickDispatcher with the fragment, its check-mark
                    // image, the device ID and the dialog, using index 0 for the view row and 1
                    // for the control row.
                    layoutView.setOnClickListener(new ClickDispatcher(fragment, ivSelectedView, deviceId, permissionDialog, 0));
                    layoutControl.setOnClickListener(new ClickDispatcher(fragment, ivSelectedControl, deviceId, permissionDialog, 1));
                    // The cancel text gets a ScreenTrackerState built with this dialog and mode 2.
                    permissionDialog.findViewById(R.id.tvCancel).setOnClickListener(new ScreenTrackerState(permissionDialog, 2));

                    Window window = permissionDialog.getWindow();
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Docks the dialog to the bottom edge at full width and content height, and
                    // animates it with the mystyle style.
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                    window.setWindowAnimations(R.style.mystyle);
                } else {
                    fragment.dealShareRequest(1, 0, deviceId);
                }
                break;
            case 2:
                LockInfoCallback lockInfoCallback = (LockInfoCallback) this.owner;
                CameraInfo cameraInfo = (CameraInfo) this.payload;
                LockControlInfo controlInfo = (LockControlInfo) this.extra;
                dialog.dismiss();
                // For a shared device the tap only closes the dialog; only non-shared devices open
                // the correction screen.
                if (!cameraInfo.isShare()) {
                    // The bundle carries the lock key, admin ID and admin value from controlInfo,
                    // plus the camera. The values type 1 and from_home true are fixed.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_home", true);
                    bundle.putString("key", controlInfo.getKey());
                    bundle.putInt("type", 1);
                    bundle.putInt("id", controlInfo.getAdminId());
                    bundle.putInt("admin", controlInfo.getAdmin());
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    // Started from the HomeDeviceFragment's activity with request code 88, so the
                    // result returns to that activity. host.target must be a HomeDeviceFragment or
                    // the cast throws.
                    CommonUtils3.navigateForResult(
                        "/app/activity/setting/LockAutoCorrectActivity",
                        bundle,
                        ((HomeDeviceFragment) lockInfoCallback.host.target).getActivity(),
                        88
                    );
                    break;
                }
                break;
            default:
                // Same steps as case 2, but the fragment is reached through LockInfoNavCallback;
                // every type other than 0, 1 and 2 lands here.
                LockInfoNavCallback lockInfoNavCallback = (LockInfoNavCallback) this.owner;
                CameraInfo cameraInfo2 = (CameraInfo) this.payload;
                LockControlInfo controlInfo2 = (LockControlInfo) this.extra;
                dialog.dismiss();
                if (!cameraInfo2.isShare()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_home", true);
                    bundle.putString("key", controlInfo2.getKey());
                    bundle.putInt("type", 1);
                    bundle.putInt("id", controlInfo2.getAdminId());
                    bundle.putInt("admin", controlInfo2.getAdmin());
                    bundle.putSerializable("cameraInfo", cameraInfo2);
                    CommonUtils3.navigateForResult(
                        "/app/activity/setting/LockAutoCorrectActivity",
                        bundle,
                        ((HomeDeviceFragment) lockInfoNavCallback.host.target).getActivity(),
                        88
                    );
                    break;
                }
                break;
        }
    }
}
