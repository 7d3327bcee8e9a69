/*
 * Attaches the layout views to the fields of LightScheduleActivity once the base class has bound
 * its own views. Each field uses a required lookup, so a missing id or a view of the wrong class
 * fails while binding instead of leaving a null field. The two layout containers are stored as
 * plain View objects, and the switch and text views are checked against their field types.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class LightScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {

    public LightScheduleActivity_ViewBinding(LightScheduleActivity target, View source) {
        super(target, source);
        // findRequiredViewAsType does the lookup and the SwitchButton type check in one call,
        // which the other fields do with two nested calls.
        target.sb_light = (SwitchButton) Utils.findRequiredViewAsType(source, R.id.sb_light, "field 'sb_light'", SwitchButton.class);
        target.startLayout = Utils.findRequiredView(source, R.id.start_layout, "field 'startLayout'");
        target.endLayout = Utils.findRequiredView(source, R.id.end_layout, "field 'endLayout'");
        target.text_start_time = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.text_start_time, "field 'text_start_time'"), R.id.text_start_time, "field 'text_start_time'", TextView.class);
        target.text_end_time = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.text_end_time, "field 'text_end_time'"), R.id.text_end_time, "field 'text_end_time'", TextView.class);
        target.tv_save = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save'"), R.id.tv_save, "field 'tv_save'", TextView.class);
    }

}
