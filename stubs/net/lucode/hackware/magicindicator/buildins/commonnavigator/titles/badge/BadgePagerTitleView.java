// Stand-in for MagicIndicator's BadgePagerTitleView: a frame around an inner tab title, to which it
// hands every pager event and whose content bounds it reports.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.playcontrol.adapter.ContentRectProvider;
import app.playcontrol.adapter.RangeListener;

public class BadgePagerTitleView extends FrameLayout implements ContentRectProvider {
    /**
     * The stub keeps only the inner title and has no badge view. Nothing is drawn over the title,
     * and selecting it clears no badge, as MagicIndicator's BadgePagerTitleView can.
     */
    private RangeListener innerPagerTitleView;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public RangeListener getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setInnerPagerTitleView(RangeListener inner) {
        if (innerPagerTitleView == inner) {
            return;
        }
        innerPagerTitleView = inner;
        removeAllViews();
        if (inner instanceof View) {
            addView((View) inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onRangeStart(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onRangeStart(index, totalCount);
        }
    }

    @Override
    public void onRangeEnd(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onRangeEnd(index, totalCount);
        }
    }

    @Override
    public void onRangeChanged(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onRangeChanged(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onRangeUpdate(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onRangeUpdate(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public int getContentLeft() {
        if (innerPagerTitleView instanceof ContentRectProvider) {
            return getLeft() + ((ContentRectProvider) innerPagerTitleView).getContentLeft();
        }
        return getLeft();
    }

    @Override
    public int getContentTop() {
        if (innerPagerTitleView instanceof ContentRectProvider) {
            return ((ContentRectProvider) innerPagerTitleView).getContentTop();
        }
        return getTop();
    }

    @Override
    public int getContentRight() {
        if (innerPagerTitleView instanceof ContentRectProvider) {
            return getLeft() + ((ContentRectProvider) innerPagerTitleView).getContentRight();
        }
        return getRight();
    }

    @Override
    public int getContentBottom() {
        if (innerPagerTitleView instanceof ContentRectProvider) {
            return ((ContentRectProvider) innerPagerTitleView).getContentBottom();
        }
        return getBottom();
    }
}
