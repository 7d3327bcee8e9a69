/*
 * Connects ChimeApConnectActivity fields to views in source. After the base binding, each required
 * id is found and cast, and the play-sound icon and the next button each get a
 * ChimeApConnectClickListener, with codes 0 and 1.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ChimeApConnectActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the two views that received click listeners.
     */
    public final View playSoundView;
    public final View nextView;

    public ChimeApConnectActivity_ViewBinding(final ChimeApConnectActivity target, View source) {
        super(target, source);
        // findRequiredViewAsType finds and casts in one step; the other fields do the same in two
        // calls. Any absent id fails with a message that names the field and, for clickable views,
        // its method.
        target.sdvSketch = (ImageView) Utils.findRequiredViewAsType(source, R.id.sdv_sketch, "field 'sdvSketch'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'ivPlaySound' and method 'playSound'");
        // Package-private fields such as ivPlaySound can be assigned here because this class is in
        // the activity's package.
        target.ivPlaySound = (ImageView) Utils.castView(view, R.id.iv_play_sound, "field 'ivPlaySound'", ImageView.class);
        playSoundView = view;
        view.setOnClickListener(new ChimeApConnectClickListener(target, 0));
        target.tvDes = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'", TextView.class);
        target.loadingDialogImg = (ProgressBar) Utils.castView(Utils.findRequiredView(source, R.id.loading_dialog_img, "field 'loadingDialogImg'"), R.id.loading_dialog_img, "field 'loadingDialogImg'", ProgressBar.class);
        target.loadingOkImg = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.loading_ok_img, "field 'loadingOkImg'"), R.id.loading_ok_img, "field 'loadingOkImg'", ImageView.class);
        target.loadingFailedImg = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.loading_failed_img, "field 'loadingFailedImg'"), R.id.loading_failed_img, "field 'loadingFailedImg'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.pps_next, "field 'ppsNext' and method 'goWifiSettingActivity'");
        target.ppsNext = (TextView) Utils.castView(view2, R.id.pps_next, "field 'ppsNext'", TextView.class);
        nextView = view2;
        view2.setOnClickListener(new ChimeApConnectClickListener(target, 1));
    }
}
