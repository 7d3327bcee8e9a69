/*
 * Shows a swipeable installation guide of pictures and texts chosen by the camera's device type,
 * then forwards to the next setup screen. runAfterLoad finds the views and reads the intent
 * extras, then onBeforeLoad builds matching image and description lists and wires one of two
 * pagers. Doorbell types get a plain pager whose description list is redrawn by updateDescription.
 * All other types get a looping pager fed by MyAdapter. The activity's lists, extras, cameraInfo
 * and skipRoomSetup are shared state, read by the adapter and by jumpToNextGuide, and the activity
 * itself is handed to each listener created here. Views must be found and cameraInfo set before
 * onBeforeLoad runs.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import app.util.CommonUtils3;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddCameraSuccessActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.LoopCircleIndicator;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import app.util.CommonUtils;

import api.config.ApiConfig;

import app.device.CameraInfoUtils;

import app.text2.MiscUtils;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 引导图的显示
 */
@Route(path = "/app/device/guide/right/activity")
public class GuideRightPlacePicActivity extends BaseActivity {

    /**
     * Views of the looping pager layout, used for every type except doorbell types 4, 15 and 107.
     * Only one of pageLayout and pageLayout2 is made visible at a time.
     */
    public LinearLayout pageLayout;
    public ViewPager pager;
    public TextView nextText;
    public LoopCircleIndicator indicator;
    public CameraInfo cameraInfo;
    /**
     * Parallel lists: MyAdapter reads both at the same position, so each branch of onBeforeLoad
     * adds exactly as many descriptions as images, in matching order.
     */
    public final ArrayList<Integer> imageResIds = new ArrayList<>();
    public final ArrayList<String> descriptions = new ArrayList<>();
    /**
     * Page view last passed to MyAdapter.setPrimaryItem and returned by getPrimaryItem.
     */
    public View primaryItemView;
    /**
     * Views of the doorbell layout, where all descriptions are listed under the pager and the
     * selected one is emphasised.
     */
    public LinearLayout pageLayout2;
    public TextView descText, nextText2, skipText;
    public CircleIndicator indicator2;
    public ViewPager pager2;
    /**
     * Intent bundle read in runAfterLoad. jumpToNextGuide writes deviceTypeID into this same
     * bundle and passes it on.
     */
    public Bundle extras;
    /**
     * Starts at 1 because index 0 of the looping list is a padding copy of the last page. The
     * doorbell branch resets it to 0, since its list has no padding.
     */
    public int currentPage = 1;
    /**
     * Set true in runAfterLoad unless the isSetRoom extra equals "isSetRoom". For type 22 it keeps
     * jumpToNextGuide from opening any screen before finishing.
     */
    public boolean skipRoomSetup = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before runAfterLoad, which looks up its views by id.
        setContentView(R.layout.activity_guide_right_place_pic);
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {

        // Shared by several branches below. sunIcon is the closing page of most guides.
        Integer powerIcon = R.drawable.ic_device_4g_camera_guide_power;
        Integer sunIcon = R.drawable.ic_device__guide_sunshine;

        // runAfterLoad only calls this after checking that cameraInfo is not null.
        int typeId = cameraInfo.getDevTypeID();
        // Cleared so that a repeated call rebuilds the pages instead of appending to earlier ones.
        imageResIds.clear();
        descriptions.clear();

        // Pages are collected in temporary lists first, so the looping branch can pad copies
        // around them before filling the fields.
        ArrayList<Integer> tmpList = new ArrayList<>();
        ArrayList<String> tmpList2 = new ArrayList<>();

        // doorbells use the second pager with the description list below it
        if (typeId == 4 || typeId == 15 || typeId == 107) {
            pageLayout.setVisibility(View.GONE);
            pageLayout2.setVisibility(View.VISIBLE);

            if (typeId == 4 || typeId == 15 || typeId == 107) {
                tmpList.add(R.drawable.ic_device_bell_camera_guide1);
                tmpList.add(R.drawable.ic_device_bell_camera_guide2);
                tmpList.add(R.drawable.ic_device_bell_camera_guide3);
                tmpList.add(R.drawable.ic_device_bell_camera_guide4);
                tmpList.add(R.drawable.ic_device_bell_camera_guide5);
                tmpList.add(R.drawable.ic_device_bell_camera_guide6);

                tmpList2.add(getString(R.string.com_device_guide_bell_camera_one));
                tmpList2.add(getString(R.string.com_device_guide_bell_camera_two));
                tmpList2.add(getString(R.string.com_device_guide_bell_camera_three));
                tmpList2.add(getString(R.string.com_device_guide_bell_camera_four));
                tmpList2.add(getString(R.string.com_device_guide_bell_camera_five));
                tmpList2.add(getString(R.string.com_device_guide_bell_camera_six));
            }

            if (tmpList.size() == 0) {
                finish();
                return;
            }

            imageResIds.addAll(tmpList);
            descriptions.addAll(tmpList2);
            currentPage = 0;

            // Both listeners receive the activity and the type id. The trailing 0 marks the
            // doorbell pager, whereas the looping pager below passes 1.
            nextText2.setOnClickListener(new ConcatHelper(this, tmpList2, typeId, 0));
            skipText.setOnClickListener(new CountFunc(this, typeId, 0));

            GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(this, 1);
            pager2.setAdapter(guidePagerAdapter);
            indicator2.setViewPager(pager2);
            // The trailing 0 matches the doorbell flag used for the click listeners above.
            pager2.addOnPageChangeListener(new ApnSaveCallback(this, 0));
            pager2.setCurrentItem(currentPage);
            // Draws the description list with page 0 emphasised before any swipe happens.
            updateDescription(currentPage);
            return;
        }

        pageLayout.setVisibility(View.VISIBLE);
        pageLayout2.setVisibility(View.GONE);

        // Without can_add_to_base, types 1, 102 and 9 and NVR types get no picture guide, and the
        // activity closes. The typeId != 21 test keeps type 21 open even if isNvrDeviceType
        // accepts it, so it reaches the jingle branch.
        if (!extras.getBoolean("can_add_to_base", false) && (
                typeId == 1
                        || typeId == 102
                        || CameraInfoUtils.isNvrDeviceType(typeId)
                        || typeId == 9
                        || typeId == 107)
                && typeId != 21
        ) {
            finish();
            return;
        }

        // Each branch below adds one description per image, in the same order, which MyAdapter
        // relies on.
        if (typeId == 12 || typeId == 21) {
            tmpList.add(R.drawable.ic_device_jingle4_guide_first);
            tmpList.add(R.drawable.ic_device_jingle4_guide_second);
            tmpList.add(R.drawable.ic_device_jingle4_guide_third);

            tmpList2.add(getString(R.string.com_device_guide_in_jing4_one));
            tmpList2.add(getString(R.string.com_device_guide_in_jing4_two));
            tmpList2.add(getString(R.string.com_device_guide_in_jing4_three));
        } else if (typeId == 3 || typeId == 101) {
            tmpList.add(R.drawable.ic_device_baby_camera_guide_one);
            tmpList.add(R.drawable.ic_device_baby_camera_guide_two);

            tmpList2.add(getString(R.string.com_device_guide_baby_camera_one));
            tmpList2.add(getString(R.string.com_device_guide_baby_camera_two));
        } else if (typeId == 4 || typeId == 15 || typeId == 107) {
            tmpList.add(R.drawable.ic_device_bell_camera_guide_one);
            tmpList.add(R.drawable.ic_device_bell_camera_guide_two);
            tmpList.add(sunIcon);

            tmpList2.add(getString(R.string.com_device_guide_bell_camera_one));
            tmpList2.add(getString(R.string.com_device_guide_in_door_camera_two));
            tmpList2.add(getString(R.string.com_device_guide_camera_sunshine));
        } else if (typeId == 8) {
            tmpList.add(R.drawable.ic_device_light_camera_guide_one);
            tmpList.add(R.drawable.ic_device_light_camera_guide_two);
            tmpList.add(sunIcon);

            tmpList2.add(getString(R.string.com_device_guide_in_door_camera_one));
            tmpList2.add(getString(R.string.com_device_guide_in_door_camera_two));
            tmpList2.add(getString(R.string.com_device_guide_camera_sunshine));
        } else if (ApiConfig.isSpecialDeviceType(typeId)) {

            // Power-managed special types get six pages. A positive getSfi() swaps both the SIM
            // image and its text for the AOV variants.
            if (CameraInfoUtils.isPowerManaged(cameraInfo)) {

                tmpList.add(powerIcon);

                if (cameraInfo.getSfi() > 0) {
                    tmpList.add(R.drawable.ic_guide_low_power_sim_aov);
                } else {
                    tmpList.add(R.drawable.ic_guide_low_power_sim);
                }
                tmpList.add(R.drawable.ic_device_4g_camera_guide_four);

                tmpList.add(R.drawable.ic_device_4g_camera_guide_two);

                tmpList.add(R.drawable.ic_device_4g_camera_guide_one);
                tmpList.add(sunIcon);


                tmpList2.add(getString(R.string.com_device_guide_power_low_power));
                if (cameraInfo.getSfi() > 0) {
                    tmpList2.add(getString(R.string.com_insert_card_tip_aov));
                } else {
                    // Two bullet lines are joined by a newline inside a single description, so
                    // they stay on one page.
                    tmpList2.add("*" + getString(R.string.com_insert_card_tip) +
                            "\n*" + getString(R.string.com_device_guide_camera_signal));
                }
                tmpList2.add(getString(R.string.com_device_guide_out_door_camera_two));
                String pir = getString(R.string.com_device_guide_sure_pir);
                // The PIR tip becomes a two-item numbered text, with the error hint as item 1.
                pir = "1." + getString(R.string.com_device_guide_sure_pir_error) +
                        "\n2." + pir;
                tmpList2.add(pir);
                tmpList2.add(getString(R.string.com_device_guide_4g_one));
                tmpList2.add(getString(R.string.com_device_guide_camera_sunshine));
            } else {

                tmpList.add(powerIcon);
                tmpList.add(R.drawable.ic_guide_plug_4g_sim);
                tmpList.add(R.drawable.ic_device_4g_camera_guide_four_plug);

                tmpList.add(R.drawable.ic_device_4g_camera_guide_two_plug);

                tmpList.add(sunIcon);

                tmpList2.add(getString(R.string.add_power_on_des_title));
                tmpList2.add("*" + getString(R.string.com_insert_card_tip) +
                        "\n*" + getString(R.string.com_device_guide_camera_signal));
                tmpList2.add(getString(R.string.com_device_guide_in_door_camera_two));
                String pir = getString(R.string.com_device_guide_sure_pir);
                pir = "1." + getString(R.string.com_device_guide_sure_pir_error) +
                        "\n2." + pir.replace("PIR", "");
                tmpList2.add(pir);
                tmpList2.add(getString(R.string.com_device_guide_camera_sunshine));
            }
        } else {

            // A positive getPet() selects pet guides. A laser-capable pet camera gets one page,
            // and the others get four.
            if (cameraInfo.getPet() > 0) {
                //"Pet" mode setting guide pictures
                if (CameraInfoUtils.hasLas(cameraInfo)) {
                    tmpList.add(R.drawable.ic_guide_pet_camera_laser);

                    tmpList2.add(getString(R.string.com_device_laser_guide));
                } else {
                    tmpList.add(R.drawable.ic_guide_pet_camera_1);
                    tmpList.add(R.drawable.ic_guide_pet_camera_2);
                    tmpList.add(R.drawable.ic_guide_pet_camera_3);
                    tmpList.add(R.drawable.ic_guide_pet_camera_4);

                    tmpList2.add(getString(R.string.com_device_pet_guide_one));
                    tmpList2.add(getString(R.string.com_device_pet_guide_two));
                    tmpList2.add(getString(R.string.com_device_pet_guide_three));
                    tmpList2.add(getString(R.string.com_device_pet_guide_four));
                }
            } else {
                // Non-pet power-managed cameras get six pages, ending with the PIR placement tip
                // and sunshine page.
                if (CameraInfoUtils.isPowerManaged(cameraInfo)) {
                    tmpList.add(R.drawable.ic_device_low_power_camera_guide_power);
                    tmpList.add(R.drawable.ic_device_low_power_camera_guide_four);
                    tmpList.add(R.drawable.ic_device_low_power_camera_guide_two);
                    tmpList.add(R.drawable.ic_device_low_power_camera_guide_one);
                    tmpList.add(R.drawable.ic_device_low_power_camera_guide_pir);
                    tmpList.add(sunIcon);

                    tmpList2.add(getString(R.string.com_device_guide_power_low_power));
                    tmpList2.add(getString(R.string.com_device_guide_out_door_camera_two));
                    String pir = getString(R.string.com_device_guide_sure_pir);
                    pir = "1." + getString(R.string.com_device_guide_sure_pir_error) +
                            "\n2." + pir;
                    tmpList2.add(pir);
                    tmpList2.add(getString(R.string.com_device_guide_low_power_one));
                    tmpList2.add(getString(R.string.com_device_guide_sure_pir_best));
                    tmpList2.add(getString(R.string.com_device_guide_camera_sunshine));
                } else {
                    // Type 22 texts carry font markup. Part of each text is coloured with
                    // color_main, and MyAdapter parses these texts as HTML only for this type.
                    if (cameraInfo.getDevTypeID() == 22) {
                        tmpList.add(R.drawable.ic_device_water_camera_guide1);
                        tmpList.add(R.drawable.ic_device_water_camera_guide2);
                        tmpList.add(R.drawable.ic_device_water_camera_guide3);
                        int red = getResources().getColor(R.color.color_main);
                        // The int colour value is concatenated into the font tag's color
                        // attribute, and the styled span becomes the format argument of the
                        // pattern that follows.
                        String stringFormat = MiscUtils.buildWithInt(red, "<font color='", "'>")
                                .append(getString(R.string.com_not_place_device_power_outlet))
                                .append("</font>").toString();
                        String pattern = getString(R.string.com_prevent_pets_spilling_water_onto);
                        // Each pattern string takes the styled span as its only format argument,
                        // formatted with Locale.CHINA.
                        tmpList2.add(String.format(Locale.CHINA, pattern, stringFormat));

                        pattern = getString(R.string.com_achieve_optimal_water_filtration_recommended);
                        String filter = "<font color='" + red + "'>" + getString(R.string.com_replace_regularly_based_filter_remaining) + "</font>";
                        tmpList2.add(String.format(Locale.CHINA, pattern, filter));

                        pattern = getString(R.string.com_long_term_health_pet_clean);
                        String under = "<font color='" + red + "'>" + getString(R.string.com_recommended_change_water_approximately_every) + "</font>";
                        tmpList2.add(String.format(Locale.CHINA, pattern, under));
                    } else {
                        tmpList.add(R.drawable.ic_device_power_plug_camera_guide_one);
                        tmpList.add(R.drawable.ic_device_power_plug_camera_guide_two);
                        tmpList.add(sunIcon);

                        tmpList2.add(getString(R.string.com_device_guide_in_door_camera_one));
                        tmpList2.add(getString(R.string.com_device_guide_in_door_camera_two));
                        tmpList2.add(getString(R.string.com_device_guide_camera_sunshine));
                    }
                }
            }
        }


        if (tmpList.size() == 0) {
            finish();
            return;
        }

        // last and first pages are repeated at the opposite ends so the pager can loop
        imageResIds.add((Integer) MiscUtils.listItemFromEnd(1, tmpList));
        imageResIds.addAll(tmpList);
        imageResIds.add(tmpList.get(0));

        // Example: descriptions [d0, d1, d2] become [d2, d0, d1, d2, d0]. With currentPage 1 the
        // pager opens on d0, and images are padded the same way, so positions stay aligned. A
        // single laser page becomes three copies of itself.
        descriptions.add(tmpList2.get(tmpList2.size() - 1));
        descriptions.addAll(tmpList2);
        descriptions.add(tmpList2.get(0));

        // Receives the unpadded tmpList, the type id and flag 1 for the looping pager.
        nextText.setOnClickListener(new ConcatHelper(this,
                tmpList, typeId, 1));

        pageLayout.setVisibility(View.VISIBLE);
        // MyAdapter reads imageResIds and descriptions directly, so they must be complete before
        // it is set.
        MyAdapter pagerAdapter = new MyAdapter();
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
        pager.addOnPageChangeListener(new ApnSaveCallback(this, 1));
        // Position 1 is the first real page, skipping the padding copy at 0.
        pager.setCurrentItem(currentPage);
    }

