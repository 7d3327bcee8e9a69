/*
 * Supplies guide-overlay tips for the camera and cloud-message screens through the guideview
 * Component contract. The final type picks one layout and its placement numbers, and step changes
 * the text inside it. getXOffset, getYOffset, getAnchor and getFitPosition each switch on the same
 * type as getView, so a new type value must be handled consistently across all five methods. Types
 * 0 to 4 have their own branches. Any other value falls to the defaults, which in getView inflate
 * the third cloud-message tip.
 */
package app.guide;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.velrizo.smarteye.R;

import app.encoding.StringFormatter;
import app.util.DisplayUtils;

public final class GuideCameraPage implements Component {

    /**
     * Fixed at construction; it selects the branch in every method below.
     */
    public final int type;

    /**
     * Only getView reads this, to change labels. The one-argument constructor leaves it at 0, so
     * step-dependent text takes its non-matching branch (for type 4 the index reads 2/3).
     */
    public int step;

    public GuideCameraPage(int i) {
        this.type = i;
    }


    /**
     * Takes step before type, so swapping the arguments silently picks another layout.
     */
    public GuideCameraPage( int step ,int i) {
        this.type = i;
        this.step=step;
    }

    // Offset of the tip along x.
    @Override
    public int getXOffset() {
        // Types 1 and 2 shift by -20 and type 3 by -25; every other type, including unknown ones,
        // gets 0.
        switch (this.type) {
            case 0:
                return 0;
            case 1:
                return -20;
            case 2:
                return -20;
            case 3:
                return -25;
            case 4:
                return 0;

            default:
                return 0;
        }

    }

