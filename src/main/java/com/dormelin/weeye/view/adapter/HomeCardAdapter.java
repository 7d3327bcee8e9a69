/*
 * Renders each home-screen card of a camera device inside one row layout. The card id (0 music, 1
 * album, 2 health, 3 baby modes, 4 sleep, 5 feeding totals, 6 next feeding slot, anything else
 * music) picks the layout inflated into the row's container, and the bind then fills it from the
 * shared cameraInfo, params, music and sleepInfo fields. editMode decides whether the row shows
 * selection styling or attaches the card's action listeners. Several cards lay out differently
 * when the list holds exactly one card, and callers must set the device fields before binding.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApnOrCardClickListener;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MultiTypeClickListener;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.dormelin.weeye.view.fragment.HomeDeviceCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import babycard.BabyModeClickListener;
import cardlisteners.CardLongClickListener;
import app.device.CloudTracker;
import app.device.Logger2;
import app.encoding.StringFormatter;
import app.callback11.SettingsHelper;
import com.bumptech.glide.request.RequestOptions;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

public final class HomeCardAdapter extends BaseListAdapter {

    /**
     * Edit mode shows selection styling and the delete icon, while complete mode wires the card
     * controls; any other value skips both styling branches.
     */
    public static final int MODE_EDIT = 0;
    public static final int MODE_COMPLETE = 1;
    /**
     * Dereferenced without null checks by the complete-mode fog check, the album card, loadCover
     * and the music card's option parsing, so it must be set before those binds run.
     */
    public CameraInfo cameraInfo;
    /**
     * The music options, health values and feeding totals skip their data when this is null.
     */
    public DeviceParams params;
    /**
     * Only tested for null: a non-null value is what installs the delete icon's click handler.
     */
    public HomeDeviceCallback fragment;
    /**
     * Supplies the track name and play state to the music card; null leaves the layout's defaults.
     */
    public FenrofenMusic music;
    public int editMode = MODE_EDIT;
    public CardActionCallback listener;


    /**
     * Each row uses device_card_item, whose ll_card container receives the chosen card layout on
     * every bind.
     */
    public HomeCardAdapter(ArrayList<HomeCardBean> list) {
        super(R.layout.device_card_item, list);
    }

    @Override
    public final void bindItem(SparseViewHolder holder, Object obj, final int position) {
        HomeCardBean item = (HomeCardBean) obj;
        LinearLayout llCard = holder.getView(R.id.ll_card);
        View cardView = null;
        // Unknown card ids fall back to the music layout, but the content branches below only fill
        // ids 0 to 6, so such a card shows music views without music data.
        if (item.getCardId() == 0) {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_music, llCard, false);
        } else if (item.getCardId() == 1) {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_album, llCard, false);
        } else if (item.getCardId() == 2) {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_health, llCard, false);
        } else if (item.getCardId() == 3) {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_baby, llCard, false);
        } else if (item.getCardId() == 4) {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_sleep, llCard, false);
        } else if (item.getCardId() == 5) {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_feed, llCard, false);
        } else if (item.getCardId() == 6) {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_feed_plan, llCard, false);
        } else {
            cardView = LayoutInflater.from(context).inflate(R.layout.home_card_music, llCard, false);
        }
        // The row content is rebuilt on each bind, so the fresh views carry no listeners or state
        // from an item previously bound to this holder.
        llCard.removeAllViews();
        llCard.addView(cardView);
        RelativeLayout rlContainer = cardView.findViewById(R.id.rl_container);
        ImageView ivDeleteView = cardView.findViewById(R.id.iv_delete);

        View bgFog = cardView.findViewById(R.id.bgFog);
        // Counts checked cards across the whole list, not just this one, to cap how many can be
        // chosen.
        int checkedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (((HomeCardBean) items.get(i)).isChecked()) {
                checkedCount++;
            }
        }
        // Example: with three cards of which two are checked, the third gets the fog and its row
        // is disabled, so no more than two can be chosen while editing; with one checked, every
        // row stays enabled.
        if (editMode == MODE_EDIT) {
            if (item.isChecked()) {
                rlContainer.setBackgroundResource(R.drawable.bg_btn_line_main_color_gray_radius16);
                ivDeleteView.setVisibility(View.VISIBLE);
                bgFog.setVisibility(View.GONE);
                holder.itemView.setEnabled(true);
            } else {
                rlContainer.setBackgroundResource(R.drawable.bg_btn_gray_radius16);
                ivDeleteView.setVisibility(View.INVISIBLE);
                if (checkedCount >= 2) {
                    bgFog.setVisibility(View.VISIBLE);
                    holder.itemView.setEnabled(false);
                } else {
                    bgFog.setVisibility(View.GONE);
                    holder.itemView.setEnabled(true);
                }
            }

            // Android marks a view clickable when it is given any click listener, null included,
            // so a visible fog takes taps instead of passing them to the card.
            bgFog.setFocusable(true);
            bgFog.setOnClickListener(null);
        } else if (editMode == MODE_COMPLETE) {
            // Status 2 fogs the card in complete mode; any other status clears the fog.
            if (cameraInfo.getStatus() == 2) {
                bgFog.setVisibility(View.VISIBLE);
            } else {
                bgFog.setVisibility(View.GONE);
            }
            // Long-press is only wired when the base adapter holds a long-click listener; the row
            // handler receives this adapter and the position.
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(HomeCardAdapter.this, position));
            }
        }

        if (fragment != null) {
            // Delete taps carry type 6 and the position, and the handler is only installed when a
            // fragment is attached.
            ivDeleteView.setOnClickListener(new MultiTypeClickListener(this, position, 6));
        }
        if (item.getCardId() == 0) {//音乐卡片
            TextView musicNameView = cardView.findViewById(R.id.tv_music_name);
            ImageView cyclicalView = cardView.findViewById(R.id.btn_cyclical);
            ImageView leftClickView = cardView.findViewById(R.id.btn_left_click);
            ImageView playClickView = cardView.findViewById(R.id.btn_play_click);
            ImageView rightClickView = cardView.findViewById(R.id.btn_right_click);
            ImageView timeClickView = cardView.findViewById(R.id.btn_time);

            boolean add = false;
            // Loop and timer buttons only appear when this is the only card; with several cards
            // add stays false and the option block below is skipped.
            if (items == null || items.size() != 1) {
                cyclicalView.setVisibility(View.GONE);
                timeClickView.setVisibility(View.GONE);
            } else {
                cyclicalView.setVisibility(View.VISIBLE);
                timeClickView.setVisibility(View.VISIBLE);
                add = true;
            }
            // Tag 0 is the default; it becomes 1 only when the music reports playing, and the play
            // button's listener receives this view.
            playClickView.setTag(0);

            // Without a non-empty track name, the layout's default title and icon stay even if a
            // music object exists.
            if (music != null && !CommonUtils.isEmptyOrNullString(music.getMusicName())) {
                musicNameView.setText(music.getMusicName());
                Logger2.logWarn("tag", "--->song--：5---" + music.isPlaying());
                if (music.isPlaying()) { //暂 停开始按钮
                    playClickView.setImageResource(R.drawable.ic_home_card_baby_play);
                    playClickView.setTag(1);
                } else {
                    playClickView.setImageResource(R.drawable.ic_home_card_baby_stop);
                    playClickView.setTag(0);
                }
            }

            // Builds the timer options from the device's mul bit mask and marks the one matching
            // the device's current music time.
            if (params != null && add) {
                //定时
                int mul = cameraInfo.getMul();
                SettingItemInfo tempOtherValueInfos = new SettingItemInfo();
                int index = 0;
                ArrayList<SettingItemInfo> musicOtherValueInfos = new ArrayList<>();
                if (mul > 0) {
                    timeClickView.setVisibility(View.VISIBLE);
                    ArrayList<String> value1 = new ArrayList<>();
                    ArrayList<Integer> int1 = new ArrayList<>();
                    // Bits map to seconds as 1 to 0, 2 to 600, 4 to 1800, 8 to 3600 and 0x20 to 1,
                    // and bit 16 is not read. Example: mul = 6 yields the 10 and 30 minute labels
                    // with seconds [600, 1800].
                    if (1 == (mul & 1)) {
                        value1.add(context.getResources().getString(R.string.com_keep_playing));
                        int1.add(0);
                    }
                    if (2 == (mul & 2)) {
                        value1.add(String.format(context.getString(R.string.cloud_service_minutes), 10));
                        int1.add(600);
                    }
                    if (4 == (mul & 4)) {
                        value1.add(String.format(context.getString(R.string.cloud_service_minutes), 30));
                        int1.add(1800);
                    }
                    if (8 == (mul & 8)) {
                        value1.add(String.format(context.getString(R.string.cloud_service_minutes), 60));
                        int1.add(3600);
                    }
                    if (32 == (mul & 0x20)) {
                        value1.add(context.getString(R.string.com_close_baby_sleep));
                        int1.add(1);
                    }
                    // The current music time is held here until an option matches it; if none
                    // matches, the raw value stays and drives the icon choice below.
                    tempOtherValueInfos.setValue(params.getMusicTime());
                    for (int i = 0; i < value1.size(); i++) {
                        SettingItemInfo infoMusicInfo = new SettingItemInfo();
                        infoMusicInfo.setName(value1.get(i));
                        // Each option's value comes back from SettingsHelper.setValueAndGet, and
                        // the last option equal to the current music time becomes the selection,
                        // with its index kept for the picker.
                        int value = (int) SettingsHelper.setValueAndGet(int1.get(i), infoMusicInfo, int1, i);
                        if (value == tempOtherValueInfos.getValue()) {
                            tempOtherValueInfos = infoMusicInfo;
                            index = i;
                        }
                        musicOtherValueInfos.add(infoMusicInfo);
                    }
                } else {
                    timeClickView.setVisibility(View.INVISIBLE);
                }
                //循环
                int cyclical = 0;
                int cyclicalIndex = 0;
                boolean hasCyclical = false;
                ArrayList<Integer> int333 = new ArrayList<>();
                // mpm bits map to loop modes as 2 to 0, 4 to 1 and 8 to 2, and a positive mask
                // with none of these yields [0]. Example: mpm = 10 gives [0, 2], and a current
                // mode of 2 selects index 1; an unmatched mode leaves index 0.
                int mpm = cameraInfo.getMpm();//是否循环
                if (mpm > 0) {
                    cyclicalView.setVisibility(View.VISIBLE);
                    if (2 == (mpm & 2)) {
                        int333.add(0);
                    }
                    if (4 == (mpm & 4)) {
                        int333.add(1);
                    }
                    if (8 == (mpm & 8)) {
                        int333.add(2);
                    }
                    if (int333.size() == 0) {
                        int333.add(0);
                    }
                    cyclical = params.getMusicCyclical();
                    for (int i = 0; i < int333.size(); i++) {
                        if (cyclical == int333.get(i)) {
                            cyclicalIndex = i;
                        }
                    }
                    hasCyclical = true;
                } else {
                    cyclicalView.setVisibility(View.INVISIBLE);
                }

                // Icons exist for 0, 600, 1800 and 3600 seconds, while 1 and any other value share
                // the plain timer icon.
                if (tempOtherValueInfos.getValue() == 0) {
                    timeClickView.setImageResource(R.drawable.ic_home_card_baby_time);
                } else if (tempOtherValueInfos.getValue() == 600) {
                    timeClickView.setImageResource(R.drawable.ic_home_card_baby_time_10);
                } else if (tempOtherValueInfos.getValue() == 1800) {
                    timeClickView.setImageResource(R.drawable.ic_home_card_baby_time_30);
                } else if (tempOtherValueInfos.getValue() == 3600) {
                    timeClickView.setImageResource(R.drawable.ic_home_card_baby_time_60);
                } else if (tempOtherValueInfos.getValue() == 1) {
                    timeClickView.setImageResource(R.drawable.ic_home_card_baby_time);
                } else {
                    timeClickView.setImageResource(R.drawable.ic_home_card_baby_time);
                }
                // The loop icon only changes when the mask is positive and the mode is 0, 1 or 2;
                // otherwise the layout's icon stays.
                if (hasCyclical) {
                    if (cyclical == 0) {
                        cyclicalView.setImageResource(R.drawable.ic_home_card_baby_cyclical);
                    } else if (cyclical == 1) {
                        cyclicalView.setImageResource(R.drawable.ic_home_card_baby_cyclical_one);
                    } else if (cyclical == 2) {
                        cyclicalView.setImageResource(R.drawable.ic_home_card_baby_cyclical_radam);
                    }
                }
                // The option lists and current indexes reach the picker listeners only in complete
                // mode; when mpm is 0 the loop list passed is empty.
                if (editMode == MODE_COMPLETE) {
                    cyclicalView.setOnClickListener(new ApnOrCardClickListener(this, int333, cyclicalIndex, position, item));
                    timeClickView.setOnClickListener(new MultiActionClickListener2(this, int333, index, musicOtherValueInfos, position, item));
                }
            }
            // The left and right buttons share one listener class with action codes 0 and 2, while
            // the play button uses the constructor without a code.
            if (editMode == MODE_COMPLETE) {
                leftClickView.setOnClickListener(new CardActionClickListener(this, position, item, playClickView, 0));
                playClickView.setOnClickListener(new CardActionClickListener(this, playClickView, position, item));
                rightClickView.setOnClickListener(new CardActionClickListener(this, position, item, playClickView, 2));
            }
        } else if (item.getCardId() == 1) {// 先设置图库里面的内容
            ImageView ivPicture1 = cardView.findViewById(R.id.iv_1);
            ImageView ivPicture2 = cardView.findViewById(R.id.iv_2);
            ivPicture1.setScaleType(ImageView.ScaleType.CENTER);
            ivPicture2.setScaleType(ImageView.ScaleType.CENTER);
            // Region-test builds always show the baby placeholder; otherwise device type 3 selects
            // it and any other type the pet one.
            if (ConfigUtils.isRegionTest()) {
                ivPicture1.setImageResource(R.drawable.ic_home_card_baby_alarm_no);
                ivPicture2.setImageResource(R.drawable.ic_home_card_baby_alarm_no);
            } else {
                // 判断是宠物还婴儿
                if (cameraInfo.getDevTypeID() == 3) {
                    ivPicture1.setImageResource(R.drawable.ic_home_card_baby_alarm_no);
                    ivPicture2.setImageResource(R.drawable.ic_home_card_baby_alarm_no);
                } else {
                    ivPicture1.setImageResource(R.drawable.ic_home_card_pet_alarm_no);
                    ivPicture2.setImageResource(R.drawable.ic_home_card_pet_alarm_no);
                }
            }
            // Saved timestamps are keyed by serial number with suffixes -1 and -2, and a
            // non-positive value makes loadCover leave the placeholder.
            long timestamp = CloudTracker.getLong("PET_VLOG_HOME_PIC" + cameraInfo.getSnNum() + "-1");
            loadCover(timestamp, ivPicture1);
            // The second picture is hidden by default and only shown for a single-card list with a
            // positive second timestamp.
            ivPicture2.setVisibility(View.GONE);
            long timestamp2 = 0L;
            if (items != null && items.size() == 1) {//当前相册是一个的情况
                timestamp2 = CloudTracker.getLong("PET_VLOG_HOME_PIC" + cameraInfo.getSnNum() + "-2");
                loadCover(timestamp2, ivPicture2);
                if (timestamp2 > 0) {
                    ivPicture2.setVisibility(View.VISIBLE);
                }
            }

            // Outside edit mode both pictures get listeners, the second with a timestamp of 0 when
            // it was not loaded.
            if (editMode != MODE_EDIT) {
                ivPicture1.setOnClickListener(new CardTimeClickListener(this, position, item, timestamp, 0));
                ivPicture2.setOnClickListener(new CardTimeClickListener(this, position, item, timestamp2, 1));
            }
        } else if (item.getCardId() == 2) {
            TextView xinView = cardView.findViewById(R.id.tv_xin);
            TextView huView = cardView.findViewById(R.id.tv_hu);
            if (params != null) {
                if (params.getBabyVitalSignsData() != null) {
                    int htb = params.getBabyVitalSignsData().getHtb();
                    // Values equal to 1048575 or not above zero are skipped, leaving the layout's
                    // text; the others go with the view to OooOOOO.
                    if (htb != 1048575 && htb > 0) {
                        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(htb, xinView, "");
                    }
                    int bh = params.getBabyVitalSignsData().getBh();
                    if (bh != 1048575 && bh > 0) {
                        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOO(bh, huView, "");
                    }
                }
            }
        } else if (item.getCardId() == 3) {
            RecyclerView rcBaby = cardView.findViewById(R.id.rc_baby);
            // With nested scrolling off, this inner list does not scroll on its own inside the
            // outer list.
            rcBaby.setNestedScrollingEnabled(false);
            boolean add = false;
            int spanCount = 3;
            // A single card shows the modes in one horizontal row; otherwise a span count of 3
            // goes to setGridSpanCount.
            if (items != null && items.size() == 1) {
                add = true;
                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                rcBaby.setLayoutManager(manager);
            } else {
                SettingsHelper.setGridSpanCount(rcBaby, spanCount);
            }
            ArrayList modeConfigBeans = CommonUtils.buildHomeCardBabyList(context, params, cameraInfo);
            // Style 1 is the single spaced row, style 0 the grid capped at six items.
            BaseListAdapter babyAdapter = new BabyCardAdapter(add ? 1 : 0, modeConfigBeans);
            rcBaby.setAdapter(babyAdapter);
            // Complete mode installs mode-click and long-press handlers, the latter with type 12,
            // while edit mode routes item clicks to o00oO0o_2 with this position and type 5.
            if (editMode == MODE_COMPLETE) {
                babyAdapter.clickListener = new BabyModeClickListener(this, modeConfigBeans, position, item);
                babyAdapter.longClickListener = new CardLongClickListener(this, 12);
            } else if (editMode == MODE_EDIT) {
                babyAdapter.clickListener = new androidx.constraintlayout.widget.o00oO0o_2(this, position, 5);
            }
        } else if (item.getCardId() == 4) {
            TextView hourView = cardView.findViewById(R.id.tv_hour);
            TextView hour1View = cardView.findViewById(R.id.tv_hour1);
            TextView minView = cardView.findViewById(R.id.tv_min);
            TextView sleepView = cardView.findViewById(R.id.tv_sleep);
            TextView noSleepView = cardView.findViewById(R.id.tv_no_sleep);
            LinearLayout llSleepView = cardView.findViewById(R.id.ll_sleep);
            LinearLayout llSleepDataView = cardView.findViewById(R.id.ll_sleep_data);
            ProgressBar pbBar = cardView.findViewById(R.id.pb_bar);
            boolean hasSleep = false;
            // sleepInfo starts as an empty bean, so the no-data branch shows until light or deep
            // sleep is positive.
            if (sleepInfo != null && (sleepInfo.getDeepSleep() > 0 || sleepInfo.getLightSleep() > 0)) {// 只有当有睡眠数据的时候才会显示视图
                llSleepView.setVisibility(View.VISIBLE);
                pbBar.setVisibility(View.VISIBLE);
                noSleepView.setVisibility(View.GONE);
                // Totals are minutes: 300 light plus 150 deep gives 450, shown as 7 h 30 min, with
                // a bar of 450 * 100 / 1440 = 31 percent of a day after integer division.
                int total = sleepInfo.getLightSleep() + sleepInfo.getDeepSleep();
                int hour = total / 60;
                int minNumber = total % 60;
                hourView.setText(hour + "");
                minView.setText(minNumber + "");
                pbBar.setProgress(total * 100 / (60 * 24));
                // Under one hour, both hour views are hidden so only minutes show.
                if (hour == 0) {
                    hourView.setVisibility(View.GONE);
                    hour1View.setVisibility(View.GONE);
                } else {
                    hourView.setVisibility(View.VISIBLE);
                    hour1View.setVisibility(View.VISIBLE);
                }
                hasSleep = true;
            } else {
                llSleepView.setVisibility(View.GONE);

                // With no data, a single-card list hides the bar while keeping its space.
                if (items != null && items.size() == 1) {
                    pbBar.setVisibility(View.INVISIBLE);
                } else {
                    pbBar.setVisibility(View.VISIBLE);
                }
                noSleepView.setVisibility(View.VISIBLE);

            }

            if (editMode == MODE_COMPLETE) {
                // This local name hides the params field for the rest of the block.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llSleepDataView.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, sleepView.getId());
                // One card centers the data, below the title when sleep exists and in the whole
                // card otherwise; several cards pin it left under the title.
                if (items != null && items.size() == 1) {
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    if (hasSleep) {
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    } else {
                        params.removeRule(RelativeLayout.BELOW);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    llSleepDataView.setLayoutParams(params);
                } else {
                    params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    llSleepDataView.setLayoutParams(params);
                }
            }
        } else if (item.getCardId() == 5) {
            TextView feedView = cardView.findViewById(R.id.tv_feed);
            TextView eatView = cardView.findViewById(R.id.tv_eat);
            if (params != null) {
                // Sums the counts of slots whose time of day has passed. Example: slots at 8:00
                // (count 2), 12:00 (3) and 18:00 (1), checked at 13:00, give a total of 5 over 2
                // meals; with no active slots the layout's text stays.
                ArrayList<SingleTimeInfo> timeInfos = CommonUtils.getActiveTimeSlots(params);
                if (timeInfos.size() > 0) {
                    Collections.sort(timeInfos);
                    long now = System.currentTimeMillis();
                    String time = CommonUtils3.formatTime(now);
                    // Now and each slot time both go through parseTimeToSeconds, so they are
                    // compared in the same units.
                    int current = CommonUtils.parseTimeToSeconds(time);
                    int count = 0;
                    int eatNumber = 0;
                    for (int i = 0; i < timeInfos.size(); i++) {
                        if (current >= CommonUtils.parseTimeToSeconds(timeInfos.get(i).getTime())) {
                            count += timeInfos.get(i).getCount();
                            eatNumber++;
                        }
                    }

                    feedView.setText(count + "");
                    eatView.setText(eatNumber + "");
                }
            }
        } else if (item.getCardId() == 6) {
            TextView feedTimeView = cardView.findViewById(R.id.tv_feed_time);
            TextView noFeedView = cardView.findViewById(R.id.tv_no_feed);
            LinearLayout llFeedPlanView = cardView.findViewById(R.id.ll_feed_plan);
            SwitchButton timeSb = cardView.findViewById(R.id.switch_feed);
            SingleTimeInfo timeInfo = null;
            ArrayList<SingleTimeInfo> timeInfos = CommonUtils.getActiveTimeSlots(params);
            if (timeInfos.size() > 0) {
                Collections.sort(timeInfos);
                long now = System.currentTimeMillis();
                String time = CommonUtils3.formatTime(now);
                int current = CommonUtils.parseTimeToSeconds(time);
                int nextIndex = -1;
                // Picks the first slot, in sorted order, that is later than now; when every slot
                // has passed none is chosen and the card shows "--".
                for (int i = 0; i < timeInfos.size(); i++) {
                    if (current < CommonUtils.parseTimeToSeconds(timeInfos.get(i).getTime())) {
                        nextIndex = i;
                        break;
                    }
                }
                if (nextIndex >= 0) {
                    timeInfo = timeInfos.get(nextIndex);
                }
            }
            if (timeInfo != null) {
                noFeedView.setVisibility(View.GONE);
                llFeedPlanView.setVisibility(View.VISIBLE);
                timeSb.setVisibility(View.VISIBLE);
                feedTimeView.setText(timeInfo.getTime());
                boolean enable = timeInfo.isEnable();
                // The checked state is restored on a freshly inflated switch before any listener
                // is attached, so it triggers no handler of this adapter.
                timeSb.setEnabled(false);
                timeSb.setChecked(enable);
                timeSb.setEnabled(true);
                timeSb.setOnCheckedChangeListener(new TimeSwitchCheckedListener(this, timeInfo, position, item));
            } else {
                feedTimeView.setText("--");
                timeSb.setVisibility(View.GONE);
                noFeedView.setVisibility(View.VISIBLE);
                llFeedPlanView.setVisibility(View.GONE);
            }
            // Runs after both branches, so the switch ends up hidden in every case while keeping
            // its listener.
            timeSb.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the saved video path for the day of the timestamp and draws it with rounded
     * corners. A non-positive timestamp, a missing or empty path, or a false result from OooOo
     * leaves the view as it was.
     */
    public final void loadCover(long timestamp, ImageView imageView) {
        if (timestamp > 0) {
            // Keys use an eight-digit year-month-day string, so all timestamps of one calendar day
            // share one path.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String date = StringFormatter.formatDate(timestamp, format);
            String key = "PET_VLOG_VIDEO_PATH" + cameraInfo.getSnNum() + date;
            String picPath = CloudTracker.PasswordKeyHasher.getString(key);
            if (picPath != null && !picPath.isEmpty() && com.tencent.mm.opensdk.channel.OooO00o_2.OooOo(picPath)) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions requestOptions = (RequestOptions) new RequestOptions().set(VideoDecoder.TARGET_FRAME, Long.valueOf(1));
                RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new RoundedCorners(20));
                // Glide loads the path with a 20-pixel corner radius, and crop scaling is set
                // first so the image fills the view.
                Glide.with(context).load(picPath).apply(requestOptions2).into(imageView);
            }
        }
    }

    /**
     * Starts as an empty bean rather than null, so the sleep card can read it before any data
     * arrives.
     */
    public NonCoreInfo.NonCoreBean sleepInfo = new NonCoreInfo.NonCoreBean();
}
