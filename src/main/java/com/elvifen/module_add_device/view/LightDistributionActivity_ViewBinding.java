/*
 * Binds the two animated image views into LightDistributionActivity and wires the AP and QR
 * buttons to LightDistributionClickListener. Index 0 marks AP and index 1 marks QR. If any ID is
 * missing from the layout, the lookup throws.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LightDistributionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * These keep references to the two clickable views that were given listeners.
     */
    public final View addApView;
    public final View addQrView;

    public LightDistributionActivity_ViewBinding(LightDistributionActivity target, View source) {
        super(target, source);
        target.simple_draweeview_qr = (SimpleDraweeView) Utils.findRequiredViewAsType(source, R.id.simple_draweeview_qr, "field 'simple_draweeview_qr'", SimpleDraweeView.class);
        target.simple_draweeview_ap = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.simple_draweeview_ap, "field 'simple_draweeview_ap'"), R.id.simple_draweeview_ap, "field 'simple_draweeview_ap'", SimpleDraweeView.class);
        // The two buttons have no field in the activity; they are only looked up so that click
        // listeners can be attached.
        View view = Utils.findRequiredView(source, R.id.tv_add_ap, "method 'onViewClicked'");
        this.addApView = view;
        view.setOnClickListener(new LightDistributionClickListener(target, 0));
        View view2 = Utils.findRequiredView(source, R.id.tv_add_qr, "method 'onViewClicked'");
        this.addQrView = view2;
        view2.setOnClickListener(new LightDistributionClickListener(target, 1));
    }
}
