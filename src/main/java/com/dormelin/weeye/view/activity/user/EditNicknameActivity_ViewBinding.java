/*
 * Binds the nickname EditText and the delete ImageView into EditNicknameActivity; click listeners
 * for these are attached in runAfterLoad, not here.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class EditNicknameActivity_ViewBinding extends BaseActivity_ViewBinding {

    public EditNicknameActivity_ViewBinding(EditNicknameActivity target, View source) {
        super(target, source);
        target.edtNickname = (EditText) Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
        // The id and field name are passed again so that a missing view or a wrong type fails with
        // an error naming the field.
        target.imgDelete = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'", ImageView.class);
    }
}
