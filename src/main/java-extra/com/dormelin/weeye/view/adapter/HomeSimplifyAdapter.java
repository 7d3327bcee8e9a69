/*
 * Shows a mixed list of devices on a home screen, giving each row one of several panels inside one
 * shared item layout: a category header, a camera, a chime, an NVR, an NVR channel or a
 * receptacle. onBindViewHolder picks the bind method from the device type id, and each bind method
 * hides every panel through HideView before filling its own. For IoT type 3 devices, the status is
 * read from fenrofenDeviceStatus by formatted serial number and written back onto the CameraInfo
 * before it is shown or checked on click. Expanding an NVR row inserts its channel entries into
 * itemList right after that row, and collapsing removes them again.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ImageUtil;
import com.fenrofen.base.util.FenrofenGlideImgHelper;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.device.jingle.JingleMainActivity;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.nvr.NvrMainSettingActivity;
import com.fenrofen.device.quabenia.QuabeNiaMainActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.device.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.DeviceDistributeActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeSimplifyAdapter extends RecyclerView.Adapter<HomeSimplifyAdapter.HomeHolder>  {
    /**
     * Held by reference, not copied, so inserting and removing NVR channel rows changes the
     * caller's list as well. With the default empty list, getItemCount returns 0 and nothing is
     * bound.
     */
    private List<CameraInfo> itemList = new ArrayList<>();
    private final Context context;
    /**
     * Maps the adapter position of an NVR row, as it was when bound, to the channel entries placed
     * under it. On collapse, the size of this list decides how many rows are removed after that
     * position.
     */
    private final Map<Integer, List<CameraInfo>> expandMap = new HashMap<>();
    /**
     * Owned by the adapter: setParamsList clears it and copies the given entries, so later changes
     * to the caller's list are not seen here.
     */
    private final List<DeviceParams> paramsList = new ArrayList<>();
    private HomeAdapter.HomeAdapterListener homeListener;
    /**
     * The two view types returned by getItemViewType. onCreateViewHolder inflates the same layout
     * for both, so the shown panel depends only on the bind method.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_CHIME = 1;
    /**
     * Status codes keyed by serial numbers formatted through SdkUtils.formatSn. The show methods
     * read 1 as online, 2 as offline, 3 as dormant and any other value as unknown. When the map is
     * null or empty, every IoT type 3 device gets status 0.
     */
    private Map<String, Integer> fenrofenDeviceStatus = new HashMap<>();

    public HomeSimplifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must refresh
     * the adapter after setting a new list.
     */
    public void setItemList(List<CameraInfo> itemList) {
        this.itemList = itemList;
    }

    /**
     * Clear-then-copy replaces all earlier params. Battery icons pick up the new values only on
     * the next bind.
     */
    public void setParamsList(List<DeviceParams> tempList) {
        paramsList.clear();
        paramsList.addAll(tempList);
    }

    /**
     * Stored by reference, so entries the caller adds later are seen on the next bind. Like the
     * other setters, it does not refresh the view.
     */
    public void setFenrofenDeviceStatus(Map<String, Integer> fenrofenDeviceStatus) {
        this.fenrofenDeviceStatus = fenrofenDeviceStatus;
    }

    public void setHomeListener(HomeAdapter.HomeAdapterListener homeListener) {
        this.homeListener = homeListener;
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, uses one layout that holds all panels. Because a
        // holder can be reused for any kind of device, every bind method must reset visibility
        // first.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_simplify_device, parent, false);
        return new HomeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        // Checks run in a fixed order: below 1 gives a category header, 9 a chime, an NVR or base
        // type a channel or device row, 12 or 13 a jingle, 15 a doorbell, 14 a receptacle, and
        // anything else (16 included) a camera. The NVR check runs before the 12–15 checks, so it
        // takes any id that isNvrOrBase accepts.
        CameraInfo cameraInfo = itemList.get(position);
        int devTypeId = itemList.get(position).getDevTypeID();
        if (devTypeId < 1) {
            bindCategory(holder, position);
        } else if (devTypeId == 9) {
            bindChime(holder, position);
        } else if (FenrofenDeviceUtil.isNvrOrBase(devTypeId)) {
            if (cameraInfo.getNvrChannelId() > 0) {
                // A positive channel id marks an inserted channel entry. A channel id of 0 or less
                // marks the NVR device row itself.
                bindNvrNeutralChannel(holder, position);
            } else {
                bindNvrNeutral(holder, position);
            }
        } else if (devTypeId == 12
                || devTypeId == 13) {
            bindJingle(holder, position);
        } else if (itemList.get(position).getDevTypeID() == 15) {
            bindQuabeNia(holder, position);
        } else if (devTypeId == 14) {
            // 智能插座
            bindReceptacle(holder, position);
        } else {
            bindCamera(holder, position);
        }
    }

    /**
     * Recycled holders keep whatever panel and fog overlay the previous row left visible. Each
     * bind calls this first so that only its own panel shows.
     */
    private void HideView(HomeHolder holder) {
        holder.layoutCategory.setVisibility(View.GONE);
        holder.layoutCamera.setVisibility(View.GONE);
        holder.layoutChime.setVisibility(View.GONE);
        holder.layoutNvrExpand.setVisibility(View.GONE);
        holder.layoutNvrNeutral.setVisibility(View.GONE);
        holder.layoutNvrChannel.setVisibility(View.GONE);
        holder.bgFog.setVisibility(View.GONE);
        holder.layoutReceptacle.setVisibility(View.GONE);
    }

    /**
     * 分类
     */
    private void bindCategory(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutCategory.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        String textCategory = context.getString(R.string.device_home_unallocated_device);
        // A categ of 2 shows the received-shared heading and hides the distribute icon. Any other
        // value shows the unallocated heading with the icon.
        if (cameraInfo.getCateg() == 2) {//共享设备
            textCategory = context.getString(R.string.device_home_shared_device_received);
            holder.ivCategory.setVisibility(View.GONE);
        } else {
            holder.ivCategory.setVisibility(View.VISIBLE);
        }
        holder.tvCategory.setText(textCategory);
        // The distribute screen gets the no-room device list from Preference, and empty family and
        // room ids, no matter which row was tapped.
        holder.ivCategory.setOnClickListener(v -> {
            Intent intent = new Intent(context, DeviceDistributeActivity.class);
            Bundle extras = new Bundle();
            // The cast throws ClassCastException at runtime if the returned list does not
            // implement Serializable.
            extras.putSerializable("cameraInfo", (Serializable) Preference.getPreference().getNoRoomDeviceList());
            extras.putString("currentFamilyId", "");
            extras.putString("currentRoomId", "");
            intent.putExtras(extras);
            context.startActivity(intent);
        });
    }

    /**
     * 设备的通道
     */
    private void bindNvrNeutralChannel(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutNvrChannel.setVisibility(View.VISIBLE);
        CameraInfo info = itemList.get(position);
        HomeUtil.getDeviceParams(info, paramsList);
        String channelName = CommonUtils.getNvrChannelName(context, info);
        holder.tvNvrChannelName.setText(channelName);
        // The tap only does something when a listener is set. It goes through updateCapability,
        // which in the end calls startSingleVideo for this channel.
        holder.layoutNvrChannel.setOnClickListener(v -> {
            if (homeListener != null) {
                updateCapability(info, new ItemOperate(info.getNvrChannelId(), 0));
            }
        });
        // The channel's own status is shown first. For IoT type 3, only an offline value (2) from
        // the map replaces that display.
        showChannelOnlineStatus(holder, info.getNvrChannelStatus());
        if (info.getIotType() == 3) {
            int status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer devStatus = fenrofenDeviceStatus.get(SdkUtils.formatSn(info.getSnNum()));
                if (devStatus != null) {
                    status = devStatus;
                }
            }
            // The map value is written onto the entry even when it is not 2, so later status
            // checks on this entry see the synced value.
            info.setStatus(status);
            if (status == 2) {
                showChannelOnlineStatus(holder, 2);
            }
        }
    }

    /**
     * 设备
     */
    private void bindNvrNeutral(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutNvrNeutral.setVisibility(View.VISIBLE);
        CameraInfo info = itemList.get(position);
        ImageUtil.showDevIcon(holder.ivNvrNeutralIcon, info.getDeviceIcon());
        PreferenceUtils.getInstance().init(context).getNvrDefaultChannel(info.getSnNum());
        holder.tvNvrNeutralName.setText(info.getDeviceName());
        int maxChannelNum = info.getNvrMaxChannelNum();
        // The maximum channel count is turned into text before it goes into the string resource,
        // which is formatted with a fixed Locale.CHINA.
        holder.tvNvrChannelNum.setText(String.format(Locale.CHINA, context.getString(R.string.device_support_max_channels), String.valueOf(maxChannelNum)));

        // An expanded row shows an up arrow and hides layoutNvrExpand. A collapsed row shows a
        // down arrow and shows layoutNvrExpand.
        if (info.isNvrExpand()) {
            holder.layoutNvrExpand.setVisibility(View.GONE);
            Drawable topIconDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_up, null);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, topIconDrawable, null);
        } else {
            holder.layoutNvrExpand.setVisibility(View.VISIBLE);
            Drawable topIconDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_down, null);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, topIconDrawable, null);
        }

        List<CameraInfo> channelList = HomeUtil.filterHasDeviceChannel(info.getNvrChannelList());
        // With no channel that has a device, the expand area stays hidden whatever the expanded
        // state.
        if (channelList.size() <= 0) {
            holder.layoutNvrExpand.setVisibility(View.GONE);
        }

        // The settings screen gets the device only through the FenrofenUser singleton, so it must
        // be set before the activity starts. The main screen also receives it as an extra.
        holder.ivNvrNeutralSetting.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(info);
            Intent intent = new Intent(context, NvrMainSettingActivity.class);
            context.startActivity(intent);
        });
        holder.layoutNvrNeutral.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(info);
            Intent intent = new Intent(context, NvrMainActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("cameraInfo", info);
            intent.putExtras(extras);
            context.startActivity(intent);
        });
        // Returning true consumes the long press, so the row's click listener does not also fire.
        holder.layoutNvrNeutral.setOnLongClickListener(v -> {
            if (homeListener != null) {
                homeListener.onDelete(info);
            }
            return true;
        });

        //加载数据
        expandMap.put(position, HomeUtil.filterHasDeviceChannel(info.getNvrChannelList()));
        // Example: an expanded NVR at position 2 with 3 channels. Collapsing removes the row at
        // index 3 three times, which drops the old rows 3, 4 and 5. Expanding inserts the filtered
        // channel list at index 3. In both cases the new state is also stored through
        // PreferenceUtils under the device serial.
        holder.tvNvrChannelNum.setOnClickListener(v -> {
            if (info.isNvrExpand()) {
                info.setNvrExpand(false);
                PreferenceUtils.getInstance().init(context).setNvrExpand(info.getSnNum(), false);
                // The expandMap entry was refreshed during this bind, so the count here matches
                // the channel list at bind time.
                if (expandMap.get(position) != null && expandMap.get(position).size() > 0) {
                    int offset = expandMap.get(position).size();
                    for (int i = 0; i < offset; i++) {
                        // Removal stops once nothing follows the NVR row, so a tail shorter than
                        // the recorded count does not throw.
                        if (itemList.size() > position + 1) {
                            itemList.remove(position + 1);
                        }
                    }
                }
            } else {
                info.setNvrExpand(true);
                PreferenceUtils.getInstance().init(context).setNvrExpand(info.getSnNum(), true);
                //加载数据
                expandMap.put(position, HomeUtil.filterHasDeviceChannel(info.getNvrChannelList()));
                // The expandMap entry was just refreshed from the same channel list, so a later
                // collapse removes as many rows as this inserts.
                itemList.addAll(position + 1, HomeUtil.filterHasDeviceChannel(info.getNvrChannelList()));
            }
            // A full refresh is used because the insertion or removal shifts the position of every
            // row after the NVR.
            notifyDataSetChanged();
        });
        // Only devices of IoT type 3 take their status from fenrofenDeviceStatus; others keep the
        // status already on the CameraInfo and the status view is not refreshed here.
        if (info.getIotType() == 3) {
            // 如果是物联网设备
            int status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer devStatus = fenrofenDeviceStatus.get(SdkUtils.formatSn(info.getSnNum()));
                if (devStatus != null) {
                    status = devStatus;
                }
            }
            info.setStatus(status);
            showNvrOnlineStatus(holder, status);
        }
    }

    /**
     * 物联网设备状态
     */
    private void showIoTDeviceStatus(HomeHolder holder, TextView onlineView, int status) {
        if (status == 1) {//在线
            holder.bgFog.setVisibility(View.GONE);
            onlineView.setText(R.string.com_online);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {//离线
            holder.bgFog.setVisibility(View.VISIBLE);
            onlineView.setText(R.string.com_offline);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {//休眠
            holder.bgFog.setVisibility(View.GONE);
            onlineView.setText(R.string.com_device_dormancy);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {//状态未知
            holder.bgFog.setVisibility(View.GONE);
            onlineView.setText(R.string.device_connecting);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

     /**
     * IPC设备，自定义，摄像头的状态
     */
    private void showCameraOnlineStatus(HomeHolder holder, TextView onlineView, int status) {
        if (status == 1) {//在线
            holder.bgFog.setVisibility(View.GONE);
            onlineView.setText(R.string.com_online);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {//离线
            holder.bgFog.setVisibility(View.VISIBLE);
            onlineView.setText(R.string.com_offline);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {//休眠
            holder.bgFog.setVisibility(View.GONE);
            onlineView.setText(R.string.com_device_dormancy);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {//状态未知
            onlineView.setText(R.string.device_connecting);
            onlineView.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineView.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * NVR设备状态
     */
    private void showNvrOnlineStatus(HomeHolder holder, int status) {
        if (status == 1) {//在线
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.com_online);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {//离线
            holder.bgFog.setVisibility(View.VISIBLE);
            holder.tvNvrNeutralOnline.setText(R.string.com_offline);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {//休眠
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.com_device_dormancy);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {//状态未知
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.device_connecting);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * 通道在线状态
     */
    private void showChannelOnlineStatus(HomeHolder holder, int status) {
        if (status == 1) {//在线
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrChannelOnline.setText(R.string.com_online);
            holder.tvNvrChannelOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.tvNvrChannelOnline.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {//离线
            holder.bgFog.setVisibility(View.VISIBLE);
            holder.tvNvrChannelOnline.setText(R.string.com_offline);
            holder.tvNvrChannelOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrChannelOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {//休眠
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrChannelOnline.setText(R.string.com_device_dormancy);
            holder.tvNvrChannelOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrChannelOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {//无设备
            holder.bgFog.setVisibility(View.GONE);
            holder.tvNvrChannelOnline.setText(R.string.device_null);
            holder.tvNvrChannelOnline.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            holder.tvNvrChannelOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * Asks the NVR service for the device params asynchronously. Success hands them to
     * selectChannel with the same ItemOperate; failure only shows a toast.
     */
    private void requestNvrParams(CameraInfo cameraInfos, ItemOperate itemOperate) {
        ARouterUtil.getNvrService().requestNvrParams(cameraInfos, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                selectChannel(cameraInfos, deviceParams, itemOperate);
            }

            @Override
            public void onFailed(int code, String s) {
                CommonUtils.showToast(R.string.com_device_msg_fail);
            }
        });
    }

    /**
     * 获取通道能力级
     */
    private void updateCapability(CameraInfo cameraInfos, ItemOperate itemOperate) {
        // The channel id is set to 0 for the request. Both callbacks restore it from
        // itemOperate.channelId, so the entry ends with the same channel id whether the request
        // succeeds or fails.
        cameraInfos.setNvrChannelId(0);
        ARouterUtil.getNvrService().requestNvrParams(cameraInfos, new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                cameraInfos.setNvrChannelId(itemOperate.channelId);
                // The returned channel entries are searched for the requested channel id with a
                // non-empty bps2. If more than one matches, the last match's bps2 is the one
                // copied.
                List<CameraInfo> tempList = ARouterUtil.getNvrService().dealChannelList(context, deviceParams, cameraInfos);
                if (null != tempList && tempList.size() >0){
                    for (CameraInfo info: tempList) {
                        if (itemOperate.channelId == info.getNvrChannelId() && !TextUtils.isEmpty(info.getBps2())) {
                            Logger.i("HomeAdapter", "bps2--数据--" + cameraInfos.getBps2());
                            Logger.i("HomeAdapter", "bps2--更新--" + info.getBps2());
                            cameraInfos.setBps2(info.getBps2());
                        }
                    }
                }
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfos, itemOperate.playModel);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                // Even on failure the video is still started with the restored channel id, after
                // the failure toast.
                cameraInfos.setNvrChannelId(itemOperate.channelId);
                CommonUtils.showToast(R.string.com_device_msg_fail);
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfos, itemOperate.playModel);
                }
            }
        });
    }

    /**
     * 选中通道
     */
    private void selectChannel(CameraInfo cameraInfos, DeviceParams deviceParams, ItemOperate itemOperate) {
        // Example: channel is "3" and the list has ids 1 (status 0), 2 (status 1) and 3 (status
        // 1). Id 3 matches and is selected. If channel were "5", there would be no match, the
        // first usable channel, id 2, would be chosen, and the name label would read "<device
        // name>-CH2".
        List<CameraInfo> tempList = ARouterUtil.getNvrService().dealChannelList(context, deviceParams, cameraInfos);
        // The fresh channel list is recorded under the operation's position whatever the id,
        // before any branch below.
        expandMap.put(itemOperate.position, tempList);
        CameraInfo selectedInfo = null;
        CameraInfo cameraInfo = null;
        for (CameraInfo cameraInfo1 : tempList) {
            // The match is a string compare against the channel id turned into text, and the
            // channel must also have a status above 0.
            if (itemOperate.channel.equals(cameraInfo1.getNvrChannelId() + "")
                    && cameraInfo1.getNvrChannelStatus() > 0) {
                selectedInfo = cameraInfo1;
                break;
            }
            // 第一个可用的通道
            if (cameraInfo == null && cameraInfo1.getNvrChannelStatus() > 0) {
                cameraInfo = cameraInfo1;
            }
        }
        if (selectedInfo == null) {
            if (itemOperate.name != null) {
                String channelName = cameraInfo.getDeviceName() + "-CH" + cameraInfo.getNvrChannelId();
                itemOperate.name.setText(channelName);
            }
        } else {
            cameraInfo = selectedInfo;
        }

        // id 1 opens the single-video route with type 0 and IS_DELAY_INIT false, id 2 hands the
        // channel and params to onSetAll, and id 3 inserts the channel list after the row. Other
        // ids only update expandMap and the name label.
        if (itemOperate.id == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            bundle.putInt("type", 0);
            bundle.putBoolean("IS_DELAY_INIT", false);
            ARouterUtil.goActivity("/app/device/single/video/activity", bundle);
        } else if (itemOperate.id == 2) {
            if (homeListener != null) {
                homeListener.onSetAll(cameraInfo, deviceParams);
            }
        } else if (itemOperate.id == 3) {
            itemList.addAll(itemOperate.position + 1, tempList);
            notifyDataSetChanged();
        }
    }

    /**
     * 视频门铃
     */
    private void bindQuabeNia(HomeHolder holder, int position) {
        // Reuses the full camera panel, then replaces its click listener. The long-press delete
        // set in bindCamera stays in place.
        bindCamera(holder, position);
        CameraInfo cameraInfo = itemList.get(position);
        holder.itemView.setOnClickListener(v -> {
            // A status of 0 or less means not yet known, so the user gets a wait toast instead of
            // the device screen. For IoT type 3, bindCamera has already synced this status from
            // the map.
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, QuabeNiaMainActivity.class);
            intent.putExtra("cameraInfo", cameraInfo);
            context.startActivity(intent);
        });

        // Overrides the offline text that showCameraOnlineStatus just set. The label is only
        // visible for IoT type 3 devices.
        if (cameraInfo.getStatus() == 2) {
            // 深度离线
            holder.tvStatusOnline.setText(R.string.com_device_dormancy_deep);
        }
    }

    /**
     * 摄像头
     */
    private void bindCamera(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutCamera.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);

        holder.tvCameraName.setText(cameraInfo.getDeviceName());
        Logger.i("HomeSimplifyAdapter", "bindCamera--");
         // Type 16 always gets a fixed bundled icon loaded through Glide. Every other type uses
         // the icon from the device data.
         if (cameraInfo.getDevTypeID() == 16) {
             Glide.with(holder.ivCameraIcon).load(R.mipmap.ic_hunt_camera).into(holder.ivCameraIcon);
         } else {
             ImageUtil.showDevIcon(holder.ivCameraIcon, cameraInfo.getDeviceIcon());
         }

        String roomName = cameraInfo.getRoomName();
        if (TextUtils.isEmpty(roomName)) {
            holder.tvRoomName.setVisibility(View.GONE);
        } else {
            holder.tvRoomName.setText(roomName);
            holder.tvRoomName.setVisibility(View.VISIBLE);
        }
        holder.tvRoomName.setVisibility(View.GONE);

        holder.itemView.setOnLongClickListener(v -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });
        // The default tap goes through dealSatus. The jingle and doorbell binds replace this
        // listener after calling bindCamera.
        holder.itemView.setOnClickListener(v -> {
            dealSatus(cameraInfo);
        });

        if (cameraInfo.isShare()) {
            holder.ivStatusShared.setVisibility(View.GONE);
       } else {
            holder.ivStatusShared.setVisibility(View.GONE);
        }

        // The status is synced before it is read below, so the label shows the value from
        // fenrofenDeviceStatus.
        syncIoTDeviceStatus(cameraInfo);
       // The online label is only shown for IoT type 3 devices. Other cameras get no status label.
       if (cameraInfo.getIotType() == 3) {
            holder.tvStatusOnline.setVisibility(View.VISIBLE);
             showCameraOnlineStatus(holder, holder.tvStatusOnline, cameraInfo.getStatus());
        } else {
            holder.tvStatusOnline.setVisibility(View.GONE);
       }

        // 电量
        DeviceParams params = HomeUtil.getDeviceParams(cameraInfo, paramsList);
        // Params are matched to this camera through HomeUtil. A null result leaves the battery
        // icon hidden.
        updateBattery(holder.ivStatusBattery, cameraInfo, params);
    }

    /**
     * The icon is hidden first, and shown only for a low-power device that has params and a
     * battery above 0. Buckets: below 10, 20, 45, 70 and 90, then 100. For example, 44 shows the
     * 40 icon and 45 the 60 icon. A chargeStatus of 1 picks the charging set.
     */
    private void updateBattery(ImageView ivStatusBattery, CameraInfo cameraInfo, DeviceParams params) {
        if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {// 低功耗
            ivStatusBattery.setVisibility(View.GONE);
            if (params != null) {
                int batteryPercent = params.getBatteryPercent();
                boolean isCharge;
                int chargeStatus = params.getChargeStatus();
                isCharge = chargeStatus == 1;
                // A battery percent of 0 or below is treated as no reading, and the icon stays
                // hidden.
                if (batteryPercent > 0) {
                    ivStatusBattery.setVisibility(View.VISIBLE);
                    if (isCharge) {
                        if (batteryPercent < 10) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (batteryPercent < 20) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (batteryPercent < 45) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (batteryPercent < 70) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (batteryPercent < 90) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else {
                        if (batteryPercent < 10) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_10);
                        } else if (batteryPercent < 20) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_20);
                        } else if (batteryPercent < 45) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_40);
                        } else if (batteryPercent < 70) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_60);
                        } else if (batteryPercent < 90) {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_80);
                        } else {
                            ivStatusBattery.setImageResource(R.drawable.battery_ico_100);
                        }
                    }
                }
            }
        } else {
            ivStatusBattery.setVisibility(View.GONE);
        }
    }

    /**
     * IoT type 3 devices need a non-zero synced status before video starts, and status 0 only
     * shows the connecting toast. Offline (2) and dormant (3) still start video. Other devices
     * start at once with play mode 0.
     */
    private void dealSatus(CameraInfo cameraInfo) {

        if (cameraInfo.getIotType() == 3) { // 物联网设备
            if (cameraInfo.getStatus() != 0) {
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfo, 0);
                }
            } else {
                CommonUtils.showToast(R.string.device_connecting);
            }
        } else {
            if (homeListener != null) {
                homeListener.startSingleVideo(cameraInfo, 0);
            }
        }
    }

    /**
     * CHIME
     */
    private void bindChime(HomeHolder holder, int position) {
        // Tapping the panel opens the chime main screen with the entry. The settings icon passes
        // the device through the FenrofenUser singleton before starting the settings activity.
        HideView(holder);
        holder.layoutChime.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        holder.tvChimeName.setText(cameraInfo.getDeviceName());
        ImageUtil.showDevIcon(holder.ivChimeIcon, cameraInfo.getDeviceIcon());

        holder.layoutChime.setOnClickListener(v -> ChimeMainActivity.start(context, cameraInfo));
        holder.ivChimeSetting.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, ChimeSettingActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * JINGLE
     */
    private void bindJingle(HomeHolder holder, int position) {
        // Same pattern as the doorbell: the camera panel is reused and its tap is replaced. The
        // jingle screen opens only once the status is above 0.
        bindCamera(holder, position);
        CameraInfo cameraInfo = itemList.get(position);

        holder.itemView.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, JingleMainActivity.class);
            intent.putExtra("cameraInfo", cameraInfo);
            context.startActivity(intent);
        });
    }

    /**
     * 智能插座
     */
    private void bindReceptacle(HomeHolder holder, int position) {
        // The receptacle panel has its own name, room, icon and status views, separate from the
        // camera panel.
        HideView(holder);
        holder.layoutReceptacle.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        holder.receptacleNameTv.setText(cameraInfo.getDeviceName());
        FenrofenGlideImgHelper.setDeviceIcon(holder.receptacleIconIv, cameraInfo.getDeviceIcon());

        // 房间名称
        String roomName = cameraInfo.getRoomName();
        if (TextUtils.isEmpty(roomName)) {
            holder.receptacleRoomTv.setVisibility(View.GONE);
        } else {
            holder.receptacleRoomTv.setText(roomName);
            holder.receptacleRoomTv.setVisibility(View.VISIBLE);
        }

        // Rows with type id 14 must be NewIoTDeviceInfo instances, otherwise the cast throws
        // ClassCastException.
        NewIoTDeviceInfo iotDeviceInfo = (NewIoTDeviceInfo) cameraInfo;
        // The status is synced before it is read, so the label and the click check below both see
        // the map value.
        syncIoTDeviceStatus(iotDeviceInfo);
        showIoTDeviceStatus(holder, holder.receptacleOnlineTv, iotDeviceInfo.getStatus());

        // 开关状态
        boolean enable = (SystemClock.elapsedRealtime() & 0x01) == 1;
        holder.receptacleSwitchIv.setImageResource(enable ? R.drawable.ic_receptacle_on : R.drawable.ic_receptacle_off);

        holder.layoutReceptacle.setOnClickListener(v -> {
            // Reads the status synced during this bind. A status of 0 or less gives a wait toast
            // instead of opening the receptacle route.
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle extras = new Bundle();
            extras.putSerializable("cameraInfo", cameraInfo);
            ARouterUtil.goActivity("/module_device/jingle/receptacle", extras);
        });
        holder.layoutReceptacle.setOnLongClickListener(v -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });
    }

    /**
     * Only IoT type 3 entries are touched. A null or empty map, or a serial with no entry, sets
     * status 0, which the show methods display as unknown and the click checks treat as not ready.
     */
    private void syncIoTDeviceStatus(CameraInfo cameraInfo) {
        if (cameraInfo.getIotType() == 3) {// 如果是物联网设备
            int status = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer devStatus = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
                if (devStatus != null) {
                    status = devStatus;
                }
            }
            cameraInfo.setStatus(status);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by isChime alone, separately from the devTypeId dispatch in onBindViewHolder.
        // Both types share one layout, so this only splits the recycling pools.
        CameraInfo cameraInfo = itemList.get(position);
        if (cameraInfo.isChime()) {
            return TYPE_CHIME;
        }
        return TYPE_CAMERA;
    }

    /**
     * Looks up every panel's views once at construction, so the bind methods can switch panels on
     * a reused holder without calling findViewById again.
     */
    static
    class HomeHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view passed to the superclass constructor, which the bind methods use for
         * row-wide click listeners.
         */
        private final View itemView;
        // 未分配的、已共享的
        private final View layoutCategory;
        private final TextView tvCategory;
        private final ImageView ivCategory;
        // 摄像头
        private final View layoutCamera;
        private final TextView tvCameraName;
        private final TextView tvRoomName;
        private final ImageView ivCameraIcon;
        private final ImageView ivStatusShared;
        private final ImageView ivStatusBattery;
        private final TextView tvStatusOnline;
        /**
         * An overlay shown only when a status method gets offline (2). HideView hides it at the
         * start of every bind.
         */
        private final TextView bgFog;
        // Chime
        private final View layoutChime;
        private final ImageView ivChimeIcon;
        private final TextView tvChimeName;
        private final ImageView ivChimeSetting;
        // Nvr设备
        private final View layoutNvrNeutral;
        /**
         * Visible only for a collapsed NVR row that has at least one channel with a device.
         */
        private final View layoutNvrExpand;
        private final ImageView ivNvrNeutralIcon;
        private final TextView tvNvrNeutralName;
        private final TextView tvNvrChannelNum;
        private final TextView tvNvrNeutralOnline;
        private final ImageView ivNvrNeutralSetting;
        // 通道
        private final View layoutNvrChannel;
        private final ImageView ivNvrChannelIcon;
        private final TextView tvNvrChannelName;
        private final TextView tvNvrChannelOnline;
        // 智能插座
        private final View layoutReceptacle;
        private final TextView receptacleNameTv;
        private final TextView receptacleRoomTv;
        private final TextView receptacleOnlineTv;
        private final ImageView receptacleIconIv;
        private final ImageView receptacleSwitchIv;

        public HomeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            // 未分配的、已共享的
            layoutCategory = itemView.findViewById(R.id.layoutCategory);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            ivCategory = itemView.findViewById(R.id.ivCategory);
            // 摄像头
            layoutCamera = itemView.findViewById(R.id.layoutCamera);
            tvCameraName = itemView.findViewById(R.id.tvCameraName);
            tvRoomName = itemView.findViewById(R.id.tvRoomName);
            ivCameraIcon = itemView.findViewById(R.id.ivCameraIcon);
            ivStatusShared = itemView.findViewById(R.id.ivStatusShared);
            ivStatusBattery = itemView.findViewById(R.id.ivStatusBattery);
            tvStatusOnline = itemView.findViewById(R.id.tvStatusOnline);
            bgFog = itemView.findViewById(R.id.bgFog);
            // Chime
            layoutChime = itemView.findViewById(R.id.layoutChime);
            ivChimeIcon = itemView.findViewById(R.id.ivChimeIcon);
            tvChimeName = itemView.findViewById(R.id.tvChimeName);
            ivChimeSetting = itemView.findViewById(R.id.ivChimeSetting);
            // Nvr设备
            layoutNvrNeutral = itemView.findViewById(R.id.layoutNvrNeutral);
            layoutNvrExpand = itemView.findViewById(R.id.layoutNvrExpand);
            ivNvrNeutralIcon = itemView.findViewById(R.id.ivNvrNeutralIcon);
            tvNvrNeutralName = itemView.findViewById(R.id.tvNvrNeutralName);
            tvNvrChannelNum = itemView.findViewById(R.id.tvNvrChannelNum);
            tvNvrNeutralOnline = itemView.findViewById(R.id.tvNvrNeutralOnline);
            ivNvrNeutralSetting = itemView.findViewById(R.id.ivNvrNeutralSetting);
            // 通道
            layoutNvrChannel = itemView.findViewById(R.id.layoutNvrChannel);
            ivNvrChannelIcon = itemView.findViewById(R.id.ivNvrChannelIcon);
            tvNvrChannelName = itemView.findViewById(R.id.tvNvrChannelName);
            tvNvrChannelOnline = itemView.findViewById(R.id.tvNvrChannelOnline);
            // 智能插座
            layoutReceptacle = itemView.findViewById(R.id.layout_receptacle);
            receptacleNameTv = itemView.findViewById(R.id.tv_receptacle_name);
            receptacleRoomTv = itemView.findViewById(R.id.tv_receptacle_room);
            receptacleOnlineTv = itemView.findViewById(R.id.tv_receptacle_online);
            receptacleIconIv = itemView.findViewById(R.id.iv_receptacle);
            receptacleSwitchIv = itemView.findViewById(R.id.iv_receptacle_switch);
        }
    }
}
