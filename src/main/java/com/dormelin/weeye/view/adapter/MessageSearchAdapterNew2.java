/*
 * Turns a list of DeviceAlarmMessage items into rows of the item_message_detail_new layout for the
 * message search fragment, drawing preview image, time, call status, AI tag badges and play
 * controls. convert fills a recycled MsgHolderView from one message and from the matching camera
 * in DeviceState.INSTANCE.pendingItems. It also reads the shared selectMode and starThreshold
 * fields, so a change to either shows only after rows are bound again. Each message's delMsgFlag
 * drives selection: setAllDelMsgFlag writes the flag, and getSelectedMessages collects the
 * messages whose flag is 2. handleItemClick handles a tap: it may stop at a MessageDialog through
 * pageHost, or open the message through the fragment and mark it read in CloudTracker and in the
 * row.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.message.ImageFeedbackActivity;
import com.dormelin.weeye.view.fragment.MessageSearchFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.core.VideoProcessor;
import app.core.ChannelUtils;

import app.zaldavo.AlertCallback;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.MediaKeys;
import app.device.FileLogger;
import app.device.CloudTracker;

import app.dispatch6.ChannelHolder;

import app.text2.MiscUtils;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.StorageManager;

/**
 * Typed on MsgHolderView so that convert receives the holder with its bound fields. The base
 * adapter supplies getData, getItem, mContext and the notify calls used here.
 */
public class MessageSearchAdapterNew2 extends BaseQuickAdapter<DeviceAlarmMessage, MessageSearchAdapterNew2.MsgHolderView> {

    /**
     * The fragment that created the adapter, kept as an AlertCallback. handleItemClick calls its
     * onCodeChanged and onHidden, and casts it to Fragment to start ImageFeedbackActivity, so the
     * constructor argument must be both.
     */
    public final AlertCallback fragment;

    /**
     * When set, its host is cast to Context to show a MessageDialog for images flagged as
     * undecodable or unopened. When null, handleItemClick shows no dialog and goes on to open the
     * message.
     */
    public ChannelHolder pageHost;
    /**
     * In select mode each row shows the selection mark in place of the type icon, the preview is
     * disabled, and layout_play is made not clickable.
     */
    public boolean selectMode = false;
    /**
     * Only scores strictly above this value show ivMsgSearchMatch; a value of 0 or less hides the
     * match badge on every row.
     */
    public double starThreshold;

    /**
     * Row holder. Its constructor binds the fields through ButterKnife and the generated binding,
     * then keeps the layout's drawables for four badges.
     */
    public class MsgHolderView extends BaseViewHolder {
        @BindView(R.id.iv_message_type)
        public ImageView btn_paly;

        @BindView(R.id.img_pre)
        public SimpleDraweeView img_pre;

        @BindView(R.id.time_info_h)
        public View info_h;

        @BindView(R.id.ivAiCar)
        public ImageView ivAiCar;

        @BindView(R.id.ivAiFire)
        public ImageView ivAiFire;

        @BindView(R.id.ivAiPackage)
        public ImageView ivAiPackage;

        @BindView(R.id.ivAiPerson)
        public ImageView ivAiPerson;

        @BindView(R.id.ivAiPet)
        public ImageView ivAiPet;

        @BindView(R.id.ivAnimal)
        public ImageView ivAnimal;

        @BindView(R.id.ivAnimal2)
        public ImageView ivAnimal2;

        @BindView(R.id.ivBaby)
        public ImageView ivBaby;

        @BindView(R.id.ivBabyCoverFace)
        public ImageView ivBabyCoverFace;

        @BindView(R.id.ivBabyLieDown)
        public ImageView ivBabyLieDown;

        @BindView(R.id.ivBabySmile)
        public ImageView ivBabySmile;

        @BindView(R.id.ivBabyVomit)
        public ImageView ivBabyVomit;

        @BindView(R.id.ivBark)
        public ImageView ivBark;

        @BindView(R.id.ivBear)
        public ImageView ivBear;

        @BindView(R.id.ivBicycle)
        public ImageView ivBicycle;

        @BindView(R.id.ivBird)
        public ImageView ivBird;

        @BindView(R.id.ivBoar)
        public ImageView ivBoar;

        @BindView(R.id.ivBobcat)
        public ImageView ivBobcat;

        @BindView(R.id.ivCloudEntryDelete)
        public ImageView ivCloudEntryDelete;

        @BindView(R.id.ivCry)
        public ImageView ivCry;

        @BindView(R.id.ivCustom)
        public ImageView ivCustom;

        @BindView(R.id.ivDeer)
        public ImageView ivDeer;

