/*
 * Backs the home-screen device list: one RecyclerView adapter that inflates a single shared row
 * layout and, per row, picks a bind method from the device type. Each bind method first hides the
 * type-specific sections through HideView, then shows and fills only its own section. Callers push
 * data in through the setters: the row list, device parameters, cloud info, 4G status and a
 * serial-number-to-status map. Binding reads these to choose icons, overlays and status text. Taps
 * either start activities directly or go out through HomeAdapterListener. NVR rows insert or
 * remove their channel rows in the shared row list and then refresh the whole adapter, and channel
 * rows fetch NVR parameters asynchronously before playback starts.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DialogUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.FenrofenGlideImgHelper;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.wheelview.DensityUtil;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.device.nvr.NvrMainSettingActivity;
import com.fenrofen.device.nvr.NvrSearchDeviceActivity;
import com.fenrofen.device.quabenia.QuabeNiaMainActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import app.callback.device.DeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import app.device.SdkUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.device.DeviceDistributeActivity;
import com.dormelin.weeye.view.activity.setting.AlarmFrequentlyActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.TrafficManagerActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder ignores the type and
     * inflates the same layout for both, so these codes do not pick a layout.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_CHIME = 1;

    private final Context context;
    /**
     * Channel rows of each NVR, keyed by the adapter position the NVR had when it was bound or
     * when its channels were fetched. The collapse handler in bindNvrNeutral reads the size stored
     * here to know how many rows to remove right after that position.
     */
    private final Map<Integer, List<CameraInfo>> expandMap = new HashMap<>();
    /**
     * Backing rows, held by reference and not copied. Expanding or collapsing an NVR inserts into
     * and removes from this same list, so the list a caller passed to setItemList changes along
     * with the adapter.
     */
    private List<CameraInfo> itemList = new ArrayList<>();
    /**
     * Private copies of the latest per-device parameters, cloud info and 4G status. HomeUtil looks
     * up a row's entry in them while binding, and an entry may be missing, in which case the
     * lookup result is treated as null.
     */
    private final List<DeviceParams> paramsList = new ArrayList<>();
    private final List<CloudInfoBean> cloudInfoList = new ArrayList<>();
    private final List<Get4GStatusBean.StatusListDTO> statusListDTOS = new ArrayList<>();

    /**
     * Status codes keyed by formatted serial number, as set by the caller. It may be null or
     * empty. For iotType 3 rows, bindCamera and syncIoTDeviceStatus then fall back to code 0,
     * which shows as connecting.
     */
    private Map<String, Integer> fenrofenDeviceStatus = new HashMap<>();

    /**
     * Re-read from preferences on every bind, so the guide stops being posted as soon as the
     * stored flag turns true.
     */
    private boolean hasShowHomeGuide = false;

    /**
     * Set directly by the owning screen. Only when true does binding register the first device
     * row's preview and settings views as home-guide anchors.
     */
    public boolean isAllDevice = false;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and does not notify the adapter. The caller must refresh the
     * adapter afterwards, and later changes the caller makes to this list show up in the rows.
     */
    public void setItemList(List<CameraInfo> itemList) {
        this.itemList = itemList;
    }

    /**
     * Replaces the parameter copy wholesale. A null argument throws from addAll after the old
     * contents have already been cleared, which leaves the copy empty.
     */
    public void setParamsList(List<DeviceParams> paramsList) {
        this.paramsList.clear();
        this.paramsList.addAll(paramsList);
    }

    /**
     * Null or empty input is ignored, so the previous cloud info stays in place instead of being
     * cleared.
     */
    public void setCloudInfoList(List<CloudInfoBean> cloudInfoList) {
        if (cloudInfoList != null && cloudInfoList.size() > 0) {
            this.cloudInfoList.clear();
            this.cloudInfoList.addAll(cloudInfoList);
        }
    }

    /**
     * Same rule as the cloud info: null or an empty list keeps the old 4G status entries.
     */
    public void setStatusList(List<Get4GStatusBean.StatusListDTO> statusList) {
        if (statusList != null && statusList.size() > 0) {
            statusListDTOS.clear();
            statusListDTOS.addAll(statusList);
        }
    }

    /**
     * Stores the map by reference. Changes the caller makes later are seen on the next bind, and
     * null is accepted because every reader checks for it.
     */
    public void setFenrofenDeviceStatus(Map<String, Integer> status) {
        this.fenrofenDeviceStatus = status;
    }

    /**
     * Returns the live list, including any NVR channel rows inserted by expansion.
     */
    public List<CameraInfo> getItemList() {
        return itemList;
    }

    /**
     * Each call site in this adapter checks the listener for null, so without a listener those
     * callbacks are skipped. Taps that start activities directly still work.
     */
    public void setHomeListener(HomeAdapterListener homeListener) {
        this.homeListener = homeListener;
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_home_device whatever the viewType. The bind methods switch sections
        // of that one layout on and off.
        return new HomeHolder(LayoutInflater.from(context).inflate(R.layout.item_home_device, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        // Dispatch order matters. A devTypeID below 1 marks a category header. 9 binds a chime.
        // NVR or base types split into channel rows (channel id above 0) and the NVR row itself.
        // 12 and 13 share bindJingle, 15 and 14 follow, and any other type falls through to
        // bindCamera. For example, a row of an NVR type with channel id 2 goes to
        // bindNvrNeutralChannel.
        CameraInfo cameraInfo = itemList.get(position);
        int devTypeID = cameraInfo.getDevTypeID();
        if (devTypeID < 1) {
            bindCategory(holder, position);
        } else if (devTypeID == 9) {
            bindChime(holder, position);
        } else if (FenrofenDeviceUtil.isNvrOrBase(devTypeID)) {
            if (cameraInfo.getNvrChannelId() > 0) {
                bindNvrNeutralChannel(holder, position);
            } else {
                bindNvrNeutral(holder, position);
            }

        } else if (devTypeID == 12 || devTypeID == 13) {
            bindJingle(holder, position);
        } else if (cameraInfo.getDevTypeID() == 15) {
            bindQuabeNia(holder, position);
        }else if (devTypeID == 14){
            bindReceptacle(holder, position);
        } else {
            bindCamera(holder, position);
        }
        // Runs after every bind method because HideView does not reset ivPlayCloud. The button
        // shows for master devices, devices with a positive getCst value, or devices the device
        // utility reports as supporting an SD card.
        if (cameraInfo.isMaster() || cameraInfo.getCst() > 0 || FenrofenDeviceUtil.isSupportSdCard(cameraInfo)) {
            holder.ivPlayCloud.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlayCloud.setVisibility(View.GONE);
        }
        // Read on each bind so that once the guide has been shown, later binds stop posting the
        // event.
        hasShowHomeGuide = PreferenceUtils.getInstance().init(context).getShowHomeGuide();

        // Anchors the home guide on the first device row. That is position 0 when the list starts
        // with a device, or position 1 when position 0 is a category header with a type below 1.
        // The views are stored in Preference, and a ShowHomeGuide event is posted each time that
        // row binds while the guide flag is still false.
        if (isAllDevice) {
            if (position == 0 && itemList.get(0).getDevTypeID() > 0) {
                Preference.getPreference().playView = holder.ivPreview;
                Preference.getPreference().setView = holder.ivHomeSetAll;
                if (!hasShowHomeGuide) {
                    RxBus.getInstance().post(new RxEvent.ShowHomeGuide(holder.ivPreview, holder.ivHomeSetAll));
                }
            }
            if (position == 1 && itemList.get(0).getDevTypeID() < 1) {
                Preference.getPreference().playView = holder.ivPreview;
                Preference.getPreference().setView = holder.ivHomeSetAll;
                if (!hasShowHomeGuide) {
                    RxBus.getInstance().post(new RxEvent.ShowHomeGuide(holder.ivPreview, holder.ivHomeSetAll));
                }
            }
        }

        // New layout params on every bind. Only the row at layout position 0 gets a 10 dp top
        // margin and every other row gets zero, so a recycled holder does not carry the margin to
        // a different position.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (holder.getLayoutPosition() == 0) {
            params.setMargins(0, DensityUtil.dp2px(FenrofenApplication.getInstance(), 10), 0, 0);
            holder.itemView.setLayoutParams(params);
        } else {
            params.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(params);
        }

    }

    /**
     * Resets a recycled holder: the sections of each device type, the fog overlays, the
     * frequent-alarm and encryption icons, and the item's click and long-click listeners. Each
     * bind method calls this first and then turns its own views back on. Without it, a holder
     * reused from another device type would show two layouts at once and keep the old taps.
     */
    private void HideView(HomeHolder holder) {
        holder.content.setVisibility(View.GONE);
        holder.layoutTools.setVisibility(View.GONE);
        holder.layoutCategory.setVisibility(View.GONE);
        holder.layoutCameraSleep.setVisibility(View.GONE);
        holder.layoutCameraOffline.setVisibility(View.GONE);
        holder.layoutCameraControl.setVisibility(View.GONE);
        holder.layoutCameraStatus.setVisibility(View.GONE);
        holder.layoutCameraTools.setVisibility(View.GONE);
        holder.layoutCameraSet.setVisibility(View.GONE);

        holder.layoutChime.setVisibility(View.GONE);

        holder.layoutNvrNeutral.setVisibility(View.GONE);
        holder.layoutNvrMain.setVisibility(View.GONE);
        holder.layoutNvrExpand.setVisibility(View.GONE);
        holder.bgFogNvr.setVisibility(View.GONE);
        holder.bgFogSmall.setVisibility(View.GONE);
        holder.bgFog.setVisibility(View.GONE);

        holder.layoutJingle.setVisibility(View.GONE);
        holder.layoutReceptacle.setVisibility(View.GONE);
        holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
        holder.layoutQuabeNia.setVisibility(View.GONE);

        holder.ivVideoEncryption.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * Header row for a group of devices. Category 2 uses the received-shares title and hides the
     * distribute button. Any other category shows the unallocated title and a button that opens
     * DeviceDistributeActivity with the no-room device list from Preference and empty family and
     * room ids.
     */
    private void bindCategory(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutCategory.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        String name = context.getString(R.string.device_home_unallocated_device);
        if (cameraInfo.getCateg() == 2) {
            name = context.getString(R.string.device_home_shared_device_received);
            holder.ivCategory.setVisibility(View.GONE);
        } else {
            holder.ivCategory.setVisibility(View.VISIBLE);
        }
        holder.tvCategory.setText(name);
        holder.ivCategory.setOnClickListener(v -> {
            Intent intent = new Intent(context, DeviceDistributeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", (Serializable) Preference.getPreference().getNoRoomDeviceList());
            bundle.putString("currentFamilyId", "");
            bundle.putString("currentRoomId", "");
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    /**
     * Binds the header row of an NVR, labelled Base for type 17. The channel-count text doubles as
     * the expand toggle, and its arrow follows the expand flag stored in CameraInfo. The expand
     * strip shows only while the row is collapsed and only if at least one channel has a device.
     */
    private void bindNvrNeutral(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutNvrMain.setVisibility(View.VISIBLE);
        holder.layoutNvrExpand.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        int devTypeID = cameraInfo.getDevTypeID();

        if (devTypeID == 17) {
            holder.tvLabel.setText("Base");
        } else {
            holder.tvLabel.setText("NVR");
        }
        holder.tvNvrName.setText(cameraInfo.getDeviceName());

        int nvrMaxNum = cameraInfo.getNvrMaxChannelNum();
        holder.tvNvrAddDevice.setVisibility(View.GONE);
        holder.tvNvrChannelNum.setVisibility(View.VISIBLE);
        // The count is passed as a String, so Locale.CHINA does not change its digits. For
        // example, a maximum of 8 fills the placeholder with "8".
        holder.tvNvrChannelNum.setText(String.format(Locale.CHINA, context.getString(R.string.device_support_max_channels), String.valueOf(nvrMaxNum)));
        if (cameraInfo.isNvrExpand()) {
            holder.layoutNvrExpand.setVisibility(View.GONE);
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_up_w, null);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.layoutNvrExpand.setVisibility(View.VISIBLE);
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrow_down_w, null);
            holder.tvNvrChannelNum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        // The filter keeps only channels that have a device. If none remain, the strip is hidden
        // even for a collapsed NVR.
        if (HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()).size() <= 0) {
            holder.layoutNvrExpand.setVisibility(View.GONE);
        }

        // The settings screen gets the device only through the user singleton set just before the
        // intent is started. The main screen also receives it as the cameraInfo extra.
        holder.ivNvrSettings.setOnClickListener(view -> {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, NvrMainSettingActivity.class);
            context.startActivity(intent);
        });

        holder.layoutNvrMain.setOnClickListener(view -> {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, NvrMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        holder.layoutNvrMain.setOnLongClickListener(view -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });

        // Records this NVR's current channel rows under its position so that a later collapse
        // knows how many rows to drop.
        expandMap.put(position, HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()));

        // Toggles channel rows in place. Collapse clears the flag, saves it per serial number and
        // removes as many rows after the NVR as were recorded, stopping early if the list runs
        // short. For example, an NVR at position 3 with 4 recorded channels has index 4 removed
        // four times. Expand saves the flag, refilters the channels and inserts those rows right
        // after the NVR. Both paths end with a full refresh because every position after the NVR
        // shifts.
        holder.tvNvrChannelNum.setOnClickListener(v -> {
            if (cameraInfo.isNvrExpand()) {
                cameraInfo.setNvrExpand(false);
                PreferenceUtils.getInstance().init(context).setNvrExpand(cameraInfo.getSnNum(), false);
                if (expandMap.get(position) != null && expandMap.get(position).size() > 0) {
                    int removeSize = expandMap.get(position).size();
                    for (int i = 0; i < removeSize; i++) {
                        if (itemList.size() > position + 1) {
                            itemList.remove(position + 1);
                        }
                    }
                }
            } else {
                cameraInfo.setNvrExpand(true);
                PreferenceUtils.getInstance().init(context).setNvrExpand(cameraInfo.getSnNum(), true);
                expandMap.put(position, HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()));
                itemList.addAll(position + 1, HomeUtil.filterHasDeviceChannel(cameraInfo.getNvrChannelList()));
            }
            notifyDataSetChanged();
        });

        // Status text is shown only for iotType 3. The code from the map is also written back into
        // CameraInfo and shown as 0 connecting, 1 online, 2 offline and 3 dormancy. A null or
        // empty map hides the text.
        if (cameraInfo.getIotType() == 3) {
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                holder.tvNvrStatus.setVisibility(View.VISIBLE);
                Integer aBoolean = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
                if (aBoolean != null) {
                    cameraInfo.setStatus(aBoolean);
                    if (aBoolean == 0) {
                        holder.tvNvrStatus.setText(context.getString(R.string.device_connecting));
                    } else {
                        if (aBoolean == 1) {
                            holder.tvNvrStatus.setText(context.getString(R.string.com_online));
                        } else if (aBoolean == 2) {
                            holder.tvNvrStatus.setText(context.getString(R.string.com_offline));
                        } else if (aBoolean == 3) {
                            holder.tvNvrStatus.setText(context.getString(R.string.com_device_dormancy));
                        }
                    }
                }
            } else {
                holder.tvNvrStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the NVR device search screen. The clicked view passed in is not read.
     */
    private void startNvrSearch(View view) {
        Intent intent = new Intent(context, NvrSearchDeviceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Binds one NVR channel as a camera-style row: preview area, name built by CommonUtils,
     * privacy state, and a help link. Row and preview taps go through updateCapability with this
     * channel id and play mode 0, and the cloud button uses play mode 1. The help link passes
     * serial number, tp, name and type to SeeHelpActivity.
     */
    private void bindNvrNeutralChannel(HomeHolder holder, int position) {
        HideView(holder);
        holder.content.setVisibility(View.VISIBLE);

        // Outside UI types 2, 5, 10 and 8, the preview is sized 16:9 against the screen width
        // minus 32 dp. For a 1080 px wide screen at density 3 that gives (1080 - 96) * 9 / 16 =
        // 553 after integer division.
        if (CustomUiManager.getUIType() != 2 && CustomUiManager.getUIType() != 5 && CustomUiManager.getUIType() != 10 && CustomUiManager.getUIType() != 8) {
            ViewGroup.LayoutParams layoutParams = holder.content.getLayoutParams();
            layoutParams.height = (Constant.width - DisplayUtil.dip2px(context, 32)) * 9 / 16;
            holder.content.setLayoutParams(layoutParams);
        }

        holder.layoutTools.setVisibility(View.VISIBLE);
        holder.layoutCameraControl.setVisibility(View.VISIBLE);
        holder.layoutCameraSet.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        DeviceParams params = HomeUtil.getDeviceParams(cameraInfo, paramsList);

        holder.tvDeviceName.setText(CommonUtils.getNvrChannelName(context, cameraInfo));

        configPrivacyStatus(holder, cameraInfo);

        // Row and preview taps do nothing when no listener is set, because updateCapability is
        // reached only after the null check.
        holder.ivPreview.setOnClickListener(v -> {
            if (homeListener != null) {
                updateCapability(cameraInfo, new ItemOperate(cameraInfo.getNvrChannelId(), 0));
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (homeListener != null) {
                updateCapability(cameraInfo, new ItemOperate(cameraInfo.getNvrChannelId(), 0));

            }
        });

        holder.ivPlayCloud.setOnClickListener(v -> {
            if (homeListener != null) {
                updateCapability(cameraInfo, new ItemOperate(cameraInfo.getNvrChannelId(), 1));
            }
        });

        holder.ivHomeSetAll.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            Intent intent = new Intent(context, CameraSettingActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });


        holder.tvHelp.setOnClickListener(v -> {
            Intent intent = new Intent(context, SeeHelpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("device_sn", cameraInfo.getSnNum());
            bundle.putString("device_tp", cameraInfo.getTp());
            bundle.putString("device_name", cameraInfo.getDeviceName());
            bundle.putInt("device_type_id", cameraInfo.getDevTypeID());
            bundle.putString("buildDefault", "N");
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        // Channel status picks the overlay: 0 and 3 show the sleep panel, 2 shows the offline
        // panel, and 1 leaves both hidden as HideView set them. Any status other than 1 also hides
        // the control, status and tool strips turned on above.
        int channelStatus = cameraInfo.getNvrChannelStatus();
        switch (channelStatus) {
            case 0:
                holder.layoutCameraSleep.setVisibility(View.VISIBLE);
                holder.layoutCameraOffline.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                holder.layoutCameraSleep.setVisibility(View.GONE);
                holder.layoutCameraOffline.setVisibility(View.VISIBLE);
                break;
            case 3:
                //dormancy
                holder.layoutCameraSleep.setVisibility(View.VISIBLE);
                holder.layoutCameraOffline.setVisibility(View.GONE);
                break;
        }
        if (channelStatus != 1) {
            holder.layoutCameraControl.setVisibility(View.GONE);
            holder.layoutCameraStatus.setVisibility(View.GONE);
            holder.layoutCameraTools.setVisibility(View.GONE);
        }
        // ivCameraPic exists only when HomeHolder found it in a no-family layout; otherwise it is
        // null, hence the check.
        if (holder.ivCameraPic != null) {
            FenrofenGlideImgHelper.setDeviceIcon(holder.ivCameraPic, cameraInfo.getDeviceIcon());
        }
    }

    /**
     * Binds a standalone camera row, the fallback for types no earlier branch claims. It fills the
     * preview, tool strip, push, share, alarm badge and settings controls. It then applies the
     * connection state for iotType 3, the frequent-alarm badge, the Wi-Fi and battery icons, the
     * device picture and the 4G traffic button.
     */
    private void bindCamera(HomeHolder holder, int position) {
        HideView(holder);
        holder.content.setVisibility(View.VISIBLE);

        if (CustomUiManager.getUIType() != 2 && CustomUiManager.getUIType() != 5 && CustomUiManager.getUIType() != 10 && CustomUiManager.getUIType() != 8) {
            ViewGroup.LayoutParams layoutParams = holder.content.getLayoutParams();
            layoutParams.height = (Constant.width - DisplayUtil.dip2px(context, 32)) * 9 / 16;
            holder.content.setLayoutParams(layoutParams);
        }

        holder.layoutTools.setVisibility(View.VISIBLE);
        holder.layoutCameraControl.setVisibility(View.VISIBLE);
        holder.layoutCameraSet.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        DeviceParams params = HomeUtil.getDeviceParams(cameraInfo, paramsList);
        // The matching 4G status entry, or null. It is used only to decide whether the
        // traffic-manager button shows.
        Get4GStatusBean.StatusListDTO statusListDTO = HomeUtil.getStatusList(cameraInfo, statusListDTOS);
        holder.tvDeviceName.setText(cameraInfo.getDeviceName());

        configPrivacyStatus(holder, cameraInfo);

        // Long press asks the listener to delete the device and returns true, so the press is
        // consumed and the click listener below does not also fire.
        holder.itemView.setOnLongClickListener(v -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });

        // Row and preview taps both go through dealStatus with play mode 0. An iotType 3 device
        // that is still connecting therefore shows a toast instead of starting playback.
        holder.itemView.setOnClickListener(v -> {
            dealStatus(cameraInfo, 0);
        });

        holder.ivPreview.setOnClickListener(v -> {
            dealStatus(cameraInfo, 0);
        });

        // Cloud button: type 16 starts mode 1 directly. Other types start mode 2 when cloud video
        // can be played, and otherwise fall back to dealStatus with mode 1.
        holder.ivPlayCloud.setOnClickListener(v -> {
            if (homeListener != null) {
                if (cameraInfo.getDevTypeID() == 16) {
                    homeListener.startSingleVideo(cameraInfo, 1);
                } else {
                    if (FenrofenDeviceUtil.canPlayCloudVideo(cameraInfo)) {
                        homeListener.startSingleVideo(cameraInfo, 2);
                    } else {
                        dealStatus(cameraInfo, 1);
                    }
                }
            }
        });

        // The two tool arrows swap places with a flip animation and slide the extra tool strip in
        // or out. The strip's visibility is set before the animations start.
        holder.toolLeft.setOnClickListener(v -> {
            holder.toolRightLayout.setVisibility(View.VISIBLE);
            HomeUtil.startFlipAnimation(holder.toolLeft, holder.toolRight, context);
            HomeUtil.startTranslateAnimation(holder.toolRightLayout, true);
        });

        holder.toolRight.setOnClickListener(v -> {
            holder.toolRightLayout.setVisibility(View.GONE);
            HomeUtil.startFlipAnimation(holder.toolRight, holder.toolLeft, context);
            HomeUtil.startTranslateAnimation(holder.toolRightLayout, false);
        });

        // For type 16 the set-all button starts playback in mode 2. For other types it first
        // writes the cloud-experience flag worked out from cloudInfoList onto the CameraInfo, so
        // onSettings receives the current value.
        holder.ivHomeSetAll.setOnClickListener(v -> {
            if (homeListener != null) {
                if (cameraInfo.getDevTypeID() == 16) {
                    homeListener.startSingleVideo(cameraInfo, 2);
                } else {
                    boolean isExpericeCloud = HomeUtil.isSupportCloudExperience(cameraInfo, cloudInfoList);
                    cameraInfo.setCloudExperience(isExpericeCloud);
                    homeListener.onSettings(cameraInfo);
                }

            }
        });

        // The close button and the sleep panel fire the same callback with the row's parameters,
        // which are null when no entry matched.
        holder.ivCloseCamera.setOnClickListener(v -> {
            if (homeListener != null) {
                homeListener.onCloseCamera(cameraInfo, params);
            }
        });

        holder.layoutCameraSleep.setOnClickListener(v -> {
            if (homeListener != null) {
                homeListener.onCloseCamera(cameraInfo, params);
            }
        });

        // closePush 0 means notifications are on: the on icon shows and the muted badge is hidden.
        // Any other value shows the off icon and the badge.
        if (cameraInfo.getClosePush() == 0) {
            holder.ivSwitchPush.setImageResource(R.drawable.icon_tool_notice_on);
            holder.ivNoticeOff.setVisibility(View.GONE);
        } else {
            holder.ivSwitchPush.setImageResource(R.drawable.icon_tool_notice_off);
            holder.ivNoticeOff.setVisibility(View.VISIBLE);
        }
        holder.ivSwitchPush.setOnClickListener(v -> {
            if (homeListener != null) {
                homeListener.onSwitchPush(cameraInfo);
            }
        });

        // Share is offered only for devices that were not received as shares, and only when the
        // current family is owned by the user.
        if (!cameraInfo.isShare() && Preference.getPreference().getCurrentFamily().isOwner()) {
            holder.ivShare.setVisibility(View.VISIBLE);
            holder.ivShare.setOnClickListener(v -> {
                if (homeListener != null) {
                    homeListener.onShare(cameraInfo);
                }
            });
        } else {
            holder.ivShare.setVisibility(View.GONE);
        }

        // The red dot follows the unread-alert flag on CameraInfo. The alarm-message area itself
        // stays tappable either way.
        if (cameraInfo.isHasAlertMsg()) {
            holder.redAlarmMessage.setVisibility(View.VISIBLE);
        } else {
            holder.redAlarmMessage.setVisibility(View.GONE);
        }

        holder.layoutAlarmMessage.setOnClickListener(view -> {
            if (homeListener != null) {
                homeListener.onAlarmMessage(cameraInfo);
            }
        });

        holder.ivSettings.setOnClickListener(v -> {
            if (homeListener != null) {
                homeListener.onSettings(cameraInfo);
            }
        });

        // Connection state for iotType 3. A null map, an empty map or a missing serial number all
        // count as 0. The result is written into CameraInfo so dealStatus can refuse playback
        // while the device is connecting.
        if (cameraInfo.getIotType() == 3) {
            int fenrofenStatus = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer aBoolean = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
                if (aBoolean != null) {
                    fenrofenStatus = aBoolean;
                }
            }
            cameraInfo.setStatus(fenrofenStatus);
            if (fenrofenStatus == 0) {
                holder.layoutConnecting.setVisibility(View.VISIBLE);
                holder.ivStatusOnline.setImageResource(R.drawable.icon_device_connecting);
                // Status 0 spins the connecting icon counter-clockwise about its centre, one full
                // turn every 1000 ms, repeating with no end count.
                RotateAnimation rotateAnimation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setFillEnabled(false);
                holder.ivStatusOnline.startAnimation(rotateAnimation);
            } else {
                holder.layoutConnecting.setVisibility(View.GONE);
                // Status 1 stops the spin left from an earlier bind of this holder and shows the
                // online icon.
                if (fenrofenStatus == 1) {
                    holder.ivStatusOnline.setVisibility(View.VISIBLE);
                    holder.ivStatusOnline.clearAnimation();
                    holder.ivStatusOnline.setImageResource(R.drawable.icon_device_online);

                } else {
                    // Status 2 shows the offline panel, hides controls and tools, and wires the
                    // help link with the same extras as the channel row. Status 3 and any other
                    // code fall through to the dormancy icon.
                    if (fenrofenStatus == 2) {
                        holder.layoutCategory.setVisibility(View.GONE);
                        holder.layoutCameraSleep.setVisibility(View.GONE);
                        holder.layoutCameraOffline.setVisibility(View.VISIBLE);
                        holder.layoutCameraControl.setVisibility(View.GONE);
                        holder.layoutCameraStatus.setVisibility(View.GONE);
                        holder.layoutCameraTools.setVisibility(View.GONE);
                        holder.layoutChime.setVisibility(View.GONE);
                        holder.tvHelp.setOnClickListener(v -> {
                            Intent intent = new Intent(context, SeeHelpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("device_sn", cameraInfo.getSnNum());
                            bundle.putString("device_tp", cameraInfo.getTp());
                            bundle.putString("device_name", cameraInfo.getDeviceName());
                            bundle.putInt("device_type_id", cameraInfo.getDevTypeID());
                            bundle.putString("buildDefault", "N");
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        });

                    } else {
                        //3为休眠状态
                        holder.ivStatusOnline.setVisibility(View.VISIBLE);
                        holder.ivStatusOnline.clearAnimation();
                        holder.ivStatusOnline.setImageResource(R.drawable.icon_device_dormancy);
                    }

                }
            }
        } else {
            holder.layoutConnecting.setVisibility(View.GONE);
        }

        // Frequent-alarm badge. The stored value is keyed by the constant plus user id plus serial
        // number and is compared with the current time in milliseconds. The badge shows while that
        // time is still in the future and the device allows control. With no user info the value
        // stays 0 and the badge is hidden.
        long alarmMFTime = 0;
        if (FenrofenUser.getInstance().getUserInfo() != null) {
            alarmMFTime = MMKVUtil.getLongData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getSnNum());
        }
        if (alarmMFTime > System.currentTimeMillis() && (cameraInfo.isAllowControl())) {
            holder.ivAlarmFrequentWarning.setVisibility(View.VISIBLE);
            holder.ivAlarmFrequentWarning.setOnClickListener(v -> {
                String s = String.format(context.getString(R.string.com_alarm_frequently_dialog_msg), cameraInfo.getDeviceName());
                // Both dialog buttons hide the badge and delete the stored key, so the badge does
                // not come back on the next bind. The confirm button also opens
                // AlarmFrequentlyActivity with the device.
                DialogUtils.showAlarmFrequent(context, s, (dialog, which) -> {
                    Intent intent1 = new Intent(context, AlarmFrequentlyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    intent1.putExtras(bundle);
                    context.startActivity(intent1);
                    holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
                    MMKVUtil.deleteData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getSnNum());
                    dialog.dismiss();
                }, (dialog, which) -> {
                    holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
                    MMKVUtil.deleteData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getSnNum());
                    dialog.dismiss();
                });
            });
        } else {
            holder.ivAlarmFrequentWarning.setVisibility(View.GONE);
        }

        // Wi-Fi and battery icons come from the row's parameters, which may be null.
        configOthers(holder, cameraInfo, params);
        if (holder.ivCameraPic != null) {
            FenrofenGlideImgHelper.setDeviceIcon(holder.ivCameraPic, cameraInfo.getDeviceIcon());
        }

        // The traffic button exists only in some layouts. It shows for master devices of type 7
        // whose 4G status reports SIM card status "1". The click listener is set whether or not
        // the button is visible.
        if (holder.iv_4g_traffic_manager != null) {

            if (cameraInfo.isMaster() && cameraInfo.getDevTypeID() == 7 && statusListDTO != null && "1".equals(statusListDTO.getSimCardStatus())) {
                holder.iv_4g_traffic_manager.setVisibility(View.VISIBLE);
            } else {
                holder.iv_4g_traffic_manager.setVisibility(View.GONE);
            }

            holder.iv_4g_traffic_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    Intent intent = new Intent();
                    intent.setClass(context, TrafficManagerActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });
        }
    }

    /**
     * Shared playback gate for camera rows. iotType 3 devices start playback only when their
     * status is not 0, and status 0 shows the connecting toast instead. Other devices always go to
     * the listener with the given play mode.
     */
    private void dealStatus(CameraInfo cameraInfo, int playModel) {
        if (cameraInfo.getIotType() == 3) {
            if (cameraInfo.getStatus() != 0) {
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfo, playModel);
                }
            } else {
                CommonUtils.showToast(R.string.device_connecting);
            }
        } else {
            if (homeListener != null) {
                homeListener.startSingleVideo(cameraInfo, playModel);
            }
        }
    }

    /**
     * Privacy status 0 shows the last snapshot. The snapshot file is looked up by serial number,
     * with the channel id appended as text for NVR channels, so serial "X" and channel 2 give
     * "X2". With a snapshot the fog layer shows over it; without one the placeholder is loaded.
     * Any non-zero status clears the pending Glide request first, so a late result cannot replace
     * the placeholder on a reused view.
     */
    private void configPrivacyStatus(HomeHolder holder, CameraInfo cameraInfo) {
        int nvrChannelId = cameraInfo.getNvrChannelId();
        if (cameraInfo.getPrivacyStatus() == 0) {
            holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_close);
            holder.ivPrivacy.setTag(0);
            String path = "";
            File file;
            if (nvrChannelId > 0) {
                file = FileUtil.getLocalSnapshotFile(cameraInfo.getSnNum() + nvrChannelId);
            } else {
                file = FileUtil.getLocalSnapshotFile(cameraInfo.getSnNum());
            }
            if (file != null && file.exists()) {
                path = file.getAbsolutePath();
            }
            Logger.i("tag", "glide--name: " + cameraInfo.getDeviceName() + "--sn: " + cameraInfo.getSnNum() + "--path：" + path);

            if (file != null && file.exists()) {
                holder.bgFog.setVisibility(View.VISIBLE);
                ((RequestBuilder) Glide.with(context).load(path).dontAnimate()
                        .error(R.drawable.ic_bg_camera_preview))
                        .into(holder.ivScreenShot);
            } else {
                holder.bgFog.setVisibility(View.GONE);
                ((RequestBuilder) Glide.with(context).load(R.drawable.ic_bg_camera_preview).dontAnimate()
                        .error(R.drawable.ic_bg_camera_preview))
                        .into(holder.ivScreenShot);
            }
        } else {
            holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_open);
            holder.ivPrivacy.setTag(1);
            Glide.with(context).clear(holder.ivScreenShot);
            holder.ivScreenShot.setImageResource(R.drawable.ic_bg_camera_preview);
            holder.bgFog.setVisibility(View.GONE);
        }

        // The toggle reads the live status at tap time, not the value at bind time. Turning
        // privacy on asks for confirmation first; turning it off happens at once. Either way the
        // new state is saved under the device id, or the device id, a hyphen and the channel id
        // for channels, so id D and channel 2 give "D-2".
        holder.ivPrivacy.setOnClickListener(v -> {
            if (cameraInfo.getPrivacyStatus() == 0) {
                CommonUtils.showDlg(context, context.getString(R.string.alert_tips), context.getString(R.string.device_hide_view), context.getString(R.string.com_ok), (dialog, which) -> {
                    dialog.dismiss();
                    cameraInfo.setPrivacyStatus(1);
                    holder.ivPrivacy.setTag(1);
                    holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_open);
                    holder.ivScreenShot.setImageResource(R.drawable.ic_bg_camera_preview);
                    holder.bgFog.setVisibility(View.GONE);
                    if (nvrChannelId > 0) {
                        PreferenceUtils.getInstance().setPrivacyStatus(cameraInfo.getDeviceID() + "-" + nvrChannelId, 1);
                    } else {
                        PreferenceUtils.getInstance().setPrivacyStatus(cameraInfo.getDeviceID(), 1);
                    }
                }, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
            } else {
                cameraInfo.setPrivacyStatus(0);
                holder.ivPrivacy.setTag(0);
                holder.ivPrivacy.setImageResource(R.drawable.icon_privacy_close);
                File file1;
                if (nvrChannelId > 0) {
                    file1 = FileUtil.getLocalSnapshotFile(cameraInfo.getSnNum() + nvrChannelId);
                } else {
                    file1 = FileUtil.getLocalSnapshotFile(cameraInfo.getSnNum());
                }
                // path1 stays empty when no snapshot exists. The target below overrides only
                // onResourceReady, so if the load fails ivScreenShot keeps the image it already
                // shows.
                String path1 = "";
                if (file1 != null && file1.exists()) {
                    path1 = file1.getAbsolutePath();
                    holder.bgFog.setVisibility(View.VISIBLE);
                }
                ((RequestBuilder) Glide.with(context).load(path1).dontAnimate()
                        .error(R.drawable.ic_bg_camera_preview))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                holder.ivScreenShot.setImageDrawable(resource);
                            }
                        });

                if (nvrChannelId > 0) {
                    PreferenceUtils.getInstance().setPrivacyStatus(cameraInfo.getDeviceID() + "-" + nvrChannelId, 0);
                } else {
                    PreferenceUtils.getInstance().setPrivacyStatus(cameraInfo.getDeviceID(), 0);
                }
            }
        });
    }

    /**
     * Type 7 never shows the Wi-Fi icon. Other types show it only for a positive strength, sorted
     * into 90 and up, 80 to 89, 70 to 79, and below 70; for example 85 picks the 80 icon and 40
     * picks the 60 icon. A null parameter object hides it.
     */
    private void configOthers(HomeHolder holder, CameraInfo cameraInfo, DeviceParams params) {
        if (cameraInfo.isShare()) {
            holder.ivStatusShared.setVisibility(View.GONE);
        } else {
            holder.ivStatusShared.setVisibility(View.GONE);
        }

        if (cameraInfo.getDevTypeID() == 7) {
            holder.ivWifi.setVisibility(View.GONE);
        } else {
            if (params != null && params.getWifiStrength() > 0) {
                holder.ivWifi.setVisibility(View.VISIBLE);
                if (params.getWifiStrength() >= 90) {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_90);
                } else if (params.getWifiStrength() >= 80) {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_80);
                } else if (params.getWifiStrength() >= 70) {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_70);
                } else {
                    holder.ivWifi.setImageResource(R.drawable.ic_wifi_home_60);
                }
            } else {
                holder.ivWifi.setVisibility(View.GONE);
            }
        }

        updateBattery(holder.ivStatusBattery, cameraInfo, params);
    }

    /**
     * The battery icon shows only for low-power devices that have parameters with a positive
     * percentage; 0 or missing parameters leave it hidden. The thresholds are exclusive upper
     * bounds at 10, 20, 45, 70 and 90, with 100 above that, so 45 percent shows the 60 icon and 89
     * shows the 80 icon. Charge status 1 swaps in the charging set.
     */
    private void updateBattery(ImageView batteryImageV, CameraInfo cameraInfo, DeviceParams params) {
        if (FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)) {
            batteryImageV.setVisibility(View.GONE);
            if (params != null) {
                int batteryPercentage = params.getBatteryPercent();
                boolean charging = (params.getChargeStatus() == 1);
                if (batteryPercentage > 0) {
                    batteryImageV.setVisibility(View.VISIBLE);
                    if (charging) {
                        if (batteryPercentage < 10) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_charging_10);
                        } else if (batteryPercentage < 20) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_charging_20);
                        } else if (batteryPercentage < 45) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_charging_40);
                        } else if (batteryPercentage < 70) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_charging_60);
                        } else if (batteryPercentage < 90) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_charging_80);
                        } else {
                            batteryImageV.setImageResource(R.drawable.battery_ico_charging_100);
                        }
                    } else {
                        if (batteryPercentage < 10) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_10);
                        } else if (batteryPercentage < 20) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_20);
                        } else if (batteryPercentage < 45) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_40);
                        } else if (batteryPercentage < 70) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_60);
                        } else if (batteryPercentage < 90) {
                            batteryImageV.setImageResource(R.drawable.battery_ico_80);
                        } else {
                            batteryImageV.setImageResource(R.drawable.battery_ico_100);
                        }
                    }
                }
            }
        } else {
            batteryImageV.setVisibility(View.GONE);
        }
    }

    /**
     * Binds types 12 and 13. The status is synced from the map first, so iotType 3 devices show
     * the current code, and status 2 shows the small fog. Settings and main taps read the status
     * at tap time and show a wait toast while it is 0 or below. The main tap navigates by route to
     * the jingle main screen.
     */
    private void bindJingle(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutJingle.setVisibility(View.VISIBLE);

        CameraInfo cameraInfo = itemList.get(position);
        syncIoTDeviceStatus(cameraInfo);
        int iotStatus = cameraInfo.getStatus();
        if (iotStatus == 2) {
            holder.bgFogSmall.setVisibility(View.VISIBLE);
        } else {
            holder.bgFogSmall.setVisibility(View.GONE);
        }

        holder.jingleNameTv.setText(cameraInfo.getDeviceName());
        FenrofenGlideImgHelper.setDeviceIcon(holder.jingleIconIv, cameraInfo.getDeviceIcon());

        holder.jingleSettingV.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }

            Intent i = new Intent(context, CameraSettingActivity.class);
            i.putExtra("cameraInfo", cameraInfo);
            context.startActivity(i);
        });
        DeviceParams params = HomeUtil.getDeviceParams(cameraInfo, paramsList);
        updateBattery(holder.jingleBatteryIv, cameraInfo, params);

        holder.layoutJingle.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            ARouterUtil.goActivity("/module_device/jingle/main", bundle);
        });
        holder.layoutJingle.setOnLongClickListener(view -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });

        // 显示在线/离线状态
        showCameraOnlineStatus(holder, holder.jingleOnlineTv, iotStatus);
    }

    /**
     * Binds type 15 in the same pattern as bindJingle. The settings listener is set before the
     * sync, but it reads the status only at tap time, so the order does not change its result.
     * Status 2 also replaces the offline label with the deep-dormancy text.
     */
    private void bindQuabeNia(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutQuabeNia.setVisibility(View.VISIBLE);

        CameraInfo cameraInfo = itemList.get(position);
        holder.quabeNiaNameTv.setText(cameraInfo.getDeviceName());
        FenrofenGlideImgHelper.setDeviceIcon(holder.quabeNiaIconIv, cameraInfo.getDeviceIcon());

        holder.quabeNiaSettingV.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }

            Intent i = new Intent(context, CameraSettingActivity.class);
            i.putExtra("cameraInfo", cameraInfo);
            context.startActivity(i);
        });

        syncIoTDeviceStatus(cameraInfo);
        int iotStatus = cameraInfo.getStatus();
        if (iotStatus == 2) {
            holder.bgFogSmall.setVisibility(View.VISIBLE);
        } else {
            holder.bgFogSmall.setVisibility(View.GONE);
        }

        holder.layoutQuabeNia.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, QuabeNiaMainActivity.class);
            intent.putExtra("cameraInfo", cameraInfo);
            context.startActivity(intent);
        });

        holder.layoutQuabeNia.setOnLongClickListener(view -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });

        DeviceParams params = HomeUtil.getDeviceParams(cameraInfo, paramsList);
        updateBattery(holder.quabeNiaBatteryIv, cameraInfo, params);

        showCameraOnlineStatus(holder, holder.quabeNiaOnlineTv, iotStatus);
        if (iotStatus == 2){
            holder.quabeNiaOnlineTv.setText(R.string.com_device_dormancy_deep);
        }
    }

    /**
     * Binds type 14. The row's item must be a NewIoTDeviceInfo, because the cast throws
     * ClassCastException otherwise. Status 2 shows the large fog through showIoTDeviceStatus, and
     * taps are refused while the status is 0 or below.
     */
    private void bindReceptacle(HomeHolder holder, int position){
        HideView(holder);
        holder.layoutReceptacle.setVisibility(View.VISIBLE);

        CameraInfo cameraInfo = itemList.get(position);
        holder.receptacleNameTv.setText(cameraInfo.getDeviceName());
        FenrofenGlideImgHelper.setDeviceIcon(holder.receptacleIconIv, cameraInfo.getDeviceIcon());
        NewIoTDeviceInfo iotDeviceInfo = (NewIoTDeviceInfo) cameraInfo;
        syncIoTDeviceStatus(iotDeviceInfo);
        int iotStatus = iotDeviceInfo.getStatus();
        showIoTDeviceStatus(holder, iotStatus);

        boolean on = (SystemClock.elapsedRealtime() & 1) == 1;
        holder.receptacleSwitchIv.setImageResource(on ? R.drawable.ic_receptacle_on : R.drawable.ic_receptacle_off);

        holder.layoutReceptacle.setOnClickListener(v -> {
            if (cameraInfo.getStatus() <= 0) {
                Toast.makeText(context, R.string.toast_wait, Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            ARouterUtil.goActivity("/module_device/jingle/receptacle", bundle);
        });

        holder.layoutReceptacle.setOnLongClickListener(view -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });


    }

    /**
     * Code 1 is online in the main colour. Codes 2 and 3 are offline and dormancy in yellow, and 0
     * or any other code shows connecting in yellow. The holder argument is not read.
     */
    private void showCameraOnlineStatus(HomeHolder holder, TextView onlineTv, int status) {
        if (status == 1) {
            onlineTv.setText(R.string.com_online);
            onlineTv.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            onlineTv.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
        } else if (status == 2) {
            onlineTv.setText(R.string.com_offline);
            onlineTv.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineTv.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else if (status == 3) {
            onlineTv.setText(R.string.com_device_dormancy);
            onlineTv.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineTv.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        } else {
            onlineTv.setText(R.string.device_connecting);
            onlineTv.setTextColor(ContextCompat.getColor(context, R.color.com_yellow));
            onlineTv.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * Only iotType 3 devices are touched. Their status becomes the mapped code, or 0 when the map
     * is null or empty or lacks the formatted serial number. Other devices keep whatever status
     * they already carry.
     */
    private void syncIoTDeviceStatus(CameraInfo iotDevice) {
        if (iotDevice.getIotType() == 3) {
            int fenrofenStatus = 0;
            if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
                Integer aBoolean = fenrofenDeviceStatus.get(SdkUtils.formatSn(iotDevice.getSnNum()));
                if (aBoolean != null) {
                    fenrofenStatus = aBoolean;
                }
            }
            iotDevice.setStatus(fenrofenStatus);
        }
    }

    /**
     * Code 2 shows the full-size fog and any other code hides it.
     */
    private void showIoTDeviceStatus(HomeHolder holder, int iotStatus){
        if (iotStatus == 2){
            holder.bgFog.setVisibility(View.VISIBLE);
        }else {
            holder.bgFog.setVisibility(View.GONE);
        }
    }

    /**
     * Binds type 9. The icon is loaded straight into the view, and there is no status, battery or
     * long-press handling. The settings tap hands the device over through the user singleton
     * before starting ChimeSettingActivity without extras.
     */
    private void bindChime(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutChime.setVisibility(View.VISIBLE);

        CameraInfo cameraInfo = itemList.get(position);
        holder.tvChimeName.setText(cameraInfo.getDeviceName());
        Glide.with(context).load(cameraInfo.getDeviceIcon()).into(holder.ivChimeIcon);

        holder.layoutChime.setOnClickListener(view -> ChimeMainActivity.start(context, cameraInfo));

        holder.ivChimeSetting.setOnClickListener(view -> {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, ChimeSettingActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * Alternative NVR row built on layoutNvrNeutral. The channel count comes from preferences per
     * serial number and is hidden when 0 or below. Status 1 shows online without fog, 2 shows
     * dormancy, and any other code shows offline with fog. A null or empty map shows connecting.
     */
    private void bindNvrNeutralOld(HomeHolder holder, int position) {
        HideView(holder);
        holder.layoutNvrNeutral.setVisibility(View.VISIBLE);
        CameraInfo cameraInfo = itemList.get(position);
        holder.tvNvrNeutralName.setText(cameraInfo.getDeviceName());

        int channelNum = PreferenceUtils.getInstance().getNvrMaxChannelNum(cameraInfo.getSnNum());
        if (channelNum > 0) {
            holder.tvDeviceNum.setVisibility(View.VISIBLE);
            holder.tvDeviceNum.setText(String.format(Locale.CHINA, context.getString(R.string.device_support_max_channels), String.valueOf(channelNum)));
        } else {
            holder.tvDeviceNum.setVisibility(View.GONE);
        }
        Glide.with(context).load(cameraInfo.getDeviceIcon()).into(holder.ivNvrNeutralIcon);

        holder.layoutNvrNeutral.setOnClickListener(v -> {
            List<CameraInfo> cameraInfoList = new ArrayList<>();
            cameraInfoList.add(cameraInfo);

            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, NvrMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        holder.ivNvrNeutralSetting.setOnClickListener(v -> {
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(context, NvrMainSettingActivity.class);
            context.startActivity(intent);
        });

        holder.layoutNvrNeutral.setOnLongClickListener(view -> {
            if (homeListener != null) {
                homeListener.onDelete(cameraInfo);
            }
            return true;
        });

        if (fenrofenDeviceStatus != null && fenrofenDeviceStatus.size() > 0) {
            Integer aBoolean = fenrofenDeviceStatus.get(SdkUtils.formatSn(cameraInfo.getSnNum()));
            if (aBoolean != null) {
                cameraInfo.setStatus(aBoolean);
                if (aBoolean == 1) {
                    holder.bgFogNvr.setVisibility(View.GONE);
                    holder.tvNvrNeutralOnline.setText(R.string.com_online);
                    holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                    holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_main_n);
                } else {
                    if (aBoolean == 2) {
                        holder.bgFogNvr.setVisibility(View.GONE);
                        holder.tvNvrNeutralOnline.setText(R.string.com_device_dormancy);
                        holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                        holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
                    } else {
                        holder.bgFogNvr.setVisibility(View.VISIBLE);

                        holder.tvNvrNeutralOnline.setText(R.string.com_offline);
                        holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                        holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
                    }
                }
            }
        } else {
            holder.bgFogNvr.setVisibility(View.GONE);
            holder.tvNvrNeutralOnline.setText(R.string.device_connecting);
            holder.tvNvrNeutralOnline.setTextColor(ContextCompat.getColor(context, R.color.color_main));
            holder.tvNvrNeutralOnline.setBackgroundResource(R.drawable.shape_circle_stroke_yellow);
        }
    }

    /**
     * Fetches NVR parameters and passes them to selectChannel. On error only a failure toast
     * appears and no row changes.
     */
    private void requestNvrParams(CameraInfo cameraInfo, ItemOperate itemOperate) {
        ARouterUtil.getNvrService().requestNvrParams(cameraInfo, new DeviceParamsCallback() {
            @Override
            public void onDeviceParams(DeviceParams deviceParams) {
                selectChannel(cameraInfo, deviceParams, itemOperate);
            }

            @Override
            public void onError2(int errorCode, String error) {
                CommonUtils.showToast(R.string.com_device_msg_fail);
            }
        });
    }

    /**
     * The request is made while the channel id is 0, and both callbacks put the channel id from
     * itemOperate back before playback. On success, a non-empty bps2 from the channel with that id
     * is copied onto this CameraInfo. On error a toast shows and playback still starts with the
     * old values.
     */
    private void updateCapability(@NonNull CameraInfo cameraInfo, ItemOperate itemOperate) {
        cameraInfo.setNvrChannelId(0);
        ARouterUtil.getNvrService().requestNvrParams(cameraInfo, new DeviceParamsCallback() {
            @Override
            public void onDeviceParams(DeviceParams deviceParams) {
                cameraInfo.setNvrChannelId(itemOperate.channelId);
                List<CameraInfo> cameraInfoList = ARouterUtil.getNvrService().dealChannelList(context, deviceParams, cameraInfo);
                if (cameraInfoList != null && cameraInfoList.size() > 0) {
                    for (CameraInfo cameraInfo1 : cameraInfoList) {
                        if (itemOperate.channelId == cameraInfo1.getNvrChannelId()) {
                            if (!TextUtils.isEmpty(cameraInfo1.getBps2())) {
                                Logger.i("HomeAdapter", "bps2--数据--" + cameraInfo.getBps2());
                                Logger.i("HomeAdapter", "bps2--更新--" + cameraInfo1.getBps2());
                                cameraInfo.setBps2(cameraInfo1.getBps2());
                            }
                        }
                    }
                }
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfo, itemOperate.playModel);
                }
            }

            @Override
            public void onError2(int errorCode, String error) {
                cameraInfo.setNvrChannelId(itemOperate.channelId);
                CommonUtils.showToast(R.string.com_device_msg_fail);
                if (homeListener != null) {
                    homeListener.startSingleVideo(cameraInfo, itemOperate.playModel);
                }
            }
        });

    }

    /**
     * Chooses the channel to act on. A channel whose id, as text, equals itemOperate.channel wins
     * if its status is above 0. Otherwise the first channel with status above 0 is used and the
     * name label shows it; for example, an NVR named N whose requested channel 2 is offline but
     * whose channel 1 is online gives "N-CH1". If no channel is online, workCameraInfo stays null
     * and is passed on as null.
     */
    private void selectChannel(CameraInfo cameraInfo, DeviceParams deviceParams, ItemOperate itemOperate) {
        List<CameraInfo> cameraInfoList = ARouterUtil.getNvrService().dealChannelList(context, deviceParams, cameraInfo);
        expandMap.put(itemOperate.position, cameraInfoList);
        CameraInfo workCameraInfo = null;
        //默认去第一个在线通道
        CameraInfo defaultCameraInfo = null;
        for (CameraInfo item : cameraInfoList) {
            if (itemOperate.channel.equals("" + item.getNvrChannelId())) {
                if (item.getNvrChannelStatus() > 0) {
                    workCameraInfo = item;
                    break;
                }
            }
            if (defaultCameraInfo == null) {
                if (item.getNvrChannelStatus() > 0) {
                    defaultCameraInfo = item;
                }
            }
        }
        if (workCameraInfo == null) {
            if (defaultCameraInfo != null) {
                workCameraInfo = defaultCameraInfo;
                if (itemOperate.name != null)
                    itemOperate.name.setText(workCameraInfo.getDeviceName() + "-" + "CH" + workCameraInfo.getNvrChannelId());
            }
        }

        // Id 1 opens single video by route with type 0. Id 2 hands the channel and parameters to
        // onSetAll. Id 3 inserts all channel rows after the recorded position and refreshes. Any
        // other id does nothing beyond updating expandMap.
        if (itemOperate.id == 1) {
            Bundle bundle = new Bundle();

            bundle.putSerializable("cameraInfo", workCameraInfo);
            bundle.putInt("type", 0);
            bundle.putBoolean("IS_DELAY_INIT", false);
            ARouterUtil.goActivity("/app/device/single/video/activity", bundle);

        } else if (itemOperate.id == 2) {
            if (homeListener != null) {
                homeListener.onSetAll(workCameraInfo, deviceParams);
            }
        } else if (itemOperate.id == 3) {
            itemList.addAll(itemOperate.position + 1, cameraInfoList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * isChime picks the code, while binding chooses by devTypeID instead.
     */
    @Override
    public int getItemViewType(int position) {
        CameraInfo cameraInfo = itemList.get(position);
        return cameraInfo.isChime() ? TYPE_CHIME : TYPE_CAMERA;
    }

    /**
     * Caches every view of item_home_device once per holder, so binding does no view lookups.
     */
    static class HomeHolder extends RecyclerView.ViewHolder {

        final ImageView ivScreenShot;
        private final View itemView;
        private final ViewGroup content;
        private final View layoutTools;
        private final View layoutCategory;
        private final TextView tvCategory;
        private final ImageView ivCategory;
        private final ImageView ivPrivacy;
        private final ImageView ivPreview;
        private final ImageView ivPlayCloud;

        private final ImageView iv_4g_traffic_manager;
        private final TextView bgFog;
        private final ImageView toolLeft;
        private final ImageView toolRight;
        private final View toolRightLayout;
        private final View layoutCameraSleep;
        private final TextView tvHelp;
        private final View layoutCameraOffline;
        private final View layoutCameraControl;
        private final View layoutCameraStatus;
        private final View layoutCameraTools;
        private final View layoutCameraSet;
        private final TextView tvDeviceName;

        private final ImageView ivHomeSetAll;
        private final ImageView ivCloseCamera;
        private final ImageView ivSwitchPush;
        private final ImageView ivShare;

        private final View layoutAlarmMessage;
        private final ImageView redAlarmMessage;
        private final ImageView ivSettings;
        private final ImageView ivAlarmFrequentWarning;
        private final ImageView ivVideoEncryption;

        private final View layoutChime;
        private final ImageView ivChimeIcon;
        private final TextView tvChimeName;
        private final ImageView ivChimeSetting;

        private final View layoutNvrNeutral;
        private final ImageView ivNvrNeutralIcon;
        private final TextView tvNvrNeutralName;
        private final TextView tvDeviceNum;
        private final TextView tvNvrNeutralOnline;
        private final ImageView ivNvrNeutralSetting;
        private final TextView bgFogNvr;
        private final TextView bgFogSmall;

        private final View layoutNvrMain;
        private final View layoutNvrExpand;
        private final TextView tvLabel;
        private final TextView tvNvrName;
        private final TextView tvNvrStatus;
        private final ImageView ivNvrSettings;
        private final TextView tvNvrChannelNum;
        private final TextView tvNvrAddDevice;

        private final View layoutJingle;
        private final TextView jingleNameTv;
        private final ImageView jingleIconIv;
        private final View jingleSettingV;
        private final TextView jingleOnlineTv;
        private final ImageView jingleBatteryIv;

        private final View layoutQuabeNia;
        private final TextView quabeNiaNameTv;
        private final ImageView quabeNiaIconIv;
        private final View quabeNiaSettingV;
        private final TextView quabeNiaOnlineTv;
        private final ImageView quabeNiaBatteryIv;

        private final View layoutReceptacle;
        private final TextView receptacleNameTv;
        private final ImageView receptacleIconIv;
        private final ImageView receptacleSwitchIv;

        private final ImageView ivWifi;
        private final ImageView ivNoticeOff;
        private final ImageView ivStatusShared;
        private final View layoutConnecting;
        private final ImageView ivStatusOnline;
        private final ImageView ivStatusBattery;
        private final ImageView ivCameraPic;


        public HomeHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.content = itemView.findViewById(R.id.content);
            this.layoutTools = itemView.findViewById(R.id.layoutTools);
            this.layoutCategory = itemView.findViewById(R.id.layoutCategory);
            this.tvCategory = itemView.findViewById(R.id.tvCategory);
            this.ivCategory = itemView.findViewById(R.id.ivCategory);
            this.ivScreenShot = itemView.findViewById(R.id.ivScreenShot);
            this.ivPrivacy = itemView.findViewById(R.id.ivPrivacy);
            this.ivPreview = itemView.findViewById(R.id.ivPreview);
            this.ivPlayCloud = itemView.findViewById(R.id.ivPlayCloud);
            iv_4g_traffic_manager = itemView.findViewById(R.id.iv_4g_traffic_manager);
            this.bgFog = itemView.findViewById(R.id.bgFog);
            this.toolLeft = itemView.findViewById(R.id.toolLeft);
            this.toolRight = itemView.findViewById(R.id.toolRight);
            this.toolRightLayout = itemView.findViewById(R.id.toolRightLayout);
            this.layoutCameraSleep = itemView.findViewById(R.id.layoutCameraSleep);
            this.tvHelp = itemView.findViewById(R.id.tvHelp);
            this.layoutCameraOffline = itemView.findViewById(R.id.layoutCameraOffline);
            this.layoutCameraControl = itemView.findViewById(R.id.layoutCameraControl);
            this.layoutCameraStatus = itemView.findViewById(R.id.ll_camera_status);
            this.layoutCameraTools = itemView.findViewById(R.id.layoutCameraTools);
            this.layoutCameraSet = itemView.findViewById(R.id.layoutCameraSet);
            this.tvDeviceName = itemView.findViewById(R.id.tvDeviceName);
            this.ivHomeSetAll = itemView.findViewById(R.id.ivHomeSetAll);
            this.ivCloseCamera = itemView.findViewById(R.id.ivCloseCamera);
            this.ivSwitchPush = itemView.findViewById(R.id.ivSwitchPush);
            this.ivShare = itemView.findViewById(R.id.ivShare);
            this.layoutAlarmMessage = itemView.findViewById(R.id.layoutAlarmMessage);
            this.redAlarmMessage = itemView.findViewById(R.id.redAlarmMessage);
            this.ivSettings = itemView.findViewById(R.id.ivSettings);
            this.ivAlarmFrequentWarning = itemView.findViewById(R.id.ivAlarmFrequentWarning);
            this.ivVideoEncryption = itemView.findViewById(R.id.ivVideoEncryption);

            this.layoutChime = itemView.findViewById(R.id.layoutChime);
            this.ivChimeIcon = itemView.findViewById(R.id.ivChimeIcon);
            this.tvChimeName = itemView.findViewById(R.id.tvChimeName);
            this.ivChimeSetting = itemView.findViewById(R.id.ivChimeSetting);

            this.layoutNvrNeutral = itemView.findViewById(R.id.layoutNvrNeutral);
            this.ivNvrNeutralIcon = itemView.findViewById(R.id.ivNvrNeutralIcon);
            this.tvNvrNeutralName = itemView.findViewById(R.id.tvNvrNeutralName);
            this.tvDeviceNum = itemView.findViewById(R.id.tvDeviceNum);
            this.tvNvrNeutralOnline = itemView.findViewById(R.id.tvNvrNeutralOnline);
            this.ivNvrNeutralSetting = itemView.findViewById(R.id.ivNvrNeutralSetting);
            this.bgFogNvr = itemView.findViewById(R.id.bgFogNvr);
            this.bgFogSmall = itemView.findViewById(R.id.bgFogSmall);

            this.layoutNvrMain = itemView.findViewById(R.id.layoutNvrMain);
            this.layoutNvrExpand = itemView.findViewById(R.id.layoutNvrExpand);
            this.tvLabel = itemView.findViewById(R.id.tvLabel);
            this.tvNvrName = itemView.findViewById(R.id.tvNvrName);
            this.tvNvrStatus = itemView.findViewById(R.id.tvNvrStatus);
            this.ivNvrSettings = itemView.findViewById(R.id.ivNvrSettings);
            this.tvNvrChannelNum = itemView.findViewById(R.id.tvNvrChannelNum);
            this.tvNvrAddDevice = itemView.findViewById(R.id.tvNvrAddDevice);

            this.layoutJingle = itemView.findViewById(R.id.layout_jingle);
            this.jingleNameTv = itemView.findViewById(R.id.tv_jingle_name);
            this.jingleIconIv = itemView.findViewById(R.id.iv_jingle);
            this.jingleSettingV = itemView.findViewById(R.id.iv_jingle_setting);
            this.jingleOnlineTv = itemView.findViewById(R.id.tv_jingle_online);
            this.jingleBatteryIv = itemView.findViewById(R.id.iv_jingle_battery);

            this.layoutQuabeNia = itemView.findViewById(R.id.layout_pic_door_bell);
            this.quabeNiaNameTv = itemView.findViewById(R.id.tv_pic_door_bell_name);
            this.quabeNiaIconIv = itemView.findViewById(R.id.iv_pic_door_bell);
            this.quabeNiaSettingV = itemView.findViewById(R.id.iv_pic_door_bell_setting);
            this.quabeNiaOnlineTv = itemView.findViewById(R.id.tv_pic_door_bell_online);
            this.quabeNiaBatteryIv = itemView.findViewById(R.id.iv_pic_door_bell_battery);

            this.layoutReceptacle = itemView.findViewById(R.id.layout_receptacle);
            this.receptacleNameTv = itemView.findViewById(R.id.tv_receptacle_name);
            this.receptacleIconIv = itemView.findViewById(R.id.iv_receptacle);
            this.receptacleSwitchIv = itemView.findViewById(R.id.iv_receptacle_switch);

            this.ivWifi = itemView.findViewById(R.id.ivWifi);
            this.ivNoticeOff = itemView.findViewById(R.id.ivNoticeOff);
            this.ivStatusShared = itemView.findViewById(R.id.ivStatusShared);
            this.layoutConnecting = itemView.findViewById(R.id.layoutConnecting);
            this.ivStatusOnline = itemView.findViewById(R.id.ivStatusOnline);
            this.ivStatusBattery = itemView.findViewById(R.id.ivStatusBattery);

            // ivCameraPic is found by resource name only in no-family UI. getIdentifier returns 0
            // when the id does not exist, and in that case, as in every other UI, the field stays
            // null.
            if (CustomUiManager.isNoFamilyUI()) {
                Context context = itemView.getContext();
                int iv_camera_pic_id = context.getResources().getIdentifier("iv_camera_pic",
                        "id",
                        context.getPackageName());

                if (iv_camera_pic_id != 0) {
                    ivCameraPic = itemView.findViewById(iv_camera_pic_id);
                } else {
                    ivCameraPic = null;
                }
            } else {
                ivCameraPic = null;
            }
        }
    }

    /**
     * Null until setHomeListener is called.
     */
    private HomeAdapterListener homeListener;

    /**
     * Callbacks the hosting screen implements. startSingleVideo receives the play-mode code chosen
     * here: 0 from row and preview taps, 1 or 2 from the cloud button depending on type and cloud
     * support, 2 from the type 16 set-all button, or itemOperate.playModel for channel rows.
     */
    public interface HomeAdapterListener {
        void onDelete(CameraInfo cameraInfo);

        void onPreview(CameraInfo cameraInfo);

        void onSetAll(CameraInfo cameraInfo, DeviceParams deviceParams);

        void onSettings(CameraInfo cameraInfo);

        void onAlarmMessage(CameraInfo cameraInfo);

        void onSwitchPush(CameraInfo cameraInfo);

        void onShare(CameraInfo cameraInfo);

        void onCloseCamera(CameraInfo cameraInfo, DeviceParams deviceParams);

        void startSingleVideo(CameraInfo cameraInfo, int type);
    }
}
