// Stand-in for GuideView's GuideBuilder (under its shrunk name): collects the target view, the
// mask's look, the components and the listener, and makes the guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OooOO0O_2 {
    View targetView;
    int alpha = 255;
    int corner;
    int padding;
    /** 0 a rectangle, 1 a circle around the target. */
    int graphStyle;
    boolean autoDismiss = true;
    OooOO0_2 listener;
    final List<OooO0OO_2> components = new ArrayList<>();

    /** The target view. */
    public OooOO0O_2 OooO(View view) {
        this.targetView = view;
        return this;
    }

    public OooOO0O_2 setTargetView(View view) {
        return OooO(view);
    }

    /** The mask's alpha, 0 to 255. */
    public OooOO0O_2 OooO0OO(int alpha) {
        if (alpha < 0 || alpha > 255) {
            alpha = 0;
        }
        this.alpha = alpha;
        return this;
    }

    public OooOO0O_2 setAlpha(int alpha) {
        return OooO0OO(alpha);
    }

    /** The corner radius of the highlight, in px. */
    public OooOO0O_2 OooO0Oo(int corner) {
        this.corner = Math.max(0, corner);
        return this;
    }

    public OooOO0O_2 setHighTargetCorner(int corner) {
        return OooO0Oo(corner);
    }

    /** The padding around the target, in px. */
    public OooOO0O_2 OooO0o(int padding) {
        this.padding = Math.max(0, padding);
        return this;
    }

    public OooOO0O_2 setHighTargetPadding(int padding) {
        return OooO0o(padding);
    }

    /** The highlight's shape: 0 a rectangle, 1 a circle. */
    public OooOO0O_2 OooO0o0(int style) {
        this.graphStyle = style;
        return this;
    }

    public OooOO0O_2 setHighTargetGraphStyle(int style) {
        return OooO0o0(style);
    }

    /** Whether a tap on the mask dismisses the guide. */
    public OooOO0O_2 OooO0oo(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public OooOO0O_2 OooO0oO(OooOO0_2 listener) {
        this.listener = listener;
        return this;
    }

    public OooOO0O_2 setOnVisibilityChangedListener(OooOO0_2 listener) {
        return OooO0oO(listener);
    }

    public OooOO0O_2 OooO00o(OooO0OO_2 component) {
        components.add(component);
        return this;
    }

    public OooOO0O_2 addComponent(OooO0OO_2 component) {
        return OooO00o(component);
    }

    /** Makes the guide; the builder can't be used again after. */
    public Guide OooO0O0() {
        Guide guide = new Guide();
        guide.targetView = targetView;
        guide.alpha = alpha;
        guide.corner = corner;
        guide.padding = padding;
        guide.graphStyle = graphStyle;
        guide.autoDismiss = autoDismiss;
        guide.listener = listener;
        guide.components = components.toArray(new OooO0OO_2[0]);
        return guide;
    }

    public Guide createGuide() {
        return OooO0O0();
    }
}
