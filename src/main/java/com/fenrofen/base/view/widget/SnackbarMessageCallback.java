package com.fenrofen.base.view.widget;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;

import app.animation.Interpolators;
import app.dispatch.ActionDispatcher2;
import app.frame.FrameTarget;
import app.listener.SwipeDismissCallback;
import app.resource.PendingResource;
import app.snackbar.BarAnimatorListener;
import app.snackbar.BarAttachListener;
import app.snackbar.BarUpdateListener;
import app.snackbar.TransientBar;
import app.swipe.DialogManager;

/**
 * Handler callback whose kind picks which message set it handles; messages it does not recognise
 * return false.
 */
public final class SnackbarMessageCallback implements Handler.Callback {
    public final int kind;

    public SnackbarMessageCallback(int i) {
        this.kind = i;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        boolean z = true;
        // Kinds 0, 5 and 6 share one path, where what 1000 runs a Runnable held in obj; a null obj
        // is skipped, and false is returned even after running.
        if (i != 0 && i != 5 && i != 6) {
            if (i != 1) {
                if (i != 2) {
                    boolean z2 = false;
                    if (i == 3) {
                        // Kind 3 accepts only what 1, which passes the frame target to its own
                        // loader.
                        if (message.what == 1) {
                            FrameTarget frameTarget = (FrameTarget) message.obj;
                            frameTarget.loader.onTargetReady(frameTarget);
                            z2 = true;
                        }
                        return z2;
                    } else if (i == 4) {
                        int i2 = message.what;
                        // Kind 4: what 0 shows a bar, what 1 hides it with arg1 passed on,
                        // anything else is not handled.
                        if (i2 == 0) {
                            TransientBar bar = (TransientBar) message.obj;
                            BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout = bar.view;
                            snackbarBaseLayout.setOnAttachStateChangeListener(new BarAttachListener(bar));
                            // The view is set up and added only once; a bar already attached skips
                            // straight to the layout check.
                            if (snackbarBaseLayout.getParent() == null) {
                                ViewGroup.LayoutParams layoutParams = snackbarBaseLayout.getLayoutParams();
                                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                                    CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) layoutParams;
                                    BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
                                    DialogManager dialogManager = behavior.OooO0oo;
                                    dialogManager.getClass();
                                    dialogManager.callback = bar.callback;
                                    behavior.OooO0O0 = new SwipeDismissCallback(bar, 3);
                                    coordinatorParams.setBehavior(behavior);
                                    // 80 is Gravity.BOTTOM.
                                    coordinatorParams.OooO0oO = 80;
                                }
                                bar.prepareView();
                                // Added as INVISIBLE (4) so it does not flash before its show
                                // animation.
                                snackbarBaseLayout.setVisibility(4);
                                bar.parent.addView(snackbarBaseLayout);
                            }
                            // If already laid out the bar continues at once, otherwise the step
                            // waits for the first layout pass.
                            if (snackbarBaseLayout.isLaidOut()) {
                                bar.onLaidOut();
                            } else {
                                snackbarBaseLayout.setOnLayoutChangeListener(new ActionDispatcher2(bar, 26));
                            }
                        } else if (i2 != 1) {
                            return false;
                        } else {
                            TransientBar bar2 = (TransientBar) message.obj;
                            int i3 = message.arg1;
                            BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout2 = bar2.view;
                            AccessibilityManager accessibilityManager = bar2.accessibilityManager;
                            boolean accessibilityActive = false;
                            if (accessibilityManager != null) {
                                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                                // A null service list also counts as accessibility active.
                                accessibilityActive = enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty();
                            }
                            // Hidden at once, without animation, when accessibility services run or the bar is not shown
                            if (accessibilityActive || snackbarBaseLayout2.getVisibility() != 0) {
                                bar2.onViewHidden();
                            } else if (snackbarBaseLayout2.getAnimationMode() == 1) {
                                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                                ofFloat.setInterpolator(Interpolators.FADE_INTERPOLATOR);
                                ofFloat.addUpdateListener(new BarUpdateListener(bar2, 0, (byte) 0));
                                ofFloat.setDuration(75L);
                                ofFloat.addListener(new BarAnimatorListener(bar2, i3, 1));
                                ofFloat.start();
                            } else {
                                ValueAnimator valueAnimator = new ValueAnimator();
                                BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout3 = bar2.view;
                                int height = snackbarBaseLayout3.getHeight();
                                ViewGroup.LayoutParams layoutParams2 = snackbarBaseLayout3.getLayoutParams();
                                int i4 = 3;
                                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                                    // The slide distance includes the bottom margin, so the bar
                                    // fully leaves the screen; e.g. a 120 px bar with a 16 px
                                    // margin slides 136 px.
                                    height += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                                }
                                valueAnimator.setIntValues(0, height);
                                valueAnimator.setInterpolator(Interpolators.SLIDE_INTERPOLATOR);
                                valueAnimator.setDuration(250L);
                                valueAnimator.addListener(new BarAnimatorListener(bar2, i3, i4));
                                valueAnimator.addUpdateListener(new BarUpdateListener(bar2, i4, (byte) 0));
                                valueAnimator.start();
                            }
                        }
                        return z;
                    } else {
                        return false;
                    }
                } else if (message.what != 1) {
                    return false;
                } else {
                    ((PendingResource) message.obj).release();
                    return true;
                }
            } else {
                // Kind 1 handles no message.
                return false;
            }
        } else if (message.what == 1000) {
            Object obj = message.obj;
            if (obj != null) {
                ((Runnable) obj).run();
            }
            return false;
        } else {
            return false;
        }
    }
}
