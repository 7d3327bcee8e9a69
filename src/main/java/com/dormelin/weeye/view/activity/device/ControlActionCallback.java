package com.dormelin.weeye.view.activity.device;

import uibase.ConfigBuilder;
import uidialog.DialogBuilder;

/**
 * Each case casts the builder to DialogBuilder and returns, so every type value, including ones
 * beyond 28, has the same effect. The cast throws ClassCastException if the builder is some other
 * ConfigBuilder.
 */
public final class ControlActionCallback extends androidx.core.view.o0000oo_2 {
    public final int type;

    /**
     * The arity argument goes to the superclass, and type is used only to pick a branch in
     * OooO0o0.
     */
    public ControlActionCallback(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final void OooO0o0(ConfigBuilder builder) {
        switch (this.type) {
            case 0: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 1: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 2: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 3: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 4: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 5: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 6: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 7: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 8: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 9: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 10: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 11: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 12: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 13: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 14: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 15: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 16: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 17: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 18: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 19: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 20: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 21: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 22: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 23: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 24: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 25: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 26: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 27: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            case 28: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
            default: {
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                return;
            }
        }
    }
}
