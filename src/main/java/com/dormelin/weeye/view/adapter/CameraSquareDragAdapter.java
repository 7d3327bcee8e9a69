/*
 * Draws the device grid. For each item, convert picks one of four layouts inside a shared holder:
 * a type-6 camera, a type-9 chime, any other camera, or a type-1 NVR. It then attaches listeners,
 * each built with this adapter, to the icons. The static helpers open the chime, cloud, playback
 * and share screens for a CameraInfo that is either passed in or read from a view tag.
 * selectedCamera is the only state the adapter keeps, and openCloudPage sets it.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

import app.device.CameraInfoUtils;
import app.devicesetup.adapter.CommonHelper;
import app.callback11.DeviceManager;
import app.util.ConfigUtils;

public class CameraSquareDragAdapter extends BaseQuickAdapter {
    /**
     * Holds the last camera whose cloud page was opened through openCloudPage; shared cameras
     * return before this is assigned.
     */
    public CameraInfo selectedCamera;

    /**
     * One holder type serves every kind of item, so all view groups are looked up once here and
     * convert switches their visibility. Placeholder and failure images are set once, so a row
     * shows a default image while its URI loads or when loading fails.
     */
    public class DragCameraHolder extends BaseViewHolder {
        public final SimpleDraweeView chimeImage;
        public final RelativeLayout chimeLayout;
        public final TextView chimeNameText;
        public final ImageView chimeSettingIcon;
        public final ImageView cloudIcon;
        public final TextView deleteButton;
        public final SimpleDraweeView deviceImage;
        public final View deviceInfoLayout;
        public final ImageView messageIcon;
        public final SimpleDraweeView nvrImage;
        public final View nvrInfoLayout;
        public final TextView nvrNicknameText;
        public final View rootView;
        public final ImageView shareIcon;
        public final TextView snText;
        public final TextView statusText;

        public DragCameraHolder(View view) {
            super(view);
            this.rootView = view;
            view.getContext();
            this.deleteButton = (TextView) view.findViewById(R.id.delete);
            this.snText = (TextView) view.findViewById(R.id.tv_sn);
            this.cloudIcon = (ImageView) view.findViewById(R.id.iv_cloud);
            this.messageIcon = (ImageView) view.findViewById(R.id.iv_message);
            this.shareIcon = (ImageView) view.findViewById(R.id.iv_share);
            this.deviceImage = (SimpleDraweeView) view.findViewById(R.id.sdv_device_img);
            this.deviceInfoLayout = view.findViewById(R.id.rl_device_info);
            this.nvrNicknameText = (TextView) view.findViewById(R.id.nvr_nickname);
            this.nvrInfoLayout = view.findViewById(R.id.layout_nvr_info);
            this.nvrImage = (SimpleDraweeView) view.findViewById(R.id.nvr_img);
            this.statusText = (TextView) view.findViewById(R.id.tv_device_status_small);
            this.deviceImage.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);
            this.deviceImage.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc);
            this.nvrImage.getHierarchy().setPlaceholderImage(R.drawable.ic_nvr_version);
            this.nvrImage.getHierarchy().setFailureImage(R.drawable.ic_nvr_version);
            this.chimeLayout = (RelativeLayout) view.findViewById(R.id.layout_chime);
            this.chimeImage = (SimpleDraweeView) view.findViewById(R.id.sdv_chime);
            this.chimeNameText = (TextView) view.findViewById(R.id.tv_name_chime);
            this.chimeSettingIcon = (ImageView) view.findViewById(R.id.img_setting_chime);
            this.chimeImage.getHierarchy().setPlaceholderImage(R.drawable.ic_default_ipc);
            this.chimeImage.getHierarchy().setFailureImage(R.drawable.ic_default_ipc);
        }
    }

    protected CameraSquareDragAdapter() {
        super(0);
    }

    /**
     * ChimeSettingActivity gets the camera only through the DeviceManager singleton, not through
     * the intent, so the field must be set before startActivity.
     */
    public static void openChimeSetting(CameraSquareDragAdapter cameraSquareDragAdapter, CameraInfo cameraInfo) {
        DeviceManager.getInstance().cameraInfo = cameraInfo;
        Intent intent = new Intent(cameraSquareDragAdapter.mContext, ChimeSettingActivity.class);
        cameraSquareDragAdapter.mContext.startActivity(intent);
    }

    public static void openChimeMain(CameraSquareDragAdapter cameraSquareDragAdapter, CameraInfo cameraInfo) {
        ChimeMainActivity.start(cameraSquareDragAdapter.mContext, cameraInfo);
    }

    public static void onDeviceInfoClick(CameraSquareDragAdapter cameraSquareDragAdapter, CameraInfo cameraInfo,
            DragCameraHolder dragCameraHolder, View view) {
        if (cameraInfo.getIotType() == 3
                && !dragCameraHolder.statusText.getText().toString()
                .contains(cameraSquareDragAdapter.mContext.getString(R.string.com_online))
                && !dragCameraHolder.statusText.getText().toString()
                .contains(cameraSquareDragAdapter.mContext.getString(R.string.com_device_dormancy))) {
            throw null;
        }
        CameraInfo tag = (CameraInfo) view.getTag();
        throw null;
    }

    /**
     * Reads the camera from the clicked view's tag, which convert sets on the cloud icon, and
     * ignores shared cameras. Cloud status 3 opens SingleVideoPlayActivity and also stores the
     * camera in DeviceManager; any other status opens CloudStatus2Activity with upload set to
     * false. Both bundles carry type 2.
     */
    public static void openCloudPage(CameraSquareDragAdapter cameraSquareDragAdapter, View view) {
        CameraInfo cameraInfo = (CameraInfo) view.getTag();
        if (cameraInfo.isShare()) {
            return;
        }
        cameraSquareDragAdapter.selectedCamera = cameraInfo;
        if (cameraSquareDragAdapter.selectedCamera.getCloudStatus() == 3) {
            DeviceManager.getInstance().cameraInfo = cameraSquareDragAdapter.selectedCamera;
            Intent intent = new Intent(cameraSquareDragAdapter.mContext, SingleVideoPlayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraSquareDragAdapter.selectedCamera);
            bundle.putInt("type", 2);
            intent.putExtras(bundle);
            cameraSquareDragAdapter.mContext.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent(cameraSquareDragAdapter.mContext, CloudStatus2Activity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("upload", false);
        bundle2.putSerializable("cameraInfo", cameraSquareDragAdapter.selectedCamera);
        bundle2.putInt("type", 2);
        intent2.putExtras(bundle2);
        cameraSquareDragAdapter.mContext.startActivity(intent2);
    }

    /**
     * The view's tag must be the CameraInfo that convert stores on the share icon; it is passed to
     * DeviceSettingShareActivity as a serializable extra.
     */
    public final void openShareSetting(View view) {
        CameraInfo cameraInfo = (CameraInfo) view.getTag();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.mContext, DeviceSettingShareActivity.class);
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        this.mContext.startActivity(intent);
    }

    /**
     * The order of the branches decides the layout. Type-6 and type-9 items are caught before the
     * general camera branch, which also excludes type 1, so NVRs reach the last branch. An item
     * that matches no branch only has its chime layout hidden, its cloud icon checked and its
     * delete listener set; its other views keep what the recycled holder last showed.
     */
    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        DragCameraHolder dragCameraHolder = (DragCameraHolder) baseViewHolder;
        BaseDeviceInfo baseDeviceInfo = (BaseDeviceInfo) obj;
        // The chime layout is hidden first so that a recycled holder that last drew a chime does
        // not keep showing it; only the type-9 branch turns it back on.
        dragCameraHolder.chimeLayout.setVisibility(8);
        // This test must come before the general camera branch, because that branch would also
        // match type 6.
        if ((baseDeviceInfo instanceof CameraInfo) && baseDeviceInfo.getDevTypeID() == 6) {
            CameraInfo cameraInfo = (CameraInfo) baseDeviceInfo;
            View view = dragCameraHolder.nvrInfoLayout;
            SimpleDraweeView simpleDraweeView = dragCameraHolder.deviceImage;
            TextView textView = dragCameraHolder.snText;
            ImageView imageView = dragCameraHolder.messageIcon;
            ImageView imageView2 = dragCameraHolder.shareIcon;
            view.setVisibility(8);
            simpleDraweeView.setVisibility(0);
            // For type 6 the cloud icon is hidden whatever the camera's cloud status.
            dragCameraHolder.cloudIcon.setVisibility(8);
            // The share icon is hidden for shared devices and shown for all others.
            if (cameraInfo.isShare() || cameraInfo.getDevTypeID() == 9) {
                imageView2.setVisibility(8);
            } else {
                imageView2.setVisibility(0);
            }
            // The camera is kept in the view's tag so that a handler given only the view can read
            // it back, as openShareSetting and openCloudPage do.
            imageView2.setTag(cameraInfo);
            imageView2.setOnClickListener(new AdapterClickListener(this, 0));
            // The message icon is set on every bind, one image or the other, so a recycled holder
            // never keeps the previous item's alert state.
            if (cameraInfo.isHasAlertMsg()) {
                imageView.setImageResource(R.drawable.img_voice_bell_have_message);
            } else {
                imageView.setImageResource(R.drawable.btn_message_voice_bell);
            }
            textView.setText(cameraInfo.getDeviceName());
            simpleDraweeView.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
            // The image tag holds the holder's layout position as an Integer, as it was at this
            // bind.
            simpleDraweeView.setTag(Integer.valueOf(dragCameraHolder.getLayoutPosition()));
            imageView.setOnClickListener(new IxneLixCallClickListener(this, cameraInfo));
            textView.setOnClickListener(new IxneLixCallClickListener2(this, cameraInfo));
        } else if (baseDeviceInfo.getDevTypeID() == 9) {
            CameraInfo cameraInfo2 = (CameraInfo) baseDeviceInfo;
            SimpleDraweeView simpleDraweeView2 = dragCameraHolder.chimeImage;
            ImageView imageView3 = dragCameraHolder.chimeSettingIcon;
            simpleDraweeView2.setImageURI(Uri.parse(cameraInfo2.getDeviceIcon()));
            dragCameraHolder.chimeNameText.setText(baseDeviceInfo.getDeviceName());
            View view2 = dragCameraHolder.chimeLayout;
            view2.setVisibility(0);
            dragCameraHolder.nvrInfoLayout.setVisibility(8);
            // The row and its setting icon get separate CameraSquareDragOptionClickListener
            // instances, told apart by 0 and 1.
            view2.setOnClickListener(new CameraSquareDragOptionClickListener(this, cameraInfo2, 0));
            if (cameraInfo2.isUpdateVersion()) {
                imageView3.setImageResource(R.drawable.btn_red_setting);
            } else {
                imageView3.setImageResource(R.drawable.btn_home_setting);
            }
            imageView3.setOnClickListener(new CameraSquareDragOptionClickListener(this, cameraInfo2, 1));
        } else if ((baseDeviceInfo instanceof CameraInfo) && baseDeviceInfo.getDevTypeID() != 1) {
            CameraInfo cameraInfo3 = (CameraInfo) baseDeviceInfo;
            TextView textView2 = dragCameraHolder.snText;
            View view3 = dragCameraHolder.deviceInfoLayout;
            SimpleDraweeView simpleDraweeView3 = dragCameraHolder.deviceImage;
            TextView textView3 = dragCameraHolder.statusText;
            ImageView imageView4 = dragCameraHolder.shareIcon;
            ImageView imageView5 = dragCameraHolder.messageIcon;
            ImageView imageView6 = dragCameraHolder.cloudIcon;
            textView2.setText(cameraInfo3.getDeviceName());
            if (cameraInfo3.isHasAlertMsg()) {
                ConfigUtils.setStateIcon(imageView5, 4);
            } else {
                imageView5.setImageResource(R.drawable.btn_message_2);
            }
            imageView5.setTag(cameraInfo3);
            imageView5.setOnClickListener(new AdapterClickListener(this, 1));
            if (cameraInfo3.isShare() || cameraInfo3.getDevTypeID() == 9) {
                imageView4.setVisibility(8);
            } else {
                imageView4.setVisibility(0);
            }
            ConfigUtils.setStateIcon(imageView4, 5);
            imageView4.setTag(cameraInfo3);
            imageView4.setOnClickListener(new AdapterClickListener(this, 2));
            simpleDraweeView3.setTag(Integer.valueOf(dragCameraHolder.getLayoutPosition()));
            dragCameraHolder.snText.setTextColor(this.mContext.getColor(R.color.font_dark));
            simpleDraweeView3.setImageURI(Uri.parse(cameraInfo3.getDeviceIcon()));
            imageView6.setTag(cameraInfo3);
            imageView6.setOnClickListener(new AdapterClickListener(this, 3));
            if (cameraInfo3.getCloudStatus() == 3) {
                imageView6.setImageResource(R.drawable.btn_cloud_active_2);
            } else {
                imageView6.setImageResource(R.drawable.btn_cloud_inactive_2);
            }
            // The cloud icon is shown only when the cloud storage config returns 1 and
            // CameraInfoUtils reports cloud storage for this camera; the check at the end of
            // convert can still hide it.
            if (ConfigUtils.getCloudStorageEnable(this.mContext) == 1 && CameraInfoUtils.hasCloudStorage(cameraInfo3)) {
                imageView6.setVisibility(0);
            } else {
                imageView6.setVisibility(8);
            }
            dragCameraHolder.nvrInfoLayout.setVisibility(8);
            simpleDraweeView3.setVisibility(0);
            view3.setTag(cameraInfo3);
            view3.setOnClickListener(new CameraActionListener(this, cameraInfo3, dragCameraHolder, 1));
            // The status line is built from up to two parts: the shared text for shared cameras,
            // then a connection state for IoT type 3, joined by " | ". Example: a shared type-3
            // camera with status 0 shows the shared text, " | ", then the offline text. With
            // neither part the view stays GONE.
            StringBuilder sb = new StringBuilder();
            textView3.setVisibility(8);
            if (cameraInfo3.isShare()) {
                textView3.setVisibility(0);
                sb.append(this.mContext.getString(R.string.device_shared));
                textView3.setText(sb.toString());
            }
            if (cameraInfo3.getIotType() == 3) {
                textView3.setVisibility(0);
                if (!sb.toString().isEmpty()) {
                    sb.append(" | ");
                }
                // Status -1 shows the connecting text followed by "...", 0 shows offline, 2 shows
                // dormancy, and any other value, such as 1, shows online.
                if (cameraInfo3.getStatus() == -1) {
                    sb.append(this.mContext.getString(R.string.device_connecting));
                    sb.append("...");
                } else if (cameraInfo3.getStatus() == 0) {
                    sb.append(this.mContext.getString(R.string.com_offline));
                } else if (cameraInfo3.getStatus() == 2) {
                    sb.append(this.mContext.getString(R.string.com_device_dormancy));
                } else {
                    sb.append(this.mContext.getString(R.string.com_online));
                }
                textView3.setText(sb.toString());
            }
        } else if ((baseDeviceInfo instanceof NVRInfo) && baseDeviceInfo.getDevTypeID() == 1) {
            NVRInfo nVRInfo = (NVRInfo) baseDeviceInfo;
            TextView textView4 = dragCameraHolder.nvrNicknameText;
            textView4.setText(baseDeviceInfo.getDeviceName());
            dragCameraHolder.nvrImage.setImageURI(Uri.parse(baseDeviceInfo.getDeviceIcon()));
            View view4 = dragCameraHolder.nvrInfoLayout;
            view4.setVisibility(0);
            // The camera image is hidden because the NVR layout has its own image view.
            dragCameraHolder.deviceImage.setVisibility(8);
            view4.setTag(nVRInfo);
            view4.setOnClickListener(new NvrTagClickListener(this));
            if (nVRInfo.getUserID() == CommonHelper.getUserId()) {
                textView4.setTextColor(this.mContext.getColor(R.color.font_dark));
            } else {
                textView4.setTextColor(this.mContext.getColor(R.color.color_main));
            }
        }
        // This runs after every branch. The cloud icon stays visible only when the cloud storage
        // config returns 1 and the item's cst is 1, so it can override the camera branch. Example:
        // config 1 with cst 0 hides the icon even when CameraInfoUtils reported cloud storage.
        if (ConfigUtils.getCloudStorageEnable(this.mContext) != 1 || baseDeviceInfo.getCst() != 1) {
            dragCameraHolder.cloudIcon.setVisibility(8);
        }
        // A new delete listener is attached for every kind of item, including items that matched
        // no branch.
        dragCameraHolder.deleteButton.setOnClickListener(new CameraSquareDragClickListener(this, baseDeviceInfo));
    }
}
