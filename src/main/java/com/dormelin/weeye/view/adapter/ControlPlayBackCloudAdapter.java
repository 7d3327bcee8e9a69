/*
 * Fills a list of device alarm messages for cloud playback. Each row is either a cloud-entry card
 * or a message row with a time, type icons, a duration and a preview image. convert reads the
 * adapter's fields cameraInfo, editMode and selectedMsgId, so cameraInfo must be set before any
 * holder is created or bound. selectItem and handleItemClick change the selection and redraw the
 * list. Deletion takes two steps: setDelMsgFlagForAll marks the rows, then removeDeletedMessages
 * keeps the rows whose flag is not 2 and hands the others to a background task. handleItemClick
 * checks the password of an encrypted image first, then tells the PlayerListener to start playback
 * and marks the message read in the local database.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiMultiLocationInfo;
import com.fenrofen.sdk.bean.AiMultiVideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.utils.FenrofenMediaUtil;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.zaldavo.PlayerListener;
import app.cloud.callback.CloudPackageUtils;
import app.core.ChannelUtils;
import app.core.VideoProcessor;
import com.fenrofen.base.util.db.AlertMsgDb;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.MediaKeys;
import app.device.PreferenceStore;
import app.dispatch6.ActionDispatcher;
import image.ImageListener;
import app.text2.MiscUtils;
import app.encoding.StringFormatter;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.SettingsStore;
import app.util.StorageManager;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class ControlPlayBackCloudAdapter extends BaseQuickAdapter<DeviceAlarmMessage, BaseViewHolder> {
    /**
     * Gets onAlarmReceived for every valid click and startPlayCloudShortVideo with the adapter
     * position when playback should start.
     */
    public final PlayerListener listener;
    /**
     * Context given by the caller. It is used for the orientation check and the selection colors,
     * next to the mContext that the base adapter holds.
     */
    public final Context context;
    /**
     * May stay null. Without it no password-error dialog is shown, and handleItemClick goes on to
     * the playback step.
     */
    public ActionDispatcher dispatcher;
    /**
     * Must be set before rows are created or bound. onCreateDefViewHolder, convert,
     * handleItemClick and openCloudPackage all read it without a null check.
     */
    public CameraInfo cameraInfo;

    /**
     * Fetched lazily on the first click that starts playback.
     */
    public AlertMsgDb dbHelper;
    /**
     * -1 means no row is selected. It is written together with selectedMessage and selectedMsgId.
     */
    public int selectedPosition = -1;

    /**
     * 0 means no selection, and convert then leaves the highlight step out. This id, not the
     * position, decides which row is highlighted, so the highlight follows the message when rows
     * move.
     */
    public long selectedMsgId = 0L;

    /**
     * In edit mode convert shows the selection mark instead of the play indicator, disables the
     * preview and makes layout_play unclickable.
     */
    public boolean editMode;

    public DeviceAlarmMessage selectedMessage;

    /**
     * Highlights the clicked row: keeps its position, message and message id, and redraws the list.
     */
    public final void selectItem(int position) {
        this.selectedPosition = position;
        this.selectedMessage = getItem(position);
        // A null item gives id 0, which convert treats as no selection.
        this.selectedMsgId = this.selectedMessage == null ? 0L : this.selectedMessage.getMsgID();
        // The whole list is redrawn because the row that was highlighted before must also lose its
        // color.
        notifyDataSetChanged();
    }

    /**
     * Passes the row layout to the base adapter. cameraInfo is not set here and must be assigned
     * before the first row is built.
     */
    public ControlPlayBackCloudAdapter(Context context, PlayerListener listener2) {
        super(R.layout.item_message_control_play_back_cloud);
        this.context = context;
        this.listener = listener2;
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        // The cast expects the base adapter to build MsgHolderView holders for this adapter.
        MsgHolderView baseViewHolder = (MsgHolderView) super.onCreateDefViewHolder(viewGroup, i);
        int rotation = CameraInfoUtils.getRotation(cameraInfo);
        // For a camera whose rotation is 90 or 270, the preview is narrowed to 13/16 of its
        // height. For example, a height of 160 gives a width of 160*13/16 = 130, and integer
        // division drops any fraction.
        if (rotation == 90 || rotation == 270) {
            ViewGroup.LayoutParams layoutParams = baseViewHolder.img_pre.getLayoutParams();
            layoutParams.width = (layoutParams.height * 13) / 16;
            baseViewHolder.img_pre.setLayoutParams(layoutParams);
        }
        return baseViewHolder;
    }

    /**
     * Opens the coupon or cloud-status screen from mContext. The boolean passed on is true only
     * when the camera's evt value is 1, and the package bundle built for cameraInfo is added to
     * the intent as extras.
     */
    public static void openCloudPackage(ControlPlayBackCloudAdapter controlPlayBackCloudAdapter) {
        int i = CloudPackageUtils.discountType;
        Intent intentCoupon = CloudPackageUtils.getCouponOrCloudStatusIntent(controlPlayBackCloudAdapter.mContext, controlPlayBackCloudAdapter.cameraInfo.getEvt() == 1);
        Bundle buildPackageBundle = CloudPackageUtils.buildPackageBundle(controlPlayBackCloudAdapter.cameraInfo, null, 0, true, 0);
        intentCoupon.putExtras(buildPackageBundle);
        controlPlayBackCloudAdapter.mContext.startActivity(intentCoupon);
    }

    /**
     * Gives every loaded message the same delete flag and redraws. In edit mode convert shows
     * ic_mode_select for flag 1 and ic_mode_selected for any other flag, and removeDeletedMessages
     * drops the messages whose flag is 2.
     */
    public final void setDelMsgFlagForAll(int i) {
        Iterator it = getData().iterator();
        while (it.hasNext()) {
            ((DeviceAlarmMessage) it.next()).setDelMsgFlag(i);
        }
        notifyDataSetChanged();
    }

    /**
     * True when the first image URL contains the imgUrl of any AI info entry, checked in list
     * order. A null message, an empty first URL, or a null or empty AI list gives false. For
     * example, URL "dir/a1.jpg" with an entry imgUrl "a1.jpg" returns true at that entry.
     */
    public static boolean isAiMessageImage(DeviceAlarmMessage deviceAlarmMessage) {
        List<AiInfo> aiInfoList;
        if (deviceAlarmMessage == null || TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1()) || (aiInfoList = deviceAlarmMessage.getAiInfoList()) == null || aiInfoList.size() <= 0) {
            return false;
        }
        for (AiInfo aiInfo : aiInfoList) {
            if (deviceAlarmMessage.getImageUrl1().contains(aiInfo.imgUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects every image URL that does not start with "http" from both image slots, in list
     * order, and deletes those local files in one call (run by the background delete task of
     * removeDeletedMessages). An empty input deletes nothing.
     */
    public static void cacheImageUrls(ArrayList<DeviceAlarmMessage> arrayList) {
        ArrayList arrayList2 = new ArrayList();
        Iterator<DeviceAlarmMessage> it = arrayList.iterator();
        while (it.hasNext()) {
            DeviceAlarmMessage next = it.next();
            String imageUrl1 = next.getImageUrl1();
            if (CommonUtils3.isValidString(imageUrl1) && !imageUrl1.startsWith("http")) {
                arrayList2.add(imageUrl1);
            }
            String imageUrl2 = next.getImageUrl2();
            if (CommonUtils3.isValidString(imageUrl2) && !imageUrl2.startsWith("http")) {
                arrayList2.add(imageUrl2);
            }
        }
        StorageManager.deleteFiles(arrayList2);
    }

    /**
     * Splits the loaded messages by delete flag. Flag 2 goes to the background task and every
     * other flag stays in the list.
     */
    public final void removeDeletedMessages() {
        final ArrayList<DeviceAlarmMessage> arrayList = new ArrayList<>();
        final ArrayList arrayList2 = new ArrayList();
        for (DeviceAlarmMessage deviceAlarmMessage : getData()) {
            if (deviceAlarmMessage.getDelMsgFlag() != 2) {
                arrayList.add(deviceAlarmMessage);
            } else {
                arrayList2.add(deviceAlarmMessage);
            }
        }
        // the marked messages are handled on a background thread
        new Thread(new CloudPlayBackTask(this, arrayList2, 0)).start();
        // The kept messages were copied into their own list first, so clearing the backing list
        // loses none of them. The task's list is also separate, so the clear does not touch it.
        getData().clear();
        setNewData(arrayList);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, DeviceAlarmMessage alarmMessage) {
        // Every holder of this adapter is a MsgHolderView, so this overload only forwards to the
        // typed convert below.
        convert((MsgHolderView) baseViewHolder, alarmMessage);
    }

    @Override
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Every listener set on this adapter is wrapped in CloudPlaybackItemClickListener together
        // with this adapter before the base class stores it.
        super.setOnItemClickListener(new CloudPlaybackItemClickListener(this, onItemClickListener));
    }

    /**
     * Holders are reused, so every view whose state depends on the message is set on each call.
     * The steps run in this order: card or row, call text, edit marks, time, type icons, video
     * marks, preview image, colors and highlight. The color step comes last, so its backgrounds
     * replace the earlier ones.
     */
    public final void convert(MsgHolderView msgHolderView, DeviceAlarmMessage alarmMessage) {
        // When CommonUtils2.pageCount is 1, the row and the card get the white10 background, and
        // both texts are passed with color resources to OooO00o_2.OooOOo0. The portrait color step
        // at the end repeats this for the same case.
        if (CommonUtils2.pageCount == 1) {
            msgHolderView.layoutMessage.setBackgroundResource(R.color.white10);
            OooO00o_2.OooOOo0(context, R.color.white, msgHolderView.text_type_v);
            OooO00o_2.OooOOo0(context, R.color.font_dark_trans_40, msgHolderView.txt_time_v);
            msgHolderView.layoutCloudEntryMessage.setBackgroundResource(R.color.white10);
        }

        if (alarmMessage.isCloudCard()) {
            // The preference key is the user-prefixed device id followed by "cloudEntryMessage". A
            // value that was never stored reads as 3, and the key and value go to the delete
            // listener.
            String wwwAuth = CommonUtils2.prefixWithUserId(cameraInfo.getDeviceID()) + "cloudEntryMessage";
            long userDefaultLong = PreferenceStore.defaultStore.decodeLong(wwwAuth, 3L);
            msgHolderView.layoutCloudEntryMessage.setVisibility(View.VISIBLE);
            msgHolderView.layoutMessage.setVisibility(View.GONE);

            msgHolderView.ivCloudEntryDelete.setOnClickListener(new DeleteItemClickListener(this, wwwAuth, userDefaultLong, 0));

            msgHolderView.layoutCloudEntryMessage.setOnClickListener(new ClickActionListener(this, 13));
            // A cloud card returns here, so none of the message-row steps below run for it.
            return;
        }

        // A reused holder may have shown a card before, so the card is hidden and the row shown
        // again.
        msgHolderView.layoutCloudEntryMessage.setVisibility(View.GONE);
        msgHolderView.layoutMessage.setVisibility(View.VISIBLE);
        msgHolderView.swipeLayout.swipeEnabled = true;
        // The tag holds the bound message, so code that has only the swipe layout can get the
        // row's message back.
        msgHolderView.swipeLayout.setTag(alarmMessage);
        msgHolderView.layoutMessage.setOnClickListener(new CameraActionListener(this, msgHolderView, alarmMessage, 5));

        // Alert type 3 shows extra text. With a callback user it reads "<user> answered call" in
        // light gray; without one it reads "missed call" in the unread color.
        if (alarmMessage.getImageAlertType() == 3) {
            if (!TextUtils.isEmpty(alarmMessage.getCallbackUser())) {
                msgHolderView.tv_type_extra.setText(alarmMessage.getCallbackUser() + " " + this.mContext.getString(R.string.answered_call));
                msgHolderView.tv_type_extra.setTextColor(this.mContext.getColor(R.color.light_gray));
            } else {
                msgHolderView.tv_type_extra.setTextColor(this.mContext.getColor(R.color.text_message_unread));
                msgHolderView.tv_type_extra.setText(R.string.missed_call);
            }
            msgHolderView.tv_type_extra.setVisibility(View.VISIBLE);
        } else {
            msgHolderView.tv_type_extra.setVisibility(View.GONE);
        }
        if (!this.editMode) {
            msgHolderView.btn_paly.setVisibility(View.VISIBLE);
            msgHolderView.select_img.setVisibility(View.GONE);
            msgHolderView.img_pre.setEnabled(true);
        } else {
            msgHolderView.img_pre.setEnabled(false);
            // Flag 1 shows the ic_mode_select mark, and any other flag shows ic_mode_selected. The
            // play indicator is hidden in both cases.
            if (alarmMessage.getDelMsgFlag() == 1) {
                msgHolderView.btn_paly.setVisibility(View.GONE);
                msgHolderView.select_img.setVisibility(View.VISIBLE);
                msgHolderView.select_img.setImageResource(R.drawable.ic_mode_select);
            } else {
                msgHolderView.btn_paly.setVisibility(View.GONE);
                msgHolderView.select_img.setImageResource(R.drawable.ic_mode_selected);
                msgHolderView.select_img.setVisibility(View.VISIBLE);
            }
        }

        // The row counts as unread only when isRead is exactly "N". An empty value counts as read.
        boolean z = !alarmMessage.getIsRead().isEmpty() && alarmMessage.getIsRead().equals("N");

        ChannelUtils.INSTANCE.bindAlarmMessage(alarmMessage, null, msgHolderView.text_type_v, z, this.mContext, 0);

        // createDate is split on spaces and the second part is read as an H:M:S time. With the
        // 12-hour setting at 1 and a camera ttp above 0, "14:05:09" becomes "02:05:09 PM";
        // otherwise the time part is shown as it is. With fewer than two parts the time view keeps
        // its earlier text.
        if (CommonUtils3.isValidString(alarmMessage.getCreateDate())) {
            String[] split = alarmMessage.getCreateDate().split(" ");
            if (split.length >= 2) {
                SettingsStore.getCacheInstance();
                if (SettingsStore.get12HourFormat() == 1 && cameraInfo.getTtp() > 0) {
                    int parseInt = Integer.parseInt(split[1].split(":")[0]);
                    int parseInt2 = Integer.parseInt(split[1].split(":")[1]);
                    int parseInt3 = Integer.parseInt(split[1].split(":")[2]);
                    // The date fields only let a DateTime be built. Only the time of day is
                    // printed.
                    AbstractDateTime time = new DateTime(2020, 1, 1, parseInt, parseInt2, parseInt3);
                    msgHolderView.txt_time_v.setText(time.toString("hh:mm:ss a", Locale.ENGLISH));
                } else {
                    msgHolderView.txt_time_v.setText(split[1]);
                }
            }

        }

        //目标检测隐藏所有
        {
            // Every event icon is hidden first, so icons from a row's earlier message never
            // remain. The branches below show only what applies to this message.
            msgHolderView.ivEvent.setVisibility(View.GONE);
            msgHolderView.ivAiMore.setVisibility(View.GONE);
            msgHolderView.ivAiPerson.setVisibility(View.GONE);
            msgHolderView.ivDeer.setVisibility(View.GONE);
            msgHolderView.ivTurkey.setVisibility(View.GONE);
            msgHolderView.ivBear.setVisibility(View.GONE);
            msgHolderView.ivBoar.setVisibility(View.GONE);
            msgHolderView.ivBobcat.setVisibility(View.GONE);
            msgHolderView.ivWolf.setVisibility(View.GONE);
            msgHolderView.ivAiCar.setVisibility(View.GONE);
            msgHolderView.ivAiPet.setVisibility(View.GONE);
            msgHolderView.ivAiPackage.setVisibility(View.GONE);
            msgHolderView.ivAiFire.setVisibility(View.GONE);
            msgHolderView.ivCry.setVisibility(View.GONE);
            msgHolderView.ivBark.setVisibility(View.GONE);
            msgHolderView.ivAnimal.setVisibility(View.GONE);
            msgHolderView.ivBird.setVisibility(View.GONE);
            msgHolderView.ivBabyLieDown.setVisibility(View.GONE);
            msgHolderView.ivBabyCoverFace.setVisibility(View.GONE);
            msgHolderView.ivBaby.setVisibility(View.GONE);
            msgHolderView.ivBabySmile.setVisibility(View.GONE);
            msgHolderView.ivBabyVomit.setVisibility(View.GONE);
            msgHolderView.ivCustom.setVisibility(View.GONE);
        }

        //事件类型
        List<String> aiInfoTypeList = new ArrayList<>();
        // A LinkedHashSet keeps the order in which kinds were found and drops repeats. The
        // trimming below depends on that order to keep the first two kinds.
        Set<String> hashSet = new LinkedHashSet<>();
        ArrayList<AiVideoInfo> aiVideoInfoList = new ArrayList<>();
        String customerTag = "";
        // An empty event time marks a photo message. Its AI icons appear only when
        // isAiMessageImage is true and the type list is not empty. Only person, car, pet,
        // packageAi and fire are mapped, and other types are ignored.
        if (TextUtils.isEmpty(alarmMessage.getEventTime())) { //照片消息

            aiInfoTypeList = alarmMessage.getAiInfoTypeList();

            msgHolderView.ivAiPerson.setVisibility(View.GONE);
            msgHolderView.ivDeer.setVisibility(View.GONE);
            msgHolderView.ivTurkey.setVisibility(View.GONE);
            msgHolderView.ivBear.setVisibility(View.GONE);
            msgHolderView.ivBoar.setVisibility(View.GONE);
            msgHolderView.ivBobcat.setVisibility(View.GONE);
            msgHolderView.ivWolf.setVisibility(View.GONE);
            msgHolderView.ivAiCar.setVisibility(View.GONE);
            msgHolderView.ivAiPet.setVisibility(View.GONE);
            msgHolderView.ivAiPackage.setVisibility(View.GONE);
            msgHolderView.ivAiFire.setVisibility(View.GONE);
            if (isAiMessageImage(alarmMessage) && aiInfoTypeList != null && aiInfoTypeList.size() > 0) {


                for (String next : aiInfoTypeList) {
                    if ("person".equals(next)) {
                        msgHolderView.ivAiPerson.setVisibility(View.VISIBLE);
                    } else if ("car".equals(next)) {
                        msgHolderView.ivAiCar.setVisibility(View.VISIBLE);
                    } else if ("pet".equals(next)) {
                        msgHolderView.ivAiPet.setVisibility(View.VISIBLE);
                    } else if ("packageAi".equals(next)) {
                        msgHolderView.ivAiPackage.setVisibility(View.VISIBLE);
                    } else if ("fire".equals(next)) {
                        msgHolderView.ivAiFire.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else { //视频消息

            // A camera with a non-empty msc prefers the AI infos from CommonUtils2.getAiVideoInfos
            // and falls back to the message's own list when that is empty. Other cameras always
            // use the message's list.
            String mscCode = cameraInfo.getMsc();
            if (!TextUtils.isEmpty(mscCode)) {
                aiVideoInfoList = CommonUtils2.getAiVideoInfos(alarmMessage);
                if (aiVideoInfoList.isEmpty()) {
                    aiVideoInfoList.addAll(alarmMessage.getAiVideoInfoList());
                }
            } else {
                aiVideoInfoList.addAll(alarmMessage.getAiVideoInfoList());
            }

            if (aiVideoInfoList.size() <= 0) { //非目标检测事件，显示事件图标
                // With no AI info, one event icon chosen by alert type and camera is shown instead
                // of kind icons.
                msgHolderView.ivEvent.setImageResource(ChannelUtils.INSTANCE.getFilterIconRes(alarmMessage.getImageAlertType(), cameraInfo));
                msgHolderView.ivEvent.setVisibility(View.VISIBLE);
            } else { //目标检测事件，显示识别到的事件类型
                // Detected names are turned into set keys. Most keep their name, but package
                // becomes packageAi, babyfacedown becomes baby_lie_down, babyfaceocc becomes
                // baby_cover_face and baby becomes baby--. The contains checks below must use the
                // same keys.
                for (AiVideoInfo next2 : aiVideoInfoList) {
                    if ("people".equals(next2.name)) { //人
                        hashSet.add("people");
                    }
                    if ("deer".equals(next2.name)) {
                        hashSet.add("deer");
                    }
                    if ("turkey".equals(next2.name)) {
                        hashSet.add("turkey");
                    }
                    if ("bear".equals(next2.name)) {
                        hashSet.add("bear");
                    }
                    if ("wild_boar".equals(next2.name)) {
                        hashSet.add("wild_boar");
                    }
                    if ("wild_cat".equals(next2.name)) {
                        hashSet.add("wild_cat");
                    }
                    if ("wolf".equals(next2.name)) {
                        hashSet.add("wolf");
                    }
                    if ("car".equals(next2.name)) { //车
                        hashSet.add("car");
                    }
                    if ("pet".equals(next2.name)) { //宠物
                        hashSet.add("pet");
                    }
                    if ("package".equals(next2.name)) { //包裹
                        hashSet.add("packageAi");
                    }
                    if ("fire".equals(next2.name)) { //火
                        hashSet.add("fire");
                    }
                    if ("babycry".equals(next2.name)) {
                        hashSet.add("babycry");
                    }
                    if ("dogbark".equals(next2.name)) {
                        hashSet.add("dogbark");
                    }
                    if ("wild_animal".equals(next2.name)) {
                        hashSet.add("wild_animal");
                    }
                    if ("bird".equals(next2.name)) {
                        hashSet.add("bird");
                    }
                    if ("babyfacedown".equals(next2.name)) {
                        hashSet.add("baby_lie_down");
                    }
                    if ("babyfaceocc".equals(next2.name)) {
                        hashSet.add("baby_cover_face");
                    }
                    if ("babysmile".equals(next2.name)) {
                        hashSet.add("babysmile");
                    }
                    if ("baby".equals(next2.name)) {
                        hashSet.add("baby--");
                    }
                    if ("babyvomit".equals(next2.name)) {
                        hashSet.add("babyvomit");
                    }

                    // Custom tag names are collected into customerTag through MiscUtils. When the
                    // result is not empty it replaces the type text and shows ivCustom.
                    if (next2.isAiCustomerTag) { //Custom
                        StringBuilder builder = MiscUtils.newBuilderOf(customerTag);
                        customerTag = MiscUtils.appendTwo(next2.name, " ", builder);
                    }
                    // A third distinct kind triggers trimming: the first two are kept, the rest
                    // removed, ivAiMore shown and the scan stopped. For example, people, deer and
                    // then car leave {people, deer}, and custom tags in later entries are never
                    // read.
                    if (hashSet.size() > 2) {
                        Iterator<String> iterator = hashSet.iterator();
                        iterator.next();
                        iterator.next();
                        while (iterator.hasNext()) {
                            iterator.next();
                            iterator.remove();
                        }
                        msgHolderView.ivAiMore.setVisibility(View.VISIBLE);
                        break;
                    }

                }

                // Logs the event time together with the final set of kinds.
                FileLogger.logWarn("sagsagsaged", alarmMessage.getEventTime() + ":  " + hashSet);

                // Each key either shows or hides its own icon, so every icon has a defined state
                // even when the scan stopped early.
                if (hashSet.contains("people")) {
                    msgHolderView.ivAiPerson.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivAiPerson.setVisibility(View.GONE);
                }

                if (hashSet.contains("deer")) {
                    msgHolderView.ivDeer.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivDeer.setVisibility(View.GONE);
                }

                if (hashSet.contains("turkey")) {
                    msgHolderView.ivTurkey.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivTurkey.setVisibility(View.GONE);
                }

                if (hashSet.contains("bear")) {
                    msgHolderView.ivBear.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBear.setVisibility(View.GONE);
                }

                if (hashSet.contains("wild_boar")) {
                    msgHolderView.ivBoar.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBoar.setVisibility(View.GONE);
                }

                if (hashSet.contains("wild_cat")) {
                    msgHolderView.ivBobcat.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBobcat.setVisibility(View.GONE);
                }

                if (hashSet.contains("wolf")) {
                    msgHolderView.ivWolf.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivWolf.setVisibility(View.GONE);
                }

                if (hashSet.contains("car")) {
                    msgHolderView.ivAiCar.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivAiCar.setVisibility(View.GONE);
                }

                if (hashSet.contains("pet")) {
                    msgHolderView.ivAiPet.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivAiPet.setVisibility(View.GONE);
                }

                if (hashSet.contains("packageAi")) {
                    msgHolderView.ivAiPackage.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivAiPackage.setVisibility(View.GONE);
                }

                if (hashSet.contains("fire")) {
                    msgHolderView.ivAiFire.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivAiFire.setVisibility(View.GONE);
                }

                if (hashSet.contains("babycry")) {
                    msgHolderView.ivCry.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivCry.setVisibility(View.GONE);
                }

                if (hashSet.contains("dogbark")) {
                    msgHolderView.ivBark.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBark.setVisibility(View.GONE);
                }

                if (hashSet.contains("wild_animal")) {
                    msgHolderView.ivAnimal.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivAnimal.setVisibility(View.GONE);
                }

                if (hashSet.contains("bird")) {
                    msgHolderView.ivBird.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBird.setVisibility(View.GONE);
                }

                if (hashSet.contains("baby_lie_down")) {
                    msgHolderView.ivBabyLieDown.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBabyLieDown.setVisibility(View.GONE);
                }

                if (hashSet.contains("baby_cover_face")) {
                    msgHolderView.ivBabyCoverFace.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBabyCoverFace.setVisibility(View.GONE);
                }

                if (hashSet.contains("babysmile")) {
                    msgHolderView.ivBabySmile.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBabySmile.setVisibility(View.GONE);
                }

                if (hashSet.contains("baby--")) {
                    msgHolderView.ivBaby.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBaby.setVisibility(View.GONE);
                }

                if (hashSet.contains("babyvomit")) {
                    msgHolderView.ivBabyVomit.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.ivBabyVomit.setVisibility(View.GONE);
                }


                // The custom tag text replaces the type text that bindAlarmMessage set earlier.
                if (!TextUtils.isEmpty(customerTag)) {
                    msgHolderView.ivCustom.setVisibility(View.VISIBLE);
                    msgHolderView.text_type_v.setText(customerTag);
                } else {
                    msgHolderView.ivCustom.setVisibility(View.GONE);
                }
            }
        }
        // A photo message never fills hashSet or customerTag, so this fallback always runs for
        // photos and can add an icon next to ones already shown. The alert type picks the icon: 17
        // car, 18 pet, 19 package, 20 person, 39 fire; other types show nothing.
        if (hashSet.isEmpty() && TextUtils.isEmpty(customerTag)) {
            if (alarmMessage.getImageAlertType() == 17) {
                msgHolderView.ivAiCar.setVisibility(View.VISIBLE);
            } else if (alarmMessage.getImageAlertType() == 18) {
                msgHolderView.ivAiPet.setVisibility(View.VISIBLE);
            } else if (alarmMessage.getImageAlertType() == 19) {
                msgHolderView.ivAiPackage.setVisibility(View.VISIBLE);
            } else if (alarmMessage.getImageAlertType() == 20) {
                msgHolderView.ivAiPerson.setVisibility(View.VISIBLE);
            } else if (alarmMessage.getImageAlertType() == 39) {
                msgHolderView.ivAiFire.setVisibility(View.VISIBLE);
            }
        }


        msgHolderView.setVisible(R.id.iv_video_play, false);

        // A message with at least one video URL hides the alarm type icon and shows its formatted
        // duration. A message without one shows the icon and hides the duration.
        if (alarmMessage.getVideoUrl() != null && alarmMessage.getVideoUrl().size() > 0) {
            msgHolderView.iv_alarm_message_type.setVisibility(View.GONE);
        } else {
            msgHolderView.iv_alarm_message_type.setVisibility(View.VISIBLE);
        }

        boolean z3 = alarmMessage.getVideoUrl() != null && alarmMessage.getVideoUrl().size() > 0;
        msgHolderView.setVisible(R.id.tv_duration, z3);
        if (alarmMessage.getVideoUrl() != null && alarmMessage.getVideoUrl().size() > 0) {
            int videoDuration = alarmMessage.getVideoDuration();
            msgHolderView.tvDuration.setText(VideoProcessor.formatDuration(videoDuration));
        }


        if (CameraInfoUtils.isSdNotNeeded(cameraInfo) || !cameraInfo.isAsFriend()) {
            msgHolderView.layout_play.setVisibility(View.GONE);
        } else {
            msgHolderView.layout_play.setVisibility(View.GONE);
        }

        // The click listener is set only outside edit mode. In edit mode layout_play is made
        // unclickable.
        if (this.editMode) {
            msgHolderView.layout_play.setClickable(false);
        } else {
            msgHolderView.layout_play.setClickable(true);

            msgHolderView.layout_play.setOnClickListener(new AlarmMessageClickListener(this, alarmMessage, msgHolderView));
        }

        SimpleDraweeView simpleDraweeView = msgHolderView.img_pre;
        SimpleDraweeView simpleDraweeView2 = msgHolderView.img_pre_bg;
        String imageUrl1 = alarmMessage.getImageUrl1();
        String imageUrl1Path = alarmMessage.getImageUrl1();
        // There are three preview cases. An NVR camera with an empty first URL hides both image
        // views. A URL marked as a decryption error shows the ic_encoded_img placeholder in the
        // background view. Any other URL loads the image.
        if (CameraInfoUtils.isNvrDevice(cameraInfo) && CommonUtils.isEmptyOrNullString(imageUrl1Path)) {
            msgHolderView.img_pre.setVisibility(View.INVISIBLE);
            msgHolderView.img_pre_bg.setVisibility(View.INVISIBLE);
            msgHolderView.setVisible(R.id.iv_video_play, false);
        } else if (StorageManager.isDecErr(imageUrl1)) {
            msgHolderView.img_pre.setVisibility(View.INVISIBLE);
            msgHolderView.img_pre_bg.setVisibility(View.VISIBLE);
            simpleDraweeView2.setActualImageResource(R.drawable.ic_encoded_img);
            msgHolderView.setVisible(R.id.iv_video_play, false);
        } else {
            String url2 = imageUrl1;
            msgHolderView.img_pre.setVisibility(View.VISIBLE);
            msgHolderView.img_pre_bg.setVisibility(View.VISIBLE);
            String mscCde = cameraInfo.getMsc();
            // This step runs only for a camera with an msc and a non-empty multi-video list. It
            // picks between the first and second image by which cameras have results, and any
            // other message uses the first URL.
            if (!TextUtils.isEmpty(mscCde) && alarmMessage.getAiMultiVideoInfoList() != null && alarmMessage.getAiMultiVideoInfoList().size() > 0) {
                String imageUrl = alarmMessage.getImageUrl1();
                String imageUrl2 = alarmMessage.getImageUrl2();
                int index = -1;
                // For a local image path, the camera index is the digit just before the path's
                // 4-character extension. An http URL keeps the index at -1.
                if (!imageUrl.startsWith("http")) {
                    index = StringFormatter.parseTrailingInt(4, imageUrl.length() - 5, imageUrl);
                }
                List<AiMultiLocationInfo> aiMultiLocationInfoList1 = ((AiMultiVideoInfo) alarmMessage.getAiMultiVideoInfoList().get(0)).getResult();
                // A multi-video list with only one entry has no second result.
                List<AiMultiLocationInfo> aiMultiLocationInfoList2 = alarmMessage.getAiMultiVideoInfoList().size() > 1
                        ? ((AiMultiVideoInfo) alarmMessage.getAiMultiVideoInfoList().get(1)).getResult() : null;
                // only one camera has results: use the second image unless that camera took the first one
                if (aiMultiLocationInfoList1 != null && aiMultiLocationInfoList2 != null) {
                    url2 = imageUrl;
                } else if (aiMultiLocationInfoList1 != null) {
                    // The camera id is parsed as an int and compared with the index taken from the
                    // path. For example, with id "1", index 1 keeps the first image and index 0
                    // switches to the second. An http URL keeps index -1, so it never matches and
                    // always switches to the second image.
                    url2 = Integer.parseInt(((AiMultiVideoInfo) alarmMessage.getAiMultiVideoInfoList().get(0)).getCameraID()) != index ? imageUrl2 : imageUrl;
                } else if (aiMultiLocationInfoList2 != null) {
                    url2 = Integer.parseInt(((AiMultiVideoInfo) alarmMessage.getAiMultiVideoInfoList().get(1)).getCameraID()) != index ? imageUrl2 : imageUrl;
                } else {
                    url2 = imageUrl;
                }

            }
            // The decryption-error marker is removed before the file URI is built. The background
            // view loads through a request with an ImageListener, and the foreground view gets the
            // same URI directly.
            String attemptMediaUrl = StorageManager.stripDecErr(url2);
            ImageRequestBuilder commonFrescoRequest = ImageRequestBuilder.newBuilderWithSource(StorageManager.getFileUri(((BaseQuickAdapter) this).mContext, attemptMediaUrl));
            commonFrescoRequest.setRequestListener(new ImageListener());
            simpleDraweeView2.setImageRequest(commonFrescoRequest.build());
            simpleDraweeView.setImageURI(StorageManager.getFileUri(((BaseQuickAdapter) this).mContext, attemptMediaUrl));
        }

        // A getVisibility() of 0 is View.VISIBLE. For device type 15 the play indicator is hidden
        // even outside edit mode.
        if (msgHolderView.btn_paly.getVisibility() == 0 && cameraInfo.getDevTypeID() == 15) {
            msgHolderView.btn_paly.setVisibility(View.GONE);
        }
        // Orientation 2 is landscape. Any other orientation gets light backgrounds with dark text,
        // and the row whose id equals selectedMsgId gets the highlight color.
        if (this.context.getResources().getConfiguration().orientation != 2) {
            msgHolderView.layoutMessage.setBackgroundResource(R.color.bg_color_white);
            msgHolderView.layoutCloudEntryMessage.setBackgroundResource(R.color.font_white);
            msgHolderView.text_type_v.setTextColor(mContext.getColor(R.color.font_new_dark));
            msgHolderView.txt_time_v.setTextColor(mContext.getColor(R.color.font_des));
            if (this.selectedMsgId != 0) {
                if (alarmMessage.getMsgID() == this.selectedMsgId) {
                    msgHolderView.layoutMessage.setBackgroundColor(this.context.getResources().getColor(R.color.color_main_alpha_20, null));
                } else {
                    msgHolderView.layoutMessage.setBackgroundColor(this.context.getResources().getColor(R.color.bg_color_white, null));
                }
            }
            // Unless pageCount is 1, the light scheme is final. When it is 1, the white10 scheme
            // and its highlight are applied over it.
            if (CommonUtils2.pageCount != 1) {
                return;
            }
            msgHolderView.layoutMessage.setBackgroundResource(R.color.white10);
            OooO00o_2.OooOOo0(context, R.color.white, msgHolderView.text_type_v);
            OooO00o_2.OooOOo0(context, R.color.font_dark_trans_40, msgHolderView.txt_time_v);
            msgHolderView.layoutCloudEntryMessage.setBackgroundResource(R.color.white10);
            if (this.selectedMsgId != 0) {
                if (alarmMessage.getMsgID() == this.selectedMsgId) {
                    msgHolderView.layoutMessage.setBackgroundColor(this.context.getResources().getColor(R.color.color_main_alpha_20, null));
                } else {
                    msgHolderView.layoutMessage.setBackgroundResource(R.color.white10);
                }
            }
        } else {
            // Landscape uses white10 backgrounds with white text, and the selected row still gets
            // the highlight color.
            msgHolderView.layoutMessage.setBackgroundResource(R.color.white10);
            msgHolderView.layoutCloudEntryMessage.setBackgroundResource(R.color.white10);


            msgHolderView.text_type_v.setTextColor(mContext.getColor(R.color.white));
            msgHolderView.txt_time_v.setTextColor(mContext.getColor(R.color.white));

            if (this.selectedMsgId != 0) {
                if (alarmMessage.getMsgID() == this.selectedMsgId) {
                    msgHolderView.layoutMessage.setBackgroundColor(this.context.getResources().getColor(R.color.color_main_alpha_20, null));
                } else {
                    msgHolderView.layoutMessage.setBackgroundColor(this.context.getResources().getColor(R.color.white10, null));
                }
            }
        }
    }

    /**
     * The fields are filled by ControlPlayBackCloudAdapter$MsgHolderView_ViewBinding, which looks
     * up each id in this row.
     */
    public class MsgHolderView extends BaseViewHolder {
        @BindView(R.id.swipe_layout) SwipeLayout swipeLayout;
        @BindView(R.id.iv_message_type) public ImageView btn_paly;
        @BindView(R.id.select_img) public ImageView select_img;
        @BindView(R.id.img_pre) public SimpleDraweeView img_pre;
        @BindView(R.id.img_pre_bg) public SimpleDraweeView img_pre_bg;
        @BindView(R.id.time_info_h) public View info_h;
        @BindView(R.id.text_type_v) public TextView text_type_v;
        @BindView(R.id.txt_time_v) public TextView txt_time_v;
        @BindView(R.id.tv_type_extra) public TextView tv_type_extra;
        @BindView(R.id.layout_play) public View layout_play;
        @BindView(R.id.layoutGuide) public View layoutGuide;
        @BindView(R.id.ivEvent) public ImageView ivEvent;
        @BindView(R.id.ivAiMore) public ImageView ivAiMore;
        @BindView(R.id.ivAiPackage) public ImageView ivAiPackage;
        @BindView(R.id.ivAiPerson) public ImageView ivAiPerson;
        @BindView(R.id.ivAiPet) public ImageView ivAiPet;
        @BindView(R.id.ivAiCar) public ImageView ivAiCar;
        @BindView(R.id.ivAiFire) public ImageView ivAiFire;

        @BindView(R.id.ivDeer) public ImageView ivDeer;
        @BindView(R.id.ivTurkey) public ImageView ivTurkey;
        @BindView(R.id.ivBear) public ImageView ivBear;
        @BindView(R.id.ivBoar) public ImageView ivBoar;
        @BindView(R.id.ivBobcat) public ImageView ivBobcat;
        @BindView(R.id.ivWolf) public ImageView ivWolf;

        @BindView(R.id.ivCry) public ImageView ivCry;
        @BindView(R.id.ivBark) public ImageView ivBark;
        @BindView(R.id.ivAnimal) public ImageView ivAnimal;
        @BindView(R.id.ivBird) public ImageView ivBird;
        @BindView(R.id.ivBabyVomit) public ImageView ivBabyVomit;
        @BindView(R.id.ivBabyLieDown) public ImageView ivBabyLieDown;
        @BindView(R.id.ivBabyCoverFace) public ImageView ivBabyCoverFace;
        @BindView(R.id.ivBaby) public ImageView ivBaby;
        @BindView(R.id.ivBabySmile) public ImageView ivBabySmile;

        @BindView(R.id.tv_duration) public TextView tvDuration;

        @BindView(R.id.ivCustom) public ImageView ivCustom;

        @BindView(R.id.layoutMessage) public View layoutMessage;
        @BindView(R.id.layoutCloudEntryMessage) public View layoutCloudEntryMessage;
        @BindView(R.id.ivCloudEntryDelete) public ImageView ivCloudEntryDelete;

        @BindView(R.id.iv_alarm_message_type) public ImageView iv_alarm_message_type;

        public MsgHolderView(View view) {
            super(view);
        }
    }

    public final void handleItemClick(int adapterPos) {
        // -1 and positions past the end of the data are ignored, so a click that arrives after the
        // list shrank does nothing.
        if (adapterPos != -1 && adapterPos < getData().size()) {
            boolean gotoEvt = false;
            DeviceAlarmMessage alarmMessage = getData().get(adapterPos);
            // The listener hears of the message before any password check. The dialog paths below
            // return only after this call.
            listener.onAlarmReceived(alarmMessage);
            DeviceAlarmMessage dbItem = (DeviceAlarmMessage) getItem(adapterPos);

            // A first URL marked as a decryption error opens the dialog and returns, so no
            // playback starts and the selection stays as it was. Without a dispatcher the flow
            // goes on to playback.
            if (StorageManager.isDecErr(dbItem.getImageUrl1())) {
                if (dispatcher != null) {
                    //提示
                    MessageDialog messageDialog = new MessageDialog((Context) dispatcher.getTarget(),
                            new androidx.constraintlayout.widget.o00oO0o_2(dispatcher, adapterPos, 22));
                    messageDialog.show();
                    return;
                }
            } else {
                String imgPath = dbItem.getImageUrl();

                // Only video messages whose image uses the new encryption version are checked. The
                // candidate passwords are the stored cloud passwords, the owner password saved
                // under the serial number and a key derived from the camera's extra value.
                if (!TextUtils.isEmpty(dbItem.getEventTime()) && StorageManager.isNewEncVersion(imgPath)) {
                    try {
                        Set<String> cloudPwdSns = AppUtils.getCloudPwdSns(cameraInfo.getSnNum()); //返回所有可能密码
                        if (cloudPwdSns.isEmpty()) {
                            // An empty result is replaced by a new HashSet before passwords are
                            // added to it.
                            cloudPwdSns = new HashSet<>();
                        }
                        String ownerPwdKey = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum();
                        String ownerPwdSn = PreferenceStore.defaultStore.decodeString(ownerPwdKey);
                        if (!TextUtils.isEmpty(ownerPwdSn))
                            cloudPwdSns.add(ownerPwdSn);
                        if (!TextUtils.isEmpty(cameraInfo.getExtra())) {
                            String cloudExtraPwdSn = MediaKeys.getMediaKey(cameraInfo.getSnNum(), cameraInfo.getExtra());
                            FileLogger.logWarn(TAG, "handleDecErrorImg extra key added");
                            cloudPwdSns.add(cloudExtraPwdSn);
                        }
                        /*如果所有密码都不对，提示错误密码*/
                        // -1 means no password was checked
                        int imageCorrectType = -1;
                        // Each non-empty candidate is tried until one returns 0. When every
                        // candidate is empty the result stays -1, which leads to the same dialog
                        // as a wrong password.
                        for (String cloudPwdSn : cloudPwdSns) {
                            if (!TextUtils.isEmpty(cloudPwdSn)) {
                                imageCorrectType = FenrofenMediaUtil.commonCheckMediaPwd(0, imgPath, StorageManager.getEncVersion(imgPath), cloudPwdSn);
                                if (imageCorrectType == 0) {
                                    break;
                                }
                            }
                        }

                        if (imageCorrectType != 0) {
                            if (dispatcher != null) {
                                //提示
                                MessageDialog messageDialog = new MessageDialog((Context) dispatcher.getTarget(),
                                        new androidx.constraintlayout.widget.o00oO0o_2(dispatcher, adapterPos, 22));
                                messageDialog.show();
                                return;
                            }

                        }


                    } catch (Exception e) {
                        // Any exception during the check is logged, and the click goes on to
                        // playback as though the check had passed.
                        e.printStackTrace();
                        FileLogger.logError(TAG, "jpgxx --- v1 ... ERR! " + e.getMessage());
                    }
                }
            }

            // Playback starts for every video message and for photos that are AI images. Other
            // photos play unless the camera is an NVR and the first URL is empty.
            if (!TextUtils.isEmpty(alarmMessage.getEventTime())) {
                listener.startPlayCloudShortVideo(adapterPos);
                gotoEvt = true;
            } else {
                if (isAiMessageImage(alarmMessage)) {
                    listener.startPlayCloudShortVideo(adapterPos);
                    gotoEvt = true;
                } else {
                    String url = alarmMessage.getImageUrl1();

                    if (!CameraInfoUtils.isNvrDevice(cameraInfo) || !CommonUtils.isEmptyOrNullString(url)) {
                        listener.startPlayCloudShortVideo(adapterPos);
                        gotoEvt = true;
                    }
                }
            }
            // The selection is updated whether or not playback started, and the whole list is
            // redrawn to move the highlight.
            selectedPosition = adapterPos;
            selectedMsgId = alarmMessage.getMsgID();
            selectedMessage = alarmMessage;
            notifyDataSetChanged();

            // Only when playback started is the message marked read, both in the database and in
            // memory, so the unread style is gone on the next bind.
            if (gotoEvt) {
                if (dbHelper == null) {
                    dbHelper = AlertMsgDb.getInstance(this.mContext);
                }
                dbHelper.updateAlertMsgIsRead(alarmMessage.getMsgID());
                getData().get(adapterPos).setIsRead("Y");
                notifyItemChanged(adapterPos);
            }
        }
    }

}
