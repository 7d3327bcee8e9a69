/*
 * Builds one step of a guide overlay for the guide library's Component interface. getView inflates
 * guide_home_5, widens it to the display width, and wraps it in a new vertical LinearLayout of the
 * same width. getView also stores the inflater's context, and getXOffset reads it, so the dp-based
 * offset is only available after getView has run. The other getters return constants that the
 * library reads for placement.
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

public class GuideComponentFifth implements Component {
    /**
     * Set only in getView and null until then; getXOffset checks it to choose between dp2px and
     * the fixed fallback.
     */
    private Context context;

    public GuideComponentFifth() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        context=inflater.getContext();
        // Inflating with a null root discards the XML root's layout params, so the LinearLayout
        // params built next are the ones that apply when ll joins the wrapper.
        LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.guide_home_5, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT is immediately replaced by an exact pixel width from getScreenWidth, so ll
        // spans the display even if the overlay container measures differently.
        params.width= this.getScreenWidth(ll.getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(params);
        LinearLayout layout=new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        // getScreenWidth is queried a second time here, so both layers get the same width and the
        // child cannot overflow its wrapper.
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
            return AppUtil.dp2px(context,-28.0f);
        }
        // Returned when getView has not yet supplied a context; -56 is twice the -28 dp value
        // passed to dp2px above.
        return -56;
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
        return 16;
    }
}
