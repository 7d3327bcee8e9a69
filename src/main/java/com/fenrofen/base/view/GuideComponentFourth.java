/*
 * Supplies the guide step built from guide_home_4_2. getView fixes the inflated layout to the
 * display width and puts it inside a new vertical LinearLayout of equal width, which is then
 * handed to the library. Unlike most sibling steps, the anchor is 2 and the fit position is 32.
 * The other getters return zero offsets and keep no state.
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

public class GuideComponentFourth implements Component {

    public GuideComponentFourth() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A null parent drops the XML root's layout params; LinearLayout params are attached below
        // because the wrapper is a LinearLayout.
        LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.guide_home_4_2, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The pixel width overrides MATCH_PARENT, so the step spans the whole display regardless
        // of where the overlay places it.
        params.width= this.getScreenWidth(ll.getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(params);
        LinearLayout layout=new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        params1.width=this.getScreenWidth(ll.getContext());
        layout.setLayoutParams(params1);
        layout.addView(ll);
        return layout;
    }
    /**
     * Returns the default display's width in pixels, looked up through WindowManager on every
     * call, with no caching.
     */
    public  int getScreenWidth(Context context)
    {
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
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }
}