    // Offset of the tip along y.
    @Override
    public int getYOffset() {
        // Types 0 to 4 return 0. Only values outside that range leave the switch and get -83, so
        // here the default differs from every listed type.
        switch (this.type) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 0;

        }
        return -83;
    }



    // Side of the target the tip is shown on.
    @Override
    public int getAnchor() {
        // Only type 2 and unknown types return 2; types 0, 1, 3 and 4 return 4.
        switch (this.type) {
            case 0:
                return 4;
            case 1:
                return 4;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 4;
            default:
                return 2;

        }
    }


    // Position of the tip along that side.
    @Override
    public int getFitPosition() {
        // Type 0 and unknown types give 32, types 1 to 3 give 48, and type 4 gives 16.
        switch (this.type) {
            case 0:
                return 32;
            case 1:
                return 48;
            case 2:
                return 48;
            case 3:
                return 48;
            case 4:
                return 16;
            default:
                return 32;

        }
    }


    // Builds the tip view.
    @Override
    public View getView(LayoutInflater layoutInflater) {
        LinearLayout linearLayout;
        View relativeLayout;
        switch (this.type) {
            case 0:
                // With a null root, the inflated root's own layout_ attributes are not turned into
                // layout params.
                linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_new_camera_4_2, null, false);
                TextView need_video_record_content = linearLayout.findViewById(R.id.tv_next_vp);
                // On step 4 the tv_next_vp label becomes the alert_know string; other steps keep
                // the layout's text.
                if (4 == step) {
                    need_video_record_content.setText(linearLayout.getContext().getString(R.string.alert_know));
                }
                relativeLayout = linearLayout;
                break;
            case 1:
                linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_new_camera_5, null, false);
                TextView tv_next = (TextView) linearLayout.findViewById(R.id.tv_next_vp);
                TextView tv_record_title = (TextView) linearLayout.findViewById(R.id.tv_record_title);
                // The title is capped at screen width minus 100dp. If dpToPxInt(100) gives 300 on
                // a 1080px-wide display, the cap is 780px. The null check lets a layout without
                // that title skip the cap.
                if (tv_record_title != null) {
                    WindowManager windowManager = (WindowManager) linearLayout.getContext().getSystemService("window");
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    tv_record_title.setMaxWidth(displayMetrics.widthPixels - DisplayUtils.dpToPxInt(100, linearLayout.getContext()));
                }
                // Step 5 swaps the button label to alert_know, as step 4 does for type 0.
                if (5 == step) {
                    tv_next.setText(linearLayout.getContext().getString(R.string.alert_know));
                }
                relativeLayout = linearLayout;
                break;
            case 2:
                // Same handling as type 1, but with the top variant of the layout; the width cap
                // and the step 5 label follow the same rules.
                linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_new_camera_5_top, null, false);
                TextView tv_next2 = (TextView) linearLayout.findViewById(R.id.tv_next_vp);
                TextView tv_record_title2 = (TextView) linearLayout.findViewById(R.id.tv_record_title);
                if (tv_record_title2 != null) {
                    WindowManager windowManager2 = (WindowManager) linearLayout.getContext().getSystemService("window");
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    windowManager2.getDefaultDisplay().getMetrics(displayMetrics2);
                    tv_record_title2.setMaxWidth(displayMetrics2.widthPixels - DisplayUtils.dpToPxInt(100, linearLayout.getContext()));
                }

                if (5 == step) {
                    tv_next2.setText(linearLayout.getContext().getString(R.string.alert_know));
                }

                relativeLayout = linearLayout;

                break;
            case 3:
                linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_new_camera_6, null);
                TextView tv_next3 = (TextView) linearLayout.findViewById(R.id.tv_next_vp);
                TextView tv_record_title3 = (TextView) linearLayout.findViewById(R.id.tv_record_title);
                if (tv_record_title3 != null) {
                    WindowManager windowManager3 = (WindowManager) linearLayout.getContext().getSystemService("window");
                    DisplayMetrics displayMetrics3 = new DisplayMetrics();
                    windowManager3.getDefaultDisplay().getMetrics(displayMetrics3);
                    tv_record_title3.setMaxWidth(displayMetrics3.widthPixels - DisplayUtils.dpToPxInt(100, linearLayout.getContext()));
                }
                // Type 3 shows alert_know on the button whatever the step is.
                tv_next3.setText(linearLayout.getContext().getString(R.string.alert_know));
                // Step 1 replaces the title with the com_gudei_tip7 string; other steps keep the
                // layout's title.
                if (step == 1) {
                    tv_record_title3.setText(linearLayout.getContext().getString(R.string.com_gudei_tip7));
                }
                relativeLayout = linearLayout;

                break;
            case 4:
                linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_new_cloud_message_2, null);
                View tip_cloud_message_2 = (RelativeLayout) linearLayout.findViewById(R.id.rl_tip_2);
                // This cast requires the parent of rl_tip_2 in the layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tip_cloud_message_2.getLayoutParams();
                WindowManager windowManager4 = (WindowManager) linearLayout.getContext().getSystemService("window");
                DisplayMetrics displayMetrics4 = new DisplayMetrics();
                windowManager4.getDefaultDisplay().getMetrics(displayMetrics4);
                // The width comes from passing the screen width through
                // StringFormatter.remainingWidth twice, first with 57 and then with 28. It is
                // written back to the tip container on the next line.
                layoutParams.width = StringFormatter.remainingWidth(linearLayout, 28, StringFormatter.remainingWidth(linearLayout, 57, displayMetrics4.widthPixels));
                tip_cloud_message_2.setLayoutParams(layoutParams);
                ((TextView) linearLayout.findViewById(R.id.tv_index)).setText(step == 15 ? "1/2" : "2/3");
                relativeLayout = linearLayout;
                break;
            default:
                // Any type outside 0 to 4 lands here and shows the third cloud-message tip.
                linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.guide_new_cloud_message_3, null);
                View tip_cloud_message_3 = (RelativeLayout) linearLayout.findViewById(R.id.rl_tip_3);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tip_cloud_message_3.getLayoutParams();
                WindowManager windowManager5 = (WindowManager) linearLayout.getContext().getSystemService("window");
                DisplayMetrics displayMetrics5 = new DisplayMetrics();
                windowManager5.getDefaultDisplay().getMetrics(displayMetrics5);
                // This uses a single remainingWidth pass with 85, unlike the two passes in type 4.
                layoutParams2.width = StringFormatter.remainingWidth(linearLayout, 85, displayMetrics5.widthPixels);
                tip_cloud_message_3.setLayoutParams(layoutParams2);
                ((TextView) linearLayout.findViewById(R.id.tv_index)).setText(step == 15 ? "2/2" : "3/3");
                relativeLayout = linearLayout;
        }
        return relativeLayout;
    }


}
