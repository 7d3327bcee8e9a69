/*
 * Supplies placement values and views for numbered guide overlays through the guide library's
 * Component interface, with one instance per guide step. The integer given to the constructor is
 * the only state. getFitPosition, getXOffset, getYOffset and getAnchor each map that integer
 * through a switch table. getView inflates the matching layout and sizes parts of it from the
 * default display's width in pixels. Types 0 to 27 have their own entries, and any other value
 * takes every method's default. getView builds new views and rereads the display metrics on each
 * call.
 */
package app.guide;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.binioter.guideview.Component;
import com.velrizo.smarteye.R;

import app.encoding.StringFormatter;

import app.core.DensityUtil;

import app.util.DisplayUtils;

/**
 * 布局类
 */
public final class GuideLayoutFactory implements Component {

    /**
     * Read by all five switches and never reassigned, so an instance answers for one guide for its
     * whole life; showing a different guide needs a new instance.
     */
    public final int layoutType;

    /**
     * Accepts any int without a range check. A value outside 0 to 27 is not rejected; it only
     * shows up later as the fallback values here and the default layout in getView.
     */
    public GuideLayoutFactory(int type) {
        this.layoutType = type;
    }

    /**
     * Table lookup on layoutType with three possible results. It returns 48 for types 0 to 4, 10,
     * 17, 18, 22, 24 and 26, and 16 for types 19, 25 and 27. The other fourteen listed types
     * return 32. Example: type 19 returns 16 and type 20 returns 32.
     */
    @Override
    public final int getFitPosition() {
        switch (layoutType) {
            case 0:
                return 48;
            case 1:
                return 48;
            case 2:
                return 48;
            case 3:
                return 48;
            case 4:
                return 48;
            case 5:
                return 32;
            case 6:
                return 32;
            case 7:
                return 32;
            case 8:
                return 32;
            case 9:
                return 32;
            case 10:
                return 48;
            case 11:
                return 32;
            case 12:
                return 32;
            case 13:
                return 32;
            case 14:
                return 32;
            case 15:
                return 32;
            case 16:
                return 32;
            case 17:
                return 48;
            case 18:
                return 48;
            case 19:
                return 16;
            case 20:
                return 32;
            case 21:
                return 32;
            case 22:
                return 48;
            case 23:
                return 32;
            case 24:
                return 48;
            case 25:
                return 16;
            case 26:
                return 48;
            case 27:
                return 16;
        }
        // Reached only when layoutType matches no case, because every case returns directly; an
        // unknown type therefore gets 48, the same as type 0.
        return 48;
    }

    /**
     * Nonzero for only six types: 10 for types 0, 3, 17 and 18, 200 for type 5, and 80 for type 7.
     * Every other listed type yields 0.
     */
    @Override
    public final int getXOffset() {
        switch (layoutType) {
            case 0:
                return 10;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 10;
            case 4:
                return 0;
            case 5:
                return 200;
            case 6:
                return 0;
            case 7:
                return 80;
            case 8:
                return 0;
            case 9:
                return 0;
            case 10:
                return 0;
            case 11:
                return 0;
            case 12:
                return 0;
            case 13:
                return 0;
            case 14:
                return 0;
            case 15:
                return 0;
            case 16:
                return 0;
            case 17:
                return 10;
            case 18:
                return 10;
            case 19:
                return 0;
            case 20:
                return 0;
            case 21:
                return 0;
            case 22:
                return 0;
            case 23:
                return 0;
            case 24:
                return 0;
            case 25:
                return 0;
            case 26:
                return 0;
            case 27:
                return 0;
        }
        // Unknown types fall through to 0 here, matching most listed types.
        return 0;
    }

