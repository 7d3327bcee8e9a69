/*
 * Injects the four views of LockAddUserActivity's layout into its package-private fields. No
 * listeners are attached here, because runAfterLoad wires them itself.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LockAddUserActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockAddUserActivity_ViewBinding(LockAddUserActivity lockAddUserActivity, View view) {
        super(lockAddUserActivity, view);
        // Both findRequiredViewAsType and the castView form below fail with the quoted field
        // description if the id is missing or the view has another type.
        lockAddUserActivity.editText = (EditText) Utils.findRequiredViewAsType(view, R.id.edit_nickname_layout, "field 'editText'", EditText.class);
        lockAddUserActivity.tv_next = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'", TextView.class);
        lockAddUserActivity.tv_nickname_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_nickname_tip, "field 'tv_nickname_tip'"), R.id.tv_nickname_tip, "field 'tv_nickname_tip'", TextView.class);
        lockAddUserActivity.img_delete = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.img_delete, "field 'img_delete'"), R.id.img_delete, "field 'img_delete'", ImageView.class);
    }
}
