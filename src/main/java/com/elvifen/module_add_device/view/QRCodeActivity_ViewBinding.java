/*
 * Binds QRCodeActivity's views from the inflated layout and wires its clickable views to
 * QRCodeClickListener. Each required lookup fails with the quoted description if the id is missing
 * or has the wrong type. The four clickable views get listener indexes 0 to 3 and are kept in
 * fields.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Each field holds a view that received a click listener: index 0 refresh, 1 next, 2 help, 3
     * back.
     */
    public final View refreshButton;
    public final View nextButton;
    public final View helpButton;
    public final View backButton;

    public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
        super(target, source);
        // rl_code, qrCodeImage and tv_secret are bound without listeners.
        target.rl_code = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);

        target.qrCodeImage = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.qr_code_image, "field 'qrCodeImage'"), R.id.qr_code_image, "field 'qrCodeImage'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = (ImageView) Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", ImageView.class);
        refreshButton = view;
        view.setOnClickListener(new QRCodeClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = (TextView) Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextButton = view;
        view.setOnClickListener(new QRCodeClickListener(target, 1));
        target.tv_secret = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_secret, "field 'tv_secret'"), R.id.tv_secret, "field 'tv_secret'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'onViewClicked'");
        target.tv_help = (TextView) Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
        helpButton = view;
        view.setOnClickListener(new QRCodeClickListener(target, 2));
        // iv_back has no field on the target; it is looked up only to attach listener 3.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backButton = view;
        view.setOnClickListener(new QRCodeClickListener(target, 3));
    }
}
