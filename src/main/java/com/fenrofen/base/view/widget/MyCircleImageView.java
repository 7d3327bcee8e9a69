/*
 * An ImageView that forwards its own animation start and end callbacks to an optional
 * Animation.AnimationListener, passing the view's current animation. Its background color is
 * applied only to a ShapeDrawable background by recoloring that drawable's paint.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

public class MyCircleImageView extends ImageView {

    public Animation.AnimationListener animationListener;

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // Without a listener only the ImageView handling runs; getAnimation may return null for
        // the listener.
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(this.getAnimation());
        }

    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(this.getAnimation());
        }

    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MyCircleImageView(Context context) {
        super(context);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only a ShapeDrawable background changes color; super is not called, so any other or
        // absent background stays as it is.
        if (this.getBackground() instanceof ShapeDrawable) {
            ShapeDrawable shapeDrawable = (ShapeDrawable)this.getBackground();
            shapeDrawable.getPaint().setColor(color);
        }

    }

    /**
     * Takes a color resource id and resolves it through the context before recoloring.
     */
    public void setBackgroundColorRes(int color) {
        this.setBackgroundColor(this.getContext().getColor(color));
    }
}
