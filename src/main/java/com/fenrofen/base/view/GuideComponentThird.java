/*
 * Supplies the guide step built from guide_home_3. getView fixes the inflated layout to the
 * display width and nests it in a same-width vertical LinearLayout, which becomes the view the
 * library places. The getters return constant placement values: zero offsets, anchor 4 and fit
 * position 48. No field is kept, so the calls do not depend on each other's order.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.fenrofen.base.R;

public class GuideComponentThird implements Component {

    public GuideComponentThird() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // No parent is passed to inflate, so the size attributes on the layout's root are dropped
        // and replaced in code.
        LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.guide_home_3, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width= this.getScreenWidth(ll.getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(params);
        LinearLayout layout=new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Both layers receive the same width value, so the child fills its wrapper exactly.
        params1.width=this.getScreenWidth(ll.getContext());
        layout.setLayoutParams(params1);
        layout.addView(ll);
        return layout;
    }
    public  int getScreenWidth(Context context)
    {
        // Each call asks WindowManager for fresh default-display metrics, so the width follows the
        // current display state.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        return width;
    }
    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }
}
