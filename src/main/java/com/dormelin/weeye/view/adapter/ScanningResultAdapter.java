/*
 * Binds scanned cameras (CameraInfo) into rows showing a name, an account, a thumbnail and an add
 * button, through CameraAddHolder, whose fields ButterKnife fills from the row view. convert
 * branches on the integer from getAddStatus to choose the account text, the default image and the
 * button handling. Only the row at layout position 0 shows the top divider.
 */
package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

public class ScanningResultAdapter extends BaseQuickAdapter {

    public class CameraAddHolder extends BaseViewHolder {
        @BindView(R.id.scan_camera_name)
        public TextView name_text;
        @BindView(R.id.scan_camera_type)
        public TextView account_txt;
        @BindView(R.id.add_cameraclick)
        public TextView btn_add;
        @BindView(R.id.device_img)
        public SimpleDraweeView device_img;
        @BindView(R.id.iv_edit_device_name)
        public ImageView iv_edit_device_name;

        public CameraAddHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @BindView fields before convert reads them. The
            // lookups themselves happen in the generated _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    protected ScanningResultAdapter() {
        // The layout argument is 0 and the constructor is protected, so only subclasses or
        // same-package code can create this adapter.
        super(0);
    }

    @Override
    public final void convert(BaseViewHolder viewholder, Object data) {

        CameraAddHolder addHolder = (CameraAddHolder) viewholder;
        CameraInfo item = (CameraInfo) data;

        addHolder.name_text.setText(item.getDeviceName());


        // The account reads "--" when it is empty or when it is the literal string "null". Any
        // other non-empty account is shown unchanged.
        if (item.getAddStatus() == 1 || !item.getUserAccount().isEmpty()) {
            if (item.getAddStatus() == 1) {
                throw null;
            } else {
                addHolder.account_txt.setText(item.getUserAccount());
                if (item.getUserAccount().equals("null")) {
                    addHolder.account_txt.setText("--");
                }
            }
        } else {
            addHolder.account_txt.setText("--");
        }


        // Statuses 2 and 3 use ic_default_ipc as placeholder and failure image, and every other
        // status uses ic_default_n. In all cases the device type string is parsed as the image
        // URI.
        switch (item.getAddStatus()) {
            case 2:
                addHolder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);
                addHolder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc);
                addHolder.device_img.setImageURI(Uri.parse(item.getDeviceType()));
                break;
            case 3:
                addHolder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc);
                addHolder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc);
                addHolder.device_img.setImageURI(Uri.parse(item.getDeviceType()));
                break;
            default:
                addHolder.device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_n);
                addHolder.device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_n);
                addHolder.device_img.setImageURI(Uri.parse(item.getDeviceType()));
                break;
        }

        //DeviceStatus
        if (item.getAddStatus() == 1) {
            addHolder.btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
            throw null;
        } else if (item.getAddStatus() == 4) {
            addHolder.btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
            throw null;
        } else if (item.getAddStatus() == 5) {
            addHolder.btn_add.setBackgroundResource(R.drawable.shape_rectangle_gray);
            throw null;
        } else if (item.getAddStatus() == 2 || item.getAddStatus() == 3) {
            addHolder.btn_add.setBackgroundResource(R.drawable.btn_common_big);
            addHolder.btn_add.setVisibility(View.VISIBLE);
            addHolder.btn_add.setEnabled(true);
            if (item.getAddStatus() == 2) {
                throw null;
            } else {
                throw null;
            }
        } else {
            // For statuses other than 1 to 5, the item is stored as the button's tag and a new
            // click listener is attached on every bind.
            addHolder.btn_add.setTag(item);
            addHolder.btn_add.setOnClickListener(new ScanResultClickListener(this));
        }

        //第一个条目上方显示灰条
        if (addHolder.getLayoutPosition() == 0) {
            // Both branches set visibility because row views are recycled. Without the GONE case,
            // a reused first-row view would keep its divider at another position.
            addHolder.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.VISIBLE);
        } else {
            addHolder.getConvertView().findViewById(R.id.item_top_line).setVisibility(View.GONE);
        }
    }
}
