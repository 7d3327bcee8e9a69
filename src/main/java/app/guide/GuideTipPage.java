/*
 * Supplies two guide-overlay tips through the guideview Component contract. Type 0 inflates
 * guide_feed_video_double_click with a skip button, and any other type inflates
 * guide_package_scan. Every getter and getView switch on the same final type, so the offsets,
 * anchor and fit position stay tied to the view built for that type. The caller must fill context
 * before getXOffset runs for a non-zero type, because that path converts 12dp with it.
 */
package app.guide;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.velrizo.smarteye.R;

import app.playback.ui.ClickDispatcher;
import app.util.DisplayUtils;

public final class GuideTipPage implements Component {

    public final int type;

    // Set by the caller; used to convert the x offset from dp to px.
    public Object context;

    public GuideTipPage(int i) {
        this.type = i;
    }

    // Offset of the tip along x.
    @Override
    public int getXOffset() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                // Shifts left by 12dp, the same amount subtracted twice in getView's width for
                // this type.
                return -DisplayUtils.dpToPxInt(12, (Context) this.context);
        }

    }

    // Offset of the tip along y.
    @Override
    public int getYOffset() {
        // Type 0 breaks out of the switch to return -35; all other types return 0.
        switch (this.type) {
            case 0:
                break;
            default:
                return 0;
        }
        return -35;
    }



    // Side of the target the tip is shown on.
    @Override
    public int getAnchor() {
        switch (this.type) {
            case 0:
                return 4;
            default:
                return 2;

        }
    }


    // Position of the tip along that side.
    @Override
    public int getFitPosition() {
        switch (this.type) {
            case 0:
                return 16;
            default:
                return 48;

        }
    }


    // Builds the tip view.
    @Override
    public View getView(LayoutInflater layoutInflater) {
        View view;
        WindowManager windowManager;

        switch (this.type) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_feed_video_double_click, null);
                View viewById2 = (LinearLayout) linearLayout.findViewById(R.id.ll_main);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById2.getLayoutParams();
                WindowManager windowManager2 = (WindowManager) linearLayout.getContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager2.getDefaultDisplay().getMetrics(displayMetrics);
                // The main container is stretched to the full screen width in pixels. The skip
                // text then gets a ClickDispatcher built with this page and code 4.
                layoutParams.width = displayMetrics.widthPixels;
                viewById2.setLayoutParams(layoutParams);
                ((TextView) linearLayout.findViewById(R.id.tv_skip)).setOnClickListener(new ClickDispatcher(this, 4));
                view = linearLayout;
                break;

            default:
                view = (LinearLayout) layoutInflater.inflate(R.layout.guide_package_scan, null);
                View viewById = (LinearLayout) view.findViewById(R.id.rl_tip_package_sacn);
                ViewGroup.LayoutParams layoutParams2 = viewById.getLayoutParams();
                windowManager = (WindowManager) view.getContext().getSystemService("window");
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics2);
                // The width is the screen width minus two 30dp margins and two 12dp amounts. For
                // example, if 30dp is 90px and 12dp is 36px on a 1080px display, the width is 1080
                // - 180 - 72 = 828px.
                layoutParams2.width = (displayMetrics2.widthPixels - (DisplayUtils.dpToPxInt(30, view.getContext()) * 2)) - (DisplayUtils.dpToPxInt(12, view.getContext()) * 2);
                viewById.setLayoutParams(layoutParams2);

                // Returns early, so the final return below is reached only from type 0.
                return view;

        }

        return view;
    }


}
