/*
 * Shows CameraInfo items as sub-device rows with an icon and a name, using the item_base_subdevice
 * layout. ItemViewHolder looks up both views once, when the holder is built, and convert reuses
 * those references on every bind instead of searching the row again.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;

import com.fenrofen.base.util.FenrofenGlideImgHelper;

public class BaseSubdeviceAdapter extends BaseQuickAdapter {

    public class ItemViewHolder extends BaseViewHolder {
        public final ImageView cameraIcon;
        public final TextView cameraName;

        public ItemViewHolder(View view) {
            super(view);
            this.cameraIcon = (ImageView) view.findViewById(R.id.ivCameraIcon);
            this.cameraName = (TextView) view.findViewById(R.id.tvCameraName);
        }
    }

    public BaseSubdeviceAdapter() {
        super(R.layout.item_base_subdevice);
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The cast requires the base adapter to create ItemViewHolder instances for this layout; a
        // plain BaseViewHolder would make it throw ClassCastException.
        ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
        CameraInfo cameraInfo = (CameraInfo) obj;
        // The icon string goes through FenrofenGlideImgHelper instead of the view directly.
        FenrofenGlideImgHelper.setDeviceIcon(itemViewHolder.cameraIcon, cameraInfo.getDeviceIcon());
        itemViewHolder.cameraName.setText(cameraInfo.getDeviceName());
    }
}
