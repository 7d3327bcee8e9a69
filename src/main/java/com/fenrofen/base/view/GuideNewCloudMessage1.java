/*
 * Supplies the cloud-message guide step built from guide_new_cloud_message_1. Instead of wrapping
 * the layout, getView narrows the rl_tip_1 panel to the screen width minus fixed margins and
 * returns the inflated root itself. devTypeID is stored at construction. The getters return
 * constants, including a vertical shift of -22.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.binioter.guideview.Component;
import com.fenrofen.base.R;
import com.fenrofen.base.util.DisplayUtil;

public class GuideNewCloudMessage1 implements Component {
    private int devTypeID;

    public GuideNewCloudMessage1(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.guide_new_cloud_message_1, null);
        // The cast on the next line succeeds only if rl_tip_1 exists and its parent in the layout
        // is a LinearLayout.
        RelativeLayout rlTip1=ll.findViewById(R.id.rl_tip_1);
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) rlTip1.getLayoutParams();
        // The four dp margins total 96 dp, and the lone 10 is raw pixels. For example, if dpToPx
        // tripled its input, a 1080 px screen would give 1080-102-51-45-10-90 = 782 px.
        params.width=this.getScreenWidth(ll.getContext())-DisplayUtil.dpToPx(ll.getContext(),34)-DisplayUtil.dpToPx(ll.getContext(),17)-DisplayUtil.dpToPx(ll.getContext(),15)-10-DisplayUtil.dpToPx(ll.getContext(),30);
        rlTip1.setLayoutParams(params);
        return ll;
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
        return 0;
    }

    @Override
    public int getYOffset() {
        return -22;
    }

    @Override
    public int getAnchor() {
        return 1;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }
}
