package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class AppAccountLinkCallbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AppAccountLinkCallbackActivity_ViewBinding(AppAccountLinkCallbackActivity target, View source) {
        super(target, source);

        // Checks that the title view exists in the layout; the base binding already keeps it as
        // the target's title.
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }
}
