/*
 * Binds cloud playback alarm messages to rows. On top of the base adapter's binding it adds
 * selection highlighting, a duration label and AI detection icons, and it can choose the message
 * nearest to a playback time. convert takes the time of day from the text after the space in
 * createDate and compares it with selectedRecord to set the play/playing indicators and one of two
 * text colors. The icons come from the AI type list when eventTime is empty, and from AI video
 * info otherwise, where at most two types are shown plus a "more" icon. selectNearestRecord
 * updates selectedRecord, notifies the player in 20-minute segment mode, and redraws when the
 * selection changes.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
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
import java.util.Set;

import app.core.VideoProcessor;

import app.playback.PlaybackCloudControlMode;

import app.zaldavo.PlayVideoControlMode;

import app.device.FileLogger;

import app.util.CommonUtils2;

public class NewPlaybackCloudAlarmMsgAdapter extends PlaybackCloudAlarmMsgAdapter {
    /**
     * Index 0 colors unselected rows and index 1 colors the selected row. When the array is null,
     * convert leaves the text color alone. The same layout applies to typeNameColors.
     */
    public int[] timeColors;
    public int[] typeNameColors;

    public NewPlaybackCloudAlarmMsgAdapter(CameraInfo deviceInfo, PlayVideoControlMode playbackManager) {
        super(deviceInfo, playbackManager);
    }

    public final void useNewLayout() {
        mLayoutResId = R.layout.item_playback_cloud_alarm_msg_new;
    }

    @Override
    public final void convert(BaseViewHolder holder, DeviceAlarmMessage item) {
        super.convert(holder, item);
        // Play mode slot 2 must hold a PlaybackCloudControlMode, or this cast throws.
        PlaybackCloudControlMode controlMode = (PlaybackCloudControlMode)playbackManager.getPlayModeAt(2);
        // The time part must be H:M:S. A time part of 13:07:42 gives hour 13, minute 7 and second
        // 42. Non-numeric fields throw NumberFormatException and a missing colon throws
        // ArrayIndexOutOfBoundsException. Without a space-separated time part, the indicator and
        // color updates are skipped.
        String[] s = item.getCreateDate().split(" ");
        if (s.length >= 2) {
            int StartHour = Integer.parseInt(s[1].split(":")[0]);//小时
            int StartMinute = Integer.parseInt(s[1].split(":")[1]);//分钟
            int StartSecond = Integer.parseInt(s[1].split(":")[2]);//秒
            VideoTimeRecord timeRecord = new VideoTimeRecord();
            timeRecord.StartHour = StartHour;
            timeRecord.StartMinute = StartMinute;
            timeRecord.StartSecond = StartSecond;
            // Only the hour, minute and second are set on this record, so the comparison ignores
            // the date part.
            if (selectedRecord != null && selectedRecord.equals(timeRecord)) {
                // In 20-minute segment mode the selected row shows the playing indicator in place
                // of the play icon. In other modes both are hidden.
                if (controlMode.is20MinSegments) {
                    holder.setVisible(R.id.iv_play, false);
                    holder.setVisible(R.id.cv_playing, true);
                } else {
                    holder.setVisible(R.id.iv_play, false);
                    holder.setVisible(R.id.cv_playing, false);
                }
                if (timeColors != null) {
                    holder.setTextColor(R.id.tv_time, timeColors[1]);
                }
                if (typeNameColors != null) {
                    holder.setTextColor(R.id.tv_type_name, typeNameColors[1]);
                }
            } else {
                // Unselected rows show the play icon only in segment mode.
                if (controlMode.is20MinSegments) {
                    holder.setVisible(R.id.iv_play, true);
                    holder.setVisible(R.id.cv_playing, false);
                } else {
                    holder.setVisible(R.id.iv_play, false);
                    holder.setVisible(R.id.cv_playing, false);
                }
                if (timeColors != null) {
                    holder.setTextColor(R.id.tv_time, timeColors[0]);
                }
                if (typeNameColors != null) {
                    holder.setTextColor(R.id.tv_type_name, typeNameColors[0]);
                }
            }
        }

        holder.setText(R.id.tv_duration, VideoProcessor.formatDuration(item.getVideoDuration()));
        // All AI icons are hidden first because holders are reused. The branches below then turn
        // on only the icons that apply to this item.
        holder.setVisible(R.id.ivAiMore, false);
        holder.setVisible(R.id.ivAiPerson, false);
        holder.setVisible(R.id.ivDeer, false);
        holder.setVisible(R.id.ivTurkey, false);
        holder.setVisible(R.id.ivBear, false);
        holder.setVisible(R.id.ivBoar, false);
        holder.setVisible(R.id.ivBobcat, false);
        holder.setVisible(R.id.ivWolf, false);
        holder.setVisible(R.id.ivAiCar, false);
        Set<String> aiInfoTypeSet = new LinkedHashSet<>();
        String customize = "";
        String eventTime = item.getEventTime();
        // When there is no event time, person and car icons come from the item's type list. They
        // show only if some AiInfo's imgUrl appears inside imageUrl1. aiInfoTypeSet stays empty
        // here, so the alert-type fallback below can still turn an icon on.
        if (TextUtils.isEmpty(eventTime)) {
            List<String> aiInfoTypeList = item.getAiInfoTypeList();
            holder.setVisible(R.id.ivAiPerson, false);
            holder.setVisible(R.id.ivAiCar, false);
            String imageUrl = item.getImageUrl1();
            if (!TextUtils.isEmpty(imageUrl)) {
                List<AiInfo> infoList = item.getAiInfoList();
                if (infoList != null && infoList.size() > 0) {
                    for (AiInfo aiInfo : infoList) {
                        if (!imageUrl.contains(aiInfo.imgUrl)) continue;
                        if (aiInfoTypeList != null && aiInfoTypeList.size() > 0) {
                            for (String type : aiInfoTypeList) {
                                if ("person".equals(type)) {
                                    holder.setVisible(R.id.ivAiPerson, true);
                                } else if ("car".equals(type)) {
                                    holder.setVisible(R.id.ivAiCar, true);
                                }
                            }
                        }
                        // Only the first AiInfo that matches is used.
                        break;
                    }
                }
            }
        } else {
            List<AiVideoInfo> infoVideoList = new ArrayList<>();
            // When the device has a non-empty msc value, the list from
            // CommonUtils2.getAiVideoInfos is preferred, and the item's own list is used only if
            // that comes back empty.
            if (!TextUtils.isEmpty(deviceInfo.getMsc())) {
                infoVideoList = CommonUtils2.getAiVideoInfos(item);
                if (infoVideoList.isEmpty()) infoVideoList.addAll(item.getAiVideoInfoList());
            } else {
                infoVideoList.addAll(item.getAiVideoInfoList());
            }

            if (infoVideoList.size() > 0) {
                for (AiVideoInfo info : infoVideoList) {
                    // Custom tag names are joined with trailing spaces. The result is used only to
                    // decide whether the fallback below applies.
                    if (info.isAiCustomerTag) { // 自定义AI识别
                        StringBuilder sbAiCustomer = new StringBuilder(customize);
                        customize = sbAiCustomer.append(info.name).append(" ").toString();
                    }
                    if ("people".equals(info.name)) {
                        aiInfoTypeSet.add("people");
                    }
                    if ("deer".equals(info.name)) {
                        aiInfoTypeSet.add("deer");
                    }
                    if ("turkey".equals(info.name)) {
                        aiInfoTypeSet.add("turkey");
                    }
                    if ("bear".equals(info.name)) {
                        aiInfoTypeSet.add("bear");
                    }
                    if ("wild_boar".equals(info.name)) {
                        aiInfoTypeSet.add("wild_boar");
                    }
                    if ("wild_cat".equals(info.name)) {
                        aiInfoTypeSet.add("wild_cat");
                    }
                    if ("wolf".equals(info.name)) {
                        aiInfoTypeSet.add("wolf");
                    }
                    if ("car".equals(info.name)) {
                        aiInfoTypeSet.add("car");
                    }
                    // Each entry adds at most one name, so the loop stops once a third distinct
                    // type appears. Insertion order is kept, the first two types survive and the
                    // "more" icon is shown. For example, people, deer and bear leave people and
                    // deer.
                    if (aiInfoTypeSet.size() < 3) continue;
                    Iterator iter = aiInfoTypeSet.iterator();
                    iter.next(); //跳过前两个
                    iter.next();
                    // 删除第三个之后的数据
                    while (iter.hasNext()) {
                        iter.next();
                        iter.remove();
                    }
                    holder.setVisible(R.id.ivAiMore, true);
                    break;
                }
                // Writes the event time and the collected types to the warning log.
                FileLogger.logWarn("sagsagsaged", item.getEventTime() +  ":  " + aiInfoTypeSet);
                // This branch matches "people" for the person icon, while the no-event-time branch
                // matches "person".
                holder.setVisible(R.id.ivAiPerson, aiInfoTypeSet.contains("people"));
                holder.setVisible(R.id.ivAiCar, aiInfoTypeSet.contains("car"));
                holder.setVisible(R.id.ivDeer, aiInfoTypeSet.contains("deer"));
                holder.setVisible(R.id.ivTurkey, aiInfoTypeSet.contains("turkey"));
                holder.setVisible(R.id.ivBear, aiInfoTypeSet.contains("bear"));
                holder.setVisible(R.id.ivBoar, aiInfoTypeSet.contains("wild_boar"));
                holder.setVisible(R.id.ivBobcat, aiInfoTypeSet.contains("wild_cat"));
                holder.setVisible(R.id.ivWolf, aiInfoTypeSet.contains("wolf"));
            }
        }
        // The fallback applies only when no AI type and no custom tag was found. Alert type 17
        // shows the car icon and 20 shows the person icon.
        if (aiInfoTypeSet.isEmpty() && TextUtils.isEmpty(customize)) {
            if (item.getImageAlertType() == 17) {
                holder.setVisible(R.id.ivAiCar, true);
            } else if (item.getImageAlertType() == 20) {
                holder.setVisible(R.id.ivAiPerson, true);
            }
        }

        // A default image value of "1" hides the duration and the play icon, overriding anything
        // set above.
        if ("1".equals(item.getDefaultImage())) {
            holder.setVisible(R.id.tv_duration, false);
            holder.setVisible(R.id.iv_play, false);
        }
    }

    /**
     * Scans every row and finds the one whose time of day is closest to time, comparing second
     * counts from toSeconds. Rows without a time part are skipped. With a target of 10:00:00, a
     * candidate at 09:59:30 (30 s away) is replaced by a row at 10:00:20 (20 s away). Returns
     * true, and redraws, only when selectedRecord was empty or compareTo reports a different
     * record. If no row has a time part, it returns false and the selection is unchanged.
     */
    @Override
    public final boolean selectNearestRecord(VideoTimeRecord time) {
        if (getData() == null) {
            return false;
        }
        VideoTimeRecord tempRecord = null;
        List<DeviceAlarmMessage> data = getData();
        if (data != null) {
            for (int i = 0; i < mData.size(); i++) {
                PlayVideoControlMode controlMode = this.playbackManager;
                // The first row with a time part seeds the candidate. Later rows replace it only
                // when strictly closer, so on a tie the earlier row is kept.
                if (tempRecord == null) {
                    String[] s = mData.get(i).getCreateDate().split(" ");
                    if (s.length < 2) continue;
                    int StartHour = Integer.parseInt(s[1].split(":")[0]);//小时
                    int StartMinute = Integer.parseInt(s[1].split(":")[1]);//分钟
                    int StartSecond = Integer.parseInt(s[1].split(":")[2]);//秒
                    tempRecord = new VideoTimeRecord();
                    tempRecord.StartHour = StartHour;
                    tempRecord.StartMinute = StartMinute;
                    tempRecord.StartSecond = StartSecond;
                    DeviceAlarmMessage data1 = mData.get(i);
                    PlaybackCloudControlMode controlMode2 = (PlaybackCloudControlMode)controlMode.getPlayModeAt(2);
                    if (controlMode2.is20MinSegments) {
                        // In segment mode the player is told about every new candidate, not just
                        // the final one. The last call made is the one for the nearest row.
                        controlMode2.player.onAlarmMessageSelected(data1);
                    }
                } else {
                    String[] s = mData.get(i).getCreateDate().split(" ");
                    if (s.length < 2) continue;
                    int StartHour = Integer.parseInt(s[1].split(":")[0]);//小时
                    int StartMinute = Integer.parseInt(s[1].split(":")[1]);//分钟
                    int StartSecond = Integer.parseInt(s[1].split(":")[2]);//秒
                    VideoTimeRecord timeRecord = new VideoTimeRecord();
                    timeRecord.StartHour = StartHour;
                    timeRecord.StartMinute = StartMinute;
                    timeRecord.StartSecond = StartSecond;
                    // Both distances are measured from the target in seconds, and their absolute
                    // values are compared.
                    long diff2 = PlaybackCloudAlarmMsgAdapter.toSeconds(timeRecord) - PlaybackCloudAlarmMsgAdapter.toSeconds(time);
                    long diff3 = (PlaybackCloudAlarmMsgAdapter.toSeconds(tempRecord) - PlaybackCloudAlarmMsgAdapter.toSeconds(time));
                    if (Math.abs(diff2) >= Math.abs(diff3)) continue;
                    tempRecord = timeRecord;
                    DeviceAlarmMessage data1 = mData.get(i);
                    PlaybackCloudControlMode controlMode3 = (PlaybackCloudControlMode)controlMode.getPlayModeAt(2);
                    if (controlMode3.is20MinSegments) {
                        controlMode3.player.onAlarmMessageSelected(data1);
                    }
                }
            }
        }

        boolean b = false;
        if (tempRecord != null) {
            if (selectedRecord == null) {
                selectedRecord = tempRecord;
                b = true;
            } else if (selectedRecord.compareTo(tempRecord) != 0) {
                selectedRecord = tempRecord;
                b = true;
            }
        }
        // A full redraw lets convert move the highlight to the new selection.
        if (b) notifyDataSetChanged();

        return b;
    }
}
