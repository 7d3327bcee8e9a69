/*
 * Binds ArmingInfo items into MotionViewHolder rows, writing each item's desc text into the
 * holder's bitRateText view.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.ArmingInfo;
import com.dormelin.weeye.view.viewholder.MotionViewHolder;

public class MotionAdapter extends BaseQuickAdapter {

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {

        // Both casts need MotionViewHolder holders and ArmingInfo items; other types throw
        // ClassCastException.
        MotionViewHolder viewHolder = (MotionViewHolder) baseViewHolder;
        ArmingInfo info = (ArmingInfo) o;
        viewHolder.bitRateText.setText(info.desc);
        int enable = info.cfg.enable;
        throw null;
    }

    protected MotionAdapter() {
        super(0);
    }
}
