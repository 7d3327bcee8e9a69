/*
 * Binds three required TextViews of ViewIotActivity, tv_cloud, tv_iot_url and tv_iot, to their
 * fields after the base binding runs. Each lookup throws an exception naming the field if the view
 * is missing or is not a TextView.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class ViewIotActivity_ViewBinding  extends BaseActivity_ViewBinding{
    public ViewIotActivity_ViewBinding(ViewIotActivity target, View source) {
        super(target, source);
        target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_cloud, "field 'tvCloud'", TextView.class);
        target.tvIotUrl = Utils.castView(Utils.findRequiredView(source, R.id.tv_iot_url, "field 'tvIotUrl'"), R.id.tv_iot_url, "field 'tvIotUrl'", TextView.class);
        target.tvIot = Utils.castView(Utils.findRequiredView(source, R.id.tv_iot, "field 'tvIot'"), R.id.tv_iot, "field 'tvIot'", TextView.class);
    }
}
