package com.dormelin.weeye.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import ViewFinder2.ViewFinder;

public class MotionViewHolder_ViewBinding implements Unbinder {
    public MotionViewHolder_ViewBinding(MotionViewHolder target, View source) {
        target.bitRateText = ViewFinder.findRequiredViewAsType(source, R.id.frameRateText, "field 'bitRateText'", TextView.class);
        target.bitRateImg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.frameRateImg, "field 'bitRateImg'"), R.id.frameRateImg, "field 'bitRateImg'", ImageView.class);
    }
}