        @BindView(R.id.ivFall)
        public ImageView ivFall;

        @BindView(R.id.ivMsgSearchMatch)
        public ImageView ivMsgSearchMatch;

        @BindView(R.id.ivTurkey)
        public ImageView ivTurkey;

        @BindView(R.id.ivWolf)
        public ImageView ivWolf;

        @BindView(R.id.layoutCloudEntryMessage)
        public View layoutCloudEntryMessage;

        @BindView(R.id.layoutGuide)
        public View layoutGuide;

        @BindView(R.id.layoutMessage)
        public View layoutMessage;

        @BindView(R.id.layout_play)
        public View layout_play;

        @BindView(R.id.select_img)
        public ImageView select_img;

        @BindView(R.id.text_type_v)
        public TextView text_type_v;

        @BindView(R.id.tvDescription)
        public TextView tvDescription;

        @BindView(R.id.tvDescriptionLine)
        public TextView tvDescriptionLine;

        @BindView(R.id.tv_duration)
        public TextView tvDuration;

        @BindView(R.id.tv_type_extra)
        public TextView tv_type_extra;

        @BindView(R.id.txt_time_v)
        public TextView txt_time_v;

        /**
         * Layout defaults of four badges, captured once per holder. convert restores them on every
         * bind because the alert-type fallback may have swapped in another image on a recycled
         * row.
         */
        private Drawable defAiPackage;
        private Drawable defAiPerson;
        private Drawable defBicycle;
        private Drawable defAnimal2;

        public MsgHolderView(View view) {
            super(view);
            // Must run before the getDrawable calls below, which would otherwise read unassigned
            // fields.
            butterknife.ButterKnife.bind(this, view);
            defAiPackage = ivAiPackage.getDrawable();
            defAiPerson = ivAiPerson.getDrawable();
            defBicycle = ivBicycle.getDrawable();
            defAnimal2 = ivAnimal2.getDrawable();
        }
    }

    /**
     * The fragment is stored as the AlertCallback; every row uses the same layout.
     */
    public MessageSearchAdapterNew2(MessageSearchFragment messageSearchFragment) {
        super(R.layout.item_message_detail_new);
        this.fragment = messageSearchFragment;
    }

    /**
     * Writes the same flag to every loaded message and redraws all rows. With 2, every message
     * counts as selected for getSelectedMessages.
     */
    public final void setAllDelMsgFlag(int i) {
        for (DeviceAlarmMessage deviceAlarmMessage : getData()) {
            deviceAlarmMessage.setDelMsgFlag(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the messages whose delMsgFlag is 2, in list order; a null or empty data list gives
     * an empty list. Example: flags 1, 2, 2 return the second and third messages.
     */
    public final ArrayList getSelectedMessages() {
        ArrayList arrayList = new ArrayList();
        if (getData() == null || getData().size() <= 0) {
            return arrayList;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getDelMsgFlag() == 2) {
                arrayList.add(getData().get(i));
            }
        }
        return arrayList;
    }

    /**
     * Narrows the base holder to MsgHolderView; the cast assumes the base created a holder of this
     * adapter's type.
     */
    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter
    public final MsgHolderView onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        return (MsgHolderView) super.onCreateDefViewHolder(viewGroup, i);
    }

    /**
     * Every listener passed in is wrapped, together with this adapter, in
     * MessageSearchItemClickListener2 before it reaches the base, so taps go through that wrapper
     * first.
     */
    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter
    public final void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(new MessageSearchItemClickListener2(this, onItemClickListener));
    }

