/*
 * Binds the quick-unlock switch: after the base binding, the view with id switch_open_fast_unlock
 * is found in the source and cast to SwitchButton, and a missing or mistyped view throws an error
 * naming switchButton.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class LockFastUnlockActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockFastUnlockActivity_ViewBinding(LockFastUnlockActivity target, View source) {
        super(target, source);

        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_open_fast_unlock, "field 'switchButton'", SwitchButton.class);
    }
}
