// Stand-in for flowlayout's TagFlowLayout: lays the adapter's tag views out left to right,
// wrapping to new lines, and lets taps select tags up to a limit (replacing the one selected when
// the limit is 1).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;

import app.crop.view.TextViewProvider;

public class TagFlowLayout extends ViewGroup {
    /** The selected positions. */
    public HashSet<Integer> Ooooo0o = new HashSet<>();
    /** The most tags that may be selected; 0 or less: no limit. */
    public int Ooooo00 = -1;
    private TextViewProvider adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewProvider getAdapter() {
        return adapter;
    }

    public void setAdapter(TextViewProvider adapter) {
        this.adapter = adapter;
        removeAllViews();
        Ooooo0o.clear();
        if (adapter == null || adapter.items == null) {
            return;
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            TextView tag = adapter.getTextView(adapter.items.get(i));
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            // A tag view without margin params gets no margins here, while flowlayout's
            // TagFlowLayout gives such a tag 5dp on each side.
            MarginLayoutParams lp = tagParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagParams)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tagView.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView, lp);
            if (adapter.selectedItems != null && adapter.selectedItems.contains(i)) {
                OooO0O0(i, tagView);
                Ooooo0o.add(i);
            }
            int position = i;
            tagView.setOnClickListener(v -> onTagClick(position, tagView));
        }
    }

    /**
     * No listener hears of the click or the new selection in this stub, while flowlayout calls its
     * tag-click and select listeners.
     */
    private void onTagClick(int position, TagView tagView) {
        if (!tagView.o000oOoO) {
            if (Ooooo00 == 1 && Ooooo0o.size() == 1) {
                Integer pre = Ooooo0o.iterator().next();
                OooO0OO(pre, (TagView) getChildAt(pre));
                OooO0O0(position, tagView);
                Ooooo0o.remove(pre);
                Ooooo0o.add(position);
            } else {
                if (Ooooo00 > 0 && Ooooo0o.size() >= Ooooo00) {
                    return;
                }
                OooO0O0(position, tagView);
                Ooooo0o.add(position);
            }
        } else {
            OooO0OO(position, tagView);
            Ooooo0o.remove(position);
        }
    }

    /** Checks the tag at position. */
    public void OooO0O0(int position, TagView view) {
        // Only the view is checked here, while flowlayout also calls its adapter's onSelected with
        // the tag's view.
        view.setChecked(true);
    }

    /** Unchecks the tag at position. */
    public void OooO0OO(int position, TagView view) {
        // Only the view is unchecked here, while flowlayout also calls its adapter's unSelected.
        view.setChecked(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (bounded && lineWidth + childWidth > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : width,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                        ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lines always start at the left padding here, while flowlayout's FlowLayout can center or
        // right-align them by its gravity.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + childWidth > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
