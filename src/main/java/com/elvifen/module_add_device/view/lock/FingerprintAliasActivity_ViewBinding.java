/*
 * Binds the alias screen's views: after the base binding, it looks up the required alias EditText
 * and next TextView in the source view and assigns them to the target's fields.
 */
package com.elvifen.module_add_device.view.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class FingerprintAliasActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FingerprintAliasActivity_ViewBinding(FingerprintAliasActivity target, View source) {
        super(target, source);
        // ButterKnife's required lookups throw if the id is absent or the view has another type,
        // and the quoted field names appear in that error message.
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_alias_layout, "field 'editText'", EditText.class);
        target.tv_next = Utils.castView(Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'", TextView.class);
    }
}
