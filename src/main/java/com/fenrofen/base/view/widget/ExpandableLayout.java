/*
 * A collapsible panel with plus and minus buttons. The constructor reads styled attributes,
 * inflates the vertical or horizontal layout chosen by orientation, and wires the icon click and
 * both buttons' touch listener. animateExpand scales the panel to or from zero along its
 * orientation's axis and flips expanded, and expand and collapse call it only while the panel is
 * open. onTouch reports each accepted press to itemTouchListener by the button's tag, schedules a
 * DispatchRunnable 500 ms later on the main-thread handler, and on release clears every pending
 * handler callback.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrizo.smarteye.R;

import app.attr.AttrIds;
import app.dispatch3.DispatchRunnable;
import app.util.DisplayUtils;

/**
 * 可扩展布局
 */
public class ExpandableLayout extends ConstraintLayout implements View.OnTouchListener {
    /***展开收拢扩展布局***/
    public final ConstraintLayout expandLayout;
    /***展开收拢列表图标***/
    public final ImageView expandIcon;
    /***展开状态***/
    public boolean expanded = false;
    /***布局方向：水平垂直***/
    public final int orientation;
    /***展开图标***/
    public final Drawable expandDrawable;
    /***收起图标***/
    public final Drawable collapseDrawable;
    /***缩放倍数文本***/
    public final TextView scaleText;
    /***handler***/
    public final Handler handler = new Handler(Looper.getMainLooper());
    /***点击事件回调***/
    public MotionStateListener itemTouchListener;
    /***记录上一次点击时间***/
    public long lastClickTime = 0;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.styleableSet05);
        String expandText = typedArray.getString(4);
        typedArray.getString(3);
        // orientation 0, the default, inflates expandable_layout; any other value inflates the
        // horizontal layout.
        orientation = typedArray.getInteger(2, 0);
        expandDrawable = typedArray.getDrawable(0);
        collapseDrawable = typedArray.getDrawable(1);
        typedArray.recycle();
        if (orientation == 0) {
            LayoutInflater.from(getContext()).inflate(R.layout.expandable_layout, this, true);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.expandable_horizontal_layout, this, true);
        }
        expandIcon = findViewById(R.id.iv_expand);
        this.scaleText = findViewById(R.id.tv_scale_value);
        TextView expandView = findViewById(R.id.tv_expand);
        expandLayout = findViewById(R.id.cl_expand_layout);
        ImageView additionView = findViewById(R.id.iv_addition);
        ImageView subtractionView = findViewById(R.id.iv_subtraction);
        // Tags name the button in onTouch and updateIcon: 1 is plus, 0 is minus.
        additionView.setTag(1);
        subtractionView.setTag(0);
        expandView.setText(expandText);
        expandIcon.setImageDrawable(expandDrawable);
        expandIcon.setOnClickListener(new ClickActionListener(this ,1));
        //加减监听
        additionView.setOnTouchListener(ExpandableLayout.this);
        subtractionView.setOnTouchListener(ExpandableLayout.this);
    }

    /***
     * 更新加减图标
     */
    public final void updateIcon(View v, int type, int state) {
        // state 0 picks the _p drawable and any other state the _d one; onTouch passes 0 on
        // ACTION_DOWN and 1 on ACTION_UP or ACTION_CANCEL.
        if (type == 1) {
            int drawableId = state == 0 ? R.drawable.ic_addition_p : R.drawable.ic_addition_d;
            ((ImageView) v).setImageDrawable(getResources().getDrawable(drawableId, null));
        } else {
            int drawableId = state == 0 ? R.drawable.ic_subtraction_p : R.drawable.ic_subtraction_d;
            ((ImageView) v).setImageDrawable(getResources().getDrawable(drawableId,null));
        }
    }

    /***
     * 已展开时收起布局
     */
    public final void expand() {
        // Does nothing when the panel is already collapsed, so repeated calls do not replay the
        // animation.
        if (expanded) {
            animateExpand(true);
        }
    }

    /** Folds the panel back when it is open; the same as expand(), the name other callers use. */
    public final void collapse() {
        expand();
    }

    /***
     * 展开收起布局
     */
    public final void animateExpand(boolean v) {
        // v true collapses (scale 1 to 0) and v false opens (0 to 1). A horizontal panel scales on
        // X about a point 21 dp in from its right edge at mid-height. A vertical panel scales on Y
        // about its bottom centre. The pivots are in pixels, taken from the panel's current size.
        int pivotX, pivotY;
        float fromX, fromY, toX, toY;
        //展开布局是收起动画
        if (orientation != 0) {
            pivotX = expandLayout.getWidth() - DisplayUtils.dpToPxInt(21, getContext());
            pivotY = expandLayout.getHeight() / 2;
            fromX = v ? 1 : 0;
            fromY = 1;
            toX = v ? 0 : 1;
            toY = 1;
        } else {
            pivotX = expandLayout.getWidth() / 2;
            pivotY = expandLayout.getHeight();
            fromX = 1;
            fromY = v ? 1 : 0;
            toX = 1;
            toY = v ? 0 : 1;
        }
        Drawable drawable = v ? expandDrawable : collapseDrawable;
        expandIcon.setImageDrawable(drawable);
        // 创建缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        scaleAnimation.setDuration(200); // 设置动画的持续时间
        // The final scale is kept after the 200 ms run; only the drawing changes, while the
        // panel's layout size stays the same.
        scaleAnimation.setFillAfter(true);
        expandLayout.startAnimation(scaleAnimation); // 开始执行动画
        // expanded becomes the opposite of v, so it is true after opening with v false.
        expanded = !v;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The tag is unboxed to int, so the view must carry one of the Integer tags set in the
        // constructor.
        final int tag = (int) view.getTag();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //长按监听
                long currentClickTime = System.currentTimeMillis();
                if (currentClickTime - lastClickTime < 500) { // 500ms内重复按下时忽略
                    return true;
                }
                if (itemTouchListener != null) {
                    itemTouchListener.onProgress(tag);
                }
                // Stays pending until release: ACTION_UP or ACTION_CANCEL removes it if the finger
                // lifts within 500 ms.
                handler.postDelayed(new DispatchRunnable(this, tag, 5), 500);
                updateIcon(view, tag , 0);
                // Updated only for accepted presses, so the window runs from the last accepted
                // one. For example, presses at 0, 300 and 600 ms: 300 is ignored and 600 is
                // accepted.
                lastClickTime = currentClickTime;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //长按监听停止
                if (itemTouchListener != null) {
                    itemTouchListener.onStart2();
                }
                // A null token removes every callback and message on this handler, not only those
                // for this button.
                handler.removeCallbacksAndMessages(null);
                updateIcon(view, tag, 1);
                break;
        }
        // Always consumed, so each button receives the full sequence from down to up.
        return true;
    }

    /***
     * 设置点击监听回调
     */
    public void setOnItemTouchListener(MotionStateListener onStartListener) {
        this.itemTouchListener = onStartListener;
    }

    /***
     * 设置倍数文本
     */
    public void setScaleText(double scaleValue) {
        // String.valueOf(double) always keeps a decimal part, so 2.0 is shown as "2.0x".
        String text = String.valueOf(scaleValue) + "x";
        scaleText.setText(text);
    }

    /***
     * 设置倍数文本可见性
     */
    public void setScaleVisible(boolean visibility) {
        // true hides the text as GONE and false shows it.
        int res = visibility ? GONE : VISIBLE;
        scaleText.setVisibility(res);
    }
}