    @Override
    public final void runAfterLoad() {


        setTitle2(getString(R.string.device_setting_installation_guide));
        pageLayout = (LinearLayout) findViewById(R.id.ll_vp);
        pager = (ViewPager) findViewById(R.id.viewPager);
        indicator = (LoopCircleIndicator) findViewById(R.id.indicator);
        nextText = (TextView) findViewById(R.id.tv_next_vp);

        extras = getIntent().getExtras();
        // The camera arrives as a serialisable extra. Without it the activity finishes below.
        cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");

        // Type 22 uses an instruction title in place of the installation guide title.
        if (cameraInfo != null && cameraInfo.getDevTypeID() == 22) {
            setTitle2(getString(R.string.com_wsq_instruction));
        }

        pageLayout2 = (LinearLayout) findViewById(R.id.ll_vp2);
        pager2 = (ViewPager) findViewById(R.id.viewPager2);
        indicator2 = (CircleIndicator) findViewById(R.id.indicator2);
        descText = (TextView) findViewById(R.id.tv_des);
        nextText2 = (TextView) findViewById(R.id.tv_next_vp2);
        skipText = (TextView) findViewById(R.id.tv_skip);

        String isSetRoom = extras.getString("isSetRoom", "");
        if (!isSetRoom.equals("isSetRoom")) {
            skipRoomSetup = true;
        }

        // Checked after all views are found and before onBeforeLoad, which reads cameraInfo
        // without checking it.
        if (cameraInfo == null) {
            finish();
            return;
        }

        onBeforeLoad();
    }

