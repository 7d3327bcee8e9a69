/*
 * Binds cloud alarm messages into RecyclerView rows for cloud playback, picking one of three row
 * layouts and highlighting the row whose creation time of day matches the selected time.
 * getDefItemViewType chooses type 1 or 2 when the PlaybackManager's camera has four msc entries (2
 * only when displayMode is 2) and type 3 otherwise; onCreateDefViewHolder inflates the matching
 * layout, and convert fills it, handing type 2 to bindFourLandItem. The selection lives in
 * selectedRecord, which selectNearestRecord sets from the message list before redrawing every row;
 * assigning the public field directly redraws nothing. Each binder parses the clock part of
 * getCreateDate and reads isCloudVersionValid from the CloudPlaybackPresenter that
 * getController(1) returns to decide whether play and duration controls show. The aiOpen flag
 * chooses between per-category AI icons and a single event icon.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.core.ChannelUtils;
import app.core.VideoProcessor;

import app.playback.CloudPlaybackPresenter;

import app.zaldavo.PlaybackManager;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.text2.MiscUtils;

import app.util.CommonUtils2;
import app.util.DisplayUtils;
import app.util.SettingsStore;
import app.util.StorageManager;
import app.util.CommonUtils3;

import org.joda.time.DateTime;

/**
 * Raw BaseQuickAdapter, so convert receives each item as Object and casts it to
 * DeviceAlarmMessage, and selectNearestRecord casts mData entries the same way; the list must hold
 * only that type or the casts throw.
 */
public class PairPlaybackCloudAlarmMsgAdapterNew extends BaseQuickAdapter {
    /**
     * Camera given at construction: its getTtp() gates 12-hour time text and its getMsc() picks
     * where AI entries come from. getDefItemViewType reads settingsProvider.cameraInfo instead, so
     * row type and row content can be decided from two different camera objects.
     */
    public final CameraInfo cameraInfo;
    /**
     * Read on every view-type decision and bind: 2 selects the type-2 layout for four-msc cameras
     * and the transparent background with white60 text in type-3 rows. Existing rows keep their
     * old look until the list is rebound, for example through notifyDataSetChanged.
     */
    public int displayMode;
    /**
     * Time of day of the highlighted message, or null when no row is highlighted. Type 1 and type
     * 2 rows compare hour, minute and second only, so two messages with the same clock time on
     * different days would both highlight.
     */
    public VideoTimeRecord selectedRecord;
    /**
     * Supplies the CloudPlaybackPresenter through getController(1) on every bind, and the camera
     * that getDefItemViewType tests for four msc entries.
     */
    public final PlaybackManager settingsProvider;
    /**
     * True: rows show up to two AI category icons, a more marker and custom tag text. False: rows
     * show one ivEvent icon picked from the alert type. Already bound rows change only when they
     * are rebound.
     */
    public boolean aiOpen = false;

    /**
     * The default layout given to the base class is the same one onCreateDefViewHolder inflates
     * for type 3.
     */
    public PairPlaybackCloudAlarmMsgAdapterNew(CameraInfo cameraInfo, PlaybackManager controller) {
        super(R.layout.item_pair_playback_cloud_alarm_msg);
        this.cameraInfo = cameraInfo;
        this.settingsProvider = controller;
    }

    /**
     * Seconds since midnight from the start fields; for example 01:02:03 gives 3600 + 120 + 3 =
     * 3723. selectNearestRecord uses it to measure how far two times of day are apart, ignoring
     * any date.
     */
    public static int toSeconds(VideoTimeRecord t) {
        return t.StartHour * 3600 + t.StartMinute * 60 + t.StartSecond;
    }

