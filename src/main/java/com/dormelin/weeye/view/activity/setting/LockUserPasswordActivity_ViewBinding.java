/*
 * Binds the four views that LockUserPasswordActivity uses by looking each id up in the inflated
 * root view and casting it to the field's declared type. The lookups run once, in the constructor,
 * after the base binding has done its own work. An absent id or a view of the wrong class makes
 * construction fail rather than leaving a field null.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.NoCopyPasteEditText;

public class LockUserPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockUserPasswordActivity_ViewBinding(LockUserPasswordActivity lockUserPasswordActivity, View view) {
        super(lockUserPasswordActivity, view);
        // findRequiredViewAsType is the one-call form of the findRequiredView plus castView pair
        // used on the following lines, so both styles give the same result; the quoted text only
        // names the field in the failure message.
        lockUserPasswordActivity.edit_layout = (NoCopyPasteEditText) Utils.findRequiredViewAsType(view, R.id.edit_layout, "field 'edit_layout'", NoCopyPasteEditText.class);
        lockUserPasswordActivity.bt_switch = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.bt_switch, "field 'bt_switch'"), R.id.bt_switch, "field 'bt_switch'", SwitchButton.class);
        lockUserPasswordActivity.tv_next = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'", TextView.class);
        lockUserPasswordActivity.tv_password_tip = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_password_tip, "field 'tv_password_tip'"), R.id.tv_password_tip, "field 'tv_password_tip'", TextView.class);
    }
}
