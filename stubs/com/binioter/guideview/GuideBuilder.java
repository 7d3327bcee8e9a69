// Stand-in for GuideView's GuideBuilder: collects the target view, the mask's look, the components
// and the listener, and makes the guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    View targetView;
    int alpha = 255;
    int corner;
    int padding;
    /** 0 a rectangle, 1 a circle around the target. */
    int graphStyle;
    boolean autoDismiss = true;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    /** The target view. */
    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    /** The mask's alpha, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        if (alpha < 0 || alpha > 255) {
            alpha = 0;
        }
        this.alpha = alpha;
        return this;
    }

    /** The corner radius of the highlight, in px. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = Math.max(0, corner);
        return this;
    }

    /** The padding around the target, in px. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = Math.max(0, padding);
        return this;
    }

    /** The highlight's shape: 0 a rectangle, 1 a circle. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
        return this;
    }

    /** Whether a tap on the mask dismisses the guide. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /** Makes the guide; the builder can't be used again after. */
    public Guide createGuide() {
        Guide guide = new Guide();
        guide.targetView = targetView;
        guide.alpha = alpha;
        guide.corner = corner;
        guide.padding = padding;
        guide.graphStyle = graphStyle;
        guide.autoDismiss = autoDismiss;
        guide.listener = listener;
        guide.components = components.toArray(new Component[0]);
        return guide;
    }

    /** Told when the guide is shown and dismissed. */
    public interface OnVisibilityChangedListener {
        /** The guide was shown. */
        default void onShown() {
        }

        void onDismiss();
    }
}
