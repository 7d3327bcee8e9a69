/*
 * Toggles small-window shifting on a MultiTextureMotionLayout when clicked. If smallWindowActive
 * is false, it calls enableSmallWindowShift. If it is true and presetLayoutId is not -1, it clears
 * the flag and calls shiftUnselectedFrames. If it is true and presetLayoutId is -1, the click does
 * nothing.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

public final class LayoutToggleClickListener2 implements View.OnClickListener {
    public final int type;
    public final MultiTextureMotionLayout layout;

    public LayoutToggleClickListener2(MultiTextureMotionLayout layout, int type) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                MultiTextureMotionLayout layout = this.layout;
                boolean active = layout.smallWindowActive;
                if (active) {
                    layout = this.layout;
                    active = layout.smallWindowActive;
                    if (active) {
                        int layoutId = this.layout.presetLayoutId;
                        // While presetLayoutId is -1 the flag stays set, so every click is ignored
                        // until that id changes.
                        if (layoutId != -1) {
                            layout = this.layout;
                            // Clearing the flag here means the next click takes the else branch
                            // and turns shifting back on.
                            layout.smallWindowActive = false;
                            layout.shiftUnselectedFrames();
                        }
                    }
                } else {
                    layout = this.layout;
                    layout.enableSmallWindowShift();
                }
                break;
            }
            // This branch repeats case 0 step for step, so the type passed to the constructor does
            // not change what a click does.
            default: {
                MultiTextureMotionLayout layout = this.layout;
                boolean active = layout.smallWindowActive;
                if (active) {
                    layout = this.layout;
                    active = layout.smallWindowActive;
                    if (active) {
                        int layoutId = this.layout.presetLayoutId;
                        if (layoutId != -1) {
                            layout = this.layout;
                            layout.smallWindowActive = false;
                            layout.shiftUnselectedFrames();
                        }
                    }
                } else {
                    layout = this.layout;
                    layout.enableSmallWindowShift();
                }
                break;
            }
        }
    }
}
