/*
 * Builds one page of the pet-mode guide overlay. getView inflates the page and reads the anchor
 * image's position on screen. It then shows one of seven connector lines between the screen centre
 * and the anchor's centre, and labels the page with a mode name taken from reserved. The size of
 * reserved is the page count, and position selects both the entry to label and the connector.
 * getView stores offset, which getXOffset returns, so getView has to run first. anchorView must
 * already be laid out, because its on-screen location and width are read.
 */
package app.guide;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.core.DensityUtil;

public final class PetModeGuidePage implements Component {
    /**
     * Zero-based page index; it indexes reserved, so a negative value throws when reserved is
     * non-null.
     */
    public int position;
    /**
     * Mode codes, one per page; codes 0 to 6 pick a label, and a null or empty list counts as a
     * single page.
     */
    public ArrayList<Integer> reserved;
    /**
     * Image the guide points at; its centre x is where the connector ends.
     */
    public ImageView anchorView;
    /**
     * dp shift returned by getXOffset, rewritten by every getView call.
     */
    public int offset;

    @Override // com.binioter.guideview.Component
    public final int getAnchor() {
        return 4;
    }

    /**
     * Builds a fresh view on each call and overwrites offset.
     */
    @Override // com.binioter.guideview.Component
    public final View getView(LayoutInflater layoutInflater) {
        ArrayList arrayList = this.reserved;
        int i = this.position;
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_tease_mode_view, null);
        WindowManager windowManager = (WindowManager) linearLayout.getContext().getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int i2 = displayMetrics.widthPixels;
        // The root fills the screen width and wraps its content height (-2 is WRAP_CONTENT).
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(i2, -2));
        RelativeLayout relativeLayout2 = (RelativeLayout) linearLayout.findViewById(R.id.ll_line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout2.getLayoutParams();
        layoutParams.width = i2;
        layoutParams.topMargin = DensityUtil.dp2px(linearLayout.getContext(), 6.0f);
        relativeLayout2.setLayoutParams(layoutParams);
        // Screen centre x in pixels, one end of every connector except the centred one.
        int i3 = i2 / 2;
        int[] iArr = new int[2];
        this.anchorView.getLocationOnScreen(iArr);
        // Anchor centre x on screen: the left edge plus half the width.
        int width2 = (this.anchorView.getWidth() / 2) + iArr[0];
        // Shift in dp returned by getXOffset, taken from the anchor's left edge.
        this.offset = DensityUtil.px2dp(linearLayout.getContext(), -iArr[0]);
        ImageView imageView2 = (ImageView) linearLayout.findViewById(R.id.iv_line_0);
        ImageView imageView3 = (ImageView) linearLayout.findViewById(R.id.iv_line_1);
        ImageView imageView4 = (ImageView) linearLayout.findViewById(R.id.iv_line_2);
        ImageView imageView5 = (ImageView) linearLayout.findViewById(R.id.iv_line_3);
        ImageView imageView6 = (ImageView) linearLayout.findViewById(R.id.iv_line_4);
        ImageView imageView7 = (ImageView) linearLayout.findViewById(R.id.iv_line_5);
        ImageView imageView8 = (ImageView) linearLayout.findViewById(R.id.iv_line_6);
        // All seven lines start hidden, so exactly one is made visible below.
        imageView7.setVisibility(8);
        imageView8.setVisibility(8);
        imageView2.setVisibility(8);
        imageView3.setVisibility(8);
        imageView4.setVisibility(8);
        imageView5.setVisibility(8);
        imageView6.setVisibility(8);
        // Page count; a null or empty reserved counts as one page, which falls through to the
        // centred line.
        int size = (arrayList == null || arrayList.isEmpty()) ? 1 : arrayList.size();
        // Pick which connector line points at the anchor, by mode count and position
        int lineIndex;
        if (size == 2) {
            lineIndex = i == 0 ? 1 : 5;
        } else if (size == 3) {
            if (i == 0) {
                lineIndex = 1;
            } else if (i == 1) {
                lineIndex = 3;
            } else {
                lineIndex = 5;
            }
        } else if (size == 4) {
            if (i == 0) {
                lineIndex = 0;
            } else if (i == 1) {
                lineIndex = 2;
            } else if (i == 2) {
                lineIndex = 4;
            } else {
                lineIndex = 6;
            }
        } else if (size == 5) {
            if (i == 0) {
                lineIndex = 0;
            } else if (i == 1) {
                lineIndex = 1;
            } else if (i == 2) {
                lineIndex = 3;
            } else if (i == 3) {
                lineIndex = 5;
            } else {
                lineIndex = 6;
            }
        } else if (size == 6) {
            if (i == 0) {
                lineIndex = 0;
            } else if (i == 1) {
                lineIndex = 1;
            } else if (i == 2) {
                lineIndex = 2;
            } else if (i == 3) {
                lineIndex = 4;
            } else if (i == 4) {
                lineIndex = 5;
            } else {
                lineIndex = 6;
            }
        } else {
            lineIndex = 3;
        }
        ImageView imageView;
        // Maps index n to iv_line_n; index 3 is handled by the default branch.
        switch (lineIndex) {
            case 0:
                imageView = imageView2;
                break;
            case 1:
                imageView = imageView3;
                break;
            case 2:
                imageView = imageView4;
                break;
            case 4:
                imageView = imageView6;
                break;
            case 5:
                imageView = imageView7;
                break;
            case 6:
                imageView = imageView8;
                break;
            default:
                imageView = imageView5;
                break;
        }
        imageView.setVisibility(0);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Side lines span from the nearer of the anchor centre and the screen centre to the other
        // one. Example: screen centre 540 and anchor centre 140 give leftMargin 140 and width 400.
        if (lineIndex != 3) {
            int min = Math.min(width2, i3);
            int abs = Math.abs(i3 - width2);
            // The width never drops below 6dp, so an anchor almost at the centre still gets a
            // visible stub.
            int lineWidth = abs < DensityUtil.dp2px(linearLayout.getContext(), 6.0f) ? DensityUtil.dp2px(linearLayout.getContext(), 6.0f) : abs;
            layoutParams2.leftMargin = min;
            layoutParams2.width = lineWidth;
        } else {
            // The centred line keeps its own width. measure(0, 0) asks for an unspecified size,
            // 2dp is the fallback when nothing is measured, and the margin puts the line's middle
            // on the anchor centre.
            imageView.measure(0, 0);
            int measuredWidth = imageView.getMeasuredWidth();
            int lineWidth = measuredWidth <= 0 ? DensityUtil.dp2px(linearLayout.getContext(), 2.0f) : measuredWidth;
            layoutParams2.width = -2;
            layoutParams2.leftMargin = width2 - (lineWidth / 2);
        }
        imageView.setLayoutParams(layoutParams2);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.tv_tip);
        TextView textView3 = (TextView) linearLayout.findViewById(R.id.tv_next);
        // Mode code for this page; a null reserved or an out-of-range position counts as code 0.
        int intValue = (arrayList == null || i >= arrayList.size()) ? 0 : ((Integer) arrayList.get(i)).intValue();
        if (intValue == 0) {
            textView2.setText(linearLayout.getContext().getString(R.string.device_pet_manually_mode));
        } else if (intValue == 1) {
            textView2.setText(linearLayout.getContext().getString(R.string.device_pet_circular_mode));
        } else if (intValue == 2) {
            textView2.setText(linearLayout.getContext().getString(R.string.device_pet_left_right_mode));
        } else if (intValue == 3) {
            textView2.setText(linearLayout.getContext().getString(R.string.device_pet_up_down_mode));
        } else if (intValue == 4) {
            textView2.setText(linearLayout.getContext().getString(R.string.device_pet_custom_mode));
        } else if (intValue == 5 || intValue == 6) {
            textView2.setText(linearLayout.getContext().getString(R.string.device_pet_random_mode));
        }
        // The done text appears only on the last entry of reserved; a null list always shows
        // com_next.
        if (arrayList == null || i != arrayList.size() - 1) {
            textView3.setText(linearLayout.getContext().getString(R.string.com_next));
        } else {
            textView3.setText(linearLayout.getContext().getString(R.string.com_done));
        }
        return linearLayout;
    }

    /**
     * Same fit value for every page; only the x offset varies.
     */
    @Override // com.binioter.guideview.Component
    public final int getFitPosition() {
        return 16;
    }

    /**
     * Valid only after getView, which derives it from the anchor's left edge.
     */
    @Override // com.binioter.guideview.Component
    public final int getXOffset() {
        return this.offset;
    }

    @Override // com.binioter.guideview.Component
    public final int getYOffset() {
        return 0;
    }
}