    /**
     * True when the first image URL is non-empty and contains the imgUrl of at least one AiInfo in
     * the message's list. A null message, an empty first URL, or a null or empty AiInfo list all
     * give false. The binders use it to gate the string type-list icons for messages that have no
     * event time.
     */
    public static boolean hasAiMatch(DeviceAlarmMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.getImageUrl1())) return false;

        List<AiInfo> aiInfoList = msg.getAiInfoList();

        if (aiInfoList == null || aiInfoList.size() <= 0) return false;

        for (AiInfo aiInfo : aiInfoList) {
            // Substring test rather than equality, so imageUrl1 matches when it merely contains
            // imgUrl with anything before or after it; the first match ends the scan.
            if (msg.getImageUrl1().contains(aiInfo.imgUrl)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Finds the message whose creation time of day is closest to input and makes it the selection.
     * Returns true and refreshes the whole list only when the chosen time differs from
     * selectedRecord. Null data, an empty list, or no entry with a time part leave the selection
     * as it was and return false. Example: input 10:00:00 (36000 s), messages at 09:59:50 and
     * 10:00:20 give distances 10 and 20, so 09:59:50 is selected.
     */
    public final boolean selectNearestRecord(VideoTimeRecord input) {
        List<DeviceAlarmMessage> records = getData();
        if (records == null) return false;
        VideoTimeRecord nearestRecord = null;
        List<DeviceAlarmMessage> data = getData();
        if (data != null) {
            for (int i = 0; i < mData.size(); i++) {
                // The first item seeds the candidate without any comparison; later items replace
                // it only when strictly closer, so on equal distances the earlier position in the
                // list wins.
                if (i == 0) {
                    // createDate is split on a space into date and time, and the time on colons
                    // into hour, minute and second. A value without a space is skipped; a time
                    // part that lacks three colon fields or holds non-numeric text throws from
                    // array indexing or parseInt.
                    String[] items = ((DeviceAlarmMessage) mData.get(0)).getCreateDate().split(" ");
                    if (items.length >= 2) {
                        int hour = Integer.parseInt(items[1].split(":")[0]);
                        int minute = Integer.parseInt(items[1].split(":")[1]);
                        int second = Integer.parseInt(items[1].split(":")[2]);
                        VideoTimeRecord t = new VideoTimeRecord();
                        t.StartHour = hour;
                        t.StartMinute = minute;
                        t.StartSecond = second;
                        nearestRecord = t;
                    }
                } else {
                    String[] items = ((DeviceAlarmMessage) mData.get(i)).getCreateDate().split(" ");
                    if (items.length >= 2) {
                        int hour = Integer.parseInt(items[1].split(":")[0]);
                        int minute = Integer.parseInt(items[1].split(":")[1]);
                        int second = Integer.parseInt(items[1].split(":")[2]);
                        VideoTimeRecord t = new VideoTimeRecord();
                        t.StartHour = hour;
                        t.StartMinute = minute;
                        t.StartSecond = second;
                        // The null check covers a first item that had no time part: the next
                        // parsable item then becomes the candidate. Example: input 12:00:00,
                        // candidate 11:59:00 (distance 60), item 12:00:30 (distance 30) replaces
                        // it.
                        if (nearestRecord == null || Math.abs(toSeconds(t) - toSeconds(input)) < Math.abs(toSeconds(nearestRecord) - toSeconds(input))) {
                            nearestRecord = t;
                        }
                    }
                }
            }
        }

        boolean changed = false;
        // compareTo on VideoTimeRecord decides sameness; a result of 0 counts as an unchanged
        // selection, so moving to a time that resolves to the already selected message triggers no
        // refresh.
        if (nearestRecord != null) {
            if (selectedRecord == null) {
                selectedRecord = nearestRecord;
                changed = true;
            } else if (selectedRecord.compareTo(nearestRecord) != 0) {
                selectedRecord = nearestRecord;
                changed = true;
            }
        }
        // Full refresh because the positions of the previous and new highlighted rows are not
        // tracked; each rebound row recomputes its own highlight from selectedRecord.
        if (changed) notifyDataSetChanged();
        return changed;
    }

    /**
     * Fills one row according to its view type: 1 binds the block row inline, 2 delegates to
     * bindFourLandItem, and any other value binds the default row. Each item needs a non-null
     * createDate; rows of type 1 and 2 also read isRead, and storageType is read whenever the
     * cloud version is valid and the message has no video URL.
     */
    @Override
    public final void convert(BaseViewHolder helper, Object rawItem) {
        DeviceAlarmMessage item = (DeviceAlarmMessage) rawItem;
        // The type comes from the holder's layout position, so the branch taken matches the layout
        // onCreateDefViewHolder inflated for this holder.
        int viewType = getItemViewType(helper.getLayoutPosition());
        if (viewType == 1) {
            TextView tvType = helper.getView(R.id.text_type_v);
            TextView tvTime = helper.getView(R.id.txt_time_v);
            TextView tvDuration = helper.getView(R.id.tv_duration);
            SimpleDraweeView ivImg = helper.getView(R.id.img_pre);
            View backgroundView = helper.itemView;
            // Presenter index 1 is cast to CloudPlaybackPresenter; this row reads only its
            // isCloudVersionValid flag.
            CloudPlaybackPresenter controller = (CloudPlaybackPresenter) settingsProvider.getController(1);
            String[] createDateItems = item.getCreateDate().split(" ");
            // Without a time part, the time text, duration visibility, type label and highlight in
            // this block are skipped and the recycled view keeps whatever it showed before.
            if (createDateItems.length >= 2) {
                int hour = Integer.parseInt(createDateItems[1].split(":")[0]);
                int minute = Integer.parseInt(createDateItems[1].split(":")[1]);
                int second = Integer.parseInt(createDateItems[1].split(":")[2]);
                VideoTimeRecord t = new VideoTimeRecord();
                t.StartHour = hour;
                t.StartMinute = minute;
                t.StartSecond = second;
                // 12-hour text needs both the user setting equal to 1 and a positive getTtp() from
                // the camera. The calendar day given to DateTime is fixed because only the time
                // fields are formatted; for example 13:05:09 becomes 01:05:09 PM, with
                // Locale.ENGLISH fixing the AM/PM text.
                if (SettingsStore.getCacheInstance().get12HourFormat() == 1 && cameraInfo.getTtp() > 0) {
                    DateTime dateTime = new DateTime(2020, 1, 1, hour, minute, second);
                    String time = dateTime.toString("hh:mm:ss a", Locale.ENGLISH);
                    tvTime.setText(time);
                } else {
                    tvTime.setText(createDateItems[1]);
                }

                // Duration is hidden only when all three hold: the cloud version is valid, the
                // message has no video URL, and its storage type is not "1"; any other mix shows
                // it.
                if (controller.isCloudVersionValid && (item.getVideoUrl() == null || item.getVideoUrl().size() == 0) && !item.getStorageType().equals("1")) {
                    tvDuration.setVisibility(View.GONE);
                } else {
                    tvDuration.setVisibility(View.VISIBLE);
                }

                // Unread only when isRead is exactly "N"; every other value, including an empty
                // one, is bound as read.
                boolean isUnread = !item.getIsRead().isEmpty() && item.getIsRead().equals("N");
                // ChannelUtils writes the type label into tvType; the AI block below may replace
                // that text with custom tag names.
                ChannelUtils.INSTANCE.bindAlarmMessage(item, null, tvType, isUnread, mContext, 0);
                VideoTimeRecord sel = selectedRecord;
                // The highlighted row gets the main colour on both texts and the selected border;
                // other rows get the medium font colour and the white rounded background.
                if (sel != null && sel.StartHour == t.StartHour && sel.StartMinute == t.StartMinute && sel.StartSecond == t.StartSecond) {
                    FileLogger.logError("wwk", "convertHorizontal equals ");
                    tvType.setTextColor(mContext.getColor(R.color.color_main));
                    tvTime.setTextColor(mContext.getColor(R.color.color_main));
                    backgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.border_alarm_selected, null));
                } else {
                    FileLogger.logError("wwk", "convertHorizontal else ");
                    tvType.setTextColor(mContext.getColor(R.color.font_new_medium));
                    tvTime.setTextColor(mContext.getColor(R.color.font_new_medium));
                    backgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_white_radius12, null));
                    // If the white rounded drawable resolved to nothing, the gray rounded drawable
                    // is used so the row still has a background.
                    if (backgroundView.getBackground() == null) {
                        backgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_gray_radius12, null));
                    }
                }
            }
            // URLs flagged by StorageManager.isDecErr show the ic_encoded_img placeholder instead
            // of loading; other URLs have that flag stripped and load through
            // StorageManager.getFileUri.
            String u = item.getImageUrl1();
            if (StorageManager.isDecErr(u)) {
                ivImg.setActualImageResource(R.drawable.ic_encoded_img);
            } else {
                ivImg.setImageURI(StorageManager.getFileUri(mContext, StorageManager.stripDecErr(u)));
            }
            int duration = item.getVideoDuration();
            // Duration text is set on every bind, even when the visibility check above hid the
            // view.
            tvDuration.setText(VideoProcessor.formatDuration(duration));
            ArrayList<AiVideoInfo> aiVideoInfos = CommonUtils2.getAiVideoInfos(item);
            if(aiVideoInfos.isEmpty()){
                aiVideoInfos.addAll(item.getAiVideoInfoList());
            }

            // Hide all AI icons before adding available ones
            helper.setVisible(R.id.ivEvent, false);
            helper.setVisible(R.id.ivAiMore, false);
            helper.setVisible(R.id.ivAiPerson, false);
            helper.setVisible(R.id.ivDeer, false);
            helper.setVisible(R.id.ivTurkey, false);
            helper.setVisible(R.id.ivBear, false);
            helper.setVisible(R.id.ivBoar, false);
            helper.setVisible(R.id.ivBobcat, false);
            helper.setVisible(R.id.ivWolf, false);
            helper.setVisible(R.id.ivAiCar, false);
            helper.setVisible(R.id.ivAiPet, false);
            helper.setVisible(R.id.ivAiPackage, false);
            helper.setVisible(R.id.ivAiFire, false);
            helper.setVisible(R.id.ivCry, false);
            helper.setVisible(R.id.ivBark, false);
            helper.setVisible(R.id.ivAnimal, false);
            helper.setVisible(R.id.ivBird, false);
            helper.setVisible(R.id.ivBabyLieDown, false);
            helper.setVisible(R.id.ivBabyCoverFace, false);
            helper.setVisible(R.id.ivBaby, false);
            helper.setVisible(R.id.ivBabySmile, false);
            helper.setVisible(R.id.ivBabyVomit, false);
            helper.setVisible(R.id.ivCustom, false);

            // 显示ai事件
            String s = "";
            // LinkedHashSet keeps insertion order and drops repeats, so when the list is trimmed
            // below, the icons kept are the first two distinct categories in entry order.
            Set<String> aiInfoTypeList = new LinkedHashSet();
            FileLogger.logError("EventTag", "getEventTime = " + item.getEventTime());
            // No event time: icons come from the message's string AI type list. With an event
            // time: icons come from AiVideoInfo entries and depend on aiOpen.
            if (TextUtils.isEmpty(item.getEventTime())) {
                List<String> aiList = item.getAiInfoTypeList();
                helper.setVisible(R.id.ivAiPerson, false);
                helper.setVisible(R.id.ivDeer, false);
                helper.setVisible(R.id.ivTurkey, false);
                helper.setVisible(R.id.ivBear, false);
                helper.setVisible(R.id.ivBoar, false);
                helper.setVisible(R.id.ivBobcat, false);
                helper.setVisible(R.id.ivWolf, false);
                helper.setVisible(R.id.ivAiCar, false);
                helper.setVisible(R.id.ivAiPet, false);
                helper.setVisible(R.id.ivAiPackage, false);
                helper.setVisible(R.id.ivAiFire, false);

                // Only five keys are recognised in this branch: person, car, pet, packageAi and
                // fire; other entries show nothing. All matching keys show at once, with no
                // two-icon cap and no more marker.
                if (hasAiMatch(item) && aiList != null && aiList.size() > 0) {
                    for (String entry : aiList) {
                        if ("person".equals(entry)) {
                            helper.setVisible(R.id.ivAiPerson, true);
                        } else if ("car".equals(entry)) {
                            helper.setVisible(R.id.ivAiCar, true);
                        } else if ("pet".equals(entry)) {
                            helper.setVisible(R.id.ivAiPet, true);
                        } else if ("packageAi".equals(entry)) {
                            helper.setVisible(R.id.ivAiPackage, true);
                        } else if ("fire".equals(entry)) {
                            helper.setVisible(R.id.ivAiFire, true);
                        }
                    }
                }
            } else {
                List<AiVideoInfo> aiInfoList3 = new ArrayList<>();
                // A non-empty camera msc value prefers CommonUtils2.getAiVideoInfos and falls back
                // to the message's own AiVideoInfo list when that result is empty; an empty msc
                // uses the message list directly.
                boolean isTwoWayNeeded = !TextUtils.isEmpty(cameraInfo.getMsc());
                if (isTwoWayNeeded) {
                    aiInfoList3 = CommonUtils2.getAiVideoInfos(item);
                    if(aiInfoList3.isEmpty()){
                        aiInfoList3.addAll(item.getAiVideoInfoList());
                    }
                } else {
                    aiInfoList3.addAll(item.getAiVideoInfoList());
                }

                // 显示.Ai 事件
                if (aiOpen) {
                    for (AiVideoInfo aiInfo3 : aiInfoList3) {
                        // Custom-tag entries append their name to s through MiscUtils; a non-empty
                        // s later replaces the type label and shows ivCustom.
                        if (aiInfo3.isAiCustomerTag) {
                            s = MiscUtils.appendTwo(aiInfo3.name, " ", MiscUtils.newBuilderOf(s));
                        }
                        if ("people".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("people");
                        }
                        if ("deer".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("deer");
                        }
                        if ("turkey".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("turkey");
                        }
                        if ("bear".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("bear");
                        }
                        if ("wild_boar".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("wild_boar");
                        }
                        if ("wild_cat".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("wild_cat");
                        }
                        if ("wolf".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("wolf");
                        }
                        if ("car".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("car");
                        }
                        if ("pet".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("pet");
                        }
                        // Here the stored key differs from the incoming name: "package" is stored
                        // as "packageAi", the same key the type-list branch uses, and the contains
                        // check below tests the stored key.
                        if ("package".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("packageAi");
                        }
                        if ("fire".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("fire");
                        }

                        if ("babycry".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("babycry");
                        }
                        if ("dogbark".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("dogbark");
                        }
                        if ("wild_animal".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("wild_animal");
                        }
                        if ("bird".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("bird");
                        }
                        // Three more names are stored under different keys: babyfacedown as
                        // baby_lie_down, babyfaceocc as baby_cover_face and baby as baby--.
                        // Renaming a key means changing both the add and the matching contains
                        // check.
                        if ("babyfacedown".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("baby_lie_down");
                        }
                        if ("babyfaceocc".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("baby_cover_face");
                        }
                        if ("babysmile".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("babysmile");
                        }
                        if ("baby".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("baby--");
                        }
                        if ("babyvomit".equals(aiInfo3.name)) {
                            aiInfoTypeList.add("babyvomit");
                        }

                        // Each entry equals at most one known name, so the set grows by at most
                        // one per pass and this fires at exactly three keys. The iterator skips
                        // two, the loop removes the third and then stops because the size fell to
                        // two, ivAiMore is shown and the scan ends. Example: people, car, deer
                        // leaves people and car. Custom tags on later entries are not collected.
                        if (aiInfoTypeList.size() > 2) {
                            Iterator<String> ite = aiInfoTypeList.iterator();
                            ite.next();
                            ite.next();

                            for (int i = 2; i < aiInfoTypeList.size(); i++) {
                                ite.next();
                                ite.remove();
                            }

                            helper.setVisible(R.id.ivAiMore, true);
                            break;
                        }
                    }

                    FileLogger.logWarn("sagsagsaged", item.getEventTime() + ":  " + aiInfoTypeList);
                    // Each stored key turns on its own icon and every other icon is turned off;
                    // because of the trim above, at most two category icons end up visible.
                    if (aiInfoTypeList.contains("people")) {
                        helper.setVisible(R.id.ivAiPerson, true);
                    } else {
                        helper.setVisible(R.id.ivAiPerson, false);
                    }
                    if (aiInfoTypeList.contains("deer")) {
                        helper.setVisible(R.id.ivDeer, true);
                    } else {
                        helper.setVisible(R.id.ivDeer, false);
                    }
                    if (aiInfoTypeList.contains("turkey")) {
                        helper.setVisible(R.id.ivTurkey, true);
                    } else {
                        helper.setVisible(R.id.ivTurkey, false);
                    }
                    if (aiInfoTypeList.contains("bear")) {
                        helper.setVisible(R.id.ivBear, true);
                    } else {
                        helper.setVisible(R.id.ivBear, false);
                    }
                    if (aiInfoTypeList.contains("wild_boar")) {
                        helper.setVisible(R.id.ivBoar, true);
                    } else {
                        helper.setVisible(R.id.ivBoar, false);
                    }
                    if (aiInfoTypeList.contains("wild_cat")) {
                        helper.setVisible(R.id.ivBobcat, true);
                    } else {
                        helper.setVisible(R.id.ivBobcat, false);
                    }
                    if (aiInfoTypeList.contains("wolf")) {
                        helper.setVisible(R.id.ivWolf, true);
                    } else {
                        helper.setVisible(R.id.ivWolf, false);
                    }
                    if (aiInfoTypeList.contains("car")) {
                        helper.setVisible(R.id.ivAiCar, true);
                    } else {
                        helper.setVisible(R.id.ivAiCar, false);
                    }
                    if (aiInfoTypeList.contains("pet")) {
                        helper.setVisible(R.id.ivAiPet, true);
                    } else {
                        helper.setVisible(R.id.ivAiPet, false);
                    }
                    if (aiInfoTypeList.contains("packageAi")) {
                        helper.setVisible(R.id.ivAiPackage, true);
                    } else {
                        helper.setVisible(R.id.ivAiPackage, false);
                    }
                    if (aiInfoTypeList.contains("fire")) {
                        helper.setVisible(R.id.ivAiFire, true);
                    } else {
                        helper.setVisible(R.id.ivAiFire, false);
                    }
                    if (aiInfoTypeList.contains("babycry")) {
                        helper.setVisible(R.id.ivCry, true);
                    } else {
                        helper.setVisible(R.id.ivCry, false);
                    }
                    if (aiInfoTypeList.contains("dogbark")) {
                        helper.setVisible(R.id.ivBark, true);
                    } else {
                        helper.setVisible(R.id.ivBark, false);
                    }
                    if (aiInfoTypeList.contains("wild_animal")) {
                        helper.setVisible(R.id.ivAnimal, true);
                    } else {
                        helper.setVisible(R.id.ivAnimal, false);
                    }
                    if (aiInfoTypeList.contains("bird")) {
                        helper.setVisible(R.id.ivBird, true);
                    } else {
                        helper.setVisible(R.id.ivBird, false);
                    }
                    if (aiInfoTypeList.contains("baby_lie_down")) {
                        helper.setVisible(R.id.ivBabyLieDown, true);
                    } else {
                        helper.setVisible(R.id.ivBabyLieDown, false);
                    }
                    if (aiInfoTypeList.contains("baby_cover_face")) {
                        helper.setVisible(R.id.ivBabyCoverFace, true);
                    } else {
                        helper.setVisible(R.id.ivBabyCoverFace, false);
                    }
                    if (aiInfoTypeList.contains("babysmile")) {
                        helper.setVisible(R.id.ivBabySmile, true);
                    } else {
                        helper.setVisible(R.id.ivBabySmile, false);
                    }
                    if (aiInfoTypeList.contains("baby--")) {
                        helper.setVisible(R.id.ivBaby, true);
                    } else {
                        helper.setVisible(R.id.ivBaby, false);
                    }
                    if (aiInfoTypeList.contains("babyvomit")) {
                        helper.setVisible(R.id.ivBabyVomit, true);
                    } else {
                        helper.setVisible(R.id.ivBabyVomit, false);
                    }

                    // When s holds custom tag names they replace the ChannelUtils label in
                    // text_type_v; otherwise the custom icon stays hidden.
                    if (!TextUtils.isEmpty(s)) {
                        helper.setVisible(R.id.ivCustom, true);
                        helper.setText(R.id.text_type_v, s);
                    } else {
                        helper.setVisible(R.id.ivCustom, false);
                    }
                    FileLogger.logError("EventTag", "isOpenAi = " + aiOpen + "aiInfoTypeList3 size = " + aiInfoList3.size());
                } else {
                    // With AI switched off, a single event icon is chosen from the image alert
                    // type through ChannelUtils.
                    int imageAlertType = item.getImageAlertType();
                    helper.setImageResource(R.id.ivEvent, ChannelUtils.INSTANCE.getFilterIconRes(imageAlertType, cameraInfo));
                    helper.setVisible(R.id.ivEvent, true);
                    FileLogger.logError("EventTag", "ivEvent visible1 isOpenAi = " + aiOpen);
                }
            }

            // Runs when no category key and no custom text were collected: every row with aiOpen
            // false, every row without an event time, and AI-on rows whose entries matched
            // nothing. With AI on, alert type 17 shows ivAiCar, 18 ivAiPet, 19 ivAiPackage, 20
            // ivAiPerson and 39 ivAiFire, added to any icons already visible. With AI off, those
            // five types replace the ivEvent image with a fixed mipmap and ivEvent is shown.
            if (aiInfoTypeList.isEmpty() && TextUtils.isEmpty(s)) {
                if (aiOpen) {
                    if (item.getImageAlertType() == 17 ) {
                        helper.setVisible(R.id.ivAiCar, true);
                    } else if (item.getImageAlertType() == 18) {
                        helper.setVisible(R.id.ivAiPet, true);
                    } else if (item.getImageAlertType() == 19) {
                        helper.setVisible(R.id.ivAiPackage, true);
                    } else if (item.getImageAlertType() == 20 ) {
                        helper.setVisible(R.id.ivAiPerson, true);
                    }else if (item.getImageAlertType() == 39 ) {
                        helper.setVisible(R.id.ivAiFire, true);
                    }
                } else {
                    if (item.getImageAlertType() == 17) {
                        helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_cat_r);
                    } else if (item.getImageAlertType() == 18) {
                        helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_pet_r);
                    } else if (item.getImageAlertType() == 19) {
                        helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_package_r);
                    } else if (item.getImageAlertType() == 20) {
                        helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_person_r);
                    }else if (item.getImageAlertType() == 39) {
                        helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_fire_r);
                    }
                    FileLogger.logError("EventTag", "ivEvent visible2 isOpenAi = " + aiOpen);
                    // ivEvent is made visible here for any alert type, including rows without an
                    // event time where only this block set its image.
                    helper.setVisible(R.id.ivEvent, true);
                }
            }
        } else if (viewType == 2) {
            // Type 2 has its own binder because its layout uses a separate container for the
            // highlight and hides more views when no video can be played.
            bindFourLandItem(helper, item);
        } else {
            // Default row: play indicators, colours and background depend on the selection, the
            // cloud version flag and displayMode, and only custom tag text is shown, with no
            // category icons.
            CloudPlaybackPresenter controller = (CloudPlaybackPresenter) settingsProvider.getController(1);
            String[] createDateItems = item.getCreateDate().split(" ");
            if (createDateItems.length >= 2) {
                int hour = Integer.parseInt(createDateItems[1].split(":")[0]);
                int minute = Integer.parseInt(createDateItems[1].split(":")[1]);
                int second = Integer.parseInt(createDateItems[1].split(":")[2]);
                VideoTimeRecord t = new VideoTimeRecord();
                t.StartHour = hour;
                t.StartMinute = minute;
                t.StartSecond = second;
                VideoTimeRecord sel = selectedRecord;
                // This row type uses VideoTimeRecord.equals on a record that has only its start
                // fields set, instead of comparing hour, minute and second one by one as the other
                // types do.
                if (sel != null && sel.equals(t)) {
                    // A selected row shows cv_playing instead of iv_play when the cloud version is
                    // valid; with an invalid cloud version neither indicator is shown, selected or
                    // not.
                    if (controller.isCloudVersionValid) {
                        helper.setVisible(R.id.iv_play, false);
                        helper.setVisible(R.id.cv_playing, true);
                    } else {
                        helper.setVisible(R.id.iv_play, false);
                        helper.setVisible(R.id.cv_playing, false);
                    }
                    helper.setTextColor(R.id.tv_time, mContext.getColor(R.color.color_main));
                    helper.setTextColor(R.id.tv_type_name, mContext.getColor(R.color.color_main));
                } else {
                    if (controller.isCloudVersionValid) {
                        helper.setVisible(R.id.iv_play, true);
                        helper.setVisible(R.id.cv_playing, false);
                    } else {
                        helper.setVisible(R.id.iv_play, false);
                        helper.setVisible(R.id.cv_playing, false);
                    }
                    // Unselected rows use white60 text in displayMode 2 and the cloud free-text
                    // colours otherwise; selected rows always use the main colour.
                    if (displayMode == 2) {
                        helper.setTextColor(R.id.tv_time, mContext.getColor(R.color.white60));
                        helper.setTextColor(R.id.tv_type_name, mContext.getColor(R.color.white60));
                    } else {
                        helper.setTextColor(R.id.tv_time, mContext.getColor(R.color.color_dialog_cloud_free_text));
                        helper.setTextColor(R.id.tv_type_name, mContext.getColor(R.color.color_cloud_free_text_alpha_60));
                    }
                }
            }
            // Background color by mode
            if (displayMode == 2) {
                helper.setBackgroundColor(R.id.cv_content, mContext.getResources().getColor(R.color.transparent));
            } else {
                helper.setBackgroundColor(R.id.cv_content, mContext.getResources().getColor(R.color.bg_singlevideo));
            }

            // Applied after the selection block, so a row with no playable video hides both
            // indicators even when it is the selected one.
            if (controller.isCloudVersionValid && (item.getVideoUrl() == null || item.getVideoUrl().size() == 0) && !item.getStorageType().equals("1")) {
                helper.setVisible(R.id.iv_play, false);
                helper.setVisible(R.id.cv_playing, false);
            }

            TextView tvTypeName = helper.getView(R.id.tv_type_name);
            // Every row of this type binds its label as unread (true), whatever isRead holds.
            ChannelUtils.INSTANCE.bindAlarmMessage(item, null, tvTypeName, true, mContext, 0);
            // Time text is set separately from the selection parse and only when CommonUtils3
            // accepts createDate; 12-hour output needs both the setting equal to 1 and a positive
            // getTtp().
            if (CommonUtils3.isValidString(item.getCreateDate())) {
                String[] items = item.getCreateDate().split(" ");
                if (items.length >= 2) {
                    if (SettingsStore.getCacheInstance().get12HourFormat() == 1) {
                        if (cameraInfo.getTtp() > 0) {
                            int hour = Integer.parseInt(items[1].split(":")[0]);
                            int minute = Integer.parseInt(items[1].split(":")[1]);
                            int second = Integer.parseInt(items[1].split(":")[2]);
                            DateTime dateTime = new DateTime(2020, 1, 1, hour, minute, second);
                            String time = dateTime.toString("hh:mm:ss a", Locale.ENGLISH);
                            helper.setText(R.id.tv_time, time);
                        } else {
                            helper.setText(R.id.tv_time, items[1]);
                        }
                    } else {
                        helper.setText(R.id.tv_time, items[1]);
                    }
                }
            }
            SimpleDraweeView imageView = helper.getView(R.id.fresco_iv);
            {
                String u = item.getImageUrl1();
                if (StorageManager.isDecErr(u)) {
                    imageView.setActualImageResource(R.drawable.ic_encoded_img);
                } else {
                    imageView.setImageURI(StorageManager.getFileUri(mContext, StorageManager.stripDecErr(u)));
                }
            }
            List<AiVideoInfo> aiVideoInfos = new ArrayList<>();
            ArrayList<AiVideoInfo> aiInfoList3;
            // AI entries come from CommonUtils2.getAiVideoInfos with the message list as fallback,
            // whatever the camera's msc value; custom tag names are collected whether or not
            // aiOpen is set.
            aiInfoList3 = CommonUtils2.getAiVideoInfos(item);
            if(aiInfoList3.isEmpty()){
                aiInfoList3.addAll(item.getAiVideoInfoList());
            }
            aiVideoInfos.addAll(aiInfoList3);

            String s = "";
            if (aiVideoInfos.size() > 0) {
                for (AiVideoInfo aiVideoInfo : aiVideoInfos) {
                    if (aiVideoInfo.isAiCustomerTag) {
                        s = MiscUtils.appendTwo(aiVideoInfo.name, " ", MiscUtils.newBuilderOf(s));
                    }
                }
            }
            if (!TextUtils.isEmpty(s)) {
                // tv_type_name keeps the ChannelUtils text unless at least one custom tag name was
                // found.
                tvTypeName.setText(s);
            }

        }
    }

    /**
     * Returns the same type for every position: 1 or 2 when hasFourMscEntries holds for
     * settingsProvider.cameraInfo (2 only when displayMode is 2), and 3 otherwise. Since it reads
     * displayMode on each call, changing the mode affects holders created afterwards.
     */
    @Override
    public final int getDefItemViewType(int position) {
        if (CameraInfoUtils.hasFourMscEntries(settingsProvider.cameraInfo)) {
            if (displayMode == 2) {
                return 2;
            }
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it to the parent; any type other
        // than 1 or 2 gets the default layout, which keeps unexpected values from falling through
        // without a view.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pair_playback_cloud_alarm_msg_block, parent, false);
            return createBaseViewHolder(view);
        } else if(viewType == 2){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_play_back_cloud_four_land, parent, false);
            return createBaseViewHolder(view);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pair_playback_cloud_alarm_msg, parent, false);
            return createBaseViewHolder(view);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class creates the holder first; only view type 546 is adjusted afterwards, and
        // every other type is returned as created.
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewType == 546) {
            boolean isHorizontal = false;
            // A parent that is not a RecyclerView, or a layout manager that is not a horizontal
            // LinearLayoutManager, leaves isHorizontal false and the holder untouched.
            RecyclerView.LayoutManager lm = (parent instanceof RecyclerView) ? ((RecyclerView) parent).getLayoutManager() : null;
            if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
                isHorizontal = true;
            }
            if (isHorizontal) {
                View itemView = baseViewHolder.itemView;
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                // Layout params can be null on a freshly created view; in that case only the 20 dp
                // start and end padding is applied.
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemView.setLayoutParams(lp);
                }
                itemView.setPadding(DisplayUtils.dpToPx(mContext, 20), 0, DisplayUtils.dpToPx(mContext, 20), 0);
            }
        }
        return baseViewHolder;
    }

    /**
     * Binds a type-2 row the way the type-1 branch of convert does, with these differences: the
     * highlight goes on layoutMessage rather than the item view, unselected rows get white60 time
     * text, white type text and a flat ColorDrawable, and both the time and the duration hide when
     * there is no playable cloud video.
     */
    public final void bindFourLandItem(BaseViewHolder helper, DeviceAlarmMessage item) {
        TextView tvTime = helper.getView(R.id.txt_time_v);
        TextView tvType = helper.getView(R.id.text_type_v);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        SimpleDraweeView ivImg = helper.getView(R.id.img_pre);
        View backgroundView = helper.getView(R.id.layoutMessage);
        CloudPlaybackPresenter controller = (CloudPlaybackPresenter) settingsProvider.getController(1);
        String[] createDateItems = item.getCreateDate().split(" ");
        // Without a time part only the highlight is skipped; the label, image and AI icons below
        // still bind.
        if (createDateItems.length >= 2) {
            int hour = Integer.parseInt(createDateItems[1].split(":")[0]);
            int minute = Integer.parseInt(createDateItems[1].split(":")[1]);
            int second = Integer.parseInt(createDateItems[1].split(":")[2]);
            VideoTimeRecord t = new VideoTimeRecord();
            t.StartHour = hour;
            t.StartMinute = minute;
            t.StartSecond = second;
            VideoTimeRecord sel = selectedRecord;
            // The match compares the parsed hour, minute and second with the selection field by
            // field; the record t built above is not read afterwards.
            if (sel != null && sel.StartHour == hour && sel.StartMinute == minute && sel.StartSecond == second) {
                tvTime.setTextColor(mContext.getColor(R.color.color_main));
                tvType.setTextColor(mContext.getColor(R.color.color_main));
                backgroundView.setBackground(mContext.getResources().getDrawable(R.drawable.border_alarm_frame_selected, null));
            } else {
                tvTime.setTextColor(mContext.getColor(R.color.white60));
                tvType.setTextColor(mContext.getColor(R.color.white));
                backgroundView.setBackground(new ColorDrawable(Color.parseColor("#1AFFFFFF")));
            }
        }
        // Unread only when isRead is exactly "N"; the label then binds through ChannelUtils as in
        // type 1 rows.
        boolean isUnread = !item.getIsRead().isEmpty() && item.getIsRead().equals("N");
        ChannelUtils.INSTANCE.bindAlarmMessage(item, null, tvType, isUnread, mContext, 0);
        String u = item.getImageUrl1();
        // Flagged URLs show the placeholder image; others load through StorageManager after the
        // flag is stripped.
        if (StorageManager.isDecErr(u)) {
            ivImg.setActualImageResource(R.drawable.ic_encoded_img);
        } else {
            ivImg.setImageURI(StorageManager.getFileUri(mContext, StorageManager.stripDecErr(u)));
        }
        int duration = item.getVideoDuration();
        tvDuration.setText(VideoProcessor.formatDuration(duration));
        ArrayList<AiVideoInfo> aiVideoInfos = CommonUtils2.getAiVideoInfos(item);
        if(aiVideoInfos.isEmpty()){
            aiVideoInfos.addAll(item.getAiVideoInfoList());
        }

        // Time text and both visibility toggles sit inside the createDate check, so a date without
        // a time part leaves them as the recycled view had them.
        if (CommonUtils3.isValidString(item.getCreateDate())) {
            String[] items = item.getCreateDate().split(" ");
            if (items.length >= 2) {
                if (SettingsStore.getCacheInstance().get12HourFormat() == 1) {
                    if (cameraInfo.getTtp() > 0) {
                        int hour = Integer.parseInt(items[1].split(":")[0]);
                        int minute = Integer.parseInt(items[1].split(":")[1]);
                        int second = Integer.parseInt(items[1].split(":")[2]);
                        DateTime dateTime = new DateTime(2020, 1, 1, hour, minute, second);
                        String time = dateTime.toString("hh:mm:ss a", Locale.ENGLISH);
                        tvTime.setText(time);
                    } else {
                        tvTime.setText(items[1]);
                    }
                } else {
                    tvTime.setText(items[1]);
                }
                // The no-playable-video condition (valid cloud version, no video URL, storage type
                // not "1") hides the time text here as well as the duration.
                if (controller.isCloudVersionValid && (item.getVideoUrl() == null || item.getVideoUrl().size() == 0) && !item.getStorageType().equals("1")) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                }
                if (controller.isCloudVersionValid && (item.getVideoUrl() == null || item.getVideoUrl().size() == 0) && !item.getStorageType().equals("1")) {
                    tvDuration.setVisibility(View.GONE);
                } else {
                    tvDuration.setVisibility(View.VISIBLE);
                }
            }
        }

        // Hide all AI icons before adding available ones
        helper.setVisible(R.id.ivEvent, false);
        helper.setVisible(R.id.ivAiMore, false);
        helper.setVisible(R.id.ivAiPerson, false);
        helper.setVisible(R.id.ivDeer, false);
        helper.setVisible(R.id.ivTurkey, false);
        helper.setVisible(R.id.ivBear, false);
        helper.setVisible(R.id.ivBoar, false);
        helper.setVisible(R.id.ivBobcat, false);
        helper.setVisible(R.id.ivWolf, false);
        helper.setVisible(R.id.ivAiCar, false);
        helper.setVisible(R.id.ivAiPet, false);
        helper.setVisible(R.id.ivAiPackage, false);
        helper.setVisible(R.id.ivAiFire, false);
        helper.setVisible(R.id.ivCry, false);
        helper.setVisible(R.id.ivBark, false);
        helper.setVisible(R.id.ivAnimal, false);
        helper.setVisible(R.id.ivBird, false);
        helper.setVisible(R.id.ivBabyLieDown, false);
        helper.setVisible(R.id.ivBabyCoverFace, false);
        helper.setVisible(R.id.ivBaby, false);
        helper.setVisible(R.id.ivBabySmile, false);
        helper.setVisible(R.id.ivBabyVomit, false);
        helper.setVisible(R.id.ivCustom, false);

        // 显示ai事件
        String s = "";
        Set<String> aiInfoTypeList = new LinkedHashSet();
        FileLogger.logError("EventTag", "getEventTime = " + item.getEventTime());
        // Same two sources as in convert: the string type list gated by hasAiMatch when there is
        // no event time, otherwise AiVideoInfo entries filtered by aiOpen.
        if (TextUtils.isEmpty(item.getEventTime())) {
            List<String> aiList = item.getAiInfoTypeList();
            helper.setVisible(R.id.ivAiPerson, false);
            helper.setVisible(R.id.ivDeer, false);
            helper.setVisible(R.id.ivTurkey, false);
            helper.setVisible(R.id.ivBear, false);
            helper.setVisible(R.id.ivBoar, false);
            helper.setVisible(R.id.ivBobcat, false);
            helper.setVisible(R.id.ivWolf, false);
            helper.setVisible(R.id.ivAiCar, false);
            helper.setVisible(R.id.ivAiPet, false);
            helper.setVisible(R.id.ivAiPackage, false);
            helper.setVisible(R.id.ivAiFire, false);
            if (hasAiMatch(item) && aiList != null && aiList.size() > 0) {
                for (String entry : aiList) {
                    if ("person".equals(entry)) {
                        helper.setVisible(R.id.ivAiPerson, true);
                    } else if ("car".equals(entry)) {
                        helper.setVisible(R.id.ivAiCar, true);
                    } else if ("pet".equals(entry)) {
                        helper.setVisible(R.id.ivAiPet, true);
                    } else if ("packageAi".equals(entry)) {
                        helper.setVisible(R.id.ivAiPackage, true);
                    } else if ("fire".equals(entry)) {
                        helper.setVisible(R.id.ivAiFire, true);
                    }
                }
            }
        } else {
            List<AiVideoInfo> aiInfoList3 = new ArrayList<>();
            boolean isTwoWayNeeded = !TextUtils.isEmpty(cameraInfo.getMsc());
            // A non-empty msc value prefers CommonUtils2 results with the message list as
            // fallback; otherwise the message list is used as is.
            if (isTwoWayNeeded) {
                aiInfoList3 = CommonUtils2.getAiVideoInfos(item);
                if(aiInfoList3.isEmpty()){
                    aiInfoList3.addAll(item.getAiVideoInfoList());
                }
            } else {
                aiInfoList3.addAll(item.getAiVideoInfoList());
            }

            // 显示.Ai 事件
            if (aiOpen) {
                for (AiVideoInfo aiInfo3 : aiInfoList3) {
                    if (aiInfo3.isAiCustomerTag) {
                        s = MiscUtils.appendTwo(aiInfo3.name, " ", MiscUtils.newBuilderOf(s));
                    }
                    if ("people".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("people");
                    }
                    if ("deer".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("deer");
                    }
                    if ("turkey".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("turkey");
                    }
                    if ("bear".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("bear");
                    }
                    if ("wild_boar".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("wild_boar");
                    }
                    if ("wild_cat".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("wild_cat");
                    }
                    if ("wolf".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("wolf");
                    }
                    if ("car".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("car");
                    }
                    if ("pet".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("pet");
                    }
                    // As in convert, package, babyfacedown, babyfaceocc and baby are stored under
                    // different keys, which the contains checks below must use.
                    if ("package".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("packageAi");
                    }
                    if ("fire".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("fire");
                    }
                    if ("babycry".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("babycry");
                    }
                    if ("dogbark".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("dogbark");
                    }
                    if ("wild_animal".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("wild_animal");
                    }
                    if ("bird".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("bird");
                    }
                    if ("babyfacedown".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("baby_lie_down");
                    }
                    if ("babyfaceocc".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("baby_cover_face");
                    }
                    if ("babysmile".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("babysmile");
                    }
                    if ("baby".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("baby--");
                    }
                    if ("babyvomit".equals(aiInfo3.name)) {
                        aiInfoTypeList.add("babyvomit");
                    }

                    // Trims to the first two distinct keys as in convert; it fires at exactly
                    // three keys because each entry adds at most one, removes one key, shows
                    // ivAiMore and stops the scan.
                    if (aiInfoTypeList.size() > 2) {
                        Iterator<String> ite = aiInfoTypeList.iterator();
                        ite.next();
                        ite.next();

                        for (int i = 2; i < aiInfoTypeList.size(); i++) {
                            ite.next();
                            ite.remove();
                        }

                        helper.setVisible(R.id.ivAiMore, true);
                        break;
                    }
                }

                FileLogger.logWarn("sagsagsaged", item.getEventTime() + ":  " + aiInfoTypeList);
                if (aiInfoTypeList.contains("people")) {
                    helper.setVisible(R.id.ivAiPerson, true);
                } else {
                    helper.setVisible(R.id.ivAiPerson, false);
                }
                if (aiInfoTypeList.contains("deer")) {
                    helper.setVisible(R.id.ivDeer, true);
                } else {
                    helper.setVisible(R.id.ivDeer, false);
                }
                if (aiInfoTypeList.contains("turkey")) {
                    helper.setVisible(R.id.ivTurkey, true);
                } else {
                    helper.setVisible(R.id.ivTurkey, false);
                }
                if (aiInfoTypeList.contains("bear")) {
                    helper.setVisible(R.id.ivBear, true);
                } else {
                    helper.setVisible(R.id.ivBear, false);
                }
                if (aiInfoTypeList.contains("wild_boar")) {
                    helper.setVisible(R.id.ivBoar, true);
                } else {
                    helper.setVisible(R.id.ivBoar, false);
                }
                if (aiInfoTypeList.contains("wild_cat")) {
                    helper.setVisible(R.id.ivBobcat, true);
                } else {
                    helper.setVisible(R.id.ivBobcat, false);
                }
                if (aiInfoTypeList.contains("wolf")) {
                    helper.setVisible(R.id.ivWolf, true);
                } else {
                    helper.setVisible(R.id.ivWolf, false);
                }
                if (aiInfoTypeList.contains("car")) {
                    helper.setVisible(R.id.ivAiCar, true);
                } else {
                    helper.setVisible(R.id.ivAiCar, false);
                }
                if (aiInfoTypeList.contains("pet")) {
                    helper.setVisible(R.id.ivAiPet, true);
                } else {
                    helper.setVisible(R.id.ivAiPet, false);
                }
                if (aiInfoTypeList.contains("packageAi")) {
                    helper.setVisible(R.id.ivAiPackage, true);
                } else {
                    helper.setVisible(R.id.ivAiPackage, false);
                }
                if (aiInfoTypeList.contains("fire")) {
                    helper.setVisible(R.id.ivAiFire, true);
                } else {
                    helper.setVisible(R.id.ivAiFire, false);
                }
                if (aiInfoTypeList.contains("babycry")) {
                    helper.setVisible(R.id.ivCry, true);
                } else {
                    helper.setVisible(R.id.ivCry, false);
                }
                if (aiInfoTypeList.contains("dogbark")) {
                    helper.setVisible(R.id.ivBark, true);
                } else {
                    helper.setVisible(R.id.ivBark, false);
                }
                if (aiInfoTypeList.contains("wild_animal")) {
                    helper.setVisible(R.id.ivAnimal, true);
                } else {
                    helper.setVisible(R.id.ivAnimal, false);
                }
                if (aiInfoTypeList.contains("bird")) {
                    helper.setVisible(R.id.ivBird, true);
                } else {
                    helper.setVisible(R.id.ivBird, false);
                }
                if (aiInfoTypeList.contains("baby_lie_down")) {
                    helper.setVisible(R.id.ivBabyLieDown, true);
                } else {
                    helper.setVisible(R.id.ivBabyLieDown, false);
                }
                if (aiInfoTypeList.contains("baby_cover_face")) {
                    helper.setVisible(R.id.ivBabyCoverFace, true);
                } else {
                    helper.setVisible(R.id.ivBabyCoverFace, false);
                }
                if (aiInfoTypeList.contains("babysmile")) {
                    helper.setVisible(R.id.ivBabySmile, true);
                } else {
                    helper.setVisible(R.id.ivBabySmile, false);
                }
                if (aiInfoTypeList.contains("baby--")) {
                    helper.setVisible(R.id.ivBaby, true);
                } else {
                    helper.setVisible(R.id.ivBaby, false);
                }
                if (aiInfoTypeList.contains("babyvomit")) {
                    helper.setVisible(R.id.ivBabyVomit, true);
                } else {
                    helper.setVisible(R.id.ivBabyVomit, false);
                }

                // Custom tag names replace the ChannelUtils label and show ivCustom; with none the
                // custom icon stays hidden.
                if (!TextUtils.isEmpty(s)) {
                    helper.setVisible(R.id.ivCustom, true);
                    helper.setText(R.id.text_type_v,s);
                } else {
                    helper.setVisible(R.id.ivCustom, false);
                }
                FileLogger.logError("EventTag", "isOpenAi = " + aiOpen + "aiInfoTypeList3 size = " + aiInfoList3.size());
            } else {
                // AI off: ChannelUtils picks the icon from the alert type and camera, and the
                // fallback below may swap it for a fixed mipmap.
                int imageAlertType = item.getImageAlertType();
                helper.setImageResource(R.id.ivEvent, ChannelUtils.INSTANCE.getFilterIconRes(imageAlertType, cameraInfo));
                helper.setVisible(R.id.ivEvent, true);
                FileLogger.logError("EventTag", "ivEvent visible1 isOpenAi = " + aiOpen);
            }
        }

        // Same alert-type fallback as convert: AI on adds one icon for types 17, 18, 19, 20 or 39;
        // AI off swaps the ivEvent image for those types and always shows ivEvent.
        if (aiInfoTypeList.isEmpty() && TextUtils.isEmpty(s)) {
            if (aiOpen) {
                if (item.getImageAlertType() == 17) {
                    helper.setVisible(R.id.ivAiCar, true);
                } else if (item.getImageAlertType() == 18) {
                    helper.setVisible(R.id.ivAiPet, true);
                } else if (item.getImageAlertType() == 19) {
                    helper.setVisible(R.id.ivAiPackage, true);
                } else if (item.getImageAlertType() == 20) {
                    helper.setVisible(R.id.ivAiPerson, true);
                } else if (item.getImageAlertType() == 39) {
                    helper.setVisible(R.id.ivAiFire, true);
                }
            } else {
                if (item.getImageAlertType() == 17) {
                    helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_cat_r);
                } else if (item.getImageAlertType() == 18) {
                    helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_pet_r);
                } else if (item.getImageAlertType() == 19) {
                    helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_package_r);
                } else if (item.getImageAlertType() == 20) {
                    helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_person_r);
                } else if (item.getImageAlertType() == 39) {
                    helper.setImageResource(R.id.ivEvent, R.mipmap.ic_message_event_smart_fire_r);
                }
                FileLogger.logError("EventTag", "ivEvent visible2 isOpenAi = " + aiOpen);
                helper.setVisible(R.id.ivEvent, true);
            }
        }
    }
}
