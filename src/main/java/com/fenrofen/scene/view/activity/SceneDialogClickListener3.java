/*
 * Dialog button handler that branches on kind. Kind 0 hands the click to
 * SceneManageAdapter.onDialogClick with the stored activity, adapter, holder and scene. Any other
 * kind checks an administrator password typed into a MessageDialog. On a match it encrypts the
 * input with TripleDesCipher under the lock key and sends it through DeviceManager, with the
 * result going to a FragmentResultCallback; on empty or wrong input it only sets a tip text and
 * returns.
 */
package com.fenrofen.scene.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.LockControlInfo;
import com.dormelin.weeye.view.fragment.ActionCallback;
import com.dormelin.weeye.view.fragment.FragmentResultCallback;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;

import java.io.Serializable;

import app.core.TripleDesCipher;
import app.json.SafeJsonObject;
import app.device.FileLogger;
import app.callback11.DeviceManager;
import com.fenrofen.sdk.scene.bean.SceneBean;

public final class SceneDialogClickListener3 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: only 0 is special, and any other value takes the password
     * path, which casts target, extra, item and info to the types it expects.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object item;
    public final Serializable info;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                SceneManageActivity.SceneManageAdapter.onDialogClick((SceneManageActivity) target, (SceneManageActivity.SceneManageAdapter) extra, (SceneTextViewHolder) item, (SceneBean) info, dialog, which);
                break;
            default:
                ActionCallback callback = (ActionCallback) target;
                String adminPsd = (String) extra;
                LockControlInfo lockControlInfo = (LockControlInfo) item;
                CameraInfo cameraInfo = (CameraInfo) info;

                HomeDeviceFragment fragment = (HomeDeviceFragment) callback.target;
                FileLogger.debug("====>管理员密码", "***");
                // Both checks read the text again from the dialog held in callback.payload; an
                // empty entry and a mismatch each show their own tip, leave the dialog open and
                // skip the send.
                if (TextUtils.isEmpty(((MessageDialog) callback.payload).getInputText())) {
                    ((MessageDialog) callback.payload).setTipText(fragment.getString(R.string.toast_null_password));
                    break;
                }
                if (!((MessageDialog) callback.payload).getInputText().equals(adminPsd)) {
                    ((MessageDialog) callback.payload).setTipText(fragment.getString(R.string.device_admin_psd_error));
                    break;
                }

                // Reached only after the input equals adminPsd, so the dialog closes before
                // encryption starts.
                dialog.dismiss();
                try {
                    String encryptPsd = TripleDesCipher.encryptWithKey(lockControlInfo.getKey(), ((MessageDialog) callback.payload).getInputText());
                    fragment.showLoading();
                    SafeJsonObject params = new SafeJsonObject();
                    params.put("password", encryptPsd);
                    DeviceManager.getInstance().sendDeviceCommand(params, new FragmentResultCallback(callback, cameraInfo, 1));
                } catch (Exception e) {
                    // Any exception from encryption or sending escapes onClick wrapped in a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Argument order differs from field order: info comes second, before target, extra and item.
     */
    public SceneDialogClickListener3(int kind, Serializable info, Object target, Object extra, Object item) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.item = item;
        this.info = info;
    }
}