    /**
     * Most types return 0. The exceptions are 50 for types 5, 10 and 11, 250 for 12, 150 for 13,
     * 15 for 15 and 16 for 23. Types 6 and 26 return -10, 16 returns -15 and 27 returns -22.
     */
    @Override
    public final int getYOffset() {
        switch (layoutType) {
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
            case 5:
                return 50;
            case 6:
                return -10;
            case 7:
                return 0;
            case 8:
                return 0;
            case 9:
                return 0;
            case 10:
                return 50;
            case 11:
                return 50;
            case 12:
                return 250;
            case 13:
                return 150;
            case 14:
                return 0;
            case 15:
                return 15;
            case 16:
                return -15;
            case 17:
                return 0;
            case 18:
                return 0;
            case 19:
                return 0;
            case 20:
                return 0;
            case 21:
                return 0;
            case 22:
                return 0;
            case 23:
                return 16;
            case 24:
                return 0;
            case 25:
                return 0;
            case 26:
                return -10;
            case 27:
                return -22;
        }
        // Fallback for any type with no case above.
        return 0;
    }



    /**
     * Four possible results: 2 for types 8 to 11, 16, 17, 20 and 24; 5 for types 14 and 23; 1 only
     * for type 27; and 4 for the remaining seventeen listed types. Example: an instance with type
     * 14 reports 5 here, 32 as fit position and 0 for both offsets.
     */
    @Override
    public final int getAnchor() {
        switch (layoutType) {
            case 0:
                return 4;
            case 1:
                return 4;
            case 2:
                return 4;
            case 3:
                return 4;
            case 4:
                return 4;
            case 5:
                return 4;
            case 6:
                return 4;
            case 7:
                return 4;
            case 8:
                return 2;
            case 9:
                return 2;
            case 10:
                return 2;
            case 11:
                return 2;
            case 12:
                return 4;
            case 13:
                return 4;
            case 14:
                return 5;
            case 15:
                return 4;
            case 16:
                return 2;
            case 17:
                return 2;
            case 18:
                return 4;
            case 19:
                return 4;
            case 20:
                return 2;
            case 21:
                return 4;
            case 22:
                return 4;
            case 23:
                return 5;
            case 24:
                return 2;
            case 25:
                return 4;
            case 26:
                return 4;
            case 27:
                return 1;
        }
        // Unknown types get 4, like type 0.
        return 4;
    }


