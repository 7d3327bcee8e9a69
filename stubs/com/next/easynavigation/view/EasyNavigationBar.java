// Stand-in for EasyNavigation's EasyNavigationBar: a bottom bar of tab views, one of which is
// selected at a time; the screen's tab listener is told of each tab selected; a tab's hint point is
// a red dot beside its title.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class EasyNavigationBar extends LinearLayout {
    /** The tab views, in order. */
    public final List<View> Ooooo0o = new ArrayList<>();
    /** The screen's tab listener (its target is the screen), or null. */
    public OnTabClickListener o00ooo;

    /** The listener that a screen hands the bar: its host, and what a selected tab does there. */
    public static class OnTabClickListener {
        public final Object target;
        private final IntConsumer onSelect;

        public OnTabClickListener(Object target, IntConsumer onSelect) {
            this.target = target;
            this.onSelect = onSelect;
        }
    }

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Selects the tab at index (smoothly or not; from a click or from the pager). */
    public void OooO0O0(int index, boolean smooth, boolean fromClick) {
        if (index < 0 || index >= Ooooo0o.size()) {
            return;
        }
        for (int i = 0; i < Ooooo0o.size(); i++) {
            Ooooo0o.get(i).setSelected(i == index);
        }
        if (o00ooo != null) {
            o00ooo.onSelect.accept(index);
        }
    }

    /** Shows or hides the hint point (a red dot) of the tab at index. */
    public void OooO0OO(int index, boolean show) {
        if (index < Ooooo0o.size() && Ooooo0o.get(index) instanceof TextView) {
            TextView tab = (TextView) Ooooo0o.get(index);
            ShapeDrawable dot = null;
            if (show) {
                dot = new ShapeDrawable(new OvalShape());
                dot.getPaint().setColor(Color.RED);
                int size = (int) (6 * getResources().getDisplayMetrics().density);
                dot.setBounds(0, 0, size, size);
            }
            android.graphics.drawable.Drawable[] drawables = tab.getCompoundDrawables();
            tab.setCompoundDrawables(drawables[0], drawables[1], dot, drawables[3]);
        }
    }

    /** Shows or hides the remind dot of the shop tab (the third). */
    public void OooO0Oo(boolean show) {
        OooO0OO(2, show);
    }

    /** Sets the icon of the search tab (the fourth). */
    public void OooO0o0(int iconRes) {
        if (Ooooo0o.size() > 3 && Ooooo0o.get(3) instanceof TextView) {
            TextView tab = (TextView) Ooooo0o.get(3);
            android.graphics.drawable.Drawable icon = getContext().getDrawable(iconRes);
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            android.graphics.drawable.Drawable[] drawables = tab.getCompoundDrawables();
            tab.setCompoundDrawables(drawables[0], icon, drawables[2], drawables[3]);
        }
    }
}
