package com.fenrofen.base.view.widget;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

import app.core.MathUtils;
import app.encoding.ViewDragCallback;

/**
 * Second copy of DragCallback, outside the build: kind 5, a copy of Material's BottomSheetBehavior
 * drag callback written against the library's private fields, which nothing constructs (the
 * library's BottomSheetBehavior has its own).
 */
public final class DragCallback extends ViewDragCallback {

    /**
     * The upper bound is the same value that bottomSheetVerticalRange returns.
     */
    private final int clampBottomSheet(View child, int left) {
        BottomSheetBehavior view = (BottomSheetBehavior) target;
        int min = view.OooO0oO();
        int max = view.OooOo0O
            ? view.Oooo000
            : view.OooOo00;
        return MathUtils.clamp(left, min, max);
    }

    private final int bottomSheetVerticalRange(View child) {
        BottomSheetBehavior view = (BottomSheetBehavior) target;
        return view.OooOo0O
            ? view.Oooo000
            : view.OooOo00;
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        switch (this.kind) {
            // There is no capture while state is 1 or Oooo0o is set. In state 3, for pointer
            // Oooo0OO, a referenced child that can still scroll up (canScrollVertically(-1)) keeps
            // the gesture. Otherwise only the view in Oooo00O is captured.
            case 5: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                int state = behavior.OooOoO0;
                if (state != 1 && !behavior.Oooo0o) {
                    if (state == 3 && behavior.Oooo0OO == pointerId) {
                        Reference scrollingRef = behavior.Oooo00o;
                        View scrollingChild;
                        if (scrollingRef != null) {
                            scrollingChild = (View) scrollingRef.get();
                        } else {
                            scrollingChild = null;
                        }
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    Reference viewRef = behavior.Oooo00O;
                    if (viewRef != null && viewRef.get() == child) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        switch (this.kind) {
            case 5: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                // State 6 remains in effect in every branch that settles at OooOOo.
                int state = 6;
                int top;
                // An upward release (yVel < 0) is handled at the end. This branch covers zero or
                // downward velocity.
                if (!(yVel < 0.0F)) {
                    if (behavior.OooOo0O && behavior.OooOOO0(releasedChild, yVel)) {
                        // A mostly vertical downward fling faster than 500 hides immediately.
                        // Slower releases hide only past the midpoint: OooO0oO() 200 and Oooo000
                        // 1000 give 600, so a top of 650 hides.
                        if (!(Math.abs(xVel) < Math.abs(yVel)) || !(yVel > 500.0F)) {
                            int childTop = releasedChild.getTop();
                            int parentHeight = behavior.Oooo000;
                            if (childTop <= (behavior.OooO0oO() + parentHeight) / 2) {
                                if (behavior.OooO0O0) {
                                    top = behavior.OooOOo0;
                                    state = 3;
                                } else if (Math.abs(releasedChild.getTop() - behavior.OooOOOo)
                                        < Math.abs(releasedChild.getTop() - behavior.OooOOo)) {
                                    top = behavior.OooOOOo;
                                    state = 3;
                                } else {
                                    top = behavior.OooOOo;
                                }
                            } else {
                                top = behavior.Oooo000;
                                state = 5;
                            }
                        } else {
                            top = behavior.Oooo000;
                            state = 5;
                        }
                    } else if (yVel != 0.0F && !(Math.abs(xVel) > Math.abs(yVel))) {
                        if (behavior.OooO0O0) {
                            top = behavior.OooOo00;
                            state = 4;
                        } else {
                            int childTop = releasedChild.getTop();
                            if (Math.abs(childTop - behavior.OooOOo) < Math.abs(childTop - behavior.OooOo00)) {
                                top = behavior.OooOOo;
                            } else {
                                top = behavior.OooOo00;
                                state = 4;
                            }
                        }
                    } else {
                        int childTop = releasedChild.getTop();
                        if (behavior.OooO0O0) {
                            if (Math.abs(childTop - behavior.OooOOo0) < Math.abs(childTop - behavior.OooOo00)) {
                                top = behavior.OooOOo0;
                                state = 3;
                            } else {
                                top = behavior.OooOo00;
                                state = 4;
                            }
                        } else {
                            int halfExpandedTop = behavior.OooOOo;
                            if (childTop < halfExpandedTop) {
                                if (childTop < Math.abs(childTop - behavior.OooOo00)) {
                                    top = behavior.OooOOOo;
                                    state = 3;
                                } else {
                                    top = behavior.OooOOo;
                                }
                            } else if (Math.abs(childTop - halfExpandedTop) < Math.abs(childTop - behavior.OooOo00)) {
                                top = behavior.OooOOo;
                            } else {
                                top = behavior.OooOo00;
                                state = 4;
                            }
                        }
                    }
                } else if (behavior.OooO0O0) {
                    top = behavior.OooOOo0;
                    state = 3;
                } else {
                    int childTop = releasedChild.getTop();
                    top = behavior.OooOOo;
                    if (childTop <= top) {
                        top = behavior.OooOOOo;
                        state = 3;
                    }
                }

                // Top and state are applied together in one call.
                behavior.OooOOO(releasedChild, state, top, true);
                return;
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx) {
        switch (this.kind) {
            case 5:
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                // Kind 5 forwards every new top to the behaviour.
                behavior.OooO0Oo(top);
                return;
        }
    }

    @Override
    public void onEdgeLockChanged(int type) {
        switch (this.kind) {
            case 5:
                // Only kind 5 reacts, and only to type 1 while the sheet is draggable. Other kinds ignore
                // edge-lock changes.
                if (type == 1) {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                    if (behavior.isDraggable()) {
                        behavior.OooOO0O(1);
                        return;
                    }
                }
                break;

        }
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        switch (this.kind) {
            case 5:
                return bottomSheetVerticalRange(child);
        }
        return 0;
    }

    @Override
    public int clampViewPositionVertical(View child, int left) {
        switch (this.kind) {
            case 5:
                return clampBottomSheet(child, left);
        }
        return 0;
    }
}
