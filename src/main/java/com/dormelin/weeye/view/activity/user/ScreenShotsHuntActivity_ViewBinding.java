/*
 * Binds the tab activity's radio group by id, failing at once when the layout has no such view;
 * the base binding runs first.
 */
package com.dormelin.weeye.view.activity.user;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.RadioGroup;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class ScreenShotsHuntActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ScreenShotsHuntActivity_ViewBinding(ScreenShotsHuntActivity target, View source) {
        super(target, source);

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rb_layout_two, "field 'radioGroup'", RadioGroup.class);
    }
}
