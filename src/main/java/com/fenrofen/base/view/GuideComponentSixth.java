/*
 * Supplies the guide step built from guide_home_6. getView widens it to the display width inside a
 * new vertical wrapper and keeps the inflater's context. getXOffset depends on that stored
 * context: after getView it returns AppUtil.dp2px of 12, and before getView it returns a fixed 24.
 * Anchor 4 with fit position 48 is the same placement pair used by the third step.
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
import com.fenrofen.base.util.AppUtil;

public class GuideComponentSixth implements Component {
    /**
     * Null until getView assigns it; this field is the only state that links getView to
     * getXOffset.
     */
    private Context context;

    public GuideComponentSixth() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        context=inflater.getContext();
        // The null root means no layout params come from the XML, so the code supplies
        // LinearLayout params itself.
        LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.guide_home_6, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT width becomes an exact pixel count, so the step spans the display
        // whatever size the overlay container has.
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
        if(context!=null){
            return AppUtil.dp2px(context,12.0f);
        }
        // Fallback used before any getView call; 24 is twice the 12 dp passed to dp2px above, and
        // unlike the fifth step this offset is positive.
        return 24;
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
