/*
 * Supplies the custom-view binder for a DialogX PopTip. DialogX inflates the layout whose id
 * reaches OnBindView through the constructor, then calls onBind with the tip and that inflated
 * view. The only state is the int fixed at construction, which onBind reads to choose a branch.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * The custom view of a success or failure PopTip (DialogX's OnBindView over the tip layout). Each
 * case takes the tip and returns, so every type value, including ones beyond 28, has the same
 * effect: the layout shows as it is.
 */
public final class ControlActionCallback extends OnBindView<PopTip> {
    /**
     * Fixed when the binder is built and read only by the switch in onBind. Because it is final, a
     * binder is tied to one branch for its whole life.
     */
    public final int type;

    /**
     * The layout id goes to the superclass, and type is used only to pick a branch in onBind.
     */
    public ControlActionCallback(int arity, int type) {
        super(arity);
        this.type = type;
    }

    /**
     * Called by DialogX once the layout is inflated, with v as that view. The 29 numbered cases
     * and the default all end in a bare return. To change the tip for one type value, edit only
     * that case; every other value keeps the layout exactly as inflated.
     */
    @Override
    public final void onBind(PopTip builder, View v) {
        switch (this.type) {
            case 0: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 1: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 2: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 3: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 4: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 5: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 6: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 7: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 8: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 9: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 10: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 11: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 12: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 13: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 14: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 15: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 16: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 17: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 18: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 19: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 20: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 21: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 22: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 23: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 24: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 25: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 26: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 27: {
                PopTip dialogBuilder = builder;
                return;
            }
            case 28: {
                PopTip dialogBuilder = builder;
                return;
            }
            // Reached for negative values and for any value above 28.
            default: {
                PopTip dialogBuilder = builder;
                return;
            }
        }
    }
}