    /**
     * Returns true only when the message has a non-empty imageUrl1 and one of its AiInfo entries
     * has an imgUrl contained in it. A null message, an empty URL, or a null or empty list gives
     * false. Example: imageUrl1 "dir/abc.jpg" with an entry whose imgUrl is "abc.jpg" returns true
     * at that entry.
     */
    public static boolean hasMatchingAiInfo(DeviceAlarmMessage deviceAlarmMessage) {
        List<AiInfo> aiInfoList;
        if (deviceAlarmMessage == null || TextUtils.isEmpty(deviceAlarmMessage.getImageUrl1()) || (aiInfoList = deviceAlarmMessage.getAiInfoList()) == null || aiInfoList.size() <= 0) {
            return false;
        }
        Iterator<AiInfo> it = aiInfoList.iterator();
        while (it.hasNext()) {
            if (deviceAlarmMessage.getImageUrl1().contains(it.next().imgUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a tap on row i. The image URL decides whether the tap first stops at a
     * MessageDialog. Otherwise the fragment opens the message: onCodeChanged for messages with an
     * event time, or ImageFeedbackActivity for image messages whose AI info matches. The message
     * id is then stored as read in CloudTracker, the item is set read, the fragment's onHidden
     * runs, and only row i redraws.
     */
    public static void handleItemClick(MessageSearchAdapterNew2 messageSearchAdapterNew2, int i) {
        AlertCallback alertCallback = messageSearchAdapterNew2.fragment;
        DeviceAlarmMessage deviceAlarmMessage = messageSearchAdapterNew2.getData().get(i);
        deviceAlarmMessage.getSnNum();
        DeviceAlarmMessage item = messageSearchAdapterNew2.getItem(i);
        String imageUrl1 = item.getImageUrl1();
        String snNum2 = item.getSnNum();
        // A message whose image failed to decrypt (decErr: marker) asks for the password at
        // once when a host is set.
        if (StorageManager.isDecErr(imageUrl1)) {
            ChannelHolder callbackAdapter = messageSearchAdapterNew2.pageHost;
            if (callbackAdapter != null) {
                new MessageDialog((Context) callbackAdapter.host, new androidx.constraintlayout.widget.o00oO0o_2(callbackAdapter, i, 24)).show();
                // Returning here leaves the message unread and the fragment untouched. With no
                // host, the tap falls through to opening the message.
                return;
            }
        } else {
            DeviceAlarmMessage deviceAlarmMessage2 = messageSearchAdapterNew2.getData().get(i);
            CameraInfo cameraInfo = new CameraInfo();
            // Same scan as in convert: the last camera whose device id equals the message's device
            // id as text wins. With no match, the new CameraInfo above is used.
            List<CameraInfo> list = DeviceState.INSTANCE.pendingItems;
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).getDeviceID().equals(String.valueOf(deviceAlarmMessage2.getDeviceID()))) {
                    cameraInfo = list.get(i2);
                }
            }
            String imageUrl = item.getImageUrl();
            // Only messages that have an event time and an image URL of the new encryption version
            // go through the password check; all others go straight to opening.
            if (!TextUtils.isEmpty(item.getEventTime()) && StorageManager.isNewEncVersion(imageUrl)) {
                try {
                    // Candidate passwords come from three sources: the set stored for this serial,
                    // a hash of the device-video prefix plus the serial, and the media key derived
                    // from the camera's extra when that is non-empty. An empty stored set is
                    // replaced by a new HashSet before these adds.
                    Set<String> cloudPwdSns = AppUtils.getCloudPwdSns(snNum2);
                    if (cloudPwdSns.isEmpty()) {
                        cloudPwdSns = new HashSet<>();
                    }
                    String passwordKey = CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX + snNum2;
                    String hash = CloudTracker.PasswordKeyHasher.hash(passwordKey);
                    if (!TextUtils.isEmpty(hash)) {
                        cloudPwdSns.add(hash);
                    }
                    if (!TextUtils.isEmpty(cameraInfo.getExtra())) {
                        String mediaKey = MediaKeys.getMediaKey(cameraInfo.getSnNum(), cameraInfo.getExtra());
                        FileLogger.logWarn(BaseQuickAdapter.TAG, "handleDecErrorImg extra=***");
                        cloudPwdSns.add(mediaKey);
                    }
                    // Try every known password; ask for one when none opens the image.
                    Iterator<String> it = cloudPwdSns.iterator();
                    while (true) {
                        // Reached only when no candidate succeeded. With a host, the dialog is
                        // shown and the tap ends; without one, the loop is left and the message
                        // opens anyway.
                        if (!it.hasNext()) {
                            ChannelHolder callbackAdapter2 = messageSearchAdapterNew2.pageHost;
                            if (callbackAdapter2 != null) {
                                new MessageDialog((Context) callbackAdapter2.host, new androidx.constraintlayout.widget.o00oO0o_2(callbackAdapter2, i, 24)).show();
                                return;
                            }
                            break;
                        }
                        String next = it.next();
                        // A result of 0 from commonCheckMediaPwd counts as success and ends the
                        // loop, so the tap proceeds to open the message; empty candidates are
                        // skipped.
                        if (!TextUtils.isEmpty(next) && FenrofenMediaUtil.commonCheckMediaPwd(0, imageUrl, StorageManager.getEncVersion(imageUrl), next) == 0) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    // An exception during the check is logged, and the tap goes on to open the
                    // message as if the check had passed.
                    e.printStackTrace();
                    FileLogger.logError(BaseQuickAdapter.TAG, "jpgxx --- v1 ... ERR! " + e.getMessage());
                }
            }
        }
        // Messages with neither an event time nor matching AI info open nothing, but they are
        // still marked read below.
        if (!TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
            alertCallback.onCodeChanged(i);
        } else if (hasMatchingAiInfo(deviceAlarmMessage)) {
            ImageFeedbackActivity.startFromFragment((Fragment) alertCallback, i, deviceAlarmMessage);
        }
        // Read state is stored under the message id as text with value "Y", and is mirrored into
        // the in-memory item so the next convert passes unread as false to bindAlarmMessage.
        CloudTracker.putString(String.valueOf(deviceAlarmMessage.getMsgID()), "Y");
        messageSearchAdapterNew2.getData().get(i).setIsRead("Y");
        alertCallback.onHidden();
        messageSearchAdapterNew2.notifyItemChanged(i);
    }

    /**
     * Fills a recycled holder from one message. Every view it can change is set on each pass,
     * either shown or hidden with its image reset, because the holder may still carry state from
     * another message. The order is: camera lookup, match badge, type icon and text, call status,
     * selection, time, AI badges, alert-type fallback, video controls, preview.
     */
    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter
    public final void convert(MsgHolderView msgHolderView, DeviceAlarmMessage deviceAlarmMessage) {
        DeviceAlarmMessage deviceAlarmMessage2 = deviceAlarmMessage;
        CameraInfo cameraInfo = new CameraInfo();
        // Linear scan keeping the last camera whose device id equals the message's device id as
        // text. When none matches, the new CameraInfo above is used, so later camera checks see
        // its defaults.
        List<CameraInfo> list = DeviceState.INSTANCE.pendingItems;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDeviceID().equals(String.valueOf(deviceAlarmMessage2.getDeviceID()))) {
                cameraInfo = list.get(i);
            }
        }
        // Example: with starThreshold 0.6, a score of 0.7 shows the match badge and a score of 0.6
        // hides it; a threshold of 0 hides it for every score.
        if (this.starThreshold > 0.0d && deviceAlarmMessage2.getScore() > this.starThreshold) {
            msgHolderView.ivMsgSearchMatch.setVisibility(0);
        } else {
            msgHolderView.ivMsgSearchMatch.setVisibility(8);
        }
        FileLogger.logWarn("getScore", "getStarThreshold: " + deviceAlarmMessage2.getScore() + ";  " + this.starThreshold);
        boolean unread = false;
        // Only the exact value "N" marks the row unread. bindAlarmMessage receives that flag
        // together with the type icon and the type text.
        if (!deviceAlarmMessage.getIsRead().isEmpty() && deviceAlarmMessage.getIsRead().equals("N")) {
            unread = true;
        }
        ChannelUtils.INSTANCE.bindAlarmMessage(deviceAlarmMessage2, msgHolderView.btn_paly, msgHolderView.text_type_v, unread, this.mContext, 0);
        // Alert type 3 carries call status. An empty callbackUser shows the missed-call text in
        // the unread color; otherwise the user followed by the answered-call text is shown in
        // light gray. Any other type hides this line.
        if (deviceAlarmMessage.getImageAlertType() == 3) {
            if (TextUtils.isEmpty(deviceAlarmMessage.getCallbackUser())) {
                msgHolderView.tv_type_extra.setTextColor(this.mContext.getColor(R.color.text_message_unread));
                msgHolderView.tv_type_extra.setText(R.string.missed_call);
            } else {
                msgHolderView.tv_type_extra.setText(deviceAlarmMessage.getCallbackUser() + " " + this.mContext.getString(R.string.answered_call));
                msgHolderView.tv_type_extra.setTextColor(this.mContext.getColor(R.color.light_gray));
            }
            msgHolderView.tv_type_extra.setVisibility(0);
        } else {
            msgHolderView.tv_type_extra.setVisibility(8);
        }
        // delMsgFlag 1 shows ic_mode_select and any other flag shows ic_mode_selected;
        // getSelectedMessages treats 2 as selected.
        if (!this.selectMode) {
            msgHolderView.btn_paly.setVisibility(0);
            msgHolderView.select_img.setVisibility(8);
            msgHolderView.img_pre.setEnabled(true);
        } else {
            msgHolderView.img_pre.setEnabled(false);
            if (deviceAlarmMessage.getDelMsgFlag() == 1) {
                msgHolderView.btn_paly.setVisibility(8);
                msgHolderView.select_img.setVisibility(0);
                msgHolderView.select_img.setImageResource(R.drawable.ic_mode_select);
            } else {
                msgHolderView.btn_paly.setVisibility(8);
                msgHolderView.select_img.setImageResource(R.drawable.ic_mode_selected);
                msgHolderView.select_img.setVisibility(0);
            }
        }
        // The create date is split on the space into a date part and a time part, then the date
        // part on "-". Month and day at indexes 1 and 2 pass through parseInt, which drops leading
        // zeros, so parts 03 and 07 print as 3/7 followed by the time part. This needs at least
        // three dash-separated fields; with no space in the value, the text keeps what the row
        // showed before.
        if (CommonUtils3.isValidString(deviceAlarmMessage.getCreateDate())) {
            String[] split = deviceAlarmMessage.getCreateDate().split(" ");
            if (split.length >= 2) {
                String[] split2 = split[0].split("-");
                msgHolderView.txt_time_v.setText(Integer.parseInt(split2[1]) + "/" + Integer.parseInt(split2[2]) + " " + split[1]);
            }
        }
        // Every badge starts hidden so a recycled holder keeps none from its previous message; the
        // branches below turn on only what this message calls for.
        msgHolderView.ivAiPerson.setVisibility(8);
        msgHolderView.ivAiCar.setVisibility(8);
        msgHolderView.ivAiPet.setVisibility(8);
        msgHolderView.ivAiPackage.setVisibility(8);
        msgHolderView.ivAiFire.setVisibility(8);
        msgHolderView.ivCry.setVisibility(8);
        msgHolderView.ivBark.setVisibility(8);
        msgHolderView.ivAnimal.setVisibility(8);
        msgHolderView.ivBird.setVisibility(8);
        msgHolderView.ivBabyLieDown.setVisibility(8);
        msgHolderView.ivBabyCoverFace.setVisibility(8);
        msgHolderView.ivBaby.setVisibility(8);
        msgHolderView.ivBabySmile.setVisibility(8);
        msgHolderView.ivBabyVomit.setVisibility(8);
        msgHolderView.ivFall.setVisibility(8);
        msgHolderView.ivDeer.setVisibility(8);
        msgHolderView.ivTurkey.setVisibility(8);
        msgHolderView.ivBear.setVisibility(8);
        msgHolderView.ivBoar.setVisibility(8);
        msgHolderView.ivBobcat.setVisibility(8);
        msgHolderView.ivWolf.setVisibility(8);
        msgHolderView.ivCustom.setVisibility(8);
        msgHolderView.ivBicycle.setVisibility(8);
        msgHolderView.ivAnimal2.setVisibility(8);
        String aiTags = "";
        String customTags = aiTags;
        // Messages without an event time take their badges from getAiInfoTypeList, and only when
        // hasMatchingAiInfo holds. Each of the seven names maps to one badge; unknown names are
        // ignored.
        if (TextUtils.isEmpty(deviceAlarmMessage.getEventTime())) {
            List<String> aiInfoTypeList = deviceAlarmMessage.getAiInfoTypeList();
            msgHolderView.ivAiPerson.setVisibility(8);
            msgHolderView.ivAiCar.setVisibility(8);
            msgHolderView.ivAiPet.setVisibility(8);
            msgHolderView.ivAiPackage.setVisibility(8);
            msgHolderView.ivAiFire.setVisibility(8);
            msgHolderView.ivBicycle.setVisibility(8);
            msgHolderView.ivAnimal2.setVisibility(8);
            if (hasMatchingAiInfo(deviceAlarmMessage2) && aiInfoTypeList != null && aiInfoTypeList.size() > 0) {
                for (String aiType : aiInfoTypeList) {
                    if ("person".equals(aiType)) {
                        msgHolderView.ivAiPerson.setVisibility(0);
                    } else if ("car".equals(aiType)) {
                        msgHolderView.ivAiCar.setVisibility(0);
                    } else if ("pet".equals(aiType)) {
                        msgHolderView.ivAiPet.setVisibility(0);
                    } else if ("packageAi".equals(aiType)) {
                        msgHolderView.ivAiPackage.setVisibility(0);
                    } else if ("fire".equals(aiType)) {
                        msgHolderView.ivAiFire.setVisibility(0);
                    } else if ("bicycle".equals(aiType)) {
                        msgHolderView.ivBicycle.setVisibility(0);
                    } else if ("animal".equals(aiType)) {
                        msgHolderView.ivAnimal2.setVisibility(0);
                    }
                }
            }
        } else {
            // Messages with an event time collect AiVideoInfo entries: parsed from the message
            // through CommonUtils2 when the camera's getMsc is non-empty, then the message's own
            // list appended.
            List arrayList = new ArrayList();
            if (!TextUtils.isEmpty(cameraInfo.getMsc())) {
                arrayList = CommonUtils2.getAiVideoInfos(deviceAlarmMessage2);
            }
            arrayList.addAll(deviceAlarmMessage.getAiVideoInfoList());
            if (arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AiVideoInfo aiVideoInfo = (AiVideoInfo) it.next();
                    // Custom tags are joined with spaces into customTags, and each built-in name
                    // is appended to aiTags, which the checks below search by substring.
                    if (aiVideoInfo.isAiCustomerTag) {
                        StringBuilder builder = MiscUtils.newBuilderOf(customTags);
                        customTags = MiscUtils.appendTwo(aiVideoInfo.name, " ", builder);
                    }
                    if ("people".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "people");
                    }
                    if ("car".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "car");
                    }
                    if ("pet".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "pet");
                    }
                    if ("package".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "package");
                    }
                    if ("fire".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "fire");
                    }
                    if ("smokefire".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "smokefire");
                    }
                    if ("fall".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "fall");
                    }
                    if ("babycry".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "babycry");
                    }
                    if ("dogbark".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "dogbark");
                    }
                    if ("wild_animal".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "wild_animal");
                    }
                    if ("bird".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "bird");
                    }
                    if ("deer".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "deer");
                    }
                    if ("turkey".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "turkey");
                    }
                    if ("bear".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "bear");
                    }
                    if ("wild_boar".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "wild_boar");
                    }
                    if ("wild_cat".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "wild_cat");
                    }
                    if ("wolf".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "wolf");
                    }
                    if ("babyfacedown".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "babyfacedown");
                    }
                    if ("babyfaceocc".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "babyfaceocc");
                    }
                    if ("babysmile".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "babysmile");
                    }
                    // The plain baby name is stored as baby--, so names such as babysmile or
                    // babyvomit never contain it and cannot light ivBaby.
                    if ("baby".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "baby--");
                    }
                    if ("babyvomit".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "babyvomit");
                    }
                    if ("bicycle".equals(aiVideoInfo.name)) {
                        aiTags = MiscUtils.concat(aiTags, "bicycle");
                    }
                }
                FileLogger.logWarn("sagsagsaged", deviceAlarmMessage.getEventTime() + ":  " + aiTags);
                // These tests use contains, so one tag can satisfy more than one check: smokefire
                // also contains fire, and wild_animal also contains animal.
                if (aiTags.contains("people")) {
                    msgHolderView.ivAiPerson.setVisibility(0);
                } else {
                    msgHolderView.ivAiPerson.setVisibility(8);
                }
                if (aiTags.contains("car")) {
                    msgHolderView.ivAiCar.setVisibility(0);
                } else {
                    msgHolderView.ivAiCar.setVisibility(8);
                }
                if (aiTags.contains("pet")) {
                    msgHolderView.ivAiPet.setVisibility(0);
                } else {
                    msgHolderView.ivAiPet.setVisibility(8);
                }
                if (aiTags.contains("package")) {
                    msgHolderView.ivAiPackage.setVisibility(0);
                } else {
                    msgHolderView.ivAiPackage.setVisibility(8);
                }
                if (aiTags.contains("fire") || aiTags.contains("smokefire")) {
                    msgHolderView.ivAiFire.setVisibility(0);
                } else {
                    msgHolderView.ivAiFire.setVisibility(8);
                }
                if (aiTags.contains("fall")) {
                    msgHolderView.ivFall.setVisibility(0);
                } else {
                    msgHolderView.ivFall.setVisibility(8);
                }
                if (aiTags.contains("deer")) {
                    msgHolderView.ivDeer.setVisibility(0);
                } else {
                    msgHolderView.ivDeer.setVisibility(8);
                }
                if (aiTags.contains("turkey")) {
                    msgHolderView.ivTurkey.setVisibility(0);
                } else {
                    msgHolderView.ivTurkey.setVisibility(8);
                }
                if (aiTags.contains("bear")) {
                    msgHolderView.ivBear.setVisibility(0);
                } else {
                    msgHolderView.ivBear.setVisibility(8);
                }
                if (aiTags.contains("wild_boar")) {
                    msgHolderView.ivBoar.setVisibility(0);
                } else {
                    msgHolderView.ivBoar.setVisibility(8);
                }
                if (aiTags.contains("wild_cat")) {
                    msgHolderView.ivBobcat.setVisibility(0);
                } else {
                    msgHolderView.ivBobcat.setVisibility(8);
                }
                if (aiTags.contains("wolf")) {
                    msgHolderView.ivWolf.setVisibility(0);
                } else {
                    msgHolderView.ivWolf.setVisibility(8);
                }
                if (aiTags.contains("babycry")) {
                    msgHolderView.ivCry.setVisibility(0);
                } else {
                    msgHolderView.ivCry.setVisibility(8);
                }
                if (aiTags.contains("dogbark")) {
                    msgHolderView.ivBark.setVisibility(0);
                } else {
                    msgHolderView.ivBark.setVisibility(8);
                }
                if (aiTags.contains("wild_animal")) {
                    msgHolderView.ivAnimal.setVisibility(0);
                } else {
                    msgHolderView.ivAnimal.setVisibility(8);
                }
                if (aiTags.contains("bird")) {
                    msgHolderView.ivBird.setVisibility(0);
                } else {
                    msgHolderView.ivBird.setVisibility(8);
                }
                if (aiTags.contains("babyfacedown")) {
                    msgHolderView.ivBabyLieDown.setVisibility(0);
                } else {
                    msgHolderView.ivBabyLieDown.setVisibility(8);
                }
                if (aiTags.contains("babyfaceocc")) {
                    msgHolderView.ivBabyCoverFace.setVisibility(0);
                } else {
                    msgHolderView.ivBabyCoverFace.setVisibility(8);
                }
                if (aiTags.contains("babysmile")) {
                    msgHolderView.ivBabySmile.setVisibility(0);
                } else {
                    msgHolderView.ivBabySmile.setVisibility(8);
                }
                if (aiTags.contains("baby--")) {
                    msgHolderView.ivBaby.setVisibility(0);
                } else {
                    msgHolderView.ivBaby.setVisibility(8);
                }
                if (aiTags.contains("babyvomit")) {
                    msgHolderView.ivBabyVomit.setVisibility(0);
                } else {
                    msgHolderView.ivBabyVomit.setVisibility(8);
                }
                if (aiTags.contains("bicycle")) {
                    msgHolderView.ivBicycle.setVisibility(0);
                } else {
                    msgHolderView.ivBicycle.setVisibility(8);
                }
                // contains("animal") is true whenever wild_animal was seen. ivAnimal2 is turned on
                // only if ivAnimal is still gone; otherwise it keeps the hidden state set above.
                if (aiTags.contains("animal")) {
                    if (msgHolderView.ivAnimal.getVisibility() == 8) {
                        msgHolderView.ivAnimal2.setVisibility(0);
                    }
                } else {
                    msgHolderView.ivAnimal2.setVisibility(8);
                }
                // Custom tags also replace the type text that bindAlarmMessage wrote earlier.
                if (!TextUtils.isEmpty(customTags)) {
                    msgHolderView.ivCustom.setVisibility(0);
                    msgHolderView.text_type_v.setText(customTags);
                } else {
                    msgHolderView.ivCustom.setVisibility(8);
                }
            }
        }
        // Images are reset on every bind because the fallback below may have swapped in local
        // variants on this recycled holder. Four badges get back the drawables captured in the
        // holder.
        msgHolderView.ivAiCar.setImageResource(R.mipmap.ic_message_ai_filter_car);
        msgHolderView.ivAiPet.setImageResource(R.mipmap.ic_message_ai_filter_pet);
        msgHolderView.ivAiFire.setImageResource(R.mipmap.ic_message_ai_filter_fire);
        msgHolderView.ivAiPackage.setImageDrawable(msgHolderView.defAiPackage);
        msgHolderView.ivAiPerson.setImageDrawable(msgHolderView.defAiPerson);
        msgHolderView.ivBicycle.setImageDrawable(msgHolderView.defBicycle);
        msgHolderView.ivAnimal2.setImageDrawable(msgHolderView.defAnimal2);
        // Falls back to the alert type only when no built-in or custom video tag was found; image
        // messages always reach this test, since they never fill aiTags. Types 17, 18 and 39
        // always switch to the local image. Types 19, 20, 56 and 55 switch only when
        // ConfigUtils.isRegionTest is true, and otherwise keep the default restored above.
        if (TextUtils.isEmpty(aiTags) && TextUtils.isEmpty(customTags)) {
            if (deviceAlarmMessage.getImageAlertType() == 17) {
                msgHolderView.ivAiCar.setVisibility(0);
                msgHolderView.ivAiCar.setImageResource(R.drawable.ic_message_ai_filter_car_local);
            } else if (deviceAlarmMessage.getImageAlertType() == 18) {
                msgHolderView.ivAiPet.setVisibility(0);
                msgHolderView.ivAiPet.setImageResource(R.drawable.ic_message_ai_filter_pet_local);
            } else if (deviceAlarmMessage.getImageAlertType() == 19) {
                msgHolderView.ivAiPackage.setVisibility(0);
                if (ConfigUtils.isRegionTest()) {
                    msgHolderView.ivAiPackage.setImageResource(R.drawable.ic_message_ai_filter_package_local);
                }
            } else if (deviceAlarmMessage.getImageAlertType() == 20) {
                msgHolderView.ivAiPerson.setVisibility(0);
                if (ConfigUtils.isRegionTest()) {
                    msgHolderView.ivAiPerson.setImageResource(R.drawable.ic_message_ai_filter_person_local);
                }
            } else if (deviceAlarmMessage.getImageAlertType() == 39) {
                msgHolderView.ivAiFire.setVisibility(0);
                msgHolderView.ivAiFire.setImageResource(R.drawable.ic_message_ai_filter_fire_local);
            } else if (deviceAlarmMessage.getImageAlertType() == 56) {
                msgHolderView.ivBicycle.setVisibility(0);
                if (ConfigUtils.isRegionTest()) {
                    msgHolderView.ivBicycle.setImageResource(R.drawable.icon_bicycle_ai_local);
                }
            } else if (deviceAlarmMessage.getImageAlertType() == 55) {
                msgHolderView.ivAnimal2.setVisibility(0);
                if (ConfigUtils.isRegionTest()) {
                    msgHolderView.ivAnimal2.setImageResource(R.drawable.ic_animal_local);
                }
            }
        }
        // The play icon and duration appear only when the message has at least one video URL. The
        // duration text is written only then, so a hidden tv_duration may keep older text.
        msgHolderView.setVisible(R.id.iv_video_play, deviceAlarmMessage.getVideoUrl() != null && deviceAlarmMessage.getVideoUrl().size() > 0);
        msgHolderView.setVisible(R.id.tv_duration, deviceAlarmMessage.getVideoUrl() != null && deviceAlarmMessage.getVideoUrl().size() > 0);
        if (deviceAlarmMessage.getVideoUrl() != null && deviceAlarmMessage.getVideoUrl().size() > 0) {
            msgHolderView.tvDuration.setText(VideoProcessor.formatDuration(deviceAlarmMessage.getVideoDuration()));
        }
        // layout_play shows when the camera has an SD card or is not shared as a friend; for an
        // unmatched camera, both checks read the new CameraInfo's defaults.
        if (CameraInfoUtils.hasSdCard(cameraInfo) || !cameraInfo.isAsFriend()) {
            msgHolderView.layout_play.setVisibility(0);
        } else {
            msgHolderView.layout_play.setVisibility(8);
        }
        // In select mode the play area is made not clickable. Otherwise a new
        // AlarmImageClickListener is attached for this message, camera and holder.
        if (this.selectMode) {
            msgHolderView.layout_play.setClickable(false);
        } else {
            msgHolderView.layout_play.setClickable(true);
            msgHolderView.layout_play.setOnClickListener(new AlarmImageClickListener(this, deviceAlarmMessage2, cameraInfo, msgHolderView));
        }
        String imageUrl1 = deviceAlarmMessage.getImageUrl1();
        // The preview shows unless the camera is an NVR and the message has no imageUrl1. In that
        // case it becomes INVISIBLE, which keeps its space, and the play icon is hidden.
        if (!CameraInfoUtils.isNvrDevice(cameraInfo) || !CommonUtils.isEmptyOrNullString(deviceAlarmMessage.getImageUrl1())) {
            msgHolderView.img_pre.setVisibility(0);
            // A decErr URL gets the encoded-image placeholder and no play icon. Otherwise the URL
            // comes from the parsed alarm image when the camera's getMsc is non-empty, or from
            // imageUrl1, and any decErr marker is stripped before it is turned into a file URI.
            if (StorageManager.isDecErr(imageUrl1)) {
                msgHolderView.img_pre.setActualImageResource(R.drawable.ic_encoded_img);
                msgHolderView.setVisible(R.id.iv_video_play, false);
            } else {
                String previewUrl = StorageManager.stripDecErr(!TextUtils.isEmpty(cameraInfo.getMsc())
                        ? (String) CommonUtils2.parseAlarmImage(deviceAlarmMessage2).imageUrl : imageUrl1);
                msgHolderView.img_pre.setImageURI(StorageManager.getFileUri(this.mContext, previewUrl));
            }
        } else {
            msgHolderView.img_pre.setVisibility(4);
            msgHolderView.setVisible(R.id.iv_video_play, false);
        }
        // Runs last, so it overrides the earlier visibility settings: for device type 15 the type
        // icon is always hidden.
        if (msgHolderView.btn_paly.getVisibility() == 0 && cameraInfo.getDevTypeID() == 15) {
            msgHolderView.btn_paly.setVisibility(8);
        }
    }
}
