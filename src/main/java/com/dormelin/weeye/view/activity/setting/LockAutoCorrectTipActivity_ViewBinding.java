/*
 * Binds the tip screen's next button: after the base binding runs, the view with id tv_next is
 * looked up in the source view and cast to AppCompatTextView, and a missing or mistyped view
 * throws an error naming the field.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LockAutoCorrectTipActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockAutoCorrectTipActivity_ViewBinding(LockAutoCorrectTipActivity target, View source) {
        super(target, source);

        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", AppCompatTextView.class);
    }
}
