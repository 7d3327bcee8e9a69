// Stand-in for EasyNavigation's EasyNavigationBar: a bottom bar of tab views, one of which is
// selected at a time.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    /** The tab views, in order. */
    public final List<View> Ooooo0o = new ArrayList<>();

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
    }
}