    /**
     * Returns a newly inflated view tree for layoutType. Every inflate passes a null parent, so
     * the root's own layout attributes from XML are not applied, and the returned root has no
     * parent until the caller adds it. Several branches cast roots and children to concrete types.
     * Each cast holds only while the layout file keeps that type; otherwise the call throws
     * ClassCastException. All widths set here are pixel values read from the default display at
     * call time.
     */
    @Override
    public final View getView(LayoutInflater inflater) {
        switch (layoutType) {
            case 27: {
                // The layout params of rl_tip_1 were created by its parent in the XML, so casting
                // them to LinearLayout.LayoutParams requires that parent to stay a LinearLayout.
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_new_cloud_message_1, null);
                // Within this class only type 27 uses rl_tip_1; types 0 to 4 and the default
                // branch size rl_tip_2 instead.
                RelativeLayout rl_tip = (RelativeLayout) view.findViewById(R.id.rl_tip_1);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_tip.getLayoutParams();
                // The window service from the inflated view's context gives the default display.
                // getMetrics fills outMetrics in place, and only widthPixels is read afterwards.
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // The tip width is built from the display width in pixels by three nested
                // remainingWidth calls (34, then 17, then 30 against this view), with 15dp and
                // another 10px taken off between the inner calls and the outer one; cases 0 to 4
                // use the same chain on rl_tip_2.
                params.width = StringFormatter.remainingWidth(view, 30,
                        StringFormatter.remainingWidth(view, 17, StringFormatter.remainingWidth(view, 34, outMetrics.widthPixels))
                                - DisplayUtils.dpToPxInt(15, view.getContext()) - 10);
                // Passing the params back through setLayoutParams requests a new layout pass;
                // editing the object alone would not make the view remeasure with the new width.
                rl_tip.setLayoutParams(params);
                return view;
            }
            // Types 25 and 26 inflate a layout with no resizing at all. The cast only requires
            // each root to be a RelativeLayout.
            case 25: {
                RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.guide_message_description_1, null);
                return view;
            }
            // Same as type 25 with the second description layout. The two differ in positioning:
            // type 25 has fit 16 and y offset 0, while type 26 has fit 48 and y offset -10.
            case 26: {
                RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.guide_message_description_2, null);
                return view;
            }

            // Types 17 to 22 all follow one shape. The inflated root gets full display width and
            // vertical orientation. It is then wrapped in a new vertical LinearLayout of the same
            // width, and that wrapper is returned instead of the inflated root.
            case 18: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_4g_card, null);
                // Params are built here rather than read, because a root inflated with a null
                // parent has no layout params of its own. The MATCH_PARENT width is then replaced
                // by the exact pixel width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                params.width = outMetrics.widthPixels;
                // Setting the orientation in code overrides whatever orientation the XML root
                // declares.
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(params);

                // The wrapper is created from the inflater's context, not from XML, so it has no
                // ID and no child other than the inflated view.
                LinearLayout linearLayout = new LinearLayout(inflater.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                WindowManager wm1 = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                // The same outMetrics object is refilled, so the wrapper's width equals the inner
                // width unless the display changed between the two reads.
                wm1.getDefaultDisplay().getMetrics(outMetrics);
                params1.width = outMetrics.widthPixels;
                linearLayout.setLayoutParams(params1);
                // addView keeps the LinearLayout.LayoutParams already set on view, so the inner
                // layout keeps its exact pixel width inside the wrapper.
                linearLayout.addView(view);
                return linearLayout;
            }

            // Same steps as type 18 with a different layout resource.
            case 17: {
                //总布局
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_4g_6s, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                params.width = outMetrics.widthPixels;
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(params);

                LinearLayout linearLayout = new LinearLayout(inflater.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                WindowManager wm1 = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                wm1.getDefaultDisplay().getMetrics(outMetrics);
                params1.width = outMetrics.widthPixels;
                linearLayout.setLayoutParams(params1);
                linearLayout.addView(view);
                return linearLayout;
            }

            // Same wrapping as type 18. Of the types built this way, only this one has fit
            // position 16.
            case 19: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_home_1, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                params.width = outMetrics.widthPixels;
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(params);

                LinearLayout linearLayout = new LinearLayout(inflater.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                WindowManager wm1 = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                wm1.getDefaultDisplay().getMetrics(outMetrics);
                params1.width = outMetrics.widthPixels;
                linearLayout.setLayoutParams(params1);
                linearLayout.addView(view);
                return linearLayout;
            }

            // Same wrapping as type 18. Its anchor is 2, while type 21, built the same way,
            // anchors at 4.
            case 20: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_home_4_2, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                params.width = outMetrics.widthPixels;
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(params);

                LinearLayout linearLayout = new LinearLayout(inflater.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                WindowManager wm1 = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                wm1.getDefaultDisplay().getMetrics(outMetrics);
                params1.width = outMetrics.widthPixels;
                linearLayout.setLayoutParams(params1);
                linearLayout.addView(view);
                return linearLayout;
            }

            // Same wrapping as type 18. It shares fit position 32 with type 20 but differs from it
            // in anchor.
            case 21: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_home_2, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                params.width = outMetrics.widthPixels;
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(params);

                LinearLayout linearLayout = new LinearLayout(inflater.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                WindowManager wm1 = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                wm1.getDefaultDisplay().getMetrics(outMetrics);
                params1.width = outMetrics.widthPixels;
                linearLayout.setLayoutParams(params1);
                linearLayout.addView(view);
                return linearLayout;
            }

            // Same wrapping as type 18, with fit position 48 and both offsets 0.
            case 22: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_home_3, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                params.width = outMetrics.widthPixels;
                view.setOrientation(LinearLayout.VERTICAL);
                view.setLayoutParams(params);

                LinearLayout linearLayout = new LinearLayout(inflater.getContext());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                WindowManager wm1 = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                wm1.getDefaultDisplay().getMetrics(outMetrics);
                params1.width = outMetrics.widthPixels;
                linearLayout.setLayoutParams(params1);
                linearLayout.addView(view);
                return linearLayout;
            }

            // Sizes the ll_line row from the screen width W in pixels, which is read three times
            // through getScreenWidth. The row gets side padding W/10, width 3W/5 and bottom margin
            // (W/5 - 44dp)/2 + 6dp, all with integer division.
            case 24: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_laser_switch_view, null);
                LinearLayout lineLayout = (LinearLayout) view.findViewById(R.id.ll_line);

                // Example: W = 1080 gives 108px of padding on each side, with top and bottom
                // padding set to 0.
                int padding = getScreenWidth(view.getContext()) / 10;
                lineLayout.setPadding(padding, 0, padding, 0);
                LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                // Multiplying before dividing keeps precision. For W = 1084 this gives 3252/5 =
                // 650, whereas 1084/5*3 would give 648.
                lineParams.width = getScreenWidth(view.getContext()) * 3 / 5;
                // Example: W = 1080 with 44dp converting to 132px gives (216 - 132)/2 = 42. On
                // narrow screens where W/5 is below 44dp this part goes negative: W = 600 gives
                // (120 - 132)/2 = -6.
                int bottomMargin = (getScreenWidth(view.getContext()) / 5 - DensityUtil.dp2px(view.getContext(), 44.0F)) / 2;
                // The 6dp is added after the halving, so it is not split. With 6dp as 18px, the
                // two examples end with margins of 60 and 12.
                bottomMargin += DensityUtil.dp2px(view.getContext(), 6.0F);
                lineParams.bottomMargin = bottomMargin;
                lineLayout.setLayoutParams(lineParams);

                return view;
            }

            // Widens the ConstraintLayout rl_tip to the exact display width in pixels, replacing
            // its XML width. The cast to LinearLayout.LayoutParams requires rl_tip's parent in
            // guide_camera_zoom_control3 to be a LinearLayout.
            case 13: {

                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_camera_zoom_control3, null);
                //对tip个别引导设置宽度
                ConstraintLayout tipView = (ConstraintLayout) rootView.findViewById(R.id.rl_tip);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = outMetrics.widthPixels;
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Same width rule as type 13, but applied to the LinearLayout ll_touch in the zoom-up
            // layout. Type 15 does the same with the zoom-down layout, and the two differ in y
            // offset, -15 here and 15 there.
            case 16: {

                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_camera_zoom_control_up, null);
                //对tip个别引导设置宽度
                LinearLayout tipView = (LinearLayout) rootView.findViewById(R.id.ll_touch);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = outMetrics.widthPixels;
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Returned as inflated with no cast, so the root of guide_hand_track may be any View
            // type.
            case 23:
                return inflater.inflate(R.layout.guide_hand_track, null);
            // Mirror of type 16 using guide_camera_zoom_control_down; only the layout and the
            // positioning values differ.
            case 15: {

                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_camera_zoom_control_down, null);
                //对tip个别引导设置宽度
                LinearLayout tipView = (LinearLayout) rootView.findViewById(R.id.ll_touch);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = outMetrics.widthPixels;
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Same as type 13 using guide_camera_zoom_control2. Its y offset is 250, against 150
            // for type 13.
            case 12: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_camera_zoom_control2, null);
                //对tip个别引导设置宽度
                ConstraintLayout tipView = (ConstraintLayout) rootView.findViewById(R.id.rl_tip);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = outMetrics.widthPixels;
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Gives iv_tool a fixed size of 193 by 57 dp converted to pixels, overriding its XML
            // size. This branch reads no display metrics.
            case 14: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_camera_zoom_control, null);
                ImageView iv_tool = (ImageView) rootView.findViewById(R.id.iv_tool);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_tool.getLayoutParams();
                params.width = DisplayUtils.dpToPxInt(193, rootView.getContext());
                params.height = DisplayUtils.dpToPxInt(57, rootView.getContext());
                iv_tool.setLayoutParams(params);
                return rootView;
            }
            // Types 5 to 7 and 9 to 11 cap tv_record_title at the display width minus 100dp. The
            // null check lets a layout omit that view without failing. Example: a 1080px display
            // with 100dp as 300px caps the title at 780px.
            case 11: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_new_camera_land2, null);
                TextView tv_record_title = (TextView) rootView.findViewById(R.id.tv_record_title);
                if (tv_record_title != null) {
                    WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    // setMaxWidth only sets an upper bound; a title shorter than the cap keeps its
                    // natural width.
                    tv_record_title.setMaxWidth(outMetrics.widthPixels - DisplayUtils.dpToPxInt(100, rootView.getContext()));
                }
                return rootView;
            }
            // Same title cap as type 11 using guide_new_camera_land1. Types 10 and 11 share x
            // offset 0 and y offset 50 but differ in fit position, 48 against 32.
            case 10: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_new_camera_land1, null);
                TextView tv_record_title = (TextView) rootView.findViewById(R.id.tv_record_title);
                if (tv_record_title != null) {
                    WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    tv_record_title.setMaxWidth(outMetrics.widthPixels - DisplayUtils.dpToPxInt(100, rootView.getContext()));
                }
                return rootView;
            }
            // Same title cap as type 11 using guide_new_camera_4.
            case 9: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_new_camera_4, null);
                TextView tv_record_title = (TextView) rootView.findViewById(R.id.tv_record_title);
                if (tv_record_title != null) {
                    WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    tv_record_title.setMaxWidth(outMetrics.widthPixels - DisplayUtils.dpToPxInt(100, rootView.getContext()));
                }
                TextView tv_news_vp = (TextView) rootView.findViewById(R.id.tv_next_vp);
                return rootView;
            }
            // Inflated with no changes. The cast only requires the popup layout's root to be a
            // LinearLayout before it is returned as a View.
            case 8:
                return (LinearLayout) inflater.inflate(R.layout.layout_popup_camera_control_sort, null);
            // Same title cap as type 11. Among types 5 to 11, only this type and type 5 have a
            // nonzero x offset, which is 80 here.
            case 7: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_new_camera_3, null);
                TextView tv_news_vp = (TextView) rootView.findViewById(R.id.tv_next_vp);
                TextView tv_record_title = (TextView) rootView.findViewById(R.id.tv_record_title);
                if (tv_record_title != null) {
                    WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    tv_record_title.setMaxWidth(outMetrics.widthPixels - DisplayUtils.dpToPxInt(100, rootView.getContext()));
                }
                return rootView;
            }
            // Same title cap as type 11 using guide_new_camera_2.
            case 6: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_new_camera_2, null);
                TextView tv_news_vp = (TextView) rootView.findViewById(R.id.tv_next_vp);
                TextView tv_record_title = (TextView) rootView.findViewById(R.id.tv_record_title);
                if (tv_record_title != null) {
                    WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    tv_record_title.setMaxWidth(outMetrics.widthPixels - DisplayUtils.dpToPxInt(100, rootView.getContext()));
                }
                return rootView;
            }
            // Same title cap as type 11. Type 5 also has the largest x offset in the table, 200,
            // together with y offset 50.
            case 5: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_new_camera_1, null);
                TextView tv_news_vp = (TextView) rootView.findViewById(R.id.tv_next_vp);
                TextView tv_record_title = (TextView) rootView.findViewById(R.id.tv_record_title);
                if (tv_record_title != null) {
                    WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    tv_record_title.setMaxWidth(outMetrics.widthPixels - DisplayUtils.dpToPxInt(100, rootView.getContext()));
                }
                return rootView;
            }
            // Each of types 0 to 4 needs its layout to hold rl_tip_2 as a RelativeLayout whose
            // parent is a LinearLayout, or the two casts below throw.
            case 4: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_ai_search_message_list, null);
                //对tip个别引导设置宽度
                RelativeLayout tipView = (RelativeLayout) rootView.findViewById(R.id.rl_tip_2);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = StringFormatter.remainingWidth(rootView, 30,
                        StringFormatter.remainingWidth(rootView, 17, StringFormatter.remainingWidth(rootView, 34, outMetrics.widthPixels))
                                - DisplayUtils.dpToPxInt(15, rootView.getContext()) - 10);
                // As in type 27, the params are passed back so that the new width triggers a
                // layout pass.
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Same steps as type 4 using guide_ai_search_message_3. Like type 0, this type has x
            // offset 10.
            case 3: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_ai_search_message_3, null);
                //对tip个别引导设置宽度
                RelativeLayout tipView = (RelativeLayout) rootView.findViewById(R.id.rl_tip_2);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = StringFormatter.remainingWidth(rootView, 30,
                        StringFormatter.remainingWidth(rootView, 17, StringFormatter.remainingWidth(rootView, 34, outMetrics.widthPixels))
                                - DisplayUtils.dpToPxInt(15, rootView.getContext()) - 10);
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Same steps as type 4 using guide_ai_search_message_2, with both offsets 0.
            case 2: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_ai_search_message_2, null);
                //对tip个别引导设置宽度
                RelativeLayout tipView = (RelativeLayout) rootView.findViewById(R.id.rl_tip_2);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = StringFormatter.remainingWidth(rootView, 30,
                        StringFormatter.remainingWidth(rootView, 17, StringFormatter.remainingWidth(rootView, 34, outMetrics.widthPixels))
                                - DisplayUtils.dpToPxInt(15, rootView.getContext()) - 10);
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Same steps as type 4 using guide_ai_search_message_1, with both offsets 0.
            case 1: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_ai_search_message_1, null);
                //对tip个别引导设置宽度
                RelativeLayout tipView = (RelativeLayout) rootView.findViewById(R.id.rl_tip_2);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = StringFormatter.remainingWidth(rootView, 30,
                        StringFormatter.remainingWidth(rootView, 17, StringFormatter.remainingWidth(rootView, 34, outMetrics.widthPixels))
                                - DisplayUtils.dpToPxInt(15, rootView.getContext()) - 10);
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // Same steps as type 4 using guide_ai_search_box. It shares x offset 10 with type 3.
            case 0: {
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.guide_ai_search_box, null);
                //对tip个别引导设置宽度
                RelativeLayout tipView = (RelativeLayout) rootView.findViewById(R.id.rl_tip_2);
                LinearLayout.LayoutParams tipParams = (LinearLayout.LayoutParams) tipView.getLayoutParams();
                WindowManager wm = (WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                tipParams.width = StringFormatter.remainingWidth(rootView, 30,
                        StringFormatter.remainingWidth(rootView, 17, StringFormatter.remainingWidth(rootView, 34, outMetrics.widthPixels))
                                - DisplayUtils.dpToPxInt(15, rootView.getContext()) - 10);
                tipView.setLayoutParams(tipParams);
                return rootView;
            }
            // The casts require rl_tip_2 in guide_new_cloud_time to be a RelativeLayout whose
            // parent is a LinearLayout, as in types 0 to 4.
            default: {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.guide_new_cloud_time, null);
                RelativeLayout rl_tip = (RelativeLayout) view.findViewById(R.id.rl_tip_2);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_tip.getLayoutParams();
                WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // Any layoutType not matched above, including negative values and values of 28 or
                // more, ends up here with two nested remainingWidth calls (80, then 5) on the display
                // width.
                params.width = StringFormatter.remainingWidth(view, 5, StringFormatter.remainingWidth(view, 80, outMetrics.widthPixels));
                // Passing the params back requests a layout pass with the new width.
                rl_tip.setLayoutParams(params);
                return view;
            }
        }
    }

    /**
     * Returns the default display's width in pixels for ctx, filling a new DisplayMetrics on each
     * call. Type 24 calls it three times and so reads the display three times. It does not depend
     * on layoutType.
     */
    public int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
