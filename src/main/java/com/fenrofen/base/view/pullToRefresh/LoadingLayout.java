/*
 * Lays out an icon, a spinner and two text lines in a row, and switches between a pulling look and
 * a refreshing look through pullToRefresh() and refreshing(), which PullToRefreshBase calls. Both
 * labels are stored, so a label set while the other state is shown takes effect on the next
 * switch.
 */
package com.fenrofen.base.view.pullToRefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pulltorefresh.ILoadingLayout;

/**
 * The header (or footer) of a pull-to-refresh view: an icon while pulling, a spinner while
 * refreshing, the label of the state and the time of the last update.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final ImageView icon;
    private final ProgressBar progress;
    private final TextView label;
    private final TextView subLabel;
    private CharSequence pullLabel;
    private CharSequence refreshingLabel;

    public LoadingLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp in pixels, used both as the padding and as the gap to the left of the texts.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context);
        // The spinner stays hidden until refreshing(); its visibility is also how the label
        // setters tell which state is shown.
        progress.setVisibility(View.GONE);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(progress, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        label = new TextView(context);
        subLabel = new TextView(context);
        // The last-updated line appears only once it is given non-empty text.
        subLabel.setVisibility(View.GONE);
        texts.addView(label);
        texts.addView(subLabel);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding;
        addView(texts, textParams);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence lastUpdated) {
        subLabel.setText(lastUpdated);
        subLabel.setVisibility(TextUtils.isEmpty(lastUpdated) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        // While refreshing, a new pull label is only stored and appears on the next
        // pullToRefresh().
        if (progress.getVisibility() != View.VISIBLE) {
            label.setText(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        // A refreshing label set while pulling is only stored and appears on the next
        // refreshing().
        if (progress.getVisibility() == View.VISIBLE) {
            label.setText(refreshingLabel);
        }
    }

    /** Shows the pulling state: icon and pull label. */
    void pullToRefresh() {
        progress.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        label.setText(pullLabel);
    }

    /** Shows the refreshing state: spinner and refreshing label. */
    void refreshing() {
        icon.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        label.setText(refreshingLabel);
    }
}
