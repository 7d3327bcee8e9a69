/*
 * List adapter for zoom steps. Each row shows a step value, and the row at selectedIndex is
 * enlarged: 36 dp, main colour, 14 sp text and an "x" suffix, while other rows use 25 dp, white
 * and 11 sp. setCurrentValue parses the live zoom value, selects the step just below the first
 * step larger than it, and refreshes every row. Each row's container is sized by orientation: in
 * portrait it wraps its width and fills its height, and in landscape the reverse.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import app.util.DisplayUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.ZoomStepInfo;

import java.util.List;

public final class ZoomStepAdapter extends BaseListAdapter {

    /**
     * Shown as the selected row's label when useRawValue is false, so it can differ from that
     * step's own value.
     */
    public String currentValue;
    public int selectedIndex;
    /**
     * When true, the selected row shows its own step value; setCurrentValue always resets this to
     * false.
     */
    public boolean useRawValue;

    @Override
    public final void bindItem(SparseViewHolder holder, Object item, int i) {
        ZoomStepInfo pVar = (ZoomStepInfo) item;
        TextView textView = (TextView) holder.getView(R.id.tv_zoom);
        View zoomContainer = (ConstraintLayout) holder.getView(R.id.roo_view);
        ViewGroup.LayoutParams layoutParams1 = zoomContainer.getLayoutParams();
        if (this.context.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        zoomContainer.setLayoutParams(layoutParams1);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        textView.setText(pVar.getValue());
        if (this.selectedIndex == i) {
            if (this.useRawValue) {
                textView.setText(pVar.getValue() + "x");
            } else {
                // With a current value of "2.5", the selected row reads "2.5x" whatever its step
                // value is.
                textView.setText(currentValue + "x");
            }
            textView.setTextColor(context.getResources().getColor(R.color.color_main));
            textView.setTextSize(14.0F);
            layoutParams.height = DisplayUtils.dpToPxInt(36, context);
            layoutParams.width = DisplayUtils.dpToPxInt(36, context);
            textView.setLayoutParams(layoutParams);
        } else {
            textView.setText(pVar.getValue());
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(11.0F);
            layoutParams.height = DisplayUtils.dpToPxInt(25, context);
            layoutParams.width = DisplayUtils.dpToPxInt(25, context);
            textView.setLayoutParams(layoutParams);
        }
        textView.setGravity(17);
    }

    public final void setCurrentValue(String str) {
        useRawValue = false;
        this.currentValue = str;
        // Throws NumberFormatException if the string is not a number; every step value must parse
        // too.
        float parseFloat = Float.parseFloat(str);
            // Assumes the steps ascend. With steps 1, 2 and 4 and a value of 2.5, the loop first
            // finds 2.5 < 4 at index 2 and selects index 1. A value of 0.5 breaks at index 0 and
            // leaves -1, so no row is highlighted.
            for (int i = 0; i < this.items.size(); i++) {
                if (parseFloat < Float.parseFloat(((ZoomStepInfo) this.items.get(i)).getValue())) {
                    this.selectedIndex = i - 1;
                    break;
                }
            }
        // When the value is at or above this step's value, the last index is selected and any
        // index chosen by the loop is replaced.
        if (parseFloat >= Float.parseFloat(((ZoomStepInfo) androidx.core.provider.OooO0o_2.OooO0o0(1, this.items)).getValue())) {
            this.selectedIndex = this.items.size() - 1;
        }
        // Every row is rebound, because both the previously and newly selected rows change size
        // and text.
        notifyDataSetChanged();
    }

    public ZoomStepAdapter(int layoutID, List list) {
        super(layoutID, list);
    }
}
