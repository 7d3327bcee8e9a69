/*
 * Fills a RecyclerView list of one device's alarm messages, using BaseQuickAdapter and a single
 * row layout, item_message_detail_new, which carries a lock-log section, a cloud-entry section and
 * a normal message section. When isLockLog is set, each row becomes a lock-event entry. Otherwise
 * a row is either a cloud-entry card or an alarm card with a time, AI category icons, an optional
 * AI description and a preview image. onCreateDefViewHolder builds a MsgHolderView and convert
 * fills it from a DeviceAlarmMessage. Item click listeners are wrapped in
 * MessageDeviceItemClickListener, and onItemClickHandle checks image decryption, opens a viewer
 * and marks the message read. Edit-mode selection lives in each message's delMsgFlag: convert
 * draws 1 as unselected, while deleteSelected and getSelectedItems count only 2 as selected. The
 * alarm-card path and the click handler read cameraInfo without a null check, so setCameraInfo has
 * to run first.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.module_map_google.fragemnt.ActionRunnable;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.LockMessageBean;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.view.activity.message.ImageFeedbackActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.cache2.EventReporter;
import app.zaldavo.HuntingPreviewView;
import app.cloud.callback.CloudPackageUtils;
import app.core.ChannelUtils;
import app.core.VideoProcessor;
import com.fenrofen.base.util.db.AlertMsgDb;
import app.device.Base64Codec;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.MediaKeys;
import app.device.PreferenceStore;
import app.dispatch6.ChannelHolder;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.SettingsStore;
import app.util.StorageManager;

import org.joda.time.DateTime;

/**
 * Rows are DeviceAlarmMessage objects from the base adapter's data list; every row is created as a
 * MsgHolderView even though the declared holder type is BaseViewHolder.
 */
public class MessageDeviceAdapterNew extends BaseQuickAdapter<DeviceAlarmMessage, BaseViewHolder> {
    /**
     * Only openCloudEntry reads this context; every other path uses the base adapter's mContext
     * for strings, colors and starting activities.
     */
    public final Context context;
    /**
     * onItemClickHandle also casts this object to Fragment when it opens the feedback or pager
     * screen, so the object supplied has to be a Fragment for those branches to work.
     */
    public final HuntingPreviewView callback;
    /**
     * Read on each bind, so toggling it changes only rows that are rebound afterward; in edit mode
     * the preview is disabled and the play area stops taking clicks.
     */
    public boolean isEditMode;
    /**
     * Created lazily on the first read-mark in onItemClickHandle and reused after that.
     */
    public AlertMsgDb deleteHelper;
    public CameraInfo cameraInfo;
    /**
     * Fixed for the adapter's lifetime; convert uses it to decide whether a row is drawn as a lock
     * log or as an alarm card.
     */
    public final boolean isLockLog;
    /**
     * Supplies the context for the decryption-failure dialog; while it is null, that dialog is
     * skipped and the click continues as if the image were readable.
     */
    public ChannelHolder listener;

    /**
     * Every row inflates the same layout; which variant is shown is chosen later in convert.
     */
    public MessageDeviceAdapterNew(Context context, HuntingPreviewView callback, boolean isLockLog) {
        super(R.layout.item_message_detail_new);
        this.context = context;
        this.callback = callback;
        this.isLockLog = isLockLog;
    }