    /**
     * Decides where the guide leads next. Type 22 either ends here or leaves the add flow, and
     * every other type continues to GuideRightPlaceActivity with the same bundle.
     */
    public static void jumpToNextGuide(GuideRightPlacePicActivity activity, int typeId) {
        if (activity.cameraInfo != null && activity.cameraInfo.getDevTypeID() == 22) {
            if (!activity.skipRoomSetup) {
                // A scan-code add (SCAN_CODE 1 with a non-empty SCAN_CODE_RESULT) opens the
                // add-success screen with the current extras; otherwise the main activity route is
                // opened.
                if (activity.extras.getInt("SCAN_CODE", 0) == 1 && !CommonUtils.isEmptyOrNullString(activity.extras.getString("SCAN_CODE_RESULT", ""))) {
                    activity.startActivityWithBundle(AddCameraSuccessActivity.class, activity.extras);
                } else {
                    CommonUtils3.navigate("/app/main/activity");
                }
            }
            // The activity closes for type 22 whether or not another screen was opened.
            activity.finish();
            return;
        }

        // The type id is stored in the shared bundle, so the next screen receives it together with
        // all original extras.
        activity.extras.putInt("deviceTypeID", typeId);
        activity.startActivityWithBundle(GuideRightPlaceActivity.class, activity.extras);
        activity.finish();
    }

