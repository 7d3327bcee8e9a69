/*
 * Binds BatteryGuideLockActivity's tv_content_2 field to the view with the same id after the base
 * binding runs; Utils throws if that id is missing or is not a TextView.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class BatteryGuideLockActivity_ViewBinding extends BaseActivity_ViewBinding {

    public BatteryGuideLockActivity_ViewBinding(BatteryGuideLockActivity target, View source) {
        super(target, source);

        target.tv_content_2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tv_content_2'", TextView.class);
    }

}
