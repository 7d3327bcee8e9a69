/*
 * Supplies the second cloud-message guide step built from guide_new_cloud_message_2. getView sizes
 * the rl_tip_2 panel to the screen width less 57 dp and 28 dp, then sets a step counter whose
 * total depends on devTypeID. The inflated root is returned as is. All placement getters are
 * constants.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.fenrofen.base.R;
import com.fenrofen.base.util.DisplayUtil;

public class GuideNewCloudMessage2 implements Component {
    private int devTypeID;

    public GuideNewCloudMessage2(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.guide_new_cloud_message_2, null);
        RelativeLayout rlTip=ll.findViewById(R.id.rl_tip_2);
        // Requires rl_tip_2 to sit directly inside a LinearLayout; otherwise this cast throws.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) rlTip.getLayoutParams();
        // 57 + 28 dp is 85 dp, the same total the third step subtracts. If dpToPx tripled its
        // input, a 1080 px screen would give 1080-171-84 = 825 px.
        params.width=this.getScreenWidth(ll.getContext())-DisplayUtil.dpToPx(ll.getContext(),57)-DisplayUtil.dpToPx(ll.getContext(),28);
        rlTip.setLayoutParams(params);
        TextView tvIndex=ll.findViewById(R.id.tv_index);
        // A devTypeID of 15 makes this the first of two steps; any other value makes it the second
        // of three, matching the labels the third step sets.
        tvIndex.setText(devTypeID==15?"1/2":"2/3");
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
