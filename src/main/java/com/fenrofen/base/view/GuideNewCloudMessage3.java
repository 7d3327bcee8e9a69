/*
 * Supplies the last cloud-message guide step built from guide_new_cloud_message_3. getView narrows
 * the rl_tip_3 panel to the screen width minus 85 dp and labels the step as the final one in a
 * two- or three-step sequence chosen by devTypeID. The inflated root is returned unwrapped. The
 * getters give a -83 vertical shift, anchor 2 and fit position 32.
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

public class GuideNewCloudMessage3 implements Component {
    private int devTypeID;

    public GuideNewCloudMessage3(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout)inflater.inflate(R.layout.guide_new_cloud_message_3, null);
        RelativeLayout rlTip3=ll.findViewById(R.id.rl_tip_3);
        // The cast depends on rl_tip_3 being a direct child of a LinearLayout in this layout file.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) rlTip3.getLayoutParams();
        // This subtracts one 85 dp margin, the same total the second step removes. If dpToPx
        // tripled its input, a 1080 px screen would give 1080-255 = 825 px.
        params.width=this.getScreenWidth(ll.getContext())-DisplayUtil.dpToPx(ll.getContext(),85);
        rlTip3.setLayoutParams(params);
        TextView tvIndex=ll.findViewById(R.id.tv_index);
        // 15 yields 2/2 and any other devTypeID yields 3/3, so this label pairs with the 1/2 or
        // 2/3 label set by the second step.
        tvIndex.setText(devTypeID==15?"2/2":"3/3");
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
        return -83;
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
