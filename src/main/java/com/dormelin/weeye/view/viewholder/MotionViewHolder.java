/*
 * Row holder with a text view and an image view, bound to ids frameRateText and frameRateImg;
 * MotionViewHolder_ViewBinding fills and clears them.
 */
package com.dormelin.weeye.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

public class MotionViewHolder extends BaseViewHolder {

    @BindView(R.id.frameRateText)
    public TextView  bitRateText; // 码率类型名称

    @BindView(R.id.frameRateImg)
    public ImageView bitRateImg;


    protected MotionViewHolder() {
        super(null);
    }
}
