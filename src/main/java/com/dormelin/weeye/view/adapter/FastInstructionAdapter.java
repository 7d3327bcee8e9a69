/*
 * Shows quick-guide entries, each row putting a triple's first string in the top label and its
 * second string in the bottom label.
 */
package com.dormelin.weeye.view.adapter;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;

import app.database.StringTriple;

public class FastInstructionAdapter extends BaseQuickAdapter<StringTriple, BaseViewHolder> {

    public FastInstructionAdapter() {
        // The row layout is fixed, and the data list is supplied later through the base adapter.
        super(R.layout.item_fast_instruction);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, StringTriple guideItem) {
        baseViewHolder.setText(R.id.tv_fast_guide_top, guideItem.first);
        baseViewHolder.setText(R.id.tv_fast_guide_bottom, guideItem.second);
    }
}
