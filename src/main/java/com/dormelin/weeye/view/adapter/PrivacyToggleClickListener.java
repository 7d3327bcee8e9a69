/*
 * Responds to a tap on a device card's privacy control by branching on sls and privacyStatus. When
 * privacyStatus is 0, the user confirms first, through a DialogClickListener of type 0 when sls is
 * above 0 or through a DisconnectCallback otherwise. A nonzero status with sls above 0 goes
 * straight to adapter.setLensSwitchStatus(0, ...). A nonzero status with sls at 0 or below is
 * reset right here: the status becomes 0, the icon is swapped, cached preview pictures are
 * reloaded with Glide according to the card's layout, and the new status is saved.
 */
package com.dormelin.weeye.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.io.File;

import app.device.CameraInfoUtils;
import com.fenrofen.base.util.CommonUtils;
import app.util.StorageManager;
import app.util.SettingsStore;
import com.bumptech.glide.request.RequestOptions;

/**
 * 隐私开关点击监听器
 *
 */
public final class PrivacyToggleClickListener implements View.OnClickListener {
    public final HomeDeviceAdapter adapter;
    public final com.fenrofen.sdk.bean.CameraInfo cameraInfo;
    public final DeviceViewHolder2 holder;
    public final int position;
    /**
     * Glide request options used when loading the small preview; they are also passed to
     * DisconnectCallback and setPreviewShot.
     */
    public final RequestOptions callback;