    /**
     * No redraw is triggered. The rotation used to size the preview is read only when a holder is
     * created, so holders built before this call keep their old size.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    // 跳转云服务页面
    public static void openCloudEntry(MessageDeviceAdapterNew adapter) {
        // The boolean passed is whether cameraInfo.getEvt() equals 1, and the extras come from the
        // same cameraInfo, so a null cameraInfo fails here with a NullPointerException.
        Intent intent = CloudPackageUtils.getCouponOrCloudStatusIntent(adapter.context, adapter.cameraInfo.getEvt() == 1);
        intent.putExtras(CloudPackageUtils.buildPackageBundle(adapter.cameraInfo, null, 0, true, 0));
        // The activity is started from the inherited mContext, while the intent was built with the
        // constructor's context.
        adapter.mContext.startActivity(intent);
    }

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Every listener set from outside is wrapped, so clicks pass through
        // MessageDeviceItemClickListener first.
        super.setOnItemClickListener(new MessageDeviceItemClickListener(this, listener));
    }

    /**
     * The steps run in a fixed order: bounds check, the encrypted-image checks that may show a
     * dialog and stop, the UVD empty-image guard, the choice of screen, the custom-tag report and
     * finally the read mark. Every early return leaves the message unread.
     */
    public static void onItemClickHandle(MessageDeviceAdapterNew adapter, int position) {
        HuntingPreviewView callback = adapter.callback;
        // Positions at or past the data size are ignored; nothing else guards the index.
        if (position >= adapter.getData().size()) {
            return;
        }
        DeviceAlarmMessage message = adapter.getData().get(position);

        //处理加密图片
        DeviceAlarmMessage alarmMessage = adapter.getItem(position);
        // An imageUrl1 already flagged by isDecErr opens MessageDialog with a handler built from
        // the holder, this position and 23, and then stops; with no listener set, the click
        // continues to the code below.
        if (StorageManager.isDecErr(alarmMessage.getImageUrl1())) {
            ChannelHolder holder = adapter.listener;
            if (holder != null) {
                new MessageDialog((Context) holder.host,
                        new androidx.constraintlayout.widget.o00oO0o_2(holder, position, 23)).show();
                return;
            }
        } else {
            // This check reads getImageUrl(), not getImageUrl1(). It applies only to messages that
            // have an event time and whose URL uses the newer encryption version.
            String imgUrl = alarmMessage.getImageUrl();
            if (!TextUtils.isEmpty(alarmMessage.getEventTime()) && !TextUtils.isEmpty(imgUrl) && StorageManager.isNewEncVersion(imgUrl)) {
                try {
                    // Candidate passwords come from three places: the cloud password set for this
                    // serial number, the stored video password under DEVICE_VIDEO_PASSWORD_PREFIX
                    // plus the serial, and a media key derived from cameraInfo's extra when that
                    // is non-empty.
                    Set<String> sns = AppUtils.getCloudPwdSns(adapter.cameraInfo.getSnNum());
                    // An empty result is replaced by a new HashSet before anything is added to it.
                    if (sns.isEmpty()) {
                        sns = new HashSet<>();
                    }
                    String key = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + adapter.cameraInfo.getSnNum();
                    String pwd = PreferenceStore.PasswordKeyHasher.getString(key);
                    if (!TextUtils.isEmpty(pwd)) {
                        sns.add(pwd);
                    }
                    if (!TextUtils.isEmpty(adapter.cameraInfo.getExtra())) {
                        String extraPwd = MediaKeys.getMediaKey(adapter.cameraInfo.getSnNum(), adapter.cameraInfo.getExtra());
                        FileLogger.logWarn(TAG, "handleDecErrorImg extra key added");
                        sns.add(extraPwd);
                    }
                    // 逐个尝试密码，全部失败时弹出提示
                    boolean matched = false;
                    // A candidate matches when commonCheckMediaPwd returns 0. Empty candidates are
                    // skipped and the first match ends the search; with an empty set, matched
                    // stays false.
                    for (String pwd1 : sns) {
                        if (!TextUtils.isEmpty(pwd1)
                                && FenrofenMediaUtil.commonCheckMediaPwd(0, imgUrl, StorageManager.getEncVersion(imgUrl), pwd1) == 0) {
                            matched = true;
                            break;
                        }
                    }
                    // The dialog appears only when no password matched; if listener is null, the
                    // click goes on to the viewer instead.
                    if (!matched) {
                        ChannelHolder holder = adapter.listener;
                        if (holder != null) {
                            new MessageDialog((Context) holder.host,
                                    new androidx.constraintlayout.widget.o00oO0o_2(holder, position, 23)).show();
                            return;
                        }
                    }

                } catch (Exception e) {
                    // Any failure during the check is logged and swallowed, so the click falls
                    // through to the normal handling below.
                    e.printStackTrace();
                    FileLogger.logError(TAG, "jpgxx --- v1 ... ERR! " + e.getMessage());
                }
            }
        }

        DeviceAlarmMessage alarm = adapter.getItem(position);
        boolean isEmptyImage = false;
        // This guard applies only to UVD devices. Alert types 42 and 46 always count as empty and
        // block the click, and other types block it only when imageUrl1 is empty. Devices without
        // the feature never stop here.
        if (CameraInfoUtils.hasUvdFeature(adapter.cameraInfo)) {
            switch (alarm.getImageAlertType()) {
                case 42:
                case 46:
                    isEmptyImage = true;
                    break;
                default:
                    isEmptyImage = CommonUtils.isEmptyOrNullString(alarm.getImageUrl1());
                    break;
            }
        }
        if (isEmptyImage) {
            return;
        }

        // canUpdateReaded becomes true only when a screen is opened or the callback is told the
        // position. A message with an event time goes to onChannelChanged, an AI image without one
        // goes to ImageFeedbackActivity, and anything else goes to ImagePagerActivity unless it is
        // an NVR message without an image.
        boolean canUpdateReaded = false;
        if (!TextUtils.isEmpty(message.getEventTime())) {
            callback.onChannelChanged(position);
            canUpdateReaded = true;
        } else if (isAiImage(message)) {
            ImageFeedbackActivity.startFromFragment((Fragment) callback, position, message);
            canUpdateReaded = true;
        } else {
            String imgUrl = message.getImageUrl1();
            boolean isInvalidNvrImage = CameraInfoUtils.isNvrDevice(adapter.cameraInfo) && CommonUtils.isEmptyOrNullString(imgUrl);
            if (!isInvalidNvrImage) {
                // The pager receives the whole data list and the position, plus the camera's
                // serial number and extra.
                ImagePagerActivity.startFromFragment((Fragment) callback, adapter.getData(), position, adapter.cameraInfo.getSnNum(), adapter.cameraInfo.getExtra());
                canUpdateReaded = true;
            }
        }
        // Messages that carry custom AI tags are reported with the device id and the message id,
        // whether or not a screen was opened.
        if (message.getCustomAiTagList() != null && !message.getCustomAiTagList().isEmpty()) {
            String deviceID = adapter.cameraInfo.getDeviceID();
            String msgId = "" + message.getMsgID();
            androidx.core.provider.OooO0o_2.OooOooO(EventReporter.CUSTOM_AI_TAG_MESSAGE, "devid", deviceID, "msgid", msgId);
        }
        // The read state is written to AlertMsgDb and copied into the in-memory item as Y. The row
        // is then redrawn, so convert no longer treats it as unread, since that needs exactly N.
        if (canUpdateReaded) {
            if (adapter.deleteHelper == null) {
                adapter.deleteHelper = AlertMsgDb.getInstance(adapter.mContext);
            }
            adapter.deleteHelper.updateAlertMsgIsRead(message.getMsgID());
            adapter.getData().get(position).setIsRead("Y");
            adapter.notifyItemChanged(position);
        }

    }

