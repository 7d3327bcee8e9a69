/*
 * Shows the cameras found by a device search as list rows and keeps their add status in step with
 * later events. For each row, convert picks the account text, the icon placeholder, the add button
 * and the edit icon from the camera's add status. It may also promote a camera to status 1 when it
 * belongs to the signed-in user. The other methods find items by serial number to change their
 * status, device id or name, insert new finds without duplicates, or count added ones.
 */
package com.elvifen.module_add_device.adapter;

import app.dispatch.ActionDispatcher2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.sdk.bean.CameraInfo;

import app.devicesetup.adapter.CommonHelper;

import app.util.AppUtils;

import app.callback11.DeviceManager;

import app.device.FileLogger;

public class SearchResultAdapter extends BaseQuickAdapter<CameraInfo, SearchResultAdapter.CameraAddHolder> {
    public ActionDispatcher2 dialog;
    /**
     * Read by convert to resolve string resources, so it must be set before any row is drawn.
     */
    public Context context;

    public SearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Holders are recycled, so a view property set for one status stays on the view until another
     * branch sets it again.
     */
    @Override
    public final void convert(CameraAddHolder holder, CameraInfo cameraInfo) {
        Context context = this.context;

        holder.name_text.setText(cameraInfo.getDeviceName());
        // Shows "--" when the camera is not added and has no account, the "my camera" text for
        // status 1, and "--" again when the account is the literal string "null".
        if ((!(cameraInfo.getAddStatus() == 1)) && TextUtils.isEmpty(cameraInfo.getUserAccount())) {
            holder.account_txt.setText("--");
        } else if ((cameraInfo.getAddStatus() == 1)) {
            holder.account_txt.setText(context.getString(R.string.add_my_camera));
        } else if (cameraInfo.getUserAccount().equals("null")) {
            holder.account_txt.setText("--");
        } else {
            // Otherwise an email is shown as is, a phone number valid for the signed-in user's
            // country code is masked, and anything else is shown as is.
            if (AppUtils.isEmail(cameraInfo.getUserAccount())) {
                holder.account_txt.setText(cameraInfo.getUserAccount());
            } else if (CommonHelper.getUserInfo() != null) {
                if (AppUtils.isValidPhone(cameraInfo.getUserAccount(), DeviceManager.getInstance().getUserInfo().getCountryCode())) {
                    String account = cameraInfo.getUserAccount();
                    String hiddenAccount;
                    if (!TextUtils.isEmpty(account)) {
                        // Example: 13812345678 becomes "138 **** 5678". A space follows positions
                        // 2 and 6 only when more characters come after, so "12345" becomes "123
                        // **" with no trailing space.
                        int length = account.length();
                        StringBuilder builder = new StringBuilder();
                        // Mask characters 4..7 and split the number into groups of 3, 4 and the rest
                        for (int i = 0; i < length; i++) {
                            if (i > 2 && i < 7) {
                                builder.append("*");
                            } else {
                                builder.append(account.charAt(i));
                            }
                            if ((i == 2 || i == 6) && i != length - 1) {
                                builder.append(" ");
                            }
                        }
                        hiddenAccount = builder.toString();
                    } else {
                        hiddenAccount = null;
                    }
                    holder.account_txt.setText(hiddenAccount);
                } else
                    holder.account_txt.setText(cameraInfo.getUserAccount());
            } else {
                holder.account_txt.setText(cameraInfo.getUserAccount());
            }
            // A camera owned by the signed-in user, matched by account or by user id, gets the "my
            // camera" text. Its model status is set to 1 here, so the icon and button steps below,
            // and countAddedCameras, treat it as added.
            if (DeviceManager.getInstance().getUserInfo().getUserAccount().equals(cameraInfo.getUserAccount())) {
                holder.account_txt.setText(context.getString(R.string.add_my_camera));
                cameraInfo.setAddStatus(1);
                FileLogger.logWarn(TAG, "addDevice--AddStatus--31--DeviceName: " + cameraInfo.getDeviceName() + "_icon=" + cameraInfo.getDeviceIcon());
            } else if (CommonHelper.getUserId() == cameraInfo.getUserID()) {
                holder.account_txt.setText(context.getString(R.string.add_my_camera));
                cameraInfo.setAddStatus(1);
                FileLogger.logWarn(TAG, "addDevice--AddStatus--32--DeviceName: " + cameraInfo.getDeviceName() + "_icon=" + cameraInfo.getDeviceIcon());
            }
        }
        // Statuses 2 and 3 use the camera placeholder and failure image, and every other status
        // uses the default one. The icon URL is loaded in every case.
        switch (cameraInfo.getAddStatus()) {
            case 2:
                holder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);
                holder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc);
                holder.device_img.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
                break;
            case 3:
                holder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);
                holder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc);
                holder.device_img.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
                break;
            default:
                holder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_n);
                holder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_n);
                holder.device_img.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
                break;
        }
        // Statuses 6 and 7 show an enabled button with the add-failed text. Status values with no
        // branch below keep whatever state the recycled view had.
        if ((cameraInfo.getAddStatus() == 6 || cameraInfo.getAddStatus() == 7)) {
            holder.btn_add.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setVisibility(View.GONE);
            holder.btn_add.setBackgroundResource(R.drawable.btn_common_big);
            holder.btn_add.setText(context.getString(R.string.toast_add_fail));
            holder.btn_add.setEnabled(true);
        } else if (cameraInfo.getAddStatus() == 1) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.GONE);
        } else if (cameraInfo.getAddStatus() == 4) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_device_shared);
            holder.iv_edit_device_name.setEnabled(false);
        } else if (cameraInfo.getAddStatus() == 5) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_device_shared);
            holder.iv_edit_device_name.setEnabled(false);
            holder.btn_add.setEnabled(false);
        } else if (cameraInfo.getAddStatus() == 2 || cameraInfo.getAddStatus() == 3) {
            holder.btn_add.setVisibility(View.GONE);
            holder.iv_edit_device_name.setVisibility(View.VISIBLE);
            holder.iv_edit_device_name.setEnabled(true);
            if (cameraInfo.getAddStatus() == 2) {
                holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_device_sharing);
            } else {
                holder.iv_edit_device_name.setImageResource(R.drawable.ic_add_wired_device);
            }
        } else if (cameraInfo.getAddStatus() == 0) {
            // Restores the text and background the holder captured at creation, undoing what a
            // recycled status 6 or 7 row left behind.
            holder.btn_add.setBackground(holder.defaultAddBackground);
            holder.btn_add.setText(holder.defaultAddText);
            holder.btn_add.setEnabled(true);
        }
        // Both clickable views carry the row's camera as tag, so the listeners can tell which item
        // was tapped.
        holder.iv_edit_device_name.setTag(cameraInfo);
        holder.btn_add.setTag(cameraInfo);
        holder.btn_add.setOnClickListener(new ClickActionListener(this, 25));
        holder.iv_edit_device_name.setOnClickListener(new SearchResultAddClickListener(this));

        // Only the row at layout position 0 shows the top divider line.
        if (holder.getLayoutPosition() == 0) {
            holder.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.VISIBLE);
        } else {
            holder.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.GONE);
        }

        // This last check decides the add button's visibility and overrides the branches above.
        // The button is hidden for device type 9 or for an added camera that has a device id, and
        // shown otherwise, including status 1 with an empty device id.
        if ((cameraInfo.getDevTypeID() == 9)
                || (cameraInfo.getAddStatus() == 1 && !TextUtils.isEmpty(cameraInfo.getDeviceID()))) {
            holder.btn_add.setVisibility(View.GONE);
        } else {
            holder.btn_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the status of the first item whose serial number equals sn and redraws the whole list.
     * When nothing matches, nothing is redrawn.
     */
    public final void updateAddStatusBySn(int addStatus, String sn) {
        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                if (((CameraInfo) getData().get(i)).getSnNum().equals(sn)) {
                    ((CameraInfo) getData().get(i)).setAddStatus(addStatus);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Ignores the call if an item with the same serial number is already listed. The notification
     * adds the header count to the index, so with one header, index 0 becomes adapter position 1.
     */
    public final void insertCameraIfAbsent(int index, CameraInfo cameraInfo) {
        if (getData() != null && getData().size() != 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (cameraInfo.getSnNum().equals(((CameraInfo) getData().get(i)).getSnNum())) {
                    return;
                }
            }
        }
        mData.add(index, cameraInfo);
        notifyItemInserted(getHeaderLayoutCount() + index);
    }

    /**
     * Marks the first item with the serial number as added with the given status and device id,
     * as the presenter does once the server has bound the device.
     */
    public final void setStatus(String sn, int addStatus, String deviceId) {
        if (getData() != null) {
            for (Object item : getData()) {
                CameraInfo cameraInfo = (CameraInfo) item;
                if (cameraInfo.getSnNum().equals(sn)) {
                    // No change notification is sent, so the row shows the new status only after a
                    // later refresh.
                    cameraInfo.setAddStatus(addStatus);
                    cameraInfo.setDeviceID(deviceId);
                    break;
                }
            }
        }
    }

    /**
     * Gives the item with the same serial number the renamed camera's name and redraws its row.
     */
    public final void changeDeviceName(CameraInfo renamed) {
        if (getData() != null) {
            for (int i = 0; i < getData().size(); i++) {
                CameraInfo cameraInfo = (CameraInfo) getData().get(i);
                if (cameraInfo.getSnNum().equals(renamed.getSnNum())) {
                    cameraInfo.setDeviceName(renamed.getDeviceName());
                    // The header count turns the data index into the adapter position, so only
                    // this row is redrawn.
                    notifyItemChanged(getHeaderLayoutCount() + i);
                    break;
                }
            }
        }
    }

    /**
     * Counts the items with status 1, including those convert promoted while drawing them.
     */
    public final int countAddedCameras() {
        int addedCount = 0;
        for (Object item : getData()) {
            if (((CameraInfo) item).getAddStatus() == 1) {
                addedCount++;
            }
        }
        return addedCount;
    }

    public class CameraAddHolder extends BaseViewHolder {
        @BindView(R.id.device_img)
        public SimpleDraweeView device_img;
        @BindView(R.id.iv_edit_device_name)
        public ImageView iv_edit_device_name;
        @BindView(R.id.scan_camera_name)
        public TextView name_text;
        @BindView(R.id.scan_camera_type)
        public TextView account_txt;
        @BindView(R.id.add_cameraclick)
        public TextView btn_add;
        private final CharSequence defaultAddText;
        private final Drawable defaultAddBackground;

        public CameraAddHolder(View view) {
            super(view);
            // Binding must come first because btn_add is null until then. The button's text and
            // background are kept as inflated so that status 0 can restore them.
            ButterKnife.bind(this, view);
            defaultAddText = btn_add.getText();
            defaultAddBackground = btn_add.getBackground();
        }
    }

}
