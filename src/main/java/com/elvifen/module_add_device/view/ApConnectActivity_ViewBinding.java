/*
 * Looks up each of ApConnectActivity's views in the source view and stores it in the matching
 * field, wiring two of them to ApConnectClickListener. The superclass constructor binds the base
 * activity's views first.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.velrizo.smarteye.R;

/**
 * Binds ApConnectActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class ApConnectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Utils.findRequiredViewAsType throws when a view is missing or of another type, naming the
     * field from its description string. A layout that drops any of these ids therefore fails here
     * at bind time, not later as a null field.
     */
    public ApConnectActivity_ViewBinding(ApConnectActivity target, View source) {
        super(target, source);
        target.ivPlaySound = Utils.findRequiredViewAsType(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'playSound'", ImageView.class);
        // ApConnectClickListener: 0 turns the voice prompt on or off (playSound), 1 goes on (presenter.clickNext).
        target.ivPlaySound.setOnClickListener(new ApConnectClickListener(target, 0));
        target.tvManualConnect = Utils.findRequiredViewAsType(source, R.id.tv_manual_connect, "field 'tvManualConnect'", TextView.class);
        target.tv_secret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tv_secret'", TextView.class);
        target.sdvSketch = Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdvSketch'", ImageView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.loadingFailedImg = Utils.findRequiredViewAsType(source, R.id.loading_failed_img, "field 'loadingFailedImg'", ImageView.class);
        target.loadingOkImg = Utils.findRequiredViewAsType(source, R.id.loading_ok_img, "field 'loadingOkImg'", ImageView.class);
        target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
        target.loadingDialogImg = Utils.findRequiredViewAsType(source, R.id.loadingDialogImg, "field 'loadingDialogImg'", ProgressBar.class);
        // Only ivPlaySound and ppsNext get listeners; the other views are only stored for the
        // activity to update.
        target.ppsNext = Utils.findRequiredViewAsType(source, R.id.pps_next, "field 'ppsNext' and method 'goWifiSettingActivity'", TextView.class);
        target.ppsNext.setOnClickListener(new ApConnectClickListener(target, 1));
    }
}