    /**
     * Decides whether a message's image is one of its AI images by substring match: an imageUrl1
     * of a/b/c.jpg matches an AiInfo whose imgUrl is b/c.jpg. A null message, an empty imageUrl1
     * or an empty AI list gives false, and an AiInfo with an empty imgUrl matches any non-empty
     * imageUrl1.
     */
    public static boolean isAiImage(DeviceAlarmMessage message) {
        if (message == null || TextUtils.isEmpty(message.getImageUrl1())) {
            return false;
        }
        List<AiInfo> aiInfoList = message.getAiInfoList();
        if (aiInfoList == null || aiInfoList.size() <= 0) {
            return false;
        }
        for (AiInfo aiInfo : aiInfoList) {
            if (message.getImageUrl1().contains(aiInfo.imgUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the same delMsgFlag on every message and redraws all rows; passing 1 draws every row
     * unselected, and passing 2 marks every row as selected for deleteSelected.
     */
    public void setAllDelFlag(int flag) {
        for (DeviceAlarmMessage message : getData()) {
            message.setDelMsgFlag(flag);
        }
        notifyDataSetChanged();
    }

    /**
     * Splits the data by delMsgFlag, where only 2 counts as selected. The selected messages go to
     * an ActionRunnable on a new thread, and the list shows the remaining ones at once without
     * waiting for that thread.
     */
    public void deleteSelected() {
        ArrayList<DeviceAlarmMessage> remaining = new ArrayList<>();
        ArrayList<DeviceAlarmMessage> selected = new ArrayList<>();
        for (DeviceAlarmMessage message : getData()) {
            if (message.getDelMsgFlag() != 2) {
                remaining.add(message);
                continue;
            }
            selected.add(message);
        }
        new Thread(new ActionRunnable(2, this, selected)).start();
        // remaining is a separate list, so clearing the old data first does not empty what
        // setNewData receives.
        getData().clear();
        setNewData(remaining);
    }

    /**
     * Changes only the in-memory isRead of the selected messages. Unlike onItemClickHandle, it
     * neither writes AlertMsgDb nor redraws rows, so rows show the change only when they are
     * rebound.
     */
    public void markSelectedRead() {
        if (getData() == null || getData().size() == 0) {
            return;
        }
        ArrayList<DeviceAlarmMessage> messages = getSelectedItems();
        for (DeviceAlarmMessage message : messages) {
            message.setIsRead("Y");
        }
    }


    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The adapter's holder type is BaseViewHolder, so the row's view is held in the adapter's own holder.
        MsgHolderView msgHolderView = new MsgHolderView(super.onCreateDefViewHolder(parent, viewType).itemView);
        // For a camera rotated 90 or 270 degrees, the preview width is set to 13/16 of its height
        // using integer division; a height of 160 gives a width of 130. This assumes the layout
        // gives the preview a fixed pixel height.
        int rotation = CameraInfoUtils.getRotation(cameraInfo);
        if (rotation == 90 || rotation == 270) {
            ViewGroup.LayoutParams layoutParams = msgHolderView.img_pre.getLayoutParams();
            layoutParams.width = layoutParams.height * 13 / 16;
            msgHolderView.img_pre.setLayoutParams(layoutParams);
        }
        return msgHolderView;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceAlarmMessage item) {
        // The cast holds because onCreateDefViewHolder always returns a MsgHolderView.
        convert((MsgHolderView) helper, item);
    }

    /**
     * Returns false as soon as a checked row has delMsgFlag 0 or 1, and true for an empty list.
     * When the item count differs from the data size, the index equal to the last item position is
     * skipped, and a one-message list returns false.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < getDataCount(); i++) {
            if ((getItemCount() == getData().size() || i != getItemCount() - 1)
                    && (getItemCount() != getData().size() && getData().size() == 1
                    || getData().get(i).getDelMsgFlag() == 1 || getData().get(i).getDelMsgFlag() == 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fields are set or reset on every call because holders are recycled; a field left untouched
     * would still show the previous message's state.
     */
    public void convert(MsgHolderView msgHolderView, DeviceAlarmMessage item) {
        if (isLockLog) {
            // 锁日志列表item
            msgHolderView.layoutMessage.setVisibility(View.GONE);
            msgHolderView.cl_lock_log_message.setVisibility(View.VISIBLE);
            String eventTime = item.getEventTime();
            // eventTime must carry the time of day at characters 8 to 13: the digits 123456 there
            // are shown as 12:34:56, and a shorter string throws StringIndexOutOfBoundsException.
            String time = (eventTime.substring(8, 10) + ":" + eventTime.substring(10, 12) + ":" + eventTime.substring(12, 14));
            msgHolderView.tv_log_time.setText(time);
            // Outside edit mode the checkbox is hidden; in edit mode any flag other than 1,
            // including 0, shows the selected icon.
            if (!isEditMode) {
                msgHolderView.select_img_lock_log.setVisibility(View.GONE);
            } else {
                //未选中
                if (item.getDelMsgFlag() == 1) {
                    msgHolderView.select_img_lock_log.setVisibility(View.VISIBLE);
                    msgHolderView.select_img_lock_log.setImageResource(R.drawable.ic_mode_select);
                } else {//已选中
                    msgHolderView.select_img_lock_log.setImageResource(R.drawable.ic_mode_selected);
                    msgHolderView.select_img_lock_log.setVisibility(View.VISIBLE);
                }
            }
            int messageType = item.getMessageType();
            LockMessageBean contentDTO = item.getContent();
            // Defaults for an unknown messageType are the generic title text and no icon. The
            // content text is cleared so a recycled row does not keep an old line.
            String result = mContext.getString(R.string.add_operation_title);
            msgHolderView.iv_icon.setImageDrawable(null);
            msgHolderView.tv_log_content.setText("");
            if (messageType == 1){//开门
                msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_open);
                result = mContext.getString(R.string.com_unlock);
            }else if (messageType == 2){//关门
                result = mContext.getString(R.string.device_status_lock);
                msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_close);
            }else if (messageType == 3){//锁门
                result = mContext.getString(R.string.device_status_lockin);
                msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_close);
            }else if (messageType == 4){//解锁
                result = mContext.getString(R.string.device_status_cancel_lockin);
                msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_open);
            }else if (messageType == 5){//锁门后重试开关次数到达上限
                result = mContext.getString(R.string.device_status_exceeded_limit2);
                msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_failed);
            }else if (messageType == 6){//宠物模式
                result = mContext.getString(R.string.device_setting_call_pet);
                msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_close);
            }else if (messageType == 7){//锁门检测不确定
                result = mContext.getString(R.string.com_detected_lock_not_locked);
                msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_failed);
            }
            // A failed operation (errid 1) keeps the action text but appends the failure word and
            // forces the failed icon, overriding the icon picked above.
            if (contentDTO!=null){
                if (contentDTO.getErrid() == 1){//失败
                    msgHolderView.iv_icon.setImageResource(R.drawable.icon_log_lock_failed);
                    result = result + " " + mContext.getString(R.string.toast_fail);
                }
                int type = contentDTO.getType();
                int mode = contentDTO.getMode();
                // Type 1 means a named user acting through a channel (modes 1–5). Type 2 means a
                // credential with a stored alias (modes 6–8 and 15). Type 3 means no user.
                // Unmatched modes leave the text empty.
                if (type == 1){
                    // Without a nickname, a type 1 entry keeps the empty content text.
                    if (!android.text.TextUtils.isEmpty(contentDTO.getNickname())) {
                        String nick = contentDTO.getNickname();
                        // Each mode fills com_user_format with the nickname, a channel label and
                        // the action text; modes outside 1 to 5 leave the text empty.
                        if (mode == 1){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format), nick, "APP", result));
                        }else if (mode == 2){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format), nick, mContext.getString(R.string.privacy_policy_bluetooth), result));
                        }else if (mode == 3){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format), nick, "Amazon Alexa", result));
                        }else if (mode == 4){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format), nick,  "Google Voice Assistant", result));
                        }else if (mode == 5){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format), nick, "HomeKit", result));
                        }
                    }
                }else if (type == 2){
                    if (!android.text.TextUtils.isEmpty(contentDTO.getAlias())) {
                        // The stored alias goes through Base64Codec.decodeOrSelf before display.
                        // Modes 7, 8 and 15 use the longer format, which also includes the
                        // credential's name from getName().
                        String alias = Base64Codec.decodeOrSelf(contentDTO.getAlias());
                        if (mode == 6){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format), alias, mContext.getString(R.string.user_password), result));
                        }else if (mode == 7){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format_full), alias, mContext.getString(R.string.device_lock_finger), contentDTO.getName(), result));
                        }else if (mode == 8){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format_full),alias, mContext.getString(R.string.device_lock_iccard), contentDTO.getName(), result));
                        }else if (mode == 15){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_user_format_full),alias, mContext.getString(R.string.device_palm_vein), contentDTO.getName(), result));
                        }
                    }
                }else if (type == 3){
                    // With no user, lock-limit events (messageType 5) name the kind of credential,
                    // while other events name the physical or automatic trigger for modes 9 to 14.
                    if (messageType == 5){
                        if (mode == 6){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_password_format), result));
                        }else if (mode == 7){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_fingerprint_format), result));
                        }else if (mode == 8){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_ic_card_format), result));
                        }else if (mode == 15){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_palm_vein_format), result));
                        }
                    }else {
                        if (mode == 9){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_inner_door_button), result));
                        }else if (mode == 10){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_outer_door_button), result));
                        }else if (mode == 11){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_knob), result));
                        }else if (mode == 12){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_key_format), result));
                        }else if (mode == 13){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_auto_format), result));
                        }else if (mode == 14){
                            msgHolderView.tv_log_content.setText(String.format(mContext.getString(R.string.com_manual_format), result));
                        }
                    }

                }
            }

        } else {
            // The switch is read from preferences on every bind, keyed by user and device; the
            // description shows only when the message has one and the switch is not set.
            boolean isClose = PreferenceStore.getBoolean(CommonUtils2.prefixWithUserId("close_ai_description" + cameraInfo.getDeviceID()));
            /** 卡片展示AI描述，若用户关闭设备AI描述开关，不显示AI描述文字 */
            if (CommonUtils3.isValidString(item.getAiDescription()) && !isClose) {
                msgHolderView.tvDescriptionLine.setVisibility(View.VISIBLE);
                msgHolderView.tvDescription.setVisibility(View.VISIBLE);
                msgHolderView.tvDescription.setText(item.getAiDescription());
                // 中国用户显示由AI生成
                if (CommonUtils2.isChinaUser()) {
                    msgHolderView.tvGeneratedByAi.setVisibility(View.VISIBLE);
                    // 隐藏tips图标
                    msgHolderView.tvDescription.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    msgHolderView.tvGeneratedByAi.setVisibility(View.GONE);
                }
            } else {
                msgHolderView.tvDescriptionLine.setVisibility(View.GONE);
                msgHolderView.tvDescription.setVisibility(View.GONE);
                msgHolderView.tvGeneratedByAi.setVisibility(View.GONE);
            }

            /** 云头图卡片 */
            if (item.isCloudCard()) {
                // Cloud cards replace the whole message section. The delete listener receives the
                // per-user, per-device preference key, the count read under that key and 1, and
                // the card itself uses ClickActionListener with 15.
                String key = CommonUtils2.prefixWithUserId(cameraInfo.getDeviceID()) + "cloudEntryMessage";
                long count = PreferenceStore.PasswordKeyHasher.readLong(3L, key);
                msgHolderView.layoutCloudEntryMessage.setVisibility(View.VISIBLE);
                msgHolderView.layoutMessage.setVisibility(View.GONE);
                msgHolderView.ivCloudEntryDelete.setOnClickListener(new DeleteItemClickListener(this, key, count, 1));
                msgHolderView.layoutCloudEntryMessage.setOnClickListener(new ClickActionListener(this, 15));
            } else {
                msgHolderView.layoutCloudEntryMessage.setVisibility(View.GONE);
                msgHolderView.layoutMessage.setVisibility(View.VISIBLE);
                // Only an isRead value of exactly N is drawn as unread.
                boolean isUnread = !item.getIsRead().isEmpty() && item.getIsRead().equals("N");
                // bindAlarmMessage receives the channel icon and the type label; the custom-tag
                // code below may overwrite that label.
                ChannelUtils.INSTANCE.bindAlarmMessage(item, msgHolderView.btn_paly, msgHolderView.text_type_v, isUnread, mContext, 0);

                // Alert type 3 gets an extra call line: the answering user's name in gray, or the
                // missed-call text in the unread color when no user is set.
                if (item.getImageAlertType() == 3) {
                    if (!TextUtils.isEmpty(item.getCallbackUser())) {
                        msgHolderView.tv_type_extra.setText(item.getCallbackUser() + " " + mContext.getString(R.string.answered_call));
                        msgHolderView.tv_type_extra.setTextColor(mContext.getColor(R.color.light_gray));
                    } else {
                        msgHolderView.tv_type_extra.setTextColor(mContext.getColor(R.color.text_message_unread));
                        msgHolderView.tv_type_extra.setText(R.string.missed_call);
                    }
                    msgHolderView.tv_type_extra.setVisibility(View.VISIBLE);
                } else {
                    msgHolderView.tv_type_extra.setVisibility(View.GONE);
                }

                //编辑模式
                if (!isEditMode) {
                    // Out of edit mode the channel icon comes back and the preview takes clicks
                    // again; in edit mode the checkbox takes the icon's place.
                    msgHolderView.btn_paly.setVisibility(View.VISIBLE);
                    msgHolderView.select_img.setVisibility(View.GONE);
                    msgHolderView.img_pre.setEnabled(true);
                } else {
                    msgHolderView.img_pre.setEnabled(false);
                    if (item.getDelMsgFlag() == 1) { //未选中
                        msgHolderView.btn_paly.setVisibility(View.GONE);
                        msgHolderView.select_img.setVisibility(View.VISIBLE);
                        msgHolderView.select_img.setImageResource(R.drawable.ic_mode_select);
                    } else { //已选中
                        msgHolderView.btn_paly.setVisibility(View.GONE);
                        msgHolderView.select_img.setImageResource(R.drawable.ic_mode_selected);
                        msgHolderView.select_img.setVisibility(View.VISIBLE);
                    }
                }
                // The tip is hidden first and then set for alert types 42, 44, 45 and 46; any
                // other type keeps it hidden.
                msgHolderView.tv_tip.setVisibility(View.GONE);
                if (item.getImageAlertType() == 42) {
                    msgHolderView.tv_tip.setText(R.string.com_food_delivery_empty_tip);
                    msgHolderView.tv_tip.setVisibility(View.VISIBLE);
                }
                if (item.getImageAlertType() == 44) {
                    msgHolderView.tv_tip.setText(R.string.com_food_delivery_fail);
                    msgHolderView.tv_tip.setVisibility(View.VISIBLE);
                } else if (item.getImageAlertType() == 45) {
                    msgHolderView.tv_tip.setText(R.string.com_food_delivery_cancel_tip);
                    msgHolderView.tv_tip.setVisibility(View.VISIBLE);
                } else if (item.getImageAlertType() == 46) {
                    msgHolderView.tv_tip.setText(R.string.com_food_delivery_stuck_tip);
                    msgHolderView.tv_tip.setVisibility(View.VISIBLE);
                }

                // createDate is split on a space, and its second part is shown as the time. A
                // 12-hour display needs both the setting value 1 and getTtp() above 0; then
                // 13:05:09 becomes 01:05:09 PM, with English AM and PM markers. The date passed to
                // DateTime is fixed and only carries the parsed time.
                if (CommonUtils3.isValidString(item.getCreateDate())) {
                    String[] strs = item.getCreateDate().split(" ");
                    if (strs.length >= 2) {
                        SettingsStore.getCacheInstance();
                        if (SettingsStore.get12HourFormat() == 1) {
                            if (cameraInfo.getTtp() > 0) {
                                int hour = Integer.parseInt(strs[1].split(":")[0]);
                                int minutes = Integer.parseInt(strs[1].split(":")[1]);
                                int second = Integer.parseInt(strs[1].split(":")[2]);
                                DateTime dateTime = new DateTime(2020, 1, 1, hour, minutes, second);
                                String date12 = dateTime.toString("hh:mm:ss a", Locale.ENGLISH);
                                msgHolderView.txt_time_v.setText(date12);
                            } else {
                                msgHolderView.txt_time_v.setText(strs[1]);
                            }
                        } else {
                            msgHolderView.txt_time_v.setText(strs[1]);
                        }
                    }
                }
                // All category icons are hidden before the branches below show the ones this
                // message needs, so a recycled row never keeps a stale icon.
                msgHolderView.ivAiPerson.setVisibility(View.GONE);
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
                msgHolderView.ivFall.setVisibility(View.GONE);
                msgHolderView.ivDeer.setVisibility(View.GONE);
                msgHolderView.ivTurkey.setVisibility(View.GONE);
                msgHolderView.ivBear.setVisibility(View.GONE);
                msgHolderView.ivBoar.setVisibility(View.GONE);
                msgHolderView.ivBobcat.setVisibility(View.GONE);
                msgHolderView.ivWolf.setVisibility(View.GONE);
                msgHolderView.ivCustom.setVisibility(View.GONE);

                msgHolderView.ivBicycle.setVisibility(View.GONE);
                msgHolderView.ivAnimal2.setVisibility(View.GONE);
                String tempType = "";
                String tempCustomType = "";
                // Messages without an event time show icons only from getAiInfoTypeList, and only
                // when isAiImage confirms an AI image. tempType stays empty on this path, so the
                // alert-type fallback further down can still add an icon.
                if (TextUtils.isEmpty(item.getEventTime())) {
                    List<String> types = item.getAiInfoTypeList();
                    msgHolderView.ivAiPerson.setVisibility(View.GONE);
                    msgHolderView.ivAiCar.setVisibility(View.GONE);
                    msgHolderView.ivAiPet.setVisibility(View.GONE);
                    msgHolderView.ivAiPackage.setVisibility(View.GONE);
                    msgHolderView.ivAiFire.setVisibility(View.GONE);

                    msgHolderView.ivBicycle.setVisibility(View.GONE);
                    msgHolderView.ivAnimal2.setVisibility(View.GONE);

                    // This list uses its own names, person, packageAi and animal, which differ
                    // from the names used for video messages below.
                    if (isAiImage(item) && types != null && types.size() > 0) {
                        for (String type : types) {
                            if ("person".equals(type)) {
                                msgHolderView.ivAiPerson.setVisibility(View.VISIBLE);
                            } else if ("car".equals(type)) {
                                msgHolderView.ivAiCar.setVisibility(View.VISIBLE);
                            } else if ("pet".equals(type)) {
                                msgHolderView.ivAiPet.setVisibility(View.VISIBLE);
                            } else if ("packageAi".equals(type)) {
                                msgHolderView.ivAiPackage.setVisibility(View.VISIBLE);
                            } else if ("fire".equals(type)) {
                                msgHolderView.ivAiFire.setVisibility(View.VISIBLE);

                            } else if ("bicycle".equals(type)) {//自行车
                                msgHolderView.ivBicycle.setVisibility(View.VISIBLE);
                            } else if ("animal".equals(type)) {
                                msgHolderView.ivAnimal2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // There are two sources of AI labels. When cameraInfo.getMsc() is empty, the
                    // message's own AiVideoInfo list is preferred and getAiVideoInfos is the
                    // fallback; otherwise the order is reversed, and tips is replaced by the
                    // returned list.
                    ArrayList<AiVideoInfo> tips = new ArrayList<>();
                    if (TextUtils.isEmpty(cameraInfo.getMsc())) {
                        tips.addAll(item.getAiVideoInfoList());
                        if (tips.isEmpty()) {
                            tips.addAll(CommonUtils2.getAiVideoInfos(item));
                        }
                    } else {
                        tips = CommonUtils2.getAiVideoInfos(item);
                        if (tips.isEmpty()) {
                            tips.addAll(item.getAiVideoInfoList());
                        }
                    }

                    // Each recognised name is appended to tempType, and the icons below are chosen
                    // by substring search, so the order of names does not matter: people and car
                    // give peoplecar, which shows both the person and car icons.
                    if (tips.size() > 0) {
                        for (AiVideoInfo videoInfo : tips) {
                            // Custom tags are collected separately, each followed by a space; tags
                            // Cat and Dog give "Cat Dog ".
                            if (videoInfo.isAiCustomerTag) {
                                tempCustomType = tempCustomType + videoInfo.name + " ";
                            }
                            if ("people".equals(videoInfo.name)) {
                                tempType = tempType + "people";
                            }
                            if ("car".equals(videoInfo.name)) {
                                tempType = tempType + "car";
                            }
                            if ("pet".equals(videoInfo.name)) {
                                tempType = tempType + "pet";
                            }
                            if ("package".equals(videoInfo.name)) {
                                tempType = tempType + "package";
                            }
                            if ("fire".equals(videoInfo.name)) {
                                tempType = tempType + "fire";
                            }
                            if ("smokefire".equals(videoInfo.name)) {
                                tempType = tempType + "smokefire";
                            }
                            if ("fall".equals(videoInfo.name)) {
                                tempType = tempType + "fall";
                            }
                            if ("babycry".equals(videoInfo.name)) {
                                tempType = tempType + "babycry";
                            }
                            if ("dogbark".equals(videoInfo.name)) {
                                tempType = tempType + "dogbark";
                            }
                            if ("wild_animal".equals(videoInfo.name)) {
                                tempType = tempType + "wild_animal";
                            }

                            if ("bird".equals(videoInfo.name)) {
                                tempType = tempType + "bird";
                            }
                            if ("deer".equals(videoInfo.name)) {//鹿
                                tempType = tempType + "deer";
                            }
                            if ("turkey".equals(videoInfo.name)) {//火鸡
                                tempType = tempType + "turkey";
                            }
                            if ("bear".equals(videoInfo.name)) {//熊
                                tempType = tempType + "bear";
                            }
                            if ("wild_boar".equals(videoInfo.name)) {//野猪
                                tempType = tempType + "wild_boar";
                            }
                            if ("wild_cat".equals(videoInfo.name)) {//猫科动物
                                tempType = tempType + "wild_cat";
                            }
                            if ("wolf".equals(videoInfo.name)) {//野狼
                                tempType = tempType + "wolf";
                            }
                            if ("babyfacedown".equals(videoInfo.name)) {//趴睡
                                tempType = tempType + "babyfacedown";
                            }
                            if ("babyfaceocc".equals(videoInfo.name)) {//盖脸
                                tempType = tempType + "babyfaceocc";
                            }
                            if ("babysmile".equals(videoInfo.name)) {//微笑
                                tempType = tempType + "babysmile";
                            }
                            // baby is stored as baby-- because babycry, babysmile and the other
                            // baby names all contain baby; the marker keeps the plain baby icon
                            // from showing for them.
                            if ("baby".equals(videoInfo.name)) {//宝宝
                                tempType = tempType + "baby--";
                            }
                            if ("babyvomit".equals(videoInfo.name)) {//呕吐
                                tempType = tempType + "babyvomit";
                            }
                            if ("bicycle".equals(videoInfo.name)) {//自行车
                                tempType = tempType + "bicycle";
                            }

                        }
                        FileLogger.logWarn("sagsagsaged", item.getEventTime() + ":  " + tempType);

                        if (tempType.contains("people")) {
                            msgHolderView.ivAiPerson.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivAiPerson.setVisibility(View.GONE);
                        }

                        if (tempType.contains("car")) {
                            msgHolderView.ivAiCar.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivAiCar.setVisibility(View.GONE);
                        }

                        if (tempType.contains("pet")) {
                            msgHolderView.ivAiPet.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivAiPet.setVisibility(View.GONE);
                        }

                        if (tempType.contains("package")) {
                            msgHolderView.ivAiPackage.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivAiPackage.setVisibility(View.GONE);
                        }

                        // smokefire contains fire, so either name shows the same fire icon.
                        if (tempType.contains("fire") || tempType.contains("smokefire")) {
                            msgHolderView.ivAiFire.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivAiFire.setVisibility(View.GONE);
                        }
                        if (tempType.contains("fall")) {
                            msgHolderView.ivFall.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivFall.setVisibility(View.GONE);
                        }

                        if (tempType.contains("deer")) {
                            msgHolderView.ivDeer.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivDeer.setVisibility(View.GONE);
                        }
                        if (tempType.contains("turkey")) {
                            msgHolderView.ivTurkey.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivTurkey.setVisibility(View.GONE);
                        }
                        if (tempType.contains("bear")) {
                            msgHolderView.ivBear.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBear.setVisibility(View.GONE);
                        }
                        if (tempType.contains("wild_boar")) {
                            msgHolderView.ivBoar.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBoar.setVisibility(View.GONE);
                        }
                        if (tempType.contains("wild_cat")) {
                            msgHolderView.ivBobcat.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBobcat.setVisibility(View.GONE);
                        }
                        if (tempType.contains("wolf")) {
                            msgHolderView.ivWolf.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivWolf.setVisibility(View.GONE);
                        }
                        if (tempType.contains("babycry")) {
                            msgHolderView.ivCry.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivCry.setVisibility(View.GONE);
                        }
                        if (tempType.contains("dogbark")) {
                            msgHolderView.ivBark.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBark.setVisibility(View.GONE);
                        }
                        if (tempType.contains("wild_animal")) {
                            msgHolderView.ivAnimal.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivAnimal.setVisibility(View.GONE);
                        }
                        if (tempType.contains("bird")) {
                            msgHolderView.ivBird.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBird.setVisibility(View.GONE);
                        }

                        if (tempType.contains("babyfacedown")) {//趴睡
                            msgHolderView.ivBabyLieDown.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBabyLieDown.setVisibility(View.GONE);
                        }

                        if (tempType.contains("babyfaceocc")) {//盖脸
                            msgHolderView.ivBabyCoverFace.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBabyCoverFace.setVisibility(View.GONE);
                        }

                        if (tempType.contains("babysmile")) {//微笑
                            msgHolderView.ivBabySmile.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBabySmile.setVisibility(View.GONE);
                        }

                        if (tempType.contains("baby--")) {//宝宝
                            msgHolderView.ivBaby.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBaby.setVisibility(View.GONE);
                        }

                        if (tempType.contains("babyvomit")) {//呕吐
                            msgHolderView.ivBabyVomit.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBabyVomit.setVisibility(View.GONE);
                        }

                        if (tempType.contains("bicycle")) {//自行车
                            msgHolderView.ivBicycle.setVisibility(View.VISIBLE);
                        } else {
                            msgHolderView.ivBicycle.setVisibility(View.GONE);
                        }

                        // 仅在未显示野生动物图标时显示动物图标
                        if (tempType.contains("animal")) {
                            // wild_animal contains animal, so this test also passes for it.
                            // ivAnimal2 is then shown only while ivAnimal, which was just set from
                            // wild_animal, is hidden.
                            if (msgHolderView.ivAnimal.getVisibility() == View.GONE) {
                                msgHolderView.ivAnimal2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            msgHolderView.ivAnimal2.setVisibility(View.GONE);
                        }

                        // Custom tags replace the type label that bindAlarmMessage set earlier.
                        if (!TextUtils.isEmpty(tempCustomType)) {
                            msgHolderView.ivCustom.setVisibility(View.VISIBLE);
                            msgHolderView.text_type_v.setText(tempCustomType);
                        } else {
                            msgHolderView.ivCustom.setVisibility(View.GONE);
                        }
                    }

                }
                // These three icons get their default images back on every bind, because the
                // fallback below may have swapped in local variants on a recycled row.
                msgHolderView.ivAiCar.setImageResource(R.mipmap.ic_message_ai_filter_car);
                msgHolderView.ivAiPet.setImageResource(R.mipmap.ic_message_ai_filter_pet);
                msgHolderView.ivAiFire.setImageResource(R.mipmap.ic_message_ai_filter_fire);
                // Only when no AI name of either kind was found does the alert type pick one icon:
                // 17 car, 18 pet, 19 package, 20 person, 39 fire, 56 bicycle and 55 animal. Car,
                // pet and fire always switch to their local drawables, and the others switch only
                // in the test region.
                if (TextUtils.isEmpty(tempType) && TextUtils.isEmpty(tempCustomType)) {
                    if (item.getImageAlertType() == 17) {
                        msgHolderView.ivAiCar.setVisibility(View.VISIBLE);
                        msgHolderView.ivAiCar.setImageResource(R.drawable.ic_message_ai_filter_car_local);
                    } else if (item.getImageAlertType() == 18) {
                        msgHolderView.ivAiPet.setVisibility(View.VISIBLE);
                        msgHolderView.ivAiPet.setImageResource(R.drawable.ic_message_ai_filter_pet_local);
                    } else if (item.getImageAlertType() == 19) {
                        msgHolderView.ivAiPackage.setVisibility(View.VISIBLE);
                        if (ConfigUtils.isRegionTest()) {
                            msgHolderView.ivAiPackage.setImageResource(R.drawable.ic_message_ai_filter_package_local);
                        }
                    } else if (item.getImageAlertType() == 20) {
                        msgHolderView.ivAiPerson.setVisibility(View.VISIBLE);
                        if (ConfigUtils.isRegionTest()) {
                            msgHolderView.ivAiPerson.setImageResource(R.drawable.ic_message_ai_filter_person_local);
                        }
                    } else if (item.getImageAlertType() == 39) {
                        msgHolderView.ivAiFire.setVisibility(View.VISIBLE);
                        msgHolderView.ivAiFire.setImageResource(R.drawable.ic_message_ai_filter_fire_local);
                    } else if (item.getImageAlertType() == 56) {
                        msgHolderView.ivBicycle.setVisibility(View.VISIBLE);
                        if (ConfigUtils.isRegionTest()) {
                            msgHolderView.ivBicycle.setImageResource(R.drawable.icon_bicycle_ai_local);
                        }
                    } else if (item.getImageAlertType() == 55) {
                        msgHolderView.ivAnimal2.setVisibility(View.VISIBLE);
                        if (ConfigUtils.isRegionTest()) {
                            msgHolderView.ivAnimal2.setImageResource(R.drawable.ic_animal_local);
                        }
                    }
                }

                // The play badge and the duration show only for messages with at least one video
                // URL.
                msgHolderView.setVisible(R.id.iv_video_play, item.getVideoUrl() != null && item.getVideoUrl().size() > 0);
                msgHolderView.setVisible(R.id.tv_duration, item.getVideoUrl() != null && item.getVideoUrl().size() > 0);

                if (item.getVideoUrl() != null && item.getVideoUrl().size() > 0) {
                    int duration = item.getVideoDuration();
                    msgHolderView.tvDuration.setText(VideoProcessor.formatDuration(duration));
                }

                // The play area is hidden only for a friend-shared camera for which isSdNotNeeded
                // returns false.
                if (!CameraInfoUtils.isSdNotNeeded(cameraInfo) && cameraInfo.isAsFriend()) {
                    msgHolderView.layout_play.setVisibility(View.GONE);
                } else {
                    msgHolderView.layout_play.setVisibility(View.VISIBLE);
                }
                //编辑模式消息禁用播放按钮
                if (isEditMode) {
                    msgHolderView.layout_play.setClickable(false);
                } else {
                    msgHolderView.layout_play.setClickable(true);
                    // A new listener bound to this item and holder is attached on every bind,
                    // replacing the one from the row's previous message.
                    msgHolderView.layout_play.setOnClickListener(new MessageItemClickListener(this, item, msgHolderView));
                }

                // UVD devices pick the placeholder by alert type, with types 42, 43 and 46 getting
                // their own images, and use it as both the loading and the failure image; other
                // devices keep the hierarchy unchanged.
                int placeholder = R.drawable.img_meassage_default;

                SimpleDraweeView draweeView = msgHolderView.img_pre;
                if (CameraInfoUtils.hasUvdFeature(cameraInfo)) {
                    switch (item.getImageAlertType()) {
                        case 42:
                            placeholder = R.drawable.img_meassage_pet_shortage;
                            break;
                        case 43:
                            placeholder = R.drawable.img_meassage_pet_success;
                            break;

                        case 46:
                            placeholder = R.drawable.img_meassage_pet_stuck;
                            break;

                        default:
                            placeholder = R.drawable.img_meassage_default;
                            break;
                    }
                    GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
                    hierarchy.setFailureImage(placeholder);
                    hierarchy.setPlaceholderImage(placeholder);
                }

                String originalUrl = item.getImageUrl1();

                String imgUrl = item.getImageUrl1();
                String imageUrl = item.getImageUrl1();
                boolean isNoneNvrImage;
                // An NVR channel without an image makes the preview INVISIBLE, which keeps its
                // space in the row, and hides the play badge.
                if (CameraInfoUtils.isNvrDevice(cameraInfo) && CommonUtils.isEmptyOrNullString(imageUrl)) {
                    isNoneNvrImage = true;
                } else {
                    isNoneNvrImage = false;
                }

                if (isNoneNvrImage) {
                    // 当前 nvr 通道没有消息图时，不显示图片
                    msgHolderView.img_pre.setVisibility(View.INVISIBLE);
                    msgHolderView.setVisible(R.id.iv_video_play, false);
                } else {
                    msgHolderView.img_pre.setVisibility(View.VISIBLE);
                    // A failed decryption shows the encoded-image drawable instead of loading the
                    // file.
                    if (StorageManager.isDecErr(originalUrl)) {
                        draweeView.setActualImageResource(R.drawable.ic_encoded_img);
                        msgHolderView.setVisible(R.id.iv_video_play, false);
                    } else {
                        // The URL loaded for non-UVD devices depends on getMsc(): an empty value
                        // uses imageUrl1, otherwise the image from parseAlarmImage is used; both
                        // pass through stripDecErr.
                        if (TextUtils.isEmpty(cameraInfo.getMsc())) {
                            imgUrl = StorageManager.stripDecErr(originalUrl);
                        } else {
                            imgUrl = StorageManager.stripDecErr((String) CommonUtils2.parseAlarmImage(item).imageUrl);
                        }
                        // On UVD devices, types 42 and 46 show the placeholder chosen above, and
                        // every other type loads originalUrl rather than the stripped imgUrl.
                        if (CameraInfoUtils.hasUvdFeature(cameraInfo)) {
                            switch (item.getImageAlertType()) {
                                case 42:
                                case 46:
                                    draweeView.setActualImageResource(placeholder);
                                    break;
                                default:
                                    draweeView.setImageURI(StorageManager.getFileUri(mContext, originalUrl));
                                    break;
                            }
                        } else {
                            draweeView.setImageURI(StorageManager.getFileUri(mContext, imgUrl));
                        }
                    }
                }
                // Runs last so it overrides the earlier settings: a visible channel icon is hidden
                // for device type 15 and for cameras with pet detection.
                if (msgHolderView.btn_paly.getVisibility() == View.VISIBLE) {
                    if (cameraInfo.getDevTypeID() == 15 || CameraInfoUtils.hasPetDetect(cameraInfo)) {
                        msgHolderView.btn_paly.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. ButterKnife fills every
     * field in the constructor, and a layout missing one of these ids makes holder creation throw.
     */
    public class MsgHolderView extends BaseViewHolder {
        //如果不是编辑模式  显示通道小图标;如果是编辑模式  就显示 选中小勾 没勾状态图标
        @BindView(R.id.select_img)
        public ImageView select_img;
        @BindView(R.id.iv_message_type)
        public ImageView btn_paly;// 通道小图标
        @BindView(R.id.layout_play)
        public View layout_play;
        @BindView(R.id.img_pre)
        public SimpleDraweeView img_pre;// 消息截图
        @BindView(R.id.time_info_h)
        public View info_h;
        @BindView(R.id.txt_time_v)
        public TextView txt_time_v;// 时间
        @BindView(R.id.text_type_v)
        public TextView text_type_v; // 触发类型 如触摸、移动等
        @BindView(R.id.tv_type_extra)
        public TextView tv_type_extra; // 触发类型额外信息，如未接来电等

        public @BindView(R.id.layoutGuide) View layoutGuide; // 图中页面引导页


        /**
         * Category icons; convert hides all of them on each bind and then shows those matching the
         * message's AI names or alert type.
         */
        public @BindView(R.id.ivAiPerson) ImageView ivAiPerson;
        public @BindView(R.id.ivAiCar) ImageView ivAiCar;
        public @BindView(R.id.ivAiPet) ImageView ivAiPet;
        public @BindView(R.id.ivAiPackage) ImageView ivAiPackage;
        public @BindView(R.id.ivAiFire) ImageView ivAiFire;
        public @BindView(R.id.ivCry) ImageView ivCry;
        public @BindView(R.id.ivBark) ImageView ivBark;
        public @BindView(R.id.ivAnimal) ImageView ivAnimal;
        public @BindView(R.id.ivBird) ImageView ivBird;
        public @BindView(R.id.ivBabyLieDown) ImageView ivBabyLieDown;
        public @BindView(R.id.ivBabyCoverFace) ImageView ivBabyCoverFace;
        public @BindView(R.id.ivBaby) ImageView ivBaby;
        public @BindView(R.id.ivBabySmile) ImageView ivBabySmile;
        public @BindView(R.id.ivBabyVomit) ImageView ivBabyVomit;
        public @BindView(R.id.ivFall) ImageView ivFall;
        public @BindView(R.id.ivDeer) ImageView ivDeer;
        public @BindView(R.id.ivTurkey) ImageView ivTurkey;
        public @BindView(R.id.ivBear) ImageView ivBear;
        public @BindView(R.id.ivBoar) ImageView ivBoar;
        public @BindView(R.id.ivBobcat) ImageView ivBobcat;
        public @BindView(R.id.ivWolf) ImageView ivWolf;

        public @BindView(R.id.tv_duration) TextView tvDuration;
        public @BindView(R.id.ivCustom) ImageView ivCustom;

        /**
         * convert swaps layoutMessage and layoutCloudEntryMessage depending on isCloudCard.
         */
        public @BindView(R.id.layoutMessage) View layoutMessage;
        public @BindView(R.id.layoutCloudEntryMessage) View layoutCloudEntryMessage;
        public @BindView(R.id.ivCloudEntryDelete) ImageView ivCloudEntryDelete;

        public @BindView(R.id.tvDescriptionLine) TextView tvDescriptionLine;
        public @BindView(R.id.tvDescription) TextView tvDescription;
        public @BindView(R.id.tvGeneratedByAi) TextView tvGeneratedByAi;

        public @BindView(R.id.ivBicycle) ImageView ivBicycle;
        public @BindView(R.id.ivAnimal2) ImageView ivAnimal2;

        public @BindView(R.id.tv_tip) TextView tv_tip;


        //锁日志icon
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        //时间
        @BindView(R.id.tv_log_time)
        TextView tv_log_time;
        //内容
        @BindView(R.id.tv_log_content)
        TextView tv_log_content;
        /**
         * The lock-log fields are package-private; the binding class in the same package still
         * fills them.
         */
        @BindView(R.id.cl_lock_log_message)
        ConstraintLayout cl_lock_log_message;

        @BindView(R.id.select_img_lock_log)
        ImageView select_img_lock_log;
        /**
         * Binding happens right after the base holder is set up, so every field is ready before
         * onCreateDefViewHolder resizes img_pre.
         */
        public MsgHolderView(View view) {
            super(view);
            butterknife.ButterKnife.bind(this, view);
        }
    }

    /**
     * Collects messages whose delMsgFlag is 2 into a new raw list. The elements are the adapter's
     * own objects, so markSelectedRead's changes show up in the data; no data yields an empty
     * list.
     */
    public ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getDelMsgFlag() == 2) {
                    arrayList.add(getData().get(i));
                }
            }
        }
        return arrayList;
    }

}
