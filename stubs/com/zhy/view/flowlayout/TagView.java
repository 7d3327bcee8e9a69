// Stand-in for flowlayout's TagView: the checkable frame around one tag's view; its child shows the
// checked state.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
    /** Checked. */
    public boolean o000oOoO;
    private static final int[] CHECK_STATE = {android.R.attr.state_checked};

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (o000oOoO) {
            mergeDrawableStates(states, CHECK_STATE);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Also marks the child selected, which flowlayout's TagView does not do.
        if (o000oOoO != checked) {
            o000oOoO = checked;
            View child = getTagView();
            if (child != null) {
                child.setSelected(checked);
            }
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return o000oOoO;
    }

    @Override
    public void toggle() {
        setChecked(!o000oOoO);
    }
}
