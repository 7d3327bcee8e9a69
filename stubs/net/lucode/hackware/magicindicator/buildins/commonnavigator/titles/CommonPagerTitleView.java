// Stand-in for MagicIndicator's CommonPagerTitleView: a tab title made of any content view; it
// tells its listener when it is shown (selected) or hidden (deselected).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.playcontrol.adapter.ContentRectProvider;
import app.playcontrol.listener.VisibilityListener;

public class CommonPagerTitleView extends FrameLayout implements ContentRectProvider {
    private VisibilityListener onPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(contentView, lp);
        }
    }

    public VisibilityListener getOnPagerTitleChangeListener() {
        return onPagerTitleChangeListener;
    }

    public void setOnPagerTitleChangeListener(VisibilityListener listener) {
        this.onPagerTitleChangeListener = listener;
    }

    @Override
    public void onRangeStart(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onShow();
        }
    }

    @Override
    public void onRangeEnd(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onHide();
        }
    }

    /**
     * An empty body here, and the next override is empty too, so enter and leave progress reach no
     * listener in this stub. MagicIndicator's CommonPagerTitleView passes both on to its listener.
     */
    @Override
    public void onRangeChanged(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onRangeUpdate(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    /**
     * This gives the frame's own bounds in every case. The library's class asks a content-position
     * provider first when one is set.
     */
    @Override
    public int getContentLeft() {
        return getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getRight();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }
}
