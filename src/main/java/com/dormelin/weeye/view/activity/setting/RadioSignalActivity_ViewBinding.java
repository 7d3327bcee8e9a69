/*
 * Binds the single radio signal switch onto RadioSignalActivity after the base binding; the lookup
 * throws if the layout lacks that id or the view is not a SwitchButton.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class RadioSignalActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RadioSignalActivity_ViewBinding(RadioSignalActivity target, View source) {
        super(target, source);
        target.switch_radio_signal = Utils.findRequiredViewAsType(source, R.id.switch_radio_signal, "field 'switch_radio_signal'", SwitchButton.class);
    }
}
