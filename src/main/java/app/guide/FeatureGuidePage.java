/*
 * Builds one page of a multi-step guide overlay for the guideview library. getView inflates the
 * page, sizes it to the screen, sets its tip and button text, and shows one of five connector
 * images. getFitPosition and getXOffset then report where the library should place the page. The
 * caller must fill position and orientation before use; orientation is treated as the page count,
 * and getView and getFitPosition branch on the same pair of values. getView also writes
 * leftOffset, which getXOffset returns, so that offset only has meaning once the view has been
 * built.
 */
package app.guide;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.ValviViaRefHolder;

import app.core.DensityUtil;
import app.playback.ui.ClickDispatcher;

public final class FeatureGuidePage implements Component {
    /**
     * Text placed into tv_tip each time getView runs.
     */
    public String tip;
    /**
     * Zero-based index of this page; getView and getFitPosition only have specific branches for 0
     * to 4.
     */
    public int position;
    /**
     * Used as the total number of pages: the last page is position == orientation - 1. getView
     * divides the screen width by it, so it must be at least 1.
     */
    public int orientation;
    public ValviViaRefHolder fragment;
    /**
     * Horizontal shift in dp reported by getXOffset. Only the narrowed-line branches of getView
     * set it, so in all other cases it keeps its previous value, which starts at 0.
     */
    public int leftOffset;

    @Override // com.binioter.guideview.Component
    public final int getAnchor() {
        return 2;
    }