    public PrivacyToggleClickListener(HomeDeviceAdapter adapter, com.fenrofen.sdk.bean.CameraInfo cameraInfo, DeviceViewHolder2 holder, int position, RequestOptions callback) {
        this.adapter = adapter;
        this.cameraInfo = cameraInfo;
        this.holder = holder;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Placeholder drawable that Glide loads in place of a preview file that does not exist.
        Integer num = R.drawable.ic_bg_camera_preview;
        Context context = adapter.context;
        com.fenrofen.sdk.bean.CameraInfo cameraInfo = this.cameraInfo;
        DeviceViewHolder2 holder = this.holder;
        int position = this.position;
        if (cameraInfo.getSls() > 0) {
            if (cameraInfo.getPrivacyStatus() == 0) {
                String title = context.getString(R.string.privacy_policy_kind_tips);
                String message = context.getString(R.string.com_feed_close_video_tip);
                String okText = context.getString(R.string.com_ok);
                // Type 0 makes the confirm button dismiss the dialog and then call
                // setLensSwitchStatus(1, holder, cameraInfo).
                DialogClickListener listener3 = new DialogClickListener(0, cameraInfo, adapter, holder);
                String cancelText = context.getString(R.string.com_cancel);
                // The cancel button uses DialogClickAction 16, while the dialog in the sls-at-0
                // branch below uses 17.
                com.dormelin.weeye.view.activity.setting.setup.DialogClickAction listener4 = new com.dormelin.weeye.view.activity.setting.setup.DialogClickAction(16);
                // Any exception while building or showing the dialog is swallowed, and the tap
                // then has no visible effect.
                try {
                    com.fenrofen.base.view.widget.CustomDialogBuilder builder = new com.fenrofen.base.view.widget.CustomDialogBuilder(context);
                    // Each text is checked for null, and a title, message or button is set on the
                    // builder only when its text is present.
                    if (title != null) {
                        builder.title = title;
                    }
                    if (message != null) {
                        builder.message = message;
                        builder.messageColor = R.color.font_new_dark;
                    }
                    if (okText != null) {
                        builder.positiveText = okText;
                        builder.positiveListener = listener3;
                        builder.positiveColor = 0;
                    }
                    if (cancelText != null) {
                        builder.negativeText = cancelText;
                        builder.negativeListener = listener4;
                    }
                    Dialog dialog = builder.build();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } catch (Exception e) {
                }
            } else {
                adapter.setLensSwitchStatus(0, holder, cameraInfo);
            }
        } else if (cameraInfo.getPrivacyStatus() == 0) {
            // The confirm button runs a DisconnectCallback with the adapter, camera, holder,
            // position and request options; nothing on this path changes the status here.
            CommonUtils.showDlg(context, context.getString(R.string.alert_tips),
                    context.getString(R.string.device_hide_view), context.getString(R.string.com_ok),
                    new DisconnectCallback(adapter, cameraInfo, holder, position, callback), context.getString(R.string.com_cancel),
                    new com.dormelin.weeye.view.activity.setting.setup.DialogClickAction(17), true);
        } else {
            // The status is cleared in memory before the card is redrawn and is saved only at the
            // end.
            cameraInfo.setPrivacyStatus(0);
            View privacyIcon = holder.privacyIcon;
            ImageView previewSmall = holder.screenShotSmall;
            ImageView preview3 = holder.screenShot4;
            ImageView preview2 = holder.screenShot3;
            ImageView preview1B = holder.screenShot2;
            ImageView preview1A = holder.screenShot1;
            View privacyMask = holder.fogBackground;
            // Tag 0 records the new state on the icon view itself.
            privacyIcon.setTag(0);
            holder.privacyIcon.setImageResource(R.drawable.icon_privacy_close);
            // An empty msc means a single preview: the newest file is keyed by serial number, with
            // the position appended for channels above 0. For example, serial AB at position 2
            // uses the key AB2.
            if (TextUtils.isEmpty(cameraInfo.getMsc())) {
                File previewFile0;
                if (position > 0) {
                    previewFile0 = StorageManager.getLatestFile(cameraInfo.getSnNum() + position);
                } else {
                    previewFile0 = StorageManager.getLatestFile(cameraInfo.getSnNum());
                }
                String path = "";
                // The privacy mask is made visible only when a preview file exists.
                if (previewFile0 != null && previewFile0.exists()) {
                    path = previewFile0.getAbsolutePath();
                    privacyMask.setVisibility(View.VISIBLE);
                }
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(path).dontAnimate())
                        .error(R.drawable.ic_bg_camera_preview))
                        .into(new DrawableLoadTarget(holder, 4));
            } else if (CameraInfoUtils.hasFourMscEntries(cameraInfo)) {
                // Four-picture layout: each cached file goes to the image whose index matches the
                // first character of the file name, 0 to 3.
                File[] previewFiles = StorageManager.listPpFiles(cameraInfo.getSnNum());
                // With no cached files, the mask is hidden and all four images are reset to the
                // default preview.
                if (previewFiles != null && previewFiles.length > 0) {
                    privacyMask.setVisibility(View.VISIBLE);
                    for (File previewFile : previewFiles) {
                        ImageView target = null;
                        boolean exists = previewFile != null && previewFile.exists();
                        String msc = previewFile.getName();
                        // 文件名首位表示画面序号
                        if (msc.startsWith("0")) {
                            target = preview1A;
                        } else if (msc.startsWith("1")) {
                            target = preview1B;
                        } else if (msc.startsWith("2")) {
                            target = preview2;
                        } else if (msc.startsWith("3")) {
                            target = preview3;
                        }
                        // A name starting with anything other than 0 to 3 leaves target null, and
                        // that file is ignored.
                        if (target != null) {
                            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(exists ? previewFile : num).dontAnimate())
                                    .error(R.drawable.ic_bg_camera_preview)).into(target);
                        }
                    }
                } else {
                    privacyMask.setVisibility(View.GONE);
                    HomeDeviceAdapter.setDefaultPreview(context, preview1A);
                    HomeDeviceAdapter.setDefaultPreview(context, preview1B);
                    HomeDeviceAdapter.setDefaultPreview(context, preview2);
                    HomeDeviceAdapter.setDefaultPreview(context, preview3);
                }
            } else {
                // Other layouts have one main shot and one small shot. An existing file whose name
                // starts with 0 fills the main shot through DrawableLoadTarget mode 3, and any
                // other existing file goes to the small view with the request options applied.
                File[] previewFiles2 = StorageManager.listPpFiles(cameraInfo.getSnNum());
                if (previewFiles2 == null || previewFiles2.length <= 0) {
                    holder.screenShot.setImageResource(R.drawable.ic_bg_camera_preview);
                    HomeDeviceAdapter.setPreviewShot(context, callback, previewSmall);
                } else {
                    for (File previewFile2 : previewFiles2) {
                        boolean exists2 = previewFile2 != null && previewFile2.exists();
                        // The mask follows each file in turn, so the last file listed decides its
                        // final state.
                        privacyMask.setVisibility(exists2 ? View.VISIBLE : View.GONE);
                        RequestBuilder simpleTarget = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                                .load(exists2 ? previewFile2 : num).dontAnimate()).error(R.drawable.ic_bg_camera_preview);
                        // For a missing file the request is built but never started, so that image
                        // keeps what it was showing.
                        if (exists2) {
                            String msc2 = previewFile2.getName();
                            if (msc2.startsWith("0")) {
                                simpleTarget.into(new DrawableLoadTarget(holder, 3));
                            } else {
                                simpleTarget.apply(callback).into(previewSmall);
                            }
                        }
                    }
                }
            }

            // A channel above position 0 saves under deviceID-position, such as D1-2, and the base
            // device saves under its ID alone, matching the preview key rule above.
            if (position > 0) {
                SettingsStore.getCacheInstance();
                SettingsStore.setPrivacy(0, cameraInfo.getDeviceID() + "-" + position);
            } else {
                SettingsStore.getCacheInstance();
                SettingsStore.setPrivacy(0, cameraInfo.getDeviceID());
            }
        }
    }
}
