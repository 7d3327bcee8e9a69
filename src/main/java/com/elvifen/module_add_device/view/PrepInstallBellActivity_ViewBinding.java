/*
 * Binds PrepInstallBellActivity's layout. The sound icon is looked up, cast to ImageView and
 * stored in the activity's iv_sound_img field. The icon and the next-step button each get a
 * PrepInstallBellClickListener, indexed 0 and 1, and both views are kept in this binding's fields.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PrepInstallBellActivity_ViewBinding extends BaseActivity_ViewBinding
{

    public final View soundImgView;

    public final View nextStepView;

    public PrepInstallBellActivity_ViewBinding(final PrepInstallBellActivity prepInstallBellActivity, View view)
    {
        super(prepInstallBellActivity, view);
        View clickView = Utils.findRequiredView(view, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
        prepInstallBellActivity.iv_sound_img = (ImageView) Utils.castView(clickView, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
        this.soundImgView = clickView;
        clickView.setOnClickListener(new PrepInstallBellClickListener(prepInstallBellActivity, 0));
        // next_step binds only a click handler, so no activity field is set for it.
        clickView = Utils.findRequiredView(view, R.id.next_step, "method 'onViewClicked'");
        this.nextStepView = clickView;
        clickView.setOnClickListener(new PrepInstallBellClickListener(prepInstallBellActivity, 1));
    }
}
