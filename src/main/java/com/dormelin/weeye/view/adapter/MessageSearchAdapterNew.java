/*
 * Fills the rows of an alarm-message search list from DeviceAlarmMessage items. For each row,
 * convert finds the matching camera in DeviceState's pending list. It then sets the device name,
 * read state, time, video duration, play area, thumbnail and decode keys, and logs the AI
 * detection names. Taps go through a wrapped item-click listener, and the static onItemClicked
 * marks the message read before redrawing the row. The static handleDecErrorImage retries the
 * thumbnail's password candidates and then hands the position to the host's AlertCallback.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.AiMultiLocationInfo;
import com.fenrofen.sdk.bean.AiMultiVideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.utils.FenrofenMediaUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.core.ChannelUtils;
import app.core.VideoProcessor;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.FileLogger;
import app.device.MediaKeys;
import app.device.PreferenceStore;

import app.text2.MiscUtils;
import app.thumbnail.ThumbnailKeyPair;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.SettingsStore;
import app.util.StorageManager;

import app.zaldavo.AlertCallback;

import org.joda.time.DateTime;

public class MessageSearchAdapterNew extends BaseQuickAdapter {
    /** Opens the tapped message; the host screen passes itself. */
    public final AlertCallback fragment;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // Both casts need the base to create MsgHolderView holders and the data list to hold only
        // DeviceAlarmMessage items; anything else throws ClassCastException.
        MsgHolderView msgHolderView = (MsgHolderView) baseViewHolder;
        DeviceAlarmMessage data = (DeviceAlarmMessage) o;
        // Starts from an empty CameraInfo so the row still binds when no pending camera matches;
        // the loop has no break, so with duplicate ids the last match wins.
        CameraInfo cameraInfo = new CameraInfo();
        List<CameraInfo> mDatas = DeviceState.INSTANCE.pendingItems;
        for (int i = 0; i < mDatas.size(); i++) {
            CameraInfo mCameraInfo = mDatas.get(i);
            // Device ids are compared as strings, so the message's id goes through String.valueOf
            // first.
            if (mCameraInfo.getDeviceID().equals(String.valueOf(data.getDeviceID()))) {
                cameraInfo = mCameraInfo;
            }
        }
        msgHolderView.tvDeviceName.setText(cameraInfo.getDeviceName());
        String mStatus = data.getIsRead();
        // A row counts as new only when the read flag is exactly "N"; "Y" or any other value
        // leaves it false.
        boolean isNew = false;
        if (!mStatus.isEmpty() && data.getIsRead().equals("N")) {
            isNew = true;
        }
        ChannelUtils.INSTANCE.bindAlarmMessage(data, msgHolderView.btn_paly, msgHolderView.text_type_v, isNew, mContext, 0);
        // Holders are reused, so this is reset to visible on every bind; device type 15 hides it
        // again at the end.
        msgHolderView.btn_paly.setVisibility(View.VISIBLE);
        // Search rows never show the select image.
        msgHolderView.select_img.setVisibility(View.GONE);
        msgHolderView.img_pre.setEnabled(true);
        String timeStr = data.getCreateDate();
        if (CommonUtils3.isValidString(timeStr)) {
            // createDate is split on spaces and the second part is taken as the time; a value
            // without a space leaves the time view untouched.
            String subTime[] = timeStr.split(" ");
            if (subTime.length >= 2) {
                SettingsStore.getCacheInstance();
                // 12-hour output needs both the cached setting equal to 1 and a camera ttp above
                // zero; otherwise the raw time part is shown as is.
                if (SettingsStore.get12HourFormat() == 1 && cameraInfo.getTtp() > 0) {
                    String ti = subTime[1];
                    // The time part must hold three colon-separated integers: 14:05:09 gives hour
                    // 14, min 5, sec 9.
                    int hour = Integer.parseInt(ti.split(":")[0]);
                    int min = Integer.parseInt(ti.split(":")[1]);
                    int sec = Integer.parseInt(ti.split(":")[2]);
                    // The fixed day only carries the time of day into DateTime for formatting;
                    // 14:05:09 prints as 02:05:09 PM with English AM/PM markers.
                    final DateTime dt = new DateTime(2020, 1, 1, hour, min, sec);
                    msgHolderView.txt_time_v.setText(dt.toString("hh:mm:ss a", Locale.ENGLISH));
                } else {
                    msgHolderView.txt_time_v.setText(subTime[1]);
                }
            }
        }

        // The detection list built here feeds only the log line below; nothing from it reaches the
        // row's views.
        if (!TextUtils.isEmpty(data.getEventTime())) {
            ArrayList<AiVideoInfo> mAiInfos = new ArrayList<>();
            // With a non-empty msc value on the camera, the multi-video results are flattened into
            // AiVideoInfo entries; otherwise the message's own AI video list is copied as is.
            if (!TextUtils.isEmpty(cameraInfo.getMsc())) {
                List<AiMultiVideoInfo> infos = data.getAiMultiVideoInfoList();
                for (int i = 0; i < infos.size(); i++) {
                    AiMultiVideoInfo aiMultiVideoInfo = infos.get(i);

                    List<AiMultiLocationInfo> baseAiInfos = aiMultiVideoInfo.getResult();
                    if (baseAiInfos != null && baseAiInfos.size() > 0) {
                        for (int j = 0; j < baseAiInfos.size(); j++) {
                            AiMultiLocationInfo baseAiInfo = baseAiInfos.get(j);
                            AiVideoInfo aiVideoInfo = new AiVideoInfo();
                            aiVideoInfo.name = baseAiInfo.getName();
                            aiVideoInfo.event = baseAiInfo.getEvent();
                            // Location fields arrive as strings: Integer.parseInt throws
                            // NumberFormatException on a value such as "12.5", and convert does
                            // not catch it.
                            aiVideoInfo.height = Integer.parseInt(baseAiInfo.getLocation().getHeight());
                            aiVideoInfo.width = Integer.parseInt(baseAiInfo.getLocation().getWidth());
                            aiVideoInfo.top = Integer.parseInt(baseAiInfo.getLocation().getTop());
                            aiVideoInfo.left = Integer.parseInt(baseAiInfo.getLocation().getLeft());
                            aiVideoInfo.score = Double.parseDouble(baseAiInfo.getLocation().getScore());
                            mAiInfos.add(aiVideoInfo);
                        }
                    }
                }
            } else {
                mAiInfos.addAll(data.getAiVideoInfoList());
            }

            String log = "";
            // Each known name appends a label in list order, so people then car adds the two
            // labels in that sequence. Unknown names add nothing, and some labels differ from the
            // name, such as package giving packageAi.
            if (mAiInfos.size() > 0) {
                for (AiVideoInfo info : mAiInfos) {
                    if ("people".equals(info.name)) {
                        log = MiscUtils.concat(log, "people");
                    }
                    if ("car".equals(info.name)) {
                        log = MiscUtils.concat(log, "car");
                    }
                    if ("pet".equals(info.name)) {
                        log = MiscUtils.concat(log, "pet");
                    }
                    if ("package".equals(info.name)) {
                        log = MiscUtils.concat(log, "packageAi");
                    }
                    if ("fire".equals(info.name)) {
                        log = MiscUtils.concat(log, "fire");
                    }
                    if ("babycry".equals(info.name)) {
                        log = MiscUtils.concat(log, "babycry");
                    }
                    if ("dogbark".equals(info.name)) {
                        log = MiscUtils.concat(log, "dogbark");
                    }
                    if ("wild_animal".equals(info.name)) {
                        log = MiscUtils.concat(log, "wild_animal");
                    }
                    if ("bird".equals(info.name)) {
                        log = MiscUtils.concat(log, "bird");
                    }
                    if ("babyfacedown".equals(info.name)) {
                        log = MiscUtils.concat(log, "baby_lie_down");
                    }
                    if ("babyfaceocc".equals(info.name)) {
                        log = MiscUtils.concat(log, "baby_cover_face");
                    }
                    if ("babysmile".equals(info.name)) {
                        log = MiscUtils.concat(log, "babysmile");
                    }
                    if ("baby".equals(info.name)) {
                        log = MiscUtils.concat(log, "baby--");
                    }
                }
            }
            FileLogger.logWarn("sagsagsaged", data.getEventTime() + ":  " + log);
        }

        // The play icon and the duration share one rule: visible only when the message has a
        // non-null, non-empty video URL list.
        baseViewHolder.setVisible(R.id.iv_video_play, data.getVideoUrl() != null && data.getVideoUrl().size() > 0);
        baseViewHolder.setVisible(R.id.tv_duration, data.getVideoUrl() != null && data.getVideoUrl().size() > 0);
        if (data.getVideoUrl() != null && data.getVideoUrl().size() > 0) {
            // The duration text is rewritten only for rows with video; other rows keep the view
            // hidden instead.
            int videoDuration = data.getVideoDuration();
            msgHolderView.tvDuration.setText(VideoProcessor.formatDuration(videoDuration));
        }

        boolean hasSDCard = CameraInfoUtils.hasSdCard(cameraInfo);
        boolean isNvrDevice = cameraInfo.isAsFriend();
        // The play area is hidden only when the camera has no SD card and isAsFriend is true;
        // every other combination shows it.
        if (!hasSDCard && isNvrDevice) {
            msgHolderView.layout_play.setVisibility(View.GONE);
        } else {
            msgHolderView.layout_play.setVisibility(View.VISIBLE);
        }
        msgHolderView.layout_play.setClickable(true);

        // A new listener per bind captures this row's message, camera and holder, so a reused
        // holder never opens an earlier row's message.
        msgHolderView.layout_play.setOnClickListener(new MessageClickListener(this, data, cameraInfo, msgHolderView));

        //加载缩略图
        String imageUrl1 = data.getImageUrl();
        // The image URL is copied into the message's second image-URL field before loading.
        data.setImageUrl1(imageUrl1);
        String mSnidStr = cameraInfo.getSnNum();
        String mPwd = cameraInfo.getExtra();
        // The camera's serial number and extra value are handed to setImageURI with the URL as a
        // key pair; with no matching camera, both come from the empty CameraInfo.
        ThumbnailKeyPair thumbnailKeyPair = new ThumbnailKeyPair();
        thumbnailKeyPair.firstValue = mSnidStr;
        thumbnailKeyPair.secondValue = mPwd;
        msgHolderView.img_pre.setImageURI(imageUrl1, thumbnailKeyPair);

        String imd = data.getImageUrl();
        // For an NVR-type camera with no image URL, the preview becomes INVISIBLE and keeps its
        // space. The video play icon is also hidden, even if it was just shown above.
        if (CameraInfoUtils.isNvrDevice(cameraInfo) && CommonUtils.isEmptyOrNullString(imd)) {
            msgHolderView.img_pre.setVisibility(View.INVISIBLE);
            baseViewHolder.setVisible(R.id.iv_video_play, false);
        } else {
            msgHolderView.img_pre.setVisibility(View.VISIBLE);
        }

        // This runs last so it overrides the VISIBLE set earlier: rows with device type 15 never
        // show the message-type icon.
        if (msgHolderView.btn_paly.getVisibility() == View.VISIBLE
                && cameraInfo.getDevTypeID() == 15) {
            msgHolderView.btn_paly.setVisibility(View.GONE);
        }
    }

    protected MessageSearchAdapterNew(AlertCallback fragment) {
        super(0);
        // The host screen stored here receives onCodeChanged calls from handleDecErrorImage.
        this.fragment = fragment;
    }

    /**
     * Non-static inner holder whose public fields are filled by the matching _ViewBinding
     * constructor from the annotated ids; iv_message_type is exposed as btn_paly.
     */
    public class MsgHolderView extends BaseViewHolder {
        @BindView(R.id.iv_message_type)
        public ImageView btn_paly;
        @BindView(R.id.layout_play)
        public View layout_play;
        @BindView(R.id.text_type_v)
        public TextView text_type_v;
        @BindView(R.id.tv_duration)
        public TextView tvDuration;
        @BindView(R.id.select_img)
        public ImageView select_img;
        @BindView(R.id.txt_time_v)
        public TextView txt_time_v;
        @BindView(R.id.img_pre)
        public SimpleDraweeView img_pre;
        @BindView(R.id.txt_device_name)
        public TextView tvDeviceName;

        public MsgHolderView(View view) {
            super(view);
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless the base creates MsgHolderView holders, which
        // convert also relies on.
        return (MsgHolderView) super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public final void setOnItemClickListener(OnItemClickListener listener) {
        // The caller's listener is wrapped in MessageSearchItemClickListener together with this
        // adapter, so the base never holds the raw listener.
        super.setOnItemClickListener(new MessageSearchItemClickListener(this,listener));
    }

    /** A tapped message is read: kept so under its id and on the row, which is redrawn. */
    public static void onItemClicked(MessageSearchAdapterNew adapter, int position) {
        DeviceAlarmMessage message = (DeviceAlarmMessage) adapter.getData().get(position);
        // The database row is updated by message id, then the in-memory flag is set, so the redraw
        // sees "Y" and convert computes isNew as false.
        com.fenrofen.base.util.db.AlertMsgDb.getInstance(adapter.mContext).updateAlertMsgIsRead(message.getMsgID());
        message.setIsRead("Y");
        adapter.notifyItemChanged(position);
    }

    /**
     * Runs again when an encrypted thumbnail fails to decode. It collects candidate passwords for
     * the row's device and checks them against the image URL. A message with an event time is
     * then opened through the host's callback.
     */
    public static void handleDecErrorImage(MessageSearchAdapterNew mAdapter,int position) {
        // dam, alarmMessage and message all read the same position; getItem supplies the image URL
        // and getData the rest.
        DeviceAlarmMessage dam = (DeviceAlarmMessage) mAdapter.getData().get(position);
        DeviceAlarmMessage alarmMessage = (DeviceAlarmMessage) mAdapter.getItem(position);
        if (!CommonUtils.isEmptyOrNullString(alarmMessage.getImageUrl())) {
            DeviceAlarmMessage message = (DeviceAlarmMessage) mAdapter.getData().get(position);
            // Same camera lookup as in convert: an empty CameraInfo if none matches, and the last
            // match wins.
            CameraInfo cameraInfo = new CameraInfo();
            List<CameraInfo> mDatas = DeviceState.INSTANCE.pendingItems;
            for (int i = 0; i < mDatas.size(); i++) {
                CameraInfo mCameraInfo = mDatas.get(i);
                if (mCameraInfo.getDeviceID().equals(String.valueOf(message.getDeviceID()))) {
                    cameraInfo = mCameraInfo;
                }
            }

            String cloudUrl = alarmMessage.getImageUrl();
            // Password retries happen only for messages with an event time whose image URL
            // StorageManager reports as the new encryption version.
            if (!TextUtils.isEmpty(alarmMessage.getEventTime()) && StorageManager.isNewEncVersion(cloudUrl)) {
                try {
                    Set<String> pwdSet = AppUtils.getCloudPwdSns(cameraInfo.getSnNum());
                    // An empty result is swapped for a new HashSet before more candidates are
                    // added.
                    if (pwdSet.isEmpty()) {
                        pwdSet = new HashSet<>();
                    }
                    // Further candidates are the hashed per-device video password key and, when
                    // the camera has an extra value, the media key built from serial number and
                    // extra; the set drops duplicates.
                    String pwdKey = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum();
                    String pwd = PreferenceStore.PasswordKeyHasher.hash(pwdKey);
                    if (!TextUtils.isEmpty(pwd)) {
                        pwdSet.add(pwd);
                    }
                    if (!TextUtils.isEmpty(cameraInfo.getExtra())) {
                        String mediaKey = MediaKeys.getMediaKey(cameraInfo.getSnNum(), cameraInfo.getExtra());
                        FileLogger.logWarn(TAG, "handleDecErrorImg extra=***");
                        pwdSet.add(mediaKey);
                    }

                    // Try each candidate password until one opens the image
                    Iterator<String> iterator = pwdSet.iterator();
                    // Empty candidates are skipped, and the loop stops at the first one for which
                    // commonCheckMediaPwd returns 0. If none returns 0, every candidate is tried
                    // once.
                    while (iterator.hasNext()) {
                        String pwdKey_v1 = iterator.next();
                        if (!TextUtils.isEmpty(pwdKey_v1)) {
                            int strUrl = FenrofenMediaUtil.commonCheckMediaPwd(0, cloudUrl, StorageManager.getEncVersion(cloudUrl), pwdKey_v1);
                            if (strUrl == 0) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the retries but is only logged, so the callback below
                    // still runs.
                    e.printStackTrace();
                    FileLogger.logError(TAG, "jpgxx --- v1 ... ERR! " + e.getMessage());
                }
            }
        }

        // The host callback depends only on the event time, so it fires even when the image URL
        // was empty and no retry ran.
        if (!TextUtils.isEmpty(dam.getEventTime())) {
            mAdapter.fragment.onCodeChanged(position);
        }
    }
}
