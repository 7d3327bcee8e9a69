/*
 * Binds ChimeNicknameActivity's nickname field and its save button. The save button's click goes
 * to an ActivityClickDispatcher of kind 22, whose binding names onSaveNickName.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ClearEditText;

import butterknife.internal.Utils;

public class ChimeNicknameActivity_ViewBinding extends BaseActivity_ViewBinding {

    public final View saveButton;

    public ChimeNicknameActivity_ViewBinding(final ChimeNicknameActivity chimeNicknameActivity, View view) {
        super(chimeNicknameActivity, view);
        // The lookup is required, so a layout without clear_et_nickname fails here.
        chimeNicknameActivity.nickNameEditText = (ClearEditText) Utils.findRequiredViewAsType(
                view, R.id.clear_et_nickname, "field 'nickNameEditText'", ClearEditText.class);
        View saveView = Utils
                .findRequiredView(view, R.id.btn_save, "method 'onSaveNickName'");
        // The save view is kept in a field alongside its listener.
        saveButton = saveView;
        saveView.setOnClickListener(new ActivityClickDispatcher(chimeNicknameActivity, 22));
    }

}
