/*
 * Assigns the four views of PalmVeinEditActivity from source to its fields after the base binding
 * runs. Every lookup is required, so a layout missing any of these ids fails when the binding is
 * created, not later on first use.
 */
package com.elvifen.module_add_device.view.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PalmVeinEditActivity_ViewBinding extends BaseActivity_ViewBinding {

    public PalmVeinEditActivity_ViewBinding(PalmVeinEditActivity target, View source) {
        super(target, source);
        target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
        target.img_delete = Utils.castView(Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete'"), R.id.img_delete, "field 'img_delete'", ImageView.class);
        target.tv_next = Utils.castView(Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'", TextView.class);
        // The id tv_right_text fills the rightText field declared in PalmVeinEditActivity.
        target.rightText = Utils.castView(Utils.findRequiredView(source, R.id.tv_right_text, "field 'rightText'"), R.id.tv_right_text, "field 'rightText'", TextView.class);
    }
}