    /**
     * Inflates guide_feed_features_view and lays it out for this page; every call builds a fresh
     * view and may overwrite leftOffset.
     */
    @Override // com.binioter.guideview.Component
    public final View getView(LayoutInflater layoutInflater) {
        int i = this.position;
        int i2 = this.orientation;
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_feed_features_view, null);
        LinearLayout mainLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_main);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        layoutParams.width = getScreenWidth(linearLayout.getContext());
        // Top margin is 97dp plus the system navigation bar height. getIdentifier returns 0 when
        // the platform defines no such dimen, and then only the 97dp is used.
        int topMargin = DensityUtil.dp2px(linearLayout.getContext(), 97.0f);
        int identifier = linearLayout.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        layoutParams.topMargin = identifier > 0
                ? topMargin + linearLayout.getContext().getResources().getDimensionPixelSize(identifier) : topMargin;
        mainLayout.setLayoutParams(layoutParams);
        TextView nextView = (TextView) linearLayout.findViewById(R.id.tv_next);
        // The last page gets the alert_know text and the others get com_next; with orientation 3,
        // only position 2 is last.
        if (i == i2 - 1) {
            nextView.setText(linearLayout.getContext().getText(R.string.alert_know));
        } else {
            nextView.setText(linearLayout.getContext().getText(R.string.com_next));
        }
        ((TextView) linearLayout.findViewById(R.id.tv_tip)).setText(this.tip);
        LinearLayout lineLayout = (LinearLayout) linearLayout.findViewById(R.id.ll_line);
        // Side padding is half a page slot: a 1080px screen with 4 pages gives 1080 / 8 = 135px on
        // each side.
        int padding = getScreenWidth(linearLayout.getContext()) / (i2 * 2);
        lineLayout.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
        ImageView imageView0 = (ImageView) linearLayout.findViewById(R.id.iv_line_0);
        ImageView imageView1 = (ImageView) linearLayout.findViewById(R.id.iv_line_1);
        ImageView imageView2 = (ImageView) linearLayout.findViewById(R.id.iv_line_2);
        ImageView imageView3 = (ImageView) linearLayout.findViewById(R.id.iv_line_3);
        ImageView imageView4 = (ImageView) linearLayout.findViewById(R.id.iv_line_4);
        View leftView = linearLayout.findViewById(R.id.v_left);
        View rightView = linearLayout.findViewById(R.id.v_right);
        // Each branch picks one connector image and decides which side spacer, v_left or v_right,
        // shows (visibility 0 is VISIBLE, 8 is GONE). Edge and centred cases keep the line at full
        // screen width.
        if (i == 0) {
            if (i2 == 1) {
                leftView.setVisibility(0);
                rightView.setVisibility(0);
                layoutParams2.width = getScreenWidth(linearLayout.getContext());
                imageView2.setVisibility(0);
            } else {
                leftView.setVisibility(8);
                rightView.setVisibility(0);
                layoutParams2.width = getScreenWidth(linearLayout.getContext());
                imageView0.setVisibility(0);
            }
        } else if (i == 1) {
            if (i2 == 3) {
                leftView.setVisibility(0);
                rightView.setVisibility(0);
                layoutParams2.width = getScreenWidth(linearLayout.getContext());
                imageView2.setVisibility(0);
            } else if (i2 == 2) {
                leftView.setVisibility(0);
                rightView.setVisibility(8);
                layoutParams2.width = getScreenWidth(linearLayout.getContext());
                imageView4.setVisibility(0);
            } else {
                leftView.setVisibility(8);
                rightView.setVisibility(0);
                // The narrowed line gives up two of the n slots and starts one slot in. On a
                // 1080px screen with 4 pages, width = 2 * 1080 / 4 = 540px and leftMargin = 1080 /
                // 4 = 270px.
                layoutParams2.width = (i2 - 2) * getScreenWidth(linearLayout.getContext()) / i2;
                imageView1.setVisibility(0);
                int margin = layoutParams2.leftMargin = getScreenWidth(linearLayout.getContext()) / i2;
                // Position 1 shifts the page left by the slot width converted to dp, plus one more
                // dp.
                this.leftOffset = DensityUtil.px2dp(linearLayout.getContext(), -margin) - 1;
            }
        } else if (i == 2) {
            if (i2 == 5) {
                leftView.setVisibility(0);
                rightView.setVisibility(0);
                layoutParams2.width = getScreenWidth(linearLayout.getContext());
                imageView2.setVisibility(0);
            } else if (i2 == 3) {
                leftView.setVisibility(0);
                rightView.setVisibility(8);
                layoutParams2.width = getScreenWidth(linearLayout.getContext());
                imageView4.setVisibility(0);
            } else {
                leftView.setVisibility(0);
                rightView.setVisibility(8);
                layoutParams2.width = (i2 - 2) * getScreenWidth(linearLayout.getContext()) / i2;
                imageView3.setVisibility(0);
                int margin = layoutParams2.leftMargin = getScreenWidth(linearLayout.getContext()) / i2;
                // Positions 2 and 3 shift right by the same slot width in dp, with no extra dp.
                this.leftOffset = DensityUtil.px2dp(linearLayout.getContext(), margin);
            }
        } else if (i == 3) {
            if (i2 == 4) {
                leftView.setVisibility(0);
                rightView.setVisibility(8);
                layoutParams2.width = getScreenWidth(linearLayout.getContext());
                imageView4.setVisibility(0);
            } else {
                leftView.setVisibility(0);
                rightView.setVisibility(8);
                layoutParams2.width = (i2 - 2) * getScreenWidth(linearLayout.getContext()) / i2;
                imageView3.setVisibility(0);
                int margin = layoutParams2.leftMargin = getScreenWidth(linearLayout.getContext()) / i2;
                this.leftOffset = DensityUtil.px2dp(linearLayout.getContext(), margin);
            }
        } else if (i == 4) {
            // Position 4 ignores the page count and always uses the full-width layout with
            // iv_line_4.
            leftView.setVisibility(0);
            rightView.setVisibility(8);
            layoutParams2.width = getScreenWidth(linearLayout.getContext());
            imageView4.setVisibility(0);
        }
        // Applied after every branch. A position outside 0 to 4 shows no connector and keeps the
        // inflated width.
        lineLayout.setLayoutParams(layoutParams2);
        ((TextView) linearLayout.findViewById(R.id.tv_skip)).setOnClickListener(new ClickDispatcher(this, 3));
        return linearLayout;
    }

    /**
     * Chooses the fit value from the same cases as getView. It returns 16 for position 0 with
     * several pages and for position 1 with a count other than 2 or 3. It returns 32 for 0 of 1, 1
     * of 3 and 2 of 5, and for any position outside 0 to 4. All other cases return 48.
     */
    @Override // com.binioter.guideview.Component
    public final int getFitPosition() {
        int i = this.position;
        int i2 = this.orientation;
        if (i != 0) {
            if (i == 1) {
                if (i2 == 3) {
                    return 32;
                }
                if (i2 != 2) {
                    return 16;
                }
                return 48;
            } else if (i == 2) {
                if (i2 == 5) {
                    return 32;
                }
                return 48;
            } else if (i != 3 && i != 4) {
                return 32;
            } else {
                return 48;
            }
        } else if (i2 != 1) {
            return 16;
        }
        return 32;
    }

    /**
     * Returns the dp shift stored by the latest getView call, so it is 0 until a narrowed-line
     * page has been built.
     */
    @Override // com.binioter.guideview.Component
    public final int getXOffset() {
        return this.leftOffset;
    }

    /**
     * Reads the default display's full width in pixels; getView calls it several times, and each
     * call queries the window manager again.
     */
    public final int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    @Override // com.binioter.guideview.Component
    public final int getYOffset() {
        return 0;
    }
}
