/*
 * Finds the nickname field, the clear icon and the next button in the source view and assigns them
 * to the edit activity's fields. Each lookup is required, so a layout lacking any of the three ids
 * fails when the binding is built. No listeners are attached here; the activity sets them itself
 * in onCreate.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LockUserInfoEditActivity_ViewBinding extends BaseActivity_ViewBinding {

    public LockUserInfoEditActivity_ViewBinding(LockUserInfoEditActivity target, View source) {
        super(target, source);

        target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
        target.img_delete = Utils.castView(
                Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete'"),
                R.id.img_delete, "field 'img_delete'", ImageView.class);
        target.tv_next = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'"),
                R.id.tv_next, "field 'tv_next'", TextView.class);
    }

}
