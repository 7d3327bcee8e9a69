/*
 * Builds a swipe-to-delete row in code. A 66 dp red delete panel is pinned to the right under a
 * white full-size content panel. The content panel holds the date text, a hidden time text and a
 * hidden animated image. All touch input goes to the GestureDragHelper made at the start of
 * initViews with dragCallback: onInterceptTouchEvent and onTouchEvent forward events to it, and
 * computeScroll keeps requesting frames while it is still settling. The public setters only change
 * text, visibility or the status field.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;

import drag.GestureDragHelper;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;
import app.util.DisplayUtils;

public class DragDelView extends RelativeLayout {
    public TextView timeText,dateText;
    public RelativeLayout contentLayout;
    public TextView deleteText;
    public RelativeLayout deleteLayout;
    public int deleteWidth;
    public int deleteHeight;
    public SimpleDraweeView gifView;
    public int gifWidth;
    public int gifHeight;
    public GestureDragHelper dragHelper;
    public int status = 1;
    public boolean pressed = false;

    public DragDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DragDelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        // dragCallback is a field initializer, so it is already assigned here, because field
        // initializers run before the constructor body that calls initViews.
        dragHelper = new GestureDragHelper(getContext(), this, dragCallback);
        deleteText = new TextView(context);
        deleteText.setText(getResources().getString(R.string.com_delete));
        deleteText.setTextSize(16f);
        deleteText.setTextColor(Color.WHITE);
        LayoutParams deleteParames = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteParames.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        deleteText.setLayoutParams(deleteParames);
        // Width and height share one value, so the delete panel is always a 66 dp square.
        deleteWidth = deleteHeight = DisplayUtils.dpToPx(context, 66);
        deleteLayout = new RelativeLayout(context);
        LayoutParams deleteLayoutParams = new LayoutParams(deleteHeight, deleteWidth);
        deleteLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        deleteLayout.setBackgroundColor(Color.RED);
        deleteLayout.setLayoutParams(deleteLayoutParams);
        deleteLayout.addView(deleteText);
        addView(deleteLayout);

        dateText = new TextView(context);
        dateText.setTextSize(15);
        int padding = DisplayUtils.dpToPxInt(13, context);
        dateText.setPadding(padding,0,0,0);
        dateText.setText("date");
        dateText.setMaxLines(1);
        dateText.setEllipsize(TextUtils.TruncateAt.END);
        // Fixed width of 600 px rather than dp, so a long date is cut to one line with an ellipsis
        // at the end.
        LayoutParams timeParams = new LayoutParams(600,ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        dateText.setTextColor(Color.BLACK);
        Typeface font = Typeface.defaultFromStyle(Typeface.NORMAL);
        dateText.setTypeface(font);
        dateText.setLayoutParams(timeParams);

        timeText = new TextView(context);
        timeText.setTextSize(16);
        timeText.setText("time");
        LayoutParams dateParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Starts hidden; setTimeText changes only its text, never its visibility.
        timeText.setVisibility(GONE);
        timeText.setLayoutParams(dateParams);

        gifView = new SimpleDraweeView(context);
        gifWidth = gifHeight = DisplayUtils.dpToPxInt( 22, context);
        LayoutParams gifParams = new LayoutParams(gifWidth,gifHeight);
        gifParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // The right margin equals the image's own width, leaving a 22 dp gap from the parent's
        // right edge.
        gifParams.setMargins(0, 0, gifWidth, 0);
        gifView.setLayoutParams(gifParams);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        builder.setUri(Uri.parse("res://" + context.getPackageName() + "/2131231764"));
        DraweeController request = builder.build();
        gifView.setController(request);
        gifView.setVisibility(GONE);

        contentLayout = new RelativeLayout(context);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        padding = DisplayUtils.dpToPx(context, 10);
        int paddingLeft = DisplayUtils.dpToPx(context, 16);
        contentLayout.setPadding(paddingLeft,padding,padding,padding);
        contentLayout.addView(dateText);
        contentLayout.addView(timeText);
        contentLayout.addView(gifView);
        contentLayout.setBackgroundColor(Color.WHITE);
        // Added after deleteLayout, so it is drawn above it and covers the delete panel while at
        // rest.
        addView(contentLayout);

    }

    @Override
    public final void computeScroll() {
        // true means the settle animation has more frames, so another frame is posted; on false
        // the loop ends.
        if (dragHelper.continueSettling()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    public final DragCallback dragCallback = new DragCallback(this, 0);

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The helper decides when a touch becomes a drag that should be taken from the child
        // views.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setOnMainClickListener(View.OnClickListener onMainClickListener) {
    }

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming to this view, so the helper sees
        // every move and up event.
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void setDateText(String string) {
        // A null argument leaves the current text in place.
        if (string == null)
            return ;
        dateText.setText(string);
    }

    public void setTimeText(String string) {
        if (string == null)
            return ;
        timeText.setText(string);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * true makes the image visible, and false sets it GONE so it takes no space in the content
     * panel.
     */
    public void setGifVisiable(boolean hide) {
        if(hide) {
            gifView.setVisibility(View.VISIBLE);
        } else {
            gifView.setVisibility(View.GONE);
        }
    }
}
