/*
 * Binds BatteryLockActivity's iv_bellLock and tv_bellLock fields from the inflated source after
 * the base binding runs; Utils throws if either id is missing or holds another widget type.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class BatteryLockActivity_ViewBinding extends BaseActivity_ViewBinding {

    public BatteryLockActivity_ViewBinding(BatteryLockActivity target, View source) {
        super(target, source);

        target.iv_bellLock = Utils.findRequiredViewAsType(source, R.id.iv_bellLock, "field 'iv_bellLock'", ImageView.class);
        target.tv_bellLock = Utils.castView(Utils.findRequiredView(source, R.id.tv_bellLock, "field 'tv_bellLock'"), R.id.tv_bellLock, "field 'tv_bellLock'", TextView.class);
    }

}