    /**
     * Rebuilds the doorbell description text as HTML. The entry at index selected is bold in the
     * dark colour, the others use the light colour, and a red asterisk tip closes the list. An
     * empty list or a missing descText leaves the view unchanged.
     */
    public final void updateDescription(int selected) {
        if (descriptions == null || descriptions.isEmpty() || descText == null) {
            return;
        }
        int colorDark = getResources().getColor(R.color.font_new_dark);
        int colorLight = getResources().getColor(R.color.font_new_light);
        // The alpha byte is masked off to produce a #RRGGBB string. For example, 0xFF333333
        // becomes "#333333".
        String strColorDark = String.format("#%06X", 0xFFFFFF & colorDark);
        String strColorLight = String.format("#%06X", 0xFFFFFF & colorLight);

        StringBuilder allDes = new StringBuilder();
        for (int i = 0; i < descriptions.size(); i++) {
            String _des = descriptions.get(i);
            // The index is compared directly because the doorbell list has no padding entries, so
            // pager position and description index match.
            if (i == selected) {
                allDes.append("<font color='" + strColorDark + "'><b>" + _des + "</b></font>");
            } else {
                allDes.append("<font color='" + strColorLight + "'>" + _des + "</font>");
            }
            // Two line breaks separate each description from the next, including the last one from
            // the tip.
            allDes.append("<br/><br/>");
        }

        allDes.append("<font color='#ff4747'>*</font><font color='" + strColorLight + "'>" +
                getString(R.string.com_device_guide_tips) + "</font>");
        descText.setText(Html.fromHtml(allDes.toString(), Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Feeds the looping pager from imageResIds and descriptions, including the padding copies at
     * both ends.
     */
    public class MyAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The count includes the two padding pages, so a three-page guide reports 5.
            return imageResIds == null ? 0 : imageResIds.size();
        }

        public View getPrimaryItem() {
            return primaryItemView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is inflated for every position. ViewPager keeps only nearby pages and
            // removes the rest through destroyItem.
            View convertView = View.inflate(GuideRightPlacePicActivity.this,
                    R.layout.guide_pic_vp_item, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv_guide);
            TextView tips = (TextView) convertView.findViewById(R.id.tv_content);
            // Images and descriptions share the position index, which is why their lists must be
            // the same length.
            if (position < imageResIds.size()) {
                iv.setImageResource(imageResIds.get(position));
                if (cameraInfo.getDevTypeID() == 22) {
                    // these descriptions contain font markup
                    tips.setText(Html.fromHtml(descriptions.get(position)));
                } else {
                    tips.setText(descriptions.get(position));
                }
            }
            container.addView(convertView);
            return convertView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            // Remembers the current page's view in the activity field read by getPrimaryItem.
            primaryItemView = (View) object;
        }
    }

}
