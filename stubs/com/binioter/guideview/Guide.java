// Stand-in for GuideView's Guide: a translucent mask over the activity with
// a hole around the target view and the components placed beside it; a tap dismisses it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * In this stub Guide does its work in show. It finds the target's window location, grows that area
 * by padding, places each component's view on a full-screen mask added to the activity's decor
 * view, and then calls onShown. dismiss removes the mask once and calls onDismiss, and a tap on
 * the mask dismisses only while autoDismiss is set. The mask clears a circle when graphStyle is 1
 * and a rounded rectangle otherwise.
 */
public class Guide {
    View targetView;
    int alpha = 255;
    int corner;
    int padding;
    int graphStyle;
    boolean autoDismiss = true;
    GuideBuilder.OnVisibilityChangedListener listener;
    Component[] components = new Component[0];
    private MaskView maskView;

    /** Shows the guide over the activity. */
    public void show(Activity activity) {
        if (activity == null || maskView != null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        MaskView mask = new MaskView(activity);
        RectF target = new RectF();
        if (targetView != null) {
            int[] loc = new int[2];
            targetView.getLocationInWindow(loc);
            target.set(loc[0] - padding, loc[1] - padding, loc[0] + targetView.getWidth() + padding,
                    loc[1] + targetView.getHeight() + padding);
        }
        mask.target = target;
        LayoutInflater inflater = activity.getLayoutInflater();
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : components) {
            View view = component.getView(inflater);
            if (view == null) {
                continue;
            }
            mask.addView(view, place(view, component, target, density));
        }
        mask.setOnClickListener(v -> {
            if (autoDismiss) {
                dismiss();
            }
        });
        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        maskView = mask;
        if (listener != null) {
            listener.onShown();
        }
    }

    /** Where a component goes: beside the target on its anchor side, at its fit and offsets. */
    private static FrameLayout.LayoutParams place(View view, Component component, RectF target, float density) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int anchor = component.getAnchor();
        int fit = component.getFitPosition();
        float x;
        float y;
        boolean horizontal = anchor == Component.ANCHOR_TOP || anchor == Component.ANCHOR_BOTTOM
                || anchor == Component.ANCHOR_OVER;
        if (anchor == Component.ANCHOR_LEFT) {
            x = target.left - w;
        } else if (anchor == Component.ANCHOR_RIGHT) {
            x = target.right;
        } else if (fit == Component.FIT_START) {
            x = target.left;
        } else if (fit == Component.FIT_END) {
            x = target.right - w;
        } else {
            x = target.centerX() - w / 2f;
        }
        if (anchor == Component.ANCHOR_TOP) {
            y = target.top - h;
        } else if (anchor == Component.ANCHOR_BOTTOM) {
            y = target.bottom;
        } else if (!horizontal && fit == Component.FIT_START) {
            y = target.top;
        } else if (!horizontal && fit == Component.FIT_END) {
            y = target.bottom - h;
        } else {
            y = target.centerY() - h / 2f;
        }
        lp.leftMargin = (int) (x + component.getXOffset() * density);
        lp.topMargin = (int) (y + component.getYOffset() * density);
        return lp;
    }

    /** Dismisses the guide. */
    public void dismiss() {
        MaskView mask = maskView;
        if (mask == null) {
            return;
        }
        maskView = null;
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** The full-screen mask with the target cut out. */
    private final class MaskView extends FrameLayout {
        RectF target = new RectF();
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            maskPaint.setColor(Color.argb(alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            if (target.isEmpty()) {
                return;
            }
            if (graphStyle == 1) {
                float radius = Math.max(target.width(), target.height()) / 2f;
                canvas.drawCircle(target.centerX(), target.centerY(), radius, clearPaint);
            } else {
                canvas.drawRoundRect(target, corner, corner, clearPaint);
            }
        }
    }
}
