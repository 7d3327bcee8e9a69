/*
 * Fills the two MotionViewHolder fields from views found by id in source, and clears them on
 * unbind. A missing id or a wrong view type throws an IllegalStateException naming the field. A
 * second unbind throws because target is already null.
 */
package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class MotionViewHolder_ViewBinding implements Unbinder {
    private MotionViewHolder target;

    public MotionViewHolder_ViewBinding(MotionViewHolder target, View source) {
        this.target = target;
        target.bitRateText = Utils.findRequiredViewAsType(source, R.id.frameRateText, "field 'bitRateText'", TextView.class);
        target.bitRateImg = Utils.castView(Utils.findRequiredView(source, R.id.frameRateImg, "field 'bitRateImg'"), R.id.frameRateImg, "field 'bitRateImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MotionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bitRateText = null;
        target.bitRateImg = null;
    }
}
