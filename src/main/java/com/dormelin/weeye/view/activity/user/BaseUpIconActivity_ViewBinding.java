/*
 * Binds the required SimpleDraweeView with id img_head into the target's mIcon after the base
 * binding runs; subclasses such as the head-icon binding call this constructor first so mIcon is
 * set before their own views.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class BaseUpIconActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BaseUpIconActivity_ViewBinding(BaseUpIconActivity target, View source) {
        super(target, source);
        target.mIcon = (SimpleDraweeView) Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mIcon'", SimpleDraweeView.class);
    }
}
