/*
 * Binding for the help and feedback screen that fills only ivSubmit. findRequiredViewAsType
 * throws, quoting the field name, when iv_submit is missing or is not an ImageView.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class HelpAndProblemFeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {

    public HelpAndProblemFeedBackActivity_ViewBinding(HelpAndProblemFeedBackActivity target, View source) {
        super(target, source);
        target.ivSubmit = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    }
}
