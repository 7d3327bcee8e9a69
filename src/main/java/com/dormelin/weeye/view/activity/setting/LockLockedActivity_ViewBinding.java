/*
 * Binds the lock screen's views after the base binding: lock_switch_progressBar is found and cast
 * to LockSwitchProgressBar and tv_lock_switch_status to TextView. A missing id or wrong type
 * throws an exception naming the field, and runAfterLoad needs the progress bar set to attach its
 * listener.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;

import butterknife.internal.Utils;

public class LockLockedActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockLockedActivity_ViewBinding(LockLockedActivity target, View source) {
        super(target, source);

        target.lockSwitchProgressBar = Utils.findRequiredViewAsType(source, R.id.lock_switch_progressBar, "field 'lockSwitchProgressBar'", LockSwitchProgressBar.class);
        target.tv_lock_switch_status = Utils.castView(Utils.findRequiredView(source, R.id.tv_lock_switch_status, "field 'tv_lock_switch_status'"), R.id.tv_lock_switch_status, "field 'tv_lock_switch_status'", TextView.class);
    }
}
