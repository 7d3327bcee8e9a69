package com.dormelin.weeye.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.fragment.ActionCallback;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.SettingsStore;
import app.AppSession;
import app.device.PreferenceStore;
import app.device.SdkUtils;
import app.callback11.DeviceManager;

/**
 * The home screen's device list (the room view): one card per camera, its preview, name and
 * privacy state; taps go to the fragment's {@link ActionCallback}.
 */
public class HomeDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /** The fragment's listener for the card actions (open, settings, cards, popups). */
    public ActionCallback deviceListener;
    /** The cameras shown, in list order; the fragment may replace or edit it, then notify. */
    public List<CameraInfo> cameraList = new ArrayList<>();
    /** Online status by normalized serial number (2 = offline). */
    public Map<String, Integer> cameraMap = new HashMap<>();
    public Map statusMap = new HashMap<>();
    public final List<DeviceParams> deviceParamsList = new ArrayList<>();
    /** The cloud plans of the devices (the fragment fills it). */
    public final ArrayList<CloudInfoBean> cloudInfoList = new ArrayList<>();
    /** The cloud plans that decide the cloud experience flag (see DeviceParamsHelper.isCloudOpen). */
    public final ArrayList<CloudInfoBean> extraList = cloudInfoList;
    /** The NVR channels of each NVR row, by list position. */
    public final HashMap<Integer, List<CameraInfo>> channelListMap = new HashMap<>();
    public final List<Get4GStatusBean.StatusListDTO> statusList = new ArrayList<>();
    public final List<NonCoreInfo.NonCoreBean> nonCoreList = new ArrayList<>();
    public List<FenrofenMusic> musicList;
    public List<FenrofenMusic> allMusicList;
    public Map babyMusicMap;
    // The selected music per device id (HomeDeviceObserver sets it, ActionCallback reads it).
    public HashMap familyById;
    /** The card items chosen for each device id (joined by the card editor). */
    public final Map<String, String> cardItemMap = new HashMap<>();
    public final Map<String, String> cardItems = cardItemMap;
    public int alarmPosition;
    public boolean isEditMode;
    public int selectedCount;
    public final List<CameraInfo> selected = new ArrayList<>();
    public Dialog loadingDialog;

    public HomeDeviceAdapter(Context context) {
        this.context = context;
    }

    public void setDeviceParamsList(List<DeviceParams> list) {
        deviceParamsList.clear();
        if (list != null) {
            deviceParamsList.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return cameraList == null ? 0 : cameraList.size();
    }

    @Override
    public long getItemId(int position) {
        CameraInfo camera = cameraList.get(position);
        String id = camera.getDeviceID();
        return id == null ? position : ((long) id.hashCode() << 8) + camera.getNvrChannelId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_home_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder2 holder = (DeviceViewHolder2) viewHolder;
        CameraInfo camera = cameraList.get(position);
        // As HomeAdapter binds a row: every part hidden first (a recycled holder may show another
        // kind's), then a type id below 1 is a group's heading, anything else the camera's card.
        hideViews(holder);
        if (camera.getDevTypeID() < 1) {
            bindCategory(holder, camera);
            return;
        }
        holder.contentContainer.setVisibility(View.VISIBLE);
        holder.toolsLayout.setVisibility(View.VISIBLE);
        holder.cameraControlLayout.setVisibility(View.VISIBLE);
        holder.cameraSetLayout.setVisibility(View.VISIBLE);
        bindStatus(holder, camera);
        // Cloud playback for the owner, a device with a cloud state or one with an SD card.
        holder.playCloud.setVisibility(camera.isMaster() || camera.getCst() > 0
                || FenrofenDeviceUtil.isSupportSdCard(camera) ? View.VISIBLE : View.GONE);
        holder.switchPushIcon.setImageResource(camera.getClosePush() == 0 ? R.drawable.icon_tool_notice_on : R.drawable.icon_tool_notice_off);
        holder.noticeOffIcon.setVisibility(camera.getClosePush() == 0 ? View.GONE : View.VISIBLE);
        holder.alarmMessageRedDot.setVisibility(camera.isHasAlertMsg() ? View.VISIBLE : View.GONE);
        if (holder.deviceName != null) {
            holder.deviceName.setText(camera.getDeviceName());
        }
        if (holder.privacyIcon != null) {
            int privacy = camera.getPrivacyStatus();
            holder.privacyIcon.setTag(privacy);
            holder.privacyIcon.setImageResource(privacy == 1 ? R.drawable.icon_privacy_open : R.drawable.icon_privacy_close);
            holder.privacyIcon.setOnClickListener(new PrivacyToggleClickListener(this, camera, holder, 0, new RequestOptions()));
        }
        if (holder.screenShot != null) {
            setDefaultPreview(context, holder.screenShot);
        }
        holder.itemView.setOnClickListener(new CameraItemClickListener(this, camera, 0));
        // The other kinds open their own screens, as HomeAdapter's cards do: a chime (type 9) the
        // devices bound to it, an NVR or base (not one of its channels) its channels, a jingle its
        // main screen and a receptacle (type 14) its own (once it is online).
        if (camera.isChime()) {
            holder.itemView.setOnClickListener(v -> ChimeMainActivity.start(context, camera));
        } else if (FenrofenDeviceUtil.isNvrOrBase(camera.getDevTypeID()) && camera.getNvrChannelId() <= 0) {
            holder.itemView.setOnClickListener(new CameraItemClickListener(this, camera, 5));
        } else if (camera.getDevTypeID() == 12 || camera.getDevTypeID() == 13 || camera.getDevTypeID() == 14) {
            holder.itemView.setOnClickListener(v -> {
                // The IoT channel's state by serial (statusMap), written back as HomeAdapter does.
                if (camera.getIotType() == 3) {
                    Object online = statusMap.get(SdkUtils.normalizeSerial(camera.getSnNum()));
                    camera.setStatus(online instanceof Integer ? (Integer) online : 0);
                }
                if (camera.getStatus() <= 0) {
                    Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", camera);
                ARouterUtil.goActivity(camera.getDevTypeID() == 14 ? "/module_device/jingle/receptacle" : "/module_device/jingle/main", bundle);
            });
        }
        holder.itemView.setOnLongClickListener(new DeviceLongClickListener(this, camera, holder, 0));
        // The camera card's tool row: sleep toggle (close icon and sleep panel), push switch,
        // share, alarm messages and settings, as HomeAdapter wires them.
        DeviceParams params = DeviceParamsHelper.findDeviceParams(camera, deviceParamsList);
        holder.closeCameraIcon.setOnClickListener(new CardClickListener(this, camera, params, 0));
        holder.cameraSleepLayout.setOnClickListener(new CardClickListener(this, camera, params, 0));
        holder.switchPushIcon.setOnClickListener(new DeviceMenuClickListener(this, camera, 17));
        // Sharing is offered only for the owner's own devices (HomeAdapter's rule, with the family
        // that HomeMenuClickListener reads: none counts as the owner's).
        if (!camera.isShare() && (AppSession.getInstance().currentFamily == null
                || AppSession.getInstance().currentFamily.isOwner())) {
            holder.shareIcon.setVisibility(View.VISIBLE);
            holder.shareIcon.setOnClickListener(new DeviceMenuClickListener(this, camera, 18));
        } else {
            holder.shareIcon.setVisibility(View.GONE);
        }
        holder.alarmMessageLayout.setOnClickListener(new DeviceMenuClickListener(this, camera, 19));
        holder.settingsIcon.setOnClickListener(new DeviceMenuClickListener(this, camera, 20));
        // The frequent-alarm warning shows, and asks about the alarms (CameraActionListener kind
        // 11), only while the stored end time is in the future and the user may control the
        // device, as HomeAdapter shows it.
        long alarmFrequentlyTime = 0;
        if (DeviceManager.getInstance().getUserInfo() != null) {
            alarmFrequentlyTime = PreferenceStore.getLong(PreferenceStore.MQTT_ALARM_FREQUENTLY_KEY
                    + DeviceManager.getInstance().getUserInfo().getUserID() + camera.getSnNum());
        }
        if (alarmFrequentlyTime > System.currentTimeMillis() && camera.isAllowControl()) {
            holder.tipView.setVisibility(View.VISIBLE);
            holder.tipView.setOnClickListener(new CameraActionListener(this, camera, holder, 11));
        } else {
            holder.tipView.setVisibility(View.GONE);
        }
    }

    /** HomeAdapter.HideView: the parts of every kind of row hidden. */
    private static void hideViews(DeviceViewHolder2 holder) {
        View[] parts = {holder.contentContainer, holder.toolsLayout, holder.categoryLayout, holder.cameraSleepLayout,
                holder.cameraOfflineLayout, holder.cameraControlLayout, holder.cameraStatusLayout, holder.cameraToolsLayout,
                holder.cameraSetLayout, holder.chimeLayout, holder.nvrNeutralLayout, holder.nvrMainLayout,
                holder.nvrExpandLayout, holder.nvrFogBackground, holder.smallFogBackground, holder.fogBackground,
                holder.jingleLayout, holder.receptacleLayout, holder.tipView, holder.doorBellLayout, holder.videoEncryptionIcon};
        for (View part : parts) {
            part.setVisibility(View.GONE);
        }
    }

    /**
     * HomeAdapter.bindCategory: the heading of the devices in no room (categ 1), whose icon opens
     * their distribution to rooms, or of those shared with the user (categ 2), without it.
     */
    private void bindCategory(DeviceViewHolder2 holder, CameraInfo camera) {
        holder.categoryLayout.setVisibility(View.VISIBLE);
        holder.categoryIcon.setVisibility(camera.getCateg() == 2 ? View.GONE : View.VISIBLE);
        holder.categoryText.setText(camera.getCateg() == 2 ? R.string.device_home_shared_device_received : R.string.device_home_unallocated_device);
        holder.categoryIcon.setOnClickListener(new HomeMenuClickListener(this, 3));
    }

    /**
     * HomeAdapter.bindCamera's state of a device on the IoT channel (IoT type 3), by its serial in
     * statusMap (none yet: 0, connecting): 1 online, 2 offline (the offline panel, whose help
     * opens the device's help), 3 asleep. It is written back, as the row's taps read it.
     */
    private void bindStatus(DeviceViewHolder2 holder, CameraInfo camera) {
        holder.statusOnlineIcon.clearAnimation();
        if (camera.getIotType() != 3) {
            holder.connectingLayout.setVisibility(View.GONE);
            return;
        }
        Object status = statusMap == null ? null : statusMap.get(SdkUtils.normalizeSerial(camera.getSnNum()));
        int state = status instanceof Integer ? (Integer) status : 0;
        camera.setStatus(state);
        holder.connectingLayout.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        if (state == 0) {
            holder.statusOnlineIcon.setImageResource(R.drawable.icon_device_connecting);
            RotateAnimation turn = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setInterpolator(new LinearInterpolator());
            turn.setDuration(1000);
            turn.setRepeatCount(Animation.INFINITE);
            holder.statusOnlineIcon.startAnimation(turn);
        } else if (state == 2) {
            holder.cameraOfflineLayout.setVisibility(View.VISIBLE);
            holder.cameraControlLayout.setVisibility(View.GONE);
            holder.helpText.setOnClickListener(new DeviceMenuClickListener(this, camera, 7));
        } else {
            holder.statusOnlineIcon.setVisibility(View.VISIBLE);
            holder.statusOnlineIcon.setImageResource(state == 1 ? R.drawable.icon_device_online : R.drawable.icon_device_dormancy);
        }
    }

    /** Drops the frequent-alarm card, if the alarm position still holds one. */
    public void removeAlarmItem() {
        if (cameraList.size() > alarmPosition && cameraList.get(alarmPosition).isAlarmType()) {
            cameraList.remove(alarmPosition);
            notifyItemRemoved(alarmPosition);
            notifyItemRangeChanged(alarmPosition, cameraList.size());
        }
    }

    /** Tap on a camera card: in edit mode it toggles the selection, else the listener opens it. */
    public void onCameraItemClick(int action, CameraInfo camera) {
        if (isEditMode) {
            if (selected.remove(camera)) {
                selectedCount--;
            } else {
                selected.add(camera);
                selectedCount++;
            }
            notifyDataSetChanged();
            return;
        }
        if (deviceListener != null) {
            deviceListener.handleDeviceAction(action, camera);
        }
    }

    /**
     * Opens the camera's default live view (action 0). The NVR channel and mode the menu passes in
     * {@code channel} are not used: ActionCallback has no entry that takes a channel.
     */
    public void openPreview(CameraInfo camera, Object channel) {
        if (deviceListener != null) {
            deviceListener.handleDeviceAction(0, camera);
        }
    }

    /** The device's details requested (behind the fragment's loading view), then its page opened. */
    public void requestDeviceInfo(CameraInfo camera) {
        if (deviceListener != null) {
            deviceListener.openDeviceSettings(camera);
        }
    }

    /** Lens/privacy switch: 1 closes the lens (privacy on), 0 opens it; kept per device. */
    public void setLensSwitchStatus(int status, DeviceViewHolder2 holder, CameraInfo camera) {
        camera.setPrivacyStatus(status);
        SettingsStore.getCacheInstance();
        SettingsStore.setPrivacy(status, camera.getDeviceID());
        if (holder.privacyIcon != null) {
            holder.privacyIcon.setTag(status);
            holder.privacyIcon.setImageResource(status == 1 ? R.drawable.icon_privacy_open : R.drawable.icon_privacy_close);
        }
        if (holder.screenShot != null) {
            setDefaultPreview(context, holder.screenShot);
        }
        if (holder.fogBackground != null) {
            holder.fogBackground.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            MessageDialog dialog = new MessageDialog(context, R.style.PPSDialog, 1);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.fragment_ai_dialog);
            loadingDialog = dialog;
        }
        loadingDialog.show();
    }

    public static void dismissLoading(HomeDeviceAdapter adapter) {
        if (adapter.loadingDialog != null) {
            adapter.loadingDialog.dismiss();
        }
    }

    /** The default camera preview picture in the view. */
    public static void setDefaultPreview(Context context, ImageView view) {
        if (view != null) {
            Glide.with(context).load(R.drawable.ic_bg_camera_preview).into(view);
        }
    }

    /** The default preview picture, drawn with the given request options, in the small preview. */
    public static void setPreviewShot(Context context, RequestOptions options, ImageView view) {
        if (view != null) {
            Glide.with(context).load(R.drawable.ic_bg_camera_preview).apply(options).into(view);
        }
    }

    /** The devices that an AI plan can be bought for (the South Asia home list asks for them; HomeDeviceCallback sets it). */
    public List<CameraInfo> purchasableDevices;
}
