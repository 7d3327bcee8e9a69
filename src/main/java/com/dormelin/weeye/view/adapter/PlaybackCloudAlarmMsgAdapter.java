/*
 * Binds each DeviceAlarmMessage into a timeline row with connector lines, a play or playing
 * indicator, a type icon and name, a clock time and a thumbnail. Each row's time comes from the
 * part of createDate after the first space, split on ':', and is stored in a VideoTimeRecord
 * holding only start fields. selectNearestRecord picks the message closest to a given time and
 * stores it in selectedRecord. It rebinds the list only when that choice changes, so convert can
 * mark the matching row on its next pass. The cloud play mode is fetched from playbackManager on
 * every bind rather than cached.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.zaldavo.PlayVideoControlMode;
import app.core.ChannelUtils;
import app.device.CameraInfoUtils;
import app.playback.PlaybackCloudControlMode;
import app.util.CommonUtils3;
import app.util.SettingsStore;
import app.util.StorageManager;

import com.velrizo.smarteye.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class PlaybackCloudAlarmMsgAdapter extends BaseQuickAdapter<DeviceAlarmMessage, BaseViewHolder> {

    /**
     * The camera given to the constructor. Its getTtp() value gates 12-hour display, and the cast
     * back to CameraInfo feeds hasUvdFeature, which picks the alert-specific images.
     */
    public final BaseDeviceInfo deviceInfo;
    /**
     * Holder of the play modes; convert reads slot 2 and casts it, so that slot must hold a
     * PlaybackCloudControlMode.
     */
    public final app.zaldavo.PlayVideoControlMode playbackManager;

    // Start time of the record in seconds of the day
    public static int toSeconds(VideoTimeRecord t) {
        // Example: start 01:02:03 gives 3600 + 120 + 3 = 3723. Only the Start fields are read, so
        // results range from 0 to 86399 for valid clock times.
        return t.StartHour * 3600 + t.StartMinute * 60 + t.StartSecond;
    }

    /**
     * The chosen row's time, written by selectNearestRecord and compared with each row's parsed
     * time in convert. While it is null, no row counts as selected.
     */
    public VideoTimeRecord selectedRecord;

    public PlaybackCloudAlarmMsgAdapter(CameraInfo cameraInfo, PlayVideoControlMode playbackManager) {
        super(R.layout.item_playback_cloud_alarm_msg);
        this.deviceInfo = cameraInfo;
        this.playbackManager = playbackManager;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceAlarmMessage item) {

        // The first row hides its upper connector and the last row hides its lower one, so the
        // line starts and ends at the outer items. With a single item, the position-0 branch wins
        // and the bottom line stays visible.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.line_top, false);
            helper.setVisible(R.id.line_bottom, true);
        } else if (helper.getAdapterPosition() == getDataCount() - 1) {
            helper.setVisible(R.id.line_top, true);
            helper.setVisible(R.id.line_bottom, false);
        } else {
            helper.setVisible(R.id.line_top, true);
            helper.setVisible(R.id.line_bottom, true);
        }

        PlaybackCloudControlMode playMode = (PlaybackCloudControlMode) playbackManager.getPlayModeAt(2);  // 云存储

        String createTime = item.getCreateDate();
        // A time part such as "08:30:15" yields hour 8, minute 30 and second 15. A createDate
        // without a space skips this whole indicator step for that row.
        String[] timeSplit = createTime.split(" ");
        if (timeSplit.length >= 2) {
            int hour = Integer.parseInt(timeSplit[1].split(":")[0]);
            int minute = Integer.parseInt(timeSplit[1].split(":")[1]);
            int second = Integer.parseInt(timeSplit[1].split(":")[2]);
            VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
            videoTimeRecord.StartHour = hour;
            videoTimeRecord.StartMinute = minute;
            videoTimeRecord.StartSecond = second;

            // Only the row matching selectedRecord can show the playing view, and only in
            // 20-minute-segment mode. Outside that mode, both indicators are hidden for every row,
            // selected or not.
            if (selectedRecord != null && selectedRecord.equals(videoTimeRecord)) {
                // 当前选中的时间一致
                if (playMode.is20MinSegments) {
                    helper.setVisible(R.id.iv_play, false);
                    helper.setVisible(R.id.cv_playing, true);
                } else {
                    helper.setVisible(R.id.iv_play, false);
                    helper.setVisible(R.id.cv_playing, false);
                }
            } else {
                if (playMode.is20MinSegments) {
                    helper.setVisible(R.id.iv_play, true);
                    helper.setVisible(R.id.cv_playing, false);
                } else {
                    helper.setVisible(R.id.iv_play, false);
                    helper.setVisible(R.id.cv_playing, false);
                }
            }
        }

        // This runs after the selection step, so it overrides it. A row with no video URLs loses
        // both indicators unless its storage type is "1".
        if (playMode.is20MinSegments) {
            // 无视频地址且存储类型不是 "1" 时隐藏播放按钮
            if ((item.getVideoUrl() == null || item.getVideoUrl().size() == 0) && !item.getStorageType().equals("1")) {
                helper.setVisible(R.id.iv_play, false);
                helper.setVisible(R.id.cv_playing, false);
            }
        }


        final ImageView ivMessageType = helper.getView(R.id.iv_message_type);
        final TextView tvMessageTypeName = helper
                .getView(R.id.tv_type_name);
        ChannelUtils.INSTANCE.bindAlarmMessage(item, ivMessageType, tvMessageTypeName, true, mContext, 1);

        //hour minute second
        if (CommonUtils3.isValidString(item.getCreateDate())) {
            String time = item.getCreateDate();
            String[] strs = time.split(" ");
            if (strs.length >= 2) {
                // 需要转12 小时制
                SettingsStore.getCacheInstance();
                // 12-hour output needs both the user setting equal to 1 and a device whose
                // getTtp() is positive. Otherwise the time part is shown exactly as received.
                if (SettingsStore.get12HourFormat() == 1 && deviceInfo.getTtp() > 0) {
                    int hour = Integer.parseInt(strs[1].split(":")[0]);
                    int minute = Integer.parseInt(strs[1].split(":")[1]);
                    int second = Integer.parseInt(strs[1].split(":")[2]);
                    // 增加12小时制时间
                    DateTime dateTime = new DateTime(2020, 1, 1, hour, minute, second);
                    // Only the clock fields of the fixed-date DateTime matter: "14:05:09" renders
                    // as "02:05:09 PM". Locale.ENGLISH keeps the AM/PM marker in English.
                    helper.setText(R.id.tv_time, dateTime.toString("hh:mm:ss a", Locale.ENGLISH));
                } else {
                    // 24小时制
                    helper.setText(R.id.tv_time, strs[1]);
                }
            }
        }
        final SimpleDraweeView sdvalarmImg = helper.getView(R.id.fresco_iv);
        // This is the default picture. For cameras where hasUvdFeature is true, alert types 42, 46
        // and 43 swap in their own image below. Other cameras leave the drawee hierarchy
        // untouched.
        int placeHolderImageId = R.drawable.img_meassage_default;
        // 宠物摄像机封面图片修改
        if (CameraInfoUtils.hasUvdFeature((CameraInfo) deviceInfo)) {
            int imageAlertType = item.getImageAlertType();
            switch (imageAlertType) {
                case 42:
                    // 粮仓不足
                    placeHolderImageId = R.drawable.img_meassage_pet_shortage;
                    break;
                case 46:
                    // 粮食堵塞
                    placeHolderImageId = R.drawable.img_meassage_pet_stuck;
                    break;
                case 43:
                    // 放粮成功
                    placeHolderImageId = R.drawable.img_meassage_pet_success;
                    break;
                default:
            }
            GenericDraweeHierarchy hierarchy = sdvalarmImg.getHierarchy();
            // 5: failure image, 1: placeholder image
            hierarchy.setFailureImage(placeHolderImageId);
            hierarchy.setPlaceholderImage(placeHolderImageId);
        }

        String imgPath;

        String picImgPath = item.getImageUrl1();
        // Paths flagged by isDecErr show a fixed encoded-image icon and load nothing. Other paths
        // go through stripDecErr before becoming a file URI.
        if (StorageManager.isDecErr(picImgPath)) {
            sdvalarmImg.setActualImageResource(R.drawable.ic_encoded_img);
        } else {
            imgPath = StorageManager.stripDecErr(picImgPath);
            // 宠物摄像机 不展示粮仓不足 粮食堵塞 图片
            if (CameraInfoUtils.hasUvdFeature((CameraInfo) deviceInfo)) {
                int imageAlertType = item.getImageAlertType();
                switch (imageAlertType) {
                    // Types 42 and 46 display the placeholder chosen above as the actual image and
                    // never load their stored picture. Type 43 and all other types load from the
                    // path.
                    case 42:
                    case 46:
                        // 对应的占位图片
                        sdvalarmImg.setActualImageResource(placeHolderImageId);
                        break;
                    default:
                        sdvalarmImg.setImageURI(StorageManager.getFileUri(mContext, imgPath));
                }
            } else {
                sdvalarmImg.setImageURI(StorageManager.getFileUri(mContext, imgPath));
            }
        }
    }


    /**
     * 是否选中最近的
     */
    public boolean selectNearestRecord(VideoTimeRecord vtime) {
        // Scans every message, parsing its time the same way convert does, and keeps the one with
        // the smallest absolute distance in seconds from vtime. The comparison is strict, so on a
        // tie the earlier index wins. Example: with vtime 10:00:00 and rows at 09:58:00 and
        // 10:01:00, the distances are 120 and 60, so 10:01:00 is chosen.
        if (getData() == null) {
            return false;
        }

        List<DeviceAlarmMessage> data = getData();
        if (data == null) {
            return false;
        }
        VideoTimeRecord nearest = null;
        for (int i = 0; i < data.size(); i++) {
            VideoTimeRecord currentTime = null;
            // Row 0 seeds nearest without any distance check. If its createDate has no space, it
            // is skipped, and the null check below lets the next parsable row seed instead.
            if (i == 0) {
                String fristTiem = data.get(0).getCreateDate();
                String[] timeSplit = fristTiem.split(" ");
                if (timeSplit.length < 2) {
                    continue;
                }
                int hour = Integer.parseInt(timeSplit[1].split(":")[0]);
                int minute = Integer.parseInt(timeSplit[1].split(":")[1]);
                int second = Integer.parseInt(timeSplit[1].split(":")[2]);
                currentTime = new VideoTimeRecord();
                currentTime.StartHour = hour;
                currentTime.StartMinute = minute;
                currentTime.StartSecond = second;
                nearest = currentTime;
            } else {
                String time = data.get(i).getCreateDate();
                String[] timeSplit = time.split(" ");
                if (timeSplit.length < 2) {
                    continue;
                }

                int hour = Integer.parseInt(timeSplit[1].split(":")[0]);
                int minute = Integer.parseInt(timeSplit[1].split(":")[1]);
                int second = Integer.parseInt(timeSplit[1].split(":")[2]);
                currentTime = new VideoTimeRecord();
                currentTime.StartHour = hour;
                currentTime.StartMinute = minute;
                currentTime.StartSecond = second;

                // 取最小值

                int diff = Math.abs(toSeconds(currentTime) - toSeconds(vtime));
                if (nearest == null || diff < Math.abs(toSeconds(nearest) - toSeconds(vtime))) {
                    nearest = currentTime;
                }
            }
        }

        // notify becomes true only when a candidate exists and differs from the stored selection
        // by compareTo. Repeated calls that land on the same row therefore do not rebind, and an
        // empty list returns false and keeps the old selection.
        boolean notify = false;
        if (nearest != null) {
            if (selectedRecord == null) {
                selectedRecord = nearest;
                notify = true;
            } else {
                if (selectedRecord.compareTo(nearest) != 0) {
                    selectedRecord = nearest;
                    notify = true;
                }
            }
        }

        if (notify) {
            // A full rebind lets convert move the playing indicator from the old row to the new
            // one.
            notifyDataSetChanged();
        }
        return notify;
    }
}
