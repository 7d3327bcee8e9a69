package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class AppAccountLinkCallbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AppAccountLinkCallbackActivity_ViewBinding(AppAccountLinkCallbackActivity target, View source) {
        super(target, source);

        // Looks up the title view, which must exist in the layout, but keeps it only in a local.
        TextView titleTv = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // Binding always ends by throwing, so constructing this binding never completes.
        throw null;
    }
}
