/*
 * Lists NVRs found by a scan, one row per NVRInfo. Each row has an add button whose label,
 * background, enabled state and visibility follow the item's add status. convert reads the context
 * field, so the owner must set it before rows are bound; userInfo is optional. updateAddStatusBySn
 * changes one item's status in place and redraws the whole list.
 */
package com.elvifen.module_add_device.adapter;

import app.pay.wechat.ActionCallback;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.OooO0OO_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.viewholder.ScanNvrViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.Locale;

public class ScanningNVRResultAdapter extends BaseQuickAdapter<Object, ScanNvrViewHolder>
{
    public ActionCallback listener;

    public Context context;
    /**
     * When non-null, its user ID and token are appended as a query to the device image URL.
     */
    public UserInfo userInfo;

    public ScanningNVRResultAdapter(int datas) {
        super(datas);
    }

    /**
     * Finds the first item whose serial equals sn, sets its status and refreshes all rows. Later
     * duplicates are left alone, and an sn that matches nothing changes nothing.
     */
    public final void updateAddStatusBySn(int addStatus, String sn) {
        if (getData() == null) {
            return;
        }
        int size = getData().size();

        for (int i = 0; i < size; ++i) {
            if (((NVRInfo)getData().get(i)).getSnNum().equals(sn)) {
                ((NVRInfo)getData().get(i)).setAddStatus(addStatus);
                notifyDataSetChanged();
                return;
            }
        }

    }

    @Override
    public final Object getItem(int position) {
        return (NVRInfo)getData().get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the row ID, so an item's ID changes when it moves.
        return (long)position;
    }

    @Override
    public final void convert(ScanNvrViewHolder helper, Object item) {
        ScanNvrViewHolder viewHolder = (ScanNvrViewHolder) helper;
        NVRInfo cameraInfo = (NVRInfo) item;
        UserInfo userInfo = this.userInfo;
        Context context = this.context;
        int pos = helper.getLayoutPosition();
        viewHolder.txtViewCameraName.setText(cameraInfo.getSnNum());
        // Second line: status 4 with an empty account shows "--", status 1 shows add_my_nvr
        // whatever the account, and status 2 with account "a1" shows "a1". The literal text "null"
        // is also shown as "--".
        if (cameraInfo.getAddStatus() != 1 && cameraInfo.getUserAccount().isEmpty()) {
            viewHolder.txtViewCameraType.setText("--");
        } else {
            if (cameraInfo.getAddStatus() == 1) {
                viewHolder.txtViewCameraType.setText(context.getString(R.string.add_my_nvr));
            } else {
                viewHolder.txtViewCameraType.setText(cameraInfo.getUserAccount());
                if (cameraInfo.getUserAccount().equals("null")) {
                    viewHolder.txtViewCameraType.setText("--");
                }
            }
        }

        // Statuses 1, 4 and 5 grey out and disable the button, each with its own label; 2 and 3
        // enable it with the btn_common_big background. Any other status leaves these button
        // properties as the recycled holder last had them.
        if (cameraInfo.getAddStatus() == 1) {
            viewHolder.imgViewAddCamera.setBackgroundResource(R.drawable.shape_rectangle_gray);
            viewHolder.imgViewAddCamera.setText(context.getString(R.string.com_added));
            viewHolder.imgViewAddCamera.setEnabled(false);
        } else if (cameraInfo.getAddStatus() == 4) {
            viewHolder.imgViewAddCamera.setBackgroundResource(R.drawable.shape_rectangle_gray);
            viewHolder.imgViewAddCamera.setText(context.getString(R.string.add_shared));
            viewHolder.imgViewAddCamera.setEnabled(false);
        } else if (cameraInfo.getAddStatus() == 5) {
            viewHolder.imgViewAddCamera.setBackgroundResource(R.drawable.shape_rectangle_gray);
            viewHolder.imgViewAddCamera.setText(context.getString(R.string.add_sharing));
            viewHolder.imgViewAddCamera.setEnabled(false);
        } else if (cameraInfo.getAddStatus() == 2 || cameraInfo.getAddStatus() == 3) {
            viewHolder.imgViewAddCamera.setBackgroundResource(R.drawable.btn_common_big);
            viewHolder.imgViewAddCamera.setVisibility(View.VISIBLE);
            viewHolder.imgViewAddCamera.setEnabled(true);
            if (cameraInfo.getAddStatus() == 2) {
                viewHolder.imgViewAddCamera.setText(context.getString(R.string.add_device_not_shared));
            } else {
                viewHolder.imgViewAddCamera.setText(context.getString(R.string.com_add));
            }
        }
        // Runs after the label block and sets the final visibility: only statuses 1 and 3 keep the
        // button shown, so status 2, though labelled and set visible above, ends up GONE.
        if (cameraInfo.getAddStatus() == 3||cameraInfo.getAddStatus()==1) {
            viewHolder.imgViewAddCamera.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgViewAddCamera.setVisibility(View.GONE);
        }

        // Only the row at layout position 0 shows its top_line view.
        if (pos == 0) {
            viewHolder.getConvertView().findViewById(R.id.top_line).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getConvertView().findViewById(R.id.top_line).setVisibility(View.GONE);
        }

        // Status 3 loads the getNvrTypeName image and every other status the getNvrTypeNameGray
        // one. With user ID 42 and token t, base u becomes u?userID=42&userToken=t.
        if (cameraInfo.getAddStatus() == 3) {
            String url = cameraInfo.getNvrTypeName();
            if (userInfo != null) {
                url = String.format(Locale.CHINA, "%s?userID=%d&userToken=%s", url, userInfo.getUserID(), userInfo.getUserToken());
            }

            viewHolder.device_img.setImageURI(Uri.parse(url));
        } else {
            String url = cameraInfo.getNvrTypeNameGray();
            if (userInfo != null) {
                url = String.format(Locale.CHINA, "%s?userID=%d&userToken=%s", url, userInfo.getUserID(), userInfo.getUserToken());
            }
            viewHolder.device_img.setImageURI(Uri.parse(url));
        }
        // The bound NVRInfo is stored as the button's tag, and a new listener is attached on each
        // bind.
        viewHolder.imgViewAddCamera.setTag(cameraInfo);
        viewHolder.imgViewAddCamera.setOnClickListener(new OooO0OO_2(this,27));
    }
}
