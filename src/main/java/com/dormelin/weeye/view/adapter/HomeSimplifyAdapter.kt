/*
 * Binds the home screen's device list to a RecyclerView, one row per entry in `devices`, whose
 * flags and `adapterType` pick a row kind: carousel banner, discount banner, ad, alarm, or device
 * card. Rows of the device kind are filled by branching on `devTypeID`, and every camera-style
 * variant shares `bindCameraItem`. Binding reads the side tables held by the adapter: device
 * params, 4G status, per-device records, cached online states and music lists. Callers should fill
 * those tables before asking for a rebind. Taps and long presses go to listener objects built with
 * this adapter, the device and an integer action code, so the action code is what tells one
 * control apart from another.
 */
package com.dormelin.weeye.view.adapter

import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener
import app.cache2.EventReporter
import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.ClickDispatcher
import com.elvifen.module_add_device.view.chime.ChimeClickHandler
import com.fenrofen.base.entity.app_bean.HomeCardBean
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.Get4GStatusBean
import com.fenrofen.sdk.bean.FenrofenMusic
import com.fenrofen.sdk.bean.NonCoreInfo
import com.fenrofen.sdk.bean.OperationPointInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo
import com.dormelin.weeye.view.fragment.ActionCallback
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.util.OperationPointHelper
import app.util.PromotionHelper
import app.util.SettingsStore
import api.config.ApiConfig
import app.devicesetup.adapter.CommonHelper
import app.device.ui.DeviceActionHandler
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.device.PreferenceStore
import app.device.SdkUtils
import app.mqtt.ListCallback
import app.cloud.callback.CloudPackageUtils
import shared.OpenHelperConfig as ActivitySceneSetDeviceBinding
import java.util.Locale
import java.util.Random

/**
 * Only the activity is kept, and it is kept as the `context` used for inflating layouts and
 * resolving strings.
 */
class HomeSimplifyAdapter(activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<*>? = null

    /**
     * Index that `removeAlarmItem` checks and removes; the caller has to keep it pointing at the
     * alarm row inside `devices`.
     */
    var alarmPosition: Int = 0
    /**
     * Backing list for every row, banners and ads included: its size is the item count and each
     * entry's flags decide the view type.
     */
    @JvmField var devices: MutableList<CameraInfo> = ArrayList()
    /**
     * Keyed by adapter position, and each value is the online-channel list of the NVR bound at
     * that position; an entry is only as current as the last bind of that position.
     */
    @JvmField val nvrChannelMap = HashMap<Int, List<*>>()
    /**
     * Replaced through `setDeviceParamList` and searched per device by
     * `DeviceParamsHelper.findDeviceParams` during binding.
     */
    @JvmField val deviceParamList = ArrayList<DeviceParams>()
    /**
     * Per-device 4G status entries, looked up by `findStatusDto` in `bindCameraItem` to drive the
     * data-plan and free-flow rows.
     */
    val statusList = ArrayList<Get4GStatusBean.StatusListDTO>()
    /**
     * Per-device records, matched by comparing `deviceID` as a string; when several match, the
     * last one in the list is used for card sleep info and for the lifetime cloud banner.
     */
    val nonCoreBeans = ArrayList<NonCoreInfo.NonCoreBean?>()
    /**
     * Online status keyed by normalized serial number; a missing key, an empty map or a null map
     * all read as 0, which the binders show as connecting.
     */
    var deviceStatusMap: MutableMap<String?, Int?>? = HashMap()
    @JvmField var homeFragment: ActionCallback? = null
    @JvmField val context: Context = activity
    /**
     * Track list used for the music card when a device's `mpf` is 0 or less.
     */
    var defaultMusics: MutableList<FenrofenMusic?> = ArrayList()
    /**
     * Per-device track lists keyed by `deviceID`, used instead of `defaultMusics` when `mpf` is
     * above 0; a missing key yields a null list.
     */
    var musicListMap: MutableMap<String?, MutableList<FenrofenMusic?>?> = HashMap()
    /**
     * Holds the raw comma-separated card configuration last read for each device, rewritten on
     * every bind that reaches the card section.
     */
    val cardConfigMap = HashMap<String?, String?>()
    /**
     * Remembers the selected track per device so that rebinding keeps the choice; it is seeded
     * with the first track of the device's list when nothing usable is stored.
     */
    var selectedMusicMap: HashMap<String?, FenrofenMusic?> = HashMap()
    /**
     * Set to true when `refreshNvrParams` starts a request.
     */
    @JvmField var refreshing: Boolean = false


    /**
     * Banner, ad, alarm and discount rows are entries in `devices` as well, so they count toward
     * this total.
     */
    override fun getItemCount(): Int {
        return devices.size
    }

    /**
     * The checks run in a fixed order, so an entry with `adapterType` 6 is a type 6 carousel even
     * if `isAdType` is also set. Chime entries return 1, but `onCreateViewHolder` has no case for
     * 1, so they get the device holder, just like type 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (devices[position].adapterType == 6) {
            return 6
        } else if (devices[position].adapterType == 7) {
            return 7
        } else if (devices[position].isAdType) {
            return 2
        } else if (devices[position].isAlarmType) {
            return 5
        } else if (devices[position].isChime) {
            return 1
        } else if (devices[position].adapterType == 4) {
            return 4
        }
        return 0
    }

    // 新版IoT设备：从缓存的状态表中取在线状态，取不到时为0
    fun applyCachedStatus(info: CameraInfo) {
        // Only `iotType` 3 devices are touched. The status is written back into `info`, so later
        // reads such as `onStatusClick` see the cached value.
        if (info.iotType == 3) {
            val map = deviceStatusMap
            val status = if (map != null && map.isNotEmpty()) {
                map[SdkUtils.normalizeSerial(info.snNum)] ?: 0
            } else {
                0
            }
            info.status = status
        }
    }

    /**
     * Dispatches on the holder's class first; device holders then branch on `devTypeID`, and most
     * of those branches start by hiding every sub-layout because holders are reused between rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = this.context

        // === 轮播横幅ViewHolder ===
        if (holder is BannerViewHolder2) {
            val viewHolder = holder

            // Both lists are fetched on every bind, but only the one matching position is
            // used.
            val bannerListA = OperationPointHelper.getSinglePointList(1)
            val bannerListB = OperationPointHelper.getSinglePointList(3)
            val indicatorContainer = viewHolder.indicatorContainer
            val viewPager = viewHolder.viewPager

            // `position` is the point group passed in `onCreateViewHolder`: 1 for view type 6 and
            // 3 for view type 7.
            if (viewHolder.position == 1) {
                // Copying into a new ArrayList gives the holder its own list, which the click
                // lambda below indexes by page.
                viewHolder.imageUrls = ArrayList(bannerListA)
            } else {
                viewHolder.imageUrls = ArrayList(bannerListB)
            }
            // Each point is marked shown and reported every time the row binds, so a rebind
            // reports the exposure again.
            if (viewHolder.imageUrls != null && !viewHolder.imageUrls!!.isEmpty()) {
                for (point in viewHolder.imageUrls!!) {
                    val pointInfo = point as OperationPointInfo
                    OperationPointHelper.markPointShown(pointInfo)
                    // 上报运营位曝光
                    EventReporter.reportOperationSelType(4, pointInfo.id)
                }
            }
            // 先停止自动滚动，防止在设置适配器时发生冲突
            viewHolder.cancelSlide()
            viewHolder.stopAutoScroll()

            // The lambda receives the page index and looks it up in the holder's current
            // `imageUrls` list.
            viewHolder.adapter = ImageCarouselAdapter(
                viewHolder.imageUrls as List<OperationPointInfo?>,
                viewHolder.offsetPx, viewPager
            ) { pos ->
                // A banner tap opens its operation point's page (the click is reported there).
                CloudPackageUtils.openOperationPoint(context, viewHolder.imageUrls!![pos] as OperationPointInfo)
            }
            // 按首张图的宽高比设置ViewPager高度
            if (viewHolder.imageUrls != null
                && !viewHolder.imageUrls!!.isEmpty()
            ) {
                // Only the first image's aspect ratio sets the pager height, so later images of a
                // different shape are laid out in the same height.
                var imgUrl = (viewHolder.imageUrls!![0] as OperationPointInfo).posterUrl
                // Relative poster paths are prefixed with ApiConfig.userId before the cache
                // lookup. The aspect ratio cache is keyed by this full string, so the same prefix
                // must be used wherever ratios are stored.
                if (!imgUrl.startsWith("http")) {
                    imgUrl = ApiConfig.userId + imgUrl
                }

                // 使用缓存的宽高比
                val aspectRatio = EntryCache.cache.get(imgUrl) as Float?
                if (aspectRatio != null) {
                    viewHolder.setViewPagerHeight(aspectRatio)
                } else {
                    viewHolder.setViewPagerHeight(9f / 16f)
                }
            }
            // The adapter is attached after the height is set, so the pages lay out at the final
            // size.
            viewPager.setAdapter(viewHolder.adapter)

            // An empty or single-image list hides the indicators. With 3 images, 3 indicators are
            // built and the first is selected, matching page 0.
            if (viewHolder.imageUrls!!.size <= 1) {
                indicatorContainer.visibility = View.GONE
            } else {
                indicatorContainer.visibility = View.VISIBLE
                viewHolder.buildIndicators(viewHolder.imageUrls!!.size)
                viewHolder.selectIndicator(0)
            }

            // Auto-scroll restarts only after the adapter and indicators are in place; the return
            // keeps the device branches below from running on this holder.
            viewHolder.startAutoScroll()
            return
        }

        // Most device branches call `hideAllViews` first; the camera branches get the same reset
        // from `bindCameraItem`.
        if (holder is DeviceViewHolder3) {
            val viewHolder = holder
            val nvrSettingIcon = viewHolder.nvrNeutralSetting
            val nvrChannelCountText = viewHolder.nvrChannelNum
            val nvrName = viewHolder.nvrNeutralName
            val nvrIcon = viewHolder.nvrNeutralIcon
            val nvrNeutralLayout = viewHolder.nvrNeutralLayout
            val nvrChannelArrow = viewHolder.nvrExpandLayout
            val offlineMask = viewHolder.offlineMask
            val rootView = viewHolder.rootView

            val info: CameraInfo = devices.get(position)
            // 获取设备类型，根据不同类型显示不同的UI
            val deviceType = devices.get(position).devTypeID

            // A `devTypeID` below 1 marks a group header rather than a device: `categ` 2 is the
            // shared-with-me group and any other value is the unallocated group.
            if (deviceType < 1) {
                hideAllViews(viewHolder)
                val cameraFactoryIcon = viewHolder.categoryIcon
                val factoryInfo = devices.get(position)

                // 设置根布局可见
                viewHolder.categoryLayout.visibility = View.VISIBLE

                val categoryNameStr: String? = if (factoryInfo.categ == 2) {
                    // 分享给我的设备
                    context.getString(R.string.device_home_shared_device_received)
                } else {
                    // 未分配的设备
                    context.getString(R.string.device_home_unallocated_device)
                }

                // The header icon and its click action code 3 only matter for the unallocated
                // group, since the icon is hidden for shared devices.
                if (factoryInfo.categ == 2) {
                    cameraFactoryIcon.visibility = View.GONE
                } else {
                    cameraFactoryIcon.visibility = View.VISIBLE
                }
                viewHolder.categoryText.text = categoryNameStr
                // 设置点击事件
                cameraFactoryIcon.setOnClickListener(EntryClickListener(this, 3))

            } else if (deviceType == 9) {
                // Type 9 rows use the chime layout: a body tap sends action 10 and the settings
                // button sends action 11.
                hideAllViews(viewHolder)
                val chimeAddLayout = viewHolder.chimeLayout
                // 设置根布局可见
                chimeAddLayout.visibility = View.VISIBLE
                val chimeInfo = devices.get(position)
                viewHolder.chimeName.text = chimeInfo.deviceName
                // 加载设备图标
                CommonUtils3.loadDefaultIpc(
                    viewHolder.chimeIcon,
                    chimeInfo.deviceIcon
                )
                // 主体点击事件
                chimeAddLayout.setOnClickListener(DeviceItemClickListener(this, chimeInfo, 10))
                // 设置按钮点击事件
                viewHolder.chimeSetting.setOnClickListener(
                    DeviceItemClickListener(
                        this,
                        chimeInfo,
                        11
                    )
                )
            } else if (!CameraInfoUtils.isNvrDeviceType(deviceType) && deviceType != 23) {
                // Any type that is neither an NVR type nor 23 lands in this branch. For 12 and 13,
                // `bindCameraItem` runs first, so the root listener with code 9 replaces the code
                // 12 listener it installed.
                if (deviceType == 12 || deviceType == 13) {
                    bindCameraItem(viewHolder, position)

                    rootView.setOnClickListener(
                        DeviceItemClickListener(
                            this, devices.get(
                                position
                            ), 9
                        )
                    )
                } else if (devices.get(position).devTypeID == 15 ||
                    devices.get(position).devTypeID == 20
                ) {
                    // Same order as above: the code 3 root listener set after `bindCameraItem`
                    // replaces its code 12 listener, and the settings button sends code 2.
                    bindCameraItem(viewHolder, position)
                    val cameraSetting = viewHolder.cameraSetting
                    val cameraInfo = devices.get(position)
                    // Only type 20 shows the settings button; type 15 keeps it hidden while still
                    // carrying a listener.
                    if (cameraInfo.devTypeID == 20) {
                        cameraSetting.setVisibility(View.VISIBLE)
                    } else {
                        cameraSetting.setVisibility(View.GONE)
                    }
                    cameraSetting.setOnClickListener(DeviceItemClickListener(this, cameraInfo, 2))
                    rootView.setOnClickListener(DeviceItemClickListener(this, cameraInfo, 3))

                    // 离线时显示深度休眠文案
                    if (cameraInfo.status == 2 && cameraInfo.devTypeID != 20) {
                        viewHolder.onlineStatusText.setText(R.string.com_device_dormancy_deep)
                    }
                } else if (deviceType == 14) {
                    // Type 14 is a receptacle and uses its own layout, so it skips
                    // `bindCameraItem`.
                    hideAllViews(viewHolder)
                    val roomName = viewHolder.receptacleRoom
                    val mainLayout = viewHolder.receptacleLayout
                    // 显示主布局
                    mainLayout.setVisibility(View.VISIBLE)
                    val receptacleDevice = devices.get(position)

                    // 设备名称
                    viewHolder.receptacleName
                        .setText(receptacleDevice.deviceName)
                    // 设备图标
                    CommonUtils3.loadImageWithDefault(
                        viewHolder.receptacleIcon,
                        receptacleDevice.deviceIcon
                    )
                    val roomNameValue = receptacleDevice.roomName

                    // An empty or null room name hides the room label instead of showing blank
                    // text.
                    if (TextUtils.isEmpty(roomNameValue)) {
                        roomName.visibility = View.GONE
                    } else {
                        roomName.setText(roomNameValue)
                        roomName.visibility = View.VISIBLE
                    }

                    // 更新设备状态显示
                    val receptacleInfo = receptacleDevice as NewIoTDeviceInfo
                    // The cache is applied before `status` is read, so the label reflects the
                    // latest map for `iotType` 3 devices.
                    applyCachedStatus(receptacleInfo)
                    val statusText = viewHolder.receptacleOnline

                    val receptacleStatus = receptacleInfo.status
                    // Codes: 1 online, 2 offline with the mask shown, 3 dormant, anything else
                    // connecting with "..." appended, the same mapping `setStatusText` uses for
                    // NVR rows.
                    if (receptacleStatus == 1) {
                        offlineMask.setVisibility(View.GONE)
                        statusText.setText(R.string.com_online)
                    } else if (receptacleStatus == 2) {
                        offlineMask.setVisibility(View.VISIBLE)
                        statusText.setText(R.string.com_offline)
                    } else if (receptacleStatus == 3) {
                        offlineMask.setVisibility(View.GONE)
                        statusText.setText(R.string.com_device_dormancy)
                    } else {
                        offlineMask.setVisibility(View.GONE)
                        statusText.setText(context.getString(R.string.device_connecting) + "...")
                    }

                    // 插座开关状态（按时间奇偶取值）
                    val isOn = (SystemClock.elapsedRealtime() and 1L) == 1L
                    viewHolder.receptacleSwitch.setImageResource(
                        if (isOn) R.drawable.ic_receptacle_on else R.drawable.ic_receptacle_off
                    )

                    // 点击整个布局 → 进入插座详情页
                    mainLayout.setOnClickListener(
                        DeviceItemClickListener(
                            this,
                            receptacleDevice,
                            1
                        )
                    )
                    // 长按条目进入编辑模式
                    mainLayout.setOnLongClickListener(
                        CameraLongClickListener(
                            this,
                            receptacleDevice,
                            viewHolder,
                            1
                        )
                    )
                } else if (deviceType == 22) {
                    // Type 22 uses the water fountain layout, with action codes 4 for the body, 5
                    // for settings and a long press of kind 4.
                    hideAllViews(viewHolder)
                    val communityOnlineStatus = viewHolder.fogText
                    // 设置根布局可见
                    viewHolder.waterFountainLayout.visibility = View.VISIBLE
                    val waterDevice = devices.get(position)
                    DeviceParamsHelper.findDeviceParams(waterDevice, deviceParamList)

                    // 设置设备名称
                    viewHolder.waterFountainName.setText(waterDevice.deviceName)
                    // 加载设备图标
                    CommonUtils3.loadDefaultIpc(
                        viewHolder.waterFountainIcon,
                        waterDevice.deviceIcon
                    )
                    // 主体点击事件
                    rootView.setOnClickListener(
                        DeviceActionClickListener(
                            4,
                            waterDevice
                        )
                    )

                    rootView.setOnLongClickListener(
                        CameraLongClickListener(
                            this,
                            waterDevice,
                            viewHolder,
                            4
                        )
                    )

                    // 处理设置按钮点击事件
                    viewHolder.waterFountainSetting.setOnClickListener(
                        DeviceActionClickListener(
                            5,
                            waterDevice
                        )
                    )

                    // This does the same lookup as `applyCachedStatus`, but maps the result
                    // differently: 0 shows connecting without "...", and any value other than 0, 1
                    // or 2 (for example 3) shows dormant.
                    if (waterDevice.iotType == 3) {
                        val map = deviceStatusMap
                        val status = if (map != null && map.isNotEmpty()) {
                            map[SdkUtils.normalizeSerial(waterDevice.snNum)] ?: 0
                        } else {
                            0
                        }
                        waterDevice.status = status
                        when (status) {
                            0 -> {
                                offlineMask.setVisibility(View.GONE)
                                communityOnlineStatus.setText(context.getString(R.string.device_connecting))
                            }

                            1 -> {
                                offlineMask.setVisibility(View.GONE)
                                communityOnlineStatus.setText(context.getString(R.string.com_online))
                            }

                            2 -> {
                                offlineMask.setVisibility(View.VISIBLE)
                                communityOnlineStatus.setText(context.getString(R.string.com_offline))
                            }

                            else -> {
                                offlineMask.setVisibility(View.GONE)
                                communityOnlineStatus.setText(context.getString(R.string.com_device_dormancy))
                            }
                        }
                    }
                } else {
                    bindCameraItem(viewHolder, position)
                }
            } else if (info.nvrChannelId > 0) {
                // NVR通道设备
                hideAllViews(viewHolder)
                // Only NVR types and type 23 reach here, and a positive `nvrChannelId` marks a
                // single channel row under an NVR.
                val neutralLayout = viewHolder.nvrChannelLayout
                // 设置根布局可见
                neutralLayout.visibility = View.VISIBLE
                val channelDevice = devices.get(position)
                DeviceParamsHelper.findDeviceParams(
                    channelDevice,
                    deviceParamList
                )
                val titleNameStr =
                    CommonUtils2.getDeviceDisplayName(context, channelDevice)

                // 设置设备名称
                viewHolder.nvrChannelName.setText(titleNameStr)
                // 主体点击事件
                neutralLayout.setOnClickListener(DeviceItemClickListener(this, channelDevice, 7))

                // 设置按钮点击事件
                val nvrChannelMoreIcon = viewHolder.nvrChannelMore
                // The more button may be absent from the inflated layout, which is why a safe call
                // is used.
                nvrChannelMoreIcon?.setOnClickListener(
                    DeviceItemClickListener(
                        this,
                        channelDevice,
                        8
                    )
                )
                FileLogger.logWarn(
                    "HomeSimplifyAdapter",
                    "ChannelStatus = " + channelDevice.nvrChannelStatus
                )
                // The channel's own status is shown first. For `iotType` 3 only a cached 2
                // overrides it with offline, and any other cached value leaves the channel status
                // on screen.
                setOnlineStatus(viewHolder, channelDevice.nvrChannelStatus)
                // 如果是新版设备，查询设备在线状态
                if (channelDevice.iotType == 3) {
                    val status: Int
                    val statusMap = deviceStatusMap
                    if (statusMap != null && statusMap.isNotEmpty()) {
                        FileLogger.logWarn(
                            "HomeSimplifyAdapter",
                            "--refresh--queryDeviceStatus: $deviceStatusMap"
                        )
                        status = statusMap[SdkUtils.normalizeSerial(channelDevice.snNum)] ?: 0
                    } else {
                        status = 0
                    }
                    channelDevice.status = status
                    if (status == 2) {
                        setOnlineStatus(viewHolder, 2)
                    }
                }
            } else if (deviceType == 21) {
                // Type 21 is an NVR variant that shows the chime-device-list label in place of a
                // channel count; its action codes are 14 for settings and 0 for the body.
                hideAllViews(viewHolder)
                // 设置根布局可见
                nvrNeutralLayout.visibility = View.VISIBLE
                val nvrDevice = devices.get(position)

                // 1. 设备图标
                CommonUtils3.loadDefaultIpc(
                    nvrIcon,
                    nvrDevice.deviceIcon
                )

                // 获取默认通道信息
                SettingsStore.getCacheInstance()
                SettingsStore.init(context)
                SettingsStore.getDefaultChannel(nvrDevice.snNum)

                // 2. 设备名称
                nvrName.text = nvrDevice.deviceName

                nvrDevice.nvrMaxChannelNum
                nvrChannelCountText.text = context.getString(R.string.device_setting_chime_device_list)

                // 3. 展开状态
                if (nvrDevice.isNvrExpand) {
                    // 已展开：显示向上箭头
                    nvrChannelArrow.visibility = View.GONE
                    nvrChannelCountText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        context.resources.getDrawable(
                            R.drawable.icon_arrow_up,
                            null
                        ), null
                    )
                } else {
                    // 未展开：显示向下箭头
                    nvrChannelArrow.visibility = View.VISIBLE
                    nvrChannelCountText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        context.resources.getDrawable(
                            R.drawable.icon_arrow_down,
                            null
                        ), null
                    )
                }
                // 在线通道数为0时，隐藏箭头
                if (DeviceParamsHelper.getOnlineNvrChannels(nvrDevice.nvrChannelList).size <= 0) {
                    nvrChannelArrow.visibility = View.GONE
                }

                nvrSettingIcon.setOnClickListener(DeviceItemClickListener(this, nvrDevice, 14))
                nvrNeutralLayout.setOnClickListener(DeviceItemClickListener(this, nvrDevice, 0))
                nvrNeutralLayout.setOnLongClickListener(
                    CameraLongClickListener(
                        this, nvrDevice,
                        viewHolder, 0
                    )
                )

                // 更新通道列表数据
                nvrChannelMap.put(
                    position,
                    DeviceParamsHelper.getOnlineNvrChannels(nvrDevice.nvrChannelList)
                )

                // 处理展开/收起点击
                nvrChannelCountText.setOnClickListener(
                    NvrExpandClickListener2(this, nvrDevice, position, 0)
                )
                // 如果是新版设备，查询设备在线状态
                if (nvrDevice.iotType == 3) {
                    val status: Int
                    val statusMap = deviceStatusMap
                    if (statusMap != null && statusMap.isNotEmpty()) {
                        status = statusMap[SdkUtils.normalizeSerial(nvrDevice.snNum)] ?: 0
                    } else {
                        status = 0
                    }
                    nvrDevice.status = status
                    // `setStatusText` writes to the NVR status label, unlike `setOnlineStatus`,
                    // which writes to the channel label.
                    setStatusText(viewHolder, status)
                }
            } else {
                // 普通NVR设备
                hideAllViews(viewHolder)
                // Plain NVRs, and type 23, use action codes 4 for settings, 5 for the body, 6 for
                // the icon and a long press of kind 2.
                val nvrNeutralIcon = viewHolder.nvrNeutralIcon
                // 设置根布局可见
                nvrNeutralLayout.visibility = View.VISIBLE
                val nvrDevice = devices.get(position)

                // 1. 设备图标
                CommonUtils3.loadDefaultIpc(
                    nvrIcon,
                    nvrDevice.deviceIcon
                )

                // 获取默认通道信息
                SettingsStore.getCacheInstance()
                SettingsStore.init(context)
                SettingsStore.getDefaultChannel(nvrDevice.snNum)

                // 2. 设备名称
                val deviceNameText = nvrDevice.deviceName
                nvrName.text = deviceNameText

                // 3. 支持的最大通道数
                val maxChannelCount = nvrDevice.nvrMaxChannelNum
                // The count is turned into a string before formatting; for example 8 becomes "8"
                // in the support-max-channels text.
                val channelText = String.format(
                    Locale.CHINA,
                    context.getString(R.string.device_support_max_channels),
                    maxChannelCount.toString()
                )
                nvrChannelCountText.text = channelText
                // Type 23 swaps the channel-count text for the neutral icon, so only one of the
                // two is ever visible.
                nvrChannelCountText.visibility = if (CameraInfoUtils.isDeviceType23(nvrDevice)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                nvrNeutralIcon.visibility =
                    if (CameraInfoUtils.isDeviceType23(nvrDevice)) View.VISIBLE else View.GONE

                // 4. 展开状态
                if (nvrDevice.isNvrExpand) {
                    // 已展开：显示向上箭头
                    nvrChannelArrow.visibility = View.GONE
                    nvrChannelCountText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        context.resources.getDrawable(
                            R.drawable.icon_arrow_up,
                            null
                        ), null
                    )
                } else {
                    // 未展开：显示向下箭头
                    nvrChannelArrow.visibility = View.VISIBLE
                    nvrChannelCountText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        context.resources.getDrawable(
                            R.drawable.icon_arrow_down,
                            null
                        ), null
                    )
                }
                // 在线通道数为0时，隐藏箭头
                if (DeviceParamsHelper.getOnlineNvrChannels(nvrDevice.nvrChannelList).size <= 0) {
                    nvrChannelArrow.visibility = View.GONE
                }

                // 设置按钮点击事件
                nvrSettingIcon.setOnClickListener(DeviceItemClickListener(this, nvrDevice, 4))

                // 背景点击事件
                nvrNeutralLayout.setOnClickListener(DeviceItemClickListener(this, nvrDevice, 5))

                // 长按事件
                nvrNeutralLayout.setOnLongClickListener(
                    CameraLongClickListener(
                        this, nvrDevice,
                        viewHolder, 2
                    )
                )

                // 设备图标点击事件
                nvrNeutralIcon.setOnClickListener(
                    DeviceItemClickListener(
                        this,
                        nvrDevice,
                        6
                    )
                )

                // 更新通道列表数据
                nvrChannelMap.put(
                    position,
                    DeviceParamsHelper.getOnlineNvrChannels(nvrDevice.nvrChannelList)
                )

                // 处理展开/收起点击
                nvrChannelCountText.setOnClickListener(
                    NvrExpandClickListener2(this, nvrDevice, position, 1)
                )
                // 如果是新版设备，查询设备在线状态
                if (nvrDevice.iotType == 3) {
                    val status: Int
                    val statusMap = deviceStatusMap
                    if (statusMap != null && statusMap.isNotEmpty()) {
                        status = statusMap[SdkUtils.normalizeSerial(nvrDevice.snNum)] ?: 0
                    } else {
                        status = 0
                    }
                    nvrDevice.status = status
                    setStatusText(viewHolder, status)
                }
            }
            // 广告
        } else if (holder is AdDeleteViewHolder) {
            devices.get(position).devTypeID

            // 条目点击事件
            holder.rootView.setOnClickListener(EntryClickListener(this, 0))

            // 删除广告按钮点击事件
            holder.deleteImage.setOnClickListener(EntryClickListener(this, 1))
        } else if (holder is BasicViewHolder) {
            // Alarm rows have a single tap action, code 2.
            holder.rootView.setOnClickListener(EntryClickListener(this, 2))
        }
        // 优惠横幅
        else if (holder is DiscountsViewHolder) {
            val viewHolder = holder
            val subText = viewHolder.subText
            // When no discount is active, the row's texts keep whatever they already held; only
            // the delete listener is set, and it carries a null discount.
            val discountVo = CommonUtils.getActiveDiscount()
            if (discountVo != null) {
                var titleStr: String? = discountVo.title

                // 功能类型为2且标题为空，或有横幅标题时，使用横幅标题
                if ((discountVo.functionType == 2 && TextUtils.isEmpty(titleStr)) || CommonUtils3.isValidString(
                        discountVo.bannerTitle
                    )
                ) {
                    titleStr = discountVo.bannerTitle
                }
                viewHolder.titleText.text = titleStr

                viewHolder.timeText.text = CommonUtils.getDiscountDateRange()

                if (!TextUtils.isEmpty(discountVo.bannerUrl)) {
                    // A relative banner path gets the same `ApiConfig.userId` prefix as carousel
                    // posters; nothing is loaded for an empty `bannerUrl`.
                    CommonUtils3.loadImageWithRadius(
                        viewHolder.discountsImage,
                        ApiConfig.userId + discountVo.bannerUrl,
                        R.drawable.icon_banner_discounts
                    )
                }

                // 按钮文案
                if (discountVo.activityType == 2 || "flow4gxyhdz" == (discountVo.code)) {
                    if (subText != null) subText.text =
                        context.getString(R.string.com_see_more)
                } else if (discountVo.functionType == 2) {
                    if (subText != null) subText.text =
                        context.getString(R.string.com_learn_more)
                } else {
                    if (subText != null) subText.text =
                        context.getString(R.string.cloud_storage_subscribe_now)
                }

                // The body listener is only installed when a discount exists.
                viewHolder.rootView.setOnClickListener(DiscountsClickListener(this, discountVo, 0))
            }

            viewHolder.deleteImage.setOnClickListener(DiscountsClickListener(this, discountVo, 1))
        }
    }

    /**
     * View types 6, 7, 4, 2 and 5 get dedicated holders; any other type, including 0 and 1,
     * inflates the device layout.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = this.context
        if (viewType == 6) {
            // The last argument becomes the holder's `position`, which picks point list 1 or 3
            // during binding.
            return BannerViewHolder2(
                LayoutInflater.from(context).inflate(R.layout.item_carousel, group, false), true, this, 1
            )
        }
        if (viewType == 7) {
            return BannerViewHolder2(
                LayoutInflater.from(context).inflate(R.layout.item_carousel, group, false), false, this, 3
            )
        }
        // The discount layout is chosen once, when the holder is created, by testing in order: the
        // two campaign codes, `activityType` 2, festival type 1, and otherwise the default layout.
        if (viewType == 4) {
            val discountVo = CommonUtils.getActiveDiscount()
            if (discountVo != null) {
                if ("halloweenctdgb" == discountVo.code) {
                    return DiscountsViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_home_discounts_4, group, false)
                    )
                }
                if ("flow4gxyhdz" == discountVo.code) {
                    return DiscountsViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_home_discounts_3, group, false)
                    )
                }
                if (discountVo.activityType == 2) {
                    return DiscountsViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_home_discounts_2, group, false)
                    )
                }
                if (CommonUtils.getFirstDiscountFestivalType() == 1) {
                    return DiscountsViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.item_home_discounts_1, group, false)
                    )
                }
            }
            return DiscountsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_home_discounts, group, false)
            )
        }
        if (viewType == 2) {
            return AdDeleteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_ad, group, false))
        }
        if (viewType == 5) {
            return BasicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_alarm, group, false))
        }
        return DeviceViewHolder3(
            LayoutInflater.from(context).inflate(R.layout.item_home_simplify_device, group, false)
        )
    }

    /**
     * Shared by camera-like device types: it resets the holder, then fills name, icon, data-plan
     * notice, listeners, status, battery, region extras, questionnaire, free-flow and card rows,
     * and the lifetime cloud banner, in that order.
     */
    fun bindCameraItem(viewHolder: DeviceViewHolder3, position: Int) {
        val context = context
        hideAllViews(viewHolder)
        val freeFlowLayout = viewHolder.freeFlowLayout
        val questionnaireLayout = viewHolder.questionnaireLayout
        val sharedStatusIcon = viewHolder.sharedStatusIcon
        val rootView = viewHolder.rootView
        val lifetimeCloudLayout = viewHolder.lifetimeCloudLayout
        val cameraIcon = viewHolder.cameraIcon
        val onlineStatusArentiText = viewHolder.onlineStatusArentiText
        val onlineStatusText = viewHolder.onlineStatusText
        val playCloudIcon = viewHolder.playCloudIcon
        val dataPlanDateLayout = viewHolder.dataPlanDateLayout
        val roomTagText = viewHolder.roomName
        // 卡片列表容器
        val mainDeviceCardList = viewHolder.cardList
        // 初始化当前仅显示摄像机布局
        viewHolder.cameraLayout.visibility = View.VISIBLE
        val cameraInfo = devices.get(position)
        // 获取当前设备对应的DeviceParams
        val deviceParams: DeviceParams? = DeviceParamsHelper.findDeviceParams(
            cameraInfo,
            deviceParamList
        )

        // 1. 设置摄像机基础数据
        viewHolder.cameraName.setText(cameraInfo.deviceName)

        // 2. 加载设备图标（狩猎相机用固定图片）
        if (cameraInfo.devTypeID == 16) {
            Glide.with(cameraIcon).load(R.mipmap.ic_hunt_camera).into(cameraIcon)
        } else {
            CommonUtils3.loadDefaultIpc(
                cameraIcon,
                cameraInfo.deviceIcon
            )
        }

        // 3. 房间标签显示
        val roomName = cameraInfo.roomName
        if (TextUtils.isEmpty(roomName)) {
            roomTagText.visibility = View.GONE
        } else {
            roomTagText.setText(roomName)
            roomTagText.visibility = View.VISIBLE
        }
        // 隐藏房间标签文字
        roomTagText.visibility = View.GONE

        // This may be null when the device has no 4G status entry, and every later use checks for
        // that.
        val mealStatus: Get4GStatusBean.StatusListDTO? = DeviceParamsHelper.findStatusDto(
            cameraInfo,
            statusList
        )

        // The data-plan row exists only in some layouts, so each use of it checks for null.
        if (dataPlanDateLayout != null) {
            // 流量套餐到期提示
            if (!ConfigUtils.isRegionTest() || !cameraInfo.isMaster || !ApiConfig.isSpecialDeviceType(
                    cameraInfo.devTypeID
                )
                || mealStatus == null || ("1" != (mealStatus.simCardStatus)) || cameraInfo.fme != 0
            ) {
                dataPlanDateLayout.visibility = View.GONE
            } else {
                if (mealStatus.isServerEndTimeAdventPeriod && !CommonUtils.isEmptyOrNullString(
                        mealStatus.serverEndTime
                    )
                ) {
                    // 显示到期日期
                    dataPlanDateLayout.visibility = View.VISIBLE
                    // `serverEndTime` has to parse as a Long, otherwise `toLong` throws
                    // NumberFormatException.
                    var dataPlanDate = String.format(
                        context.getString(R.string.com_4g_data_plan_date),
                        CommonUtils.formatDateWithPattern(
                            "MM/dd",
                            mealStatus.serverEndTime.toLong()
                        ),
                    )
                    val remainingDays = CommonUtils.daysUntil(
                        mealStatus.serverEndTime.toLong()
                    )
                    // 区分体验套餐和正式套餐
                    if (mealStatus.trialType == 1) {
                        if (remainingDays <= 0) {
                            dataPlanDate = context.getString(R.string.com_trial_plan_already)
                            cameraInfo.set4gExpire(true)
                        } else {
                            dataPlanDate =
                                String.format(context.getString(R.string.com_trial_plan_date), remainingDays)
                        }
                    } else {
                        if (remainingDays <= 0) {
                            dataPlanDate = context.getString(R.string.device_traffic_already)
                            cameraInfo.set4gExpire(true)
                        }
                    }
                    viewHolder.dataPlanDateText.setText(dataPlanDate)
                } else {
                    dataPlanDateLayout.visibility = View.GONE
                }
            }
        }
        // 4. 设置摄像机主体点击事件
        rootView
            .setOnLongClickListener(
                CameraLongClickListener(
                    this,
                    cameraInfo,
                    viewHolder,
                    3
                )
            )
        if (dataPlanDateLayout != null) {
            dataPlanDateLayout.setOnClickListener(ClickDispatcher(9, this, cameraInfo))
        }
        // Code 12 is the default body tap; the type 12, 13, 15 and 20 branches in
        // `onBindViewHolder` replace it after this method returns.
        rootView.setOnClickListener(
            DeviceItemClickListener(
                this, cameraInfo, 12
            )
        )
        playCloudIcon.setOnClickListener(
            DeviceItemClickListener(
                this, cameraInfo, 13
            )
        )

        if (cameraInfo.isShare) {
            // 设备是被分享的
            sharedStatusIcon.visibility = View.GONE
        } else {
            // 当前设备没有共享
            sharedStatusIcon.visibility = View.GONE
        }
        // The cached status is applied before the visibility decisions below read
        // `cameraInfo.status`.
        this.applyCachedStatus(cameraInfo)
        // 设置在线状态显示
        if (cameraInfo.iotType == 3) {
            if (ConfigUtils.isRegionTest()) {
                onlineStatusText.setVisibility(View.GONE)
                onlineStatusArentiText.setVisibility(View.VISIBLE)
                this.setIotStatusText(viewHolder, onlineStatusArentiText, cameraInfo.status)
            } else {
                onlineStatusText.setVisibility(View.VISIBLE)
                onlineStatusArentiText.setVisibility(View.GONE)
                this.setIotStatusText(viewHolder, onlineStatusText, cameraInfo.status)
            }
        } else {
            onlineStatusText.setVisibility(View.GONE)
            onlineStatusArentiText.setVisibility(View.GONE)
            playCloudIcon.visibility = View.GONE
        }

        val batteryIconView = viewHolder.batteryStatusIcon
        val params = DeviceParamsHelper.findDeviceParams(
            cameraInfo,
            deviceParamList
        )
        // Battery icons only appear for power-managed devices with params and a `batteryPercent`
        // of 0 or more.
        if (CameraInfoUtils.isPowerManaged(cameraInfo)) {
            batteryIconView.visibility = View.GONE // 默认隐藏
            if (params != null) {
                val power = params.batteryPercent
                val charging = (params.chargeStatus == 1)
                if (power >= 0) {
                    batteryIconView.visibility = View.VISIBLE
                    if (charging) {
                        // Buckets are upper-exclusive: 44% shows the 40 icon, 45% the 60 icon, 89%
                        // the 80 icon and 90% or more the full icon. The charging flag only swaps
                        // the icon set.
                        if (power < 10) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_charging_10)
                        } else if (power < 20) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_charging_20)
                        } else if (power < 45) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_charging_40)
                        } else if (power < 70) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_charging_60)
                        } else if (power < 90) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_charging_80)
                        } else {
                            batteryIconView.setImageResource(R.drawable.battery_ico_charging_100)
                        }
                    } else {
                        if (power < 10) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_10)
                        } else if (power < 20) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_20)
                        } else if (power < 45) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_40)
                        } else if (power < 70) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_60)
                        } else if (power < 90) {
                            batteryIconView.setImageResource(R.drawable.battery_ico_80)
                        } else {
                            batteryIconView.setImageResource(R.drawable.battery_ico_100)
                        }
                    }
                }
            }
        } else {
            batteryIconView.visibility = View.GONE
        }

        // In region test mode, devices with pet detection hide the cloud play icon and all other
        // devices show it; outside that mode it is always hidden.
        if (ConfigUtils.isRegionTest()) {
            if ((CameraInfoUtils.hasPetDetect(cameraInfo))) {
                playCloudIcon.setVisibility(View.GONE)
            } else {
                playCloudIcon.setVisibility(View.VISIBLE)
            }

            viewHolder.cameraExtraView.setVisibility(View.GONE)
            roomTagText.setVisibility(View.GONE)
        } else {
            playCloudIcon.setVisibility(View.GONE)
        }

        // 处理问卷收集区域
        if (questionnaireLayout != null
            && PromotionHelper.shouldShowQuestionnaire(
                cameraInfo
            )
        ) {
            // 上报问卷入口展示事件
            EventReporter.reportSelTypeSaleAlt(
                4,
                cameraInfo.deviceID,
                PromotionHelper.getPromotionId(cameraInfo)
            )
            // 显示问卷收集区域
            val promotion = PromotionHelper.findFirstPromotion(cameraInfo)
            // The questionnaire comes from the device's first promotion and is treated as absent
            // unless its `show` flag is set.
            var lqVO: NonCoreInfo.NonCoreBean.Questionnaire? = null
            if (promotion != null) {
                lqVO = promotion.questionnaire
            }
            if (promotion == null || lqVO == null || !lqVO.show) {
                lqVO = null
            }
            questionnaireLayout.visibility = View.VISIBLE
            // A temporary package object carries the questionnaire's meal type, content type and
            // server time so that `formatServiceTitle` can build the prize text.
            val packageBean = ServicePackageBean()
            packageBean.mealType = lqVO!!.mealType
            packageBean.packageType = lqVO.packageContentType
            packageBean.serverTime = (lqVO.serverTime)
            val prizeDes = CommonUtils2.formatServiceTitle(
                context,
                context.getString(R.string.fill_out_survey_receive_free),
                packageBean,
                false
            )
            viewHolder.questionnaireTitle.setText(prizeDes)
            //设置问卷关闭按钮点击事件
            viewHolder.questionnaireDeleteIcon.setOnClickListener(
                ChimeClickHandler(
                    21,
                    cameraInfo, viewHolder
                )
            )

            // 设置问卷立即填写按钮点击事件
            viewHolder.fillInNowText
                .setOnClickListener(
                    ActionClickListener(
                        this,
                        cameraInfo,
                        lqVO,
                        14
                    )
                )
        }
        if (viewHolder.cloudEntryLayout != null
            && CameraInfoUtils.hasCloudService(cameraInfo)
        ) {
            cameraInfo.getCloudStatus()
        }
        // The free-flow row needs a status entry whose free-flow package has status 0, plus a
        // stored flag under the user-prefixed key of deviceID followed by "showFreeFlowDialog",
        // which defaults to false.
        if (freeFlowLayout != null) {
            if (mealStatus != null
                && mealStatus.freeFlowPackage != null
                && mealStatus.freeFlowPackage.status == 0
            ) {
                val freeFlowDialogKey = CommonUtils2.prefixWithUserId(
                    cameraInfo.deviceID + "showFreeFlowDialog"
                )
                if ((PreferenceStore.PasswordKeyHasher.readFlag(freeFlowDialogKey, false))
                ) {
                    freeFlowLayout.visibility = View.VISIBLE
                    val meal_type = mealStatus.freeFlowPackage.mealType
                    var fqStr = CommonUtils2.getMealDuration(
                        context,
                        mealStatus.freeFlowPackage.mealQuantity,
                        meal_type
                    )
                    // If the meal duration cannot be formatted, the text falls back to the
                    // one-year string.
                    if (CommonUtils3.isInvalidString(fqStr)) {
                        fqStr = String.format(Locale.CHINA, context.getString(R.string.cloud_service_year), 1)
                    }
                    // The result is the card name followed by the duration in parentheses, for
                    // example name(1 year).
                    val title = context.getString(R.string.service_data_worry_card) + "(" + fqStr + ")"
                    viewHolder.freeFlowTitle.setText(title)
                    viewHolder.freeFlowButton
                        .setOnClickListener(FreeFlowClickListener2(this, cameraInfo, mealStatus))
                }
            }
        }

        //卡片编辑模式相关数据
        val typeID = cameraInfo.devTypeID
        val finalCloudDtoList = nonCoreBeans
        // The card list is only considered for type 3 devices or devices with a positive `pet`
        // value.
        if (typeID != 3 && cameraInfo.pet <= 0) {
            mainDeviceCardList?.visibility = View.GONE
        } else {
            val userInfo = CommonHelper.getUserInfo()
            var mainDeviceCardListStr: String? = ""
            if (userInfo != null) {
                DeviceManager.getInstance()
                // The saved layout is read from the key "HOME_DEVICE_CARD_ITEM" plus user ID plus
                // device ID. Without user info the string stays empty and the list is hidden.
                val mainDeviceCardListKey = "HOME_DEVICE_CARD_ITEM" +
                        DeviceManager.getUserInfo().getUserID() + cameraInfo.deviceID
                mainDeviceCardListStr = PreferenceStore.PasswordKeyHasher.getString(mainDeviceCardListKey)
            }

            if (mainDeviceCardList == null || CommonUtils.isEmptyOrNullString(
                    mainDeviceCardListStr
                )
            ) {
                mainDeviceCardList?.visibility = View.GONE
            } else {

                var cloudDto: NonCoreInfo.NonCoreBean? = null
                val musicList: List<FenrofenMusic?>?
                // 根据设备是否有独立音乐列表选择使用哪个列表
                if (cameraInfo.mpf > 0) {
                    musicList = musicListMap.get(cameraInfo.deviceID)
                } else {
                    musicList = defaultMusics
                }
                // When several records match the device, the last match in the list wins.
                if (finalCloudDtoList.size > 0) {
                    // 取最后一个匹配当前设备的数据
                    for (dto in finalCloudDtoList) {
                        if (dto != null && cameraInfo.deviceID == dto.deviceID.toString()) {
                            cloudDto = dto
                        }
                    }
                }
                val newMenuList = ArrayList<Int>()
                val cardList = ArrayList<HomeCardBean>()
                var selectedMusic: FenrofenMusic? = FenrofenMusic()
                // 存储原始配置到内存Map
                cardConfigMap.put(cameraInfo.deviceID, mainDeviceCardListStr)
                // For example, "0,3,5," splits into 0, 3 and 5 once the trailing empty part is
                // dropped. In region test mode 5 is skipped, leaving [0, 3], and entries that do
                // not parse become -1 and are ignored.
                val types = mainDeviceCardListStr!!.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (j in types.indices) {
                    val type = CommonUtils.parseIntOrMinusOne(types[j])
                    // 该版本屏蔽类型5、6
                    if (ConfigUtils.isRegionTest() && (type == 5 || type == 6)) {
                        continue
                    }
                    if (type >= 0) {
                        newMenuList.add(type)
                    }
                    // Card type 0 is the music card, so only then is a selected track resolved.
                    if (type == 0) {
                        // 默认选中的音乐
                        selectedMusic = selectedMusicMap[cameraInfo.deviceID]
                        // A missing or ID-less selection falls back to the first track in the
                        // list. The result is stored even when the list is empty or null, in which
                        // case the map then holds null.
                        if (selectedMusic == null || CommonUtils.isEmptyOrNullString(
                                selectedMusic.musicID
                            )
                        ) {
                            if (musicList != null && musicList.size > 0) {
                                selectedMusic = musicList[0]
                            }
                            selectedMusicMap.put(cameraInfo.deviceID, selectedMusic)
                        }
                    }
                }
                // Every card starts unselected.
                for (index in newMenuList.indices) {
                    cardList.add(HomeCardBean(newMenuList[index], false))
                }

                if (cardList.size > 0) {
                    // 显示主设备卡片列表
                    mainDeviceCardList.visibility = View.VISIBLE
                    // A single card keeps its own width in a horizontal list, while two or more
                    // are laid out in a grid of 2 columns.
                    if (cardList.size == 1) {
                        // 只有一张卡片时使用水平LinearLayoutManager，保持卡片本身宽度
                        mainDeviceCardList.setLayoutManager(
                            LinearLayoutManager(
                                context,
                                RecyclerView.HORIZONTAL, false
                            )
                        )
                    } else {
                        SettingsHelper.setGridSpanCount(mainDeviceCardList, 2)
                    }

                    // 创建并配置卡片适配器
                    val cardAdapter = HomeCardAdapter(cardList)
                    cardAdapter.editMode = (1)
                    mainDeviceCardList.setAdapter(cardAdapter)
                    cardAdapter.music = selectedMusic
                    cardAdapter.items = cardList
                    cardAdapter.params = deviceParams
                    cardAdapter.cameraInfo = cameraInfo
                    cardAdapter.sleepInfo = cloudDto
                    cardAdapter.notifyDataSetChanged()
                    // 监听卡片点击
                    cardAdapter.listener =
                        ActivitySceneSetDeviceBinding(
                            this, selectedMusic,
                            deviceParams, musicList, cameraInfo
                        )
                    // A long press on a card is handled with code 9, and a click gets the card
                    // list, params and code 7.
                    cardAdapter.longClickListener =
                        DeviceActionHandler(
                            this, cameraInfo, viewHolder,
                            9
                        )
                    cardAdapter.clickListener = com.google.firebase.messaging.o00Ooo_2(
                        this,
                        cameraInfo, cardList, deviceParams, 7
                    )
                }
            }
        }

        // This scan repeats the last-match lookup outside the card branch, so the lifetime banner
        // also works for devices that have no cards.
        var cloudDto: NonCoreInfo.NonCoreBean? = null
        if (nonCoreBeans.isNotEmpty()) {
            // 取最后一个匹配当前设备的数据
            for (dto in nonCoreBeans) {
                if (cameraInfo.deviceID == dto!!.deviceID.toString()) {
                    cloudDto = dto
                }
            }
        }

        // 免费云服务横幅开关的Key
        val showNewDeviceKey = CommonUtils2.prefixWithUserId(cameraInfo.deviceID) + "show_cloud_free_banner"
        val canShow = PreferenceStore.PasswordKeyHasher.readFlag(showNewDeviceKey, true)
        val cloud = cloudDto

        // The banner needs all of the following: a positive `fcs`, the layout present, the flag
        // on, a matching record, and free info of `freeType` 2.
        if (cameraInfo.fcs > 0 && lifetimeCloudLayout != null && canShow && cloud != null
            && cloud.cloudFreeInfo != null && cloud.cloudFreeInfo.freeType == 2
        ) {
            val cloudFreeInfo = cloud.cloudFreeInfo
            val cloudDeviceID = "" + cloud.deviceID

            // 显示终身云服务入口
            lifetimeCloudLayout.visibility = View.VISIBLE

            // The default button text is kept only when the app language code is "zh".
            if ("zh" != CommonUtils2.getAppLanguageCode(context)) {
                viewHolder.lifetimeCloudButton.text = context.getString(R.string.com_view)
            }

            // 点击整行去详情
            lifetimeCloudLayout.setOnClickListener(
                ActionClickListener(
                    this,
                    cloudFreeInfo,
                    cloudDeviceID,
                    15
                )
            )
            viewHolder.deleteButton.setOnClickListener(
                ChimeClickHandler(
                    22, viewHolder, showNewDeviceKey
                )
            )
        }
    }

    /**
     * The request runs on a clone with the channel ID reset to 0, so the displayed device keeps
     * its own channel ID. If cloning fails, the original object is reset and sent instead.
     */
    fun refreshNvrParams(nvrDevice: CameraInfo, listener: androidx.core.view.NumericWheelAdapter?) {
        refreshing = true
        val deviceInfo: CameraInfo = try {
            nvrDevice.clone() as CameraInfo
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            nvrDevice
        }
        deviceInfo.setNvrChannelId(0)
        // The callback gets the copy, the caller's listener, the original device and code 6, so it
        // can relate the result back to the row.
        CommonUtils3.getNvrService().requestNvrParams(
            deviceInfo,
            ListCallback(this, deviceInfo, listener, nvrDevice, 6)
        )
    }

    /**
     * Writes to the NVR status label and toggles the shared offline mask; an unknown code leaves
     * the mask hidden and shows connecting with "...".
     */
    fun setStatusText(viewHolder: DeviceViewHolder3, status: Int) {
        if (status == 1) {
            // 在线状态：隐藏离线遮罩
            viewHolder.offlineMask.visibility = View.GONE
            viewHolder.nvrNeutralOnline.setText(R.string.com_online)
        } else if (status == 2) {
            // 离线状态：显示离线遮罩
            viewHolder.offlineMask.visibility = View.VISIBLE
            viewHolder.nvrNeutralOnline.setText(R.string.com_offline)
        } else if (status == 3) {
            // 休眠状态
            viewHolder.offlineMask.visibility = View.GONE
            viewHolder.nvrNeutralOnline.setText(R.string.com_device_dormancy)
        } else {
            viewHolder.offlineMask.visibility = View.GONE
            viewHolder.nvrNeutralOnline.setText(context.getString(R.string.device_connecting) + "...")
        }
    }

    /**
     * Both branches map 1, 2 and 3 the same way. They differ only for other codes: region test
     * mode shows the plain connecting string, otherwise "..." is appended. In that case the mask's
     * visibility is left as it was.
     */
    fun setIotStatusText(viewHolder: DeviceViewHolder3, arentitext: TextView, status: Int) {
        if (ConfigUtils.isRegionTest()) {
            if (status == 1) {
                // 在线状态：隐藏离线遮罩
                viewHolder.offlineMask.setVisibility(View.GONE)
                arentitext.setText(R.string.com_online)
            } else if (status == 2) {
                // 离线状态：显示离线遮罩
                viewHolder.offlineMask.setVisibility(View.VISIBLE)
                arentitext.setText(R.string.com_offline)
            } else if (status == 3) {
                // 休眠状态
                viewHolder.offlineMask.setVisibility(View.GONE)
                arentitext.setText(R.string.com_device_dormancy)
            } else {
                // 未定义状态，显示连接中
                arentitext.setText(R.string.device_connecting)
            }
        } else {
            if (status == 1) {
                // 在线状态：隐藏离线遮罩
                viewHolder.offlineMask.setVisibility(View.GONE)
                arentitext.setText(R.string.com_online)
            } else if (status == 2) {
                // 离线状态：显示离线遮罩
                viewHolder.offlineMask.setVisibility(View.VISIBLE)
                arentitext.setText(R.string.com_offline)
            } else if (status == 3) {
                // 休眠状态
                viewHolder.offlineMask.setVisibility(View.GONE)
                arentitext.setText(R.string.com_device_dormancy)
            } else {
                // 未定义状态，显示连接中
                arentitext.setText(context.getString(R.string.device_connecting) + "...")
            }
        }
    }

    /**
     * A null argument keeps the current params. An empty list clears them. No redraw is requested
     * here.
     */
    fun setDeviceParamList(deviceParams: List<DeviceParams>?) {
        if (deviceParams == null) return
        // 清除旧数据
        deviceParamList.clear()
        // 添加新数据
        deviceParamList.addAll(deviceParams)
    }

    /**
     * IoT devices whose status is still 0 show a connecting toast instead of calling
     * `homeFragment`. An event with device ID and status is reported only for position 0,
     * whichever way the click went.
     */
    fun onStatusClick(position: Int, item: CameraInfo) {
        if (item.iotType == 3) {
            if (item.status != 0) {
                if (homeFragment != null) {
                    homeFragment!!.handleDeviceAction(position, item)
                }
            } else {
                CommonUtils2.showToastRes(R.string.device_connecting)
            }
        } else {
            if (homeFragment != null) {
                homeFragment!!.handleDeviceAction(position, item)
            }
        }
        if (position == 0) {
            val deviceID = item.deviceID
            val status = item.status
            // Each event is built on a copy of the factory params, so the values set here do not
            // leak into other events.
            val params = EventReporter.paramsFactory.copy()
            CommonHelper.setParams(
                params, "devid", deviceID, status, "status"
            )
            EventReporter.submitEvent(params)
        }
    }


    /**
     * Removes the row only when the index is in range and still an alarm. For example, with 5
     * items and `alarmPosition` 1, one row is removed and positions from 1 onward are marked
     * changed.
     */
    fun removeAlarmItem() {
        if (devices.size > alarmPosition && devices.get(alarmPosition).isAlarmType) {
            devices.removeAt(alarmPosition)
            notifyItemRemoved(alarmPosition)
            notifyItemRangeChanged(alarmPosition, devices.size)
        }
    }

    companion object {

        @JvmStatic
        fun hideAllViews(viewHolder: DeviceViewHolder3) {
            viewHolder.categoryLayout.visibility = View.GONE
            viewHolder.cameraLayout.visibility = View.GONE
            if (viewHolder.cardList != null) {
                viewHolder.cardList.visibility = View.GONE
            }
            viewHolder.chimeLayout.visibility = View.GONE
            viewHolder.nvrExpandLayout.visibility = View.GONE
            viewHolder.nvrNeutralLayout.visibility = View.GONE
            viewHolder.nvrChannelLayout.visibility = View.GONE
            viewHolder.offlineMask.visibility = View.GONE
            viewHolder.receptacleLayout.visibility = View.GONE
            viewHolder.cameraSetting.visibility = View.GONE
            if (viewHolder.questionnaireLayout != null) {
                viewHolder.questionnaireLayout.visibility = View.GONE
            }
            if (viewHolder.cloudEntryLayout != null) {
                viewHolder.cloudEntryLayout.visibility = View.GONE
            }
            if (viewHolder.dataPlanDateLayout != null) {
                viewHolder.dataPlanDateLayout.visibility = View.GONE
            }
            if (viewHolder.freeFlowLayout != null) {
                viewHolder.freeFlowLayout.visibility = View.GONE
            }
            if (viewHolder.lifetimeCloudLayout != null) {
                viewHolder.lifetimeCloudLayout.visibility = View.GONE
            }
            if (viewHolder.waterFountainLayout != null) {
                viewHolder.waterFountainLayout.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setOnlineStatus(viewHolder: DeviceViewHolder3, onlineStatus: Int) {
            if (onlineStatus == 1) {
                viewHolder.offlineMask.visibility = View.GONE
                viewHolder.nvrChannelOnline.setText(R.string.com_online)
            } else if (onlineStatus == 2) {
                viewHolder.offlineMask.visibility = View.VISIBLE
                viewHolder.nvrChannelOnline.setText(R.string.com_offline)
            } else if (onlineStatus == 3) {
                viewHolder.offlineMask.visibility = View.GONE
                viewHolder.nvrChannelOnline.setText(R.string.com_device_dormancy)
            } else {
                // 无设备
                viewHolder.offlineMask.visibility = View.GONE
                viewHolder.nvrChannelOnline.setText(R.string.device_null)
            }
        }

        // 按播放模式取下一首/上一首，musicCyclical为2时随机播放
        @JvmStatic
        fun getNextMusic(
            adapter: HomeSimplifyAdapter,
            next: Boolean,
            music: FenrofenMusic?,
            params: DeviceParams,
            musicList: List<FenrofenMusic>
        ): FenrofenMusic? {
            // Runs when the current track has an ID or the list does not hold exactly one track.
            // For example, with [A, B, C] the next track after C is A and the previous track
            // before A is C, and a track not found in the list is returned unchanged.
            if (music != null && !CommonUtils.isEmptyOrNullString(music.musicID) || musicList.size != 1) {
                if (params.musicCyclical == 2) {
                    return getRandomMusic(music, musicList)
                }

                for (i in musicList.indices) {
                    if (musicList[i].musicID == music!!.musicID) {
                        return if (next) {
                            if (i == musicList.size - 1) musicList[0] else musicList[i + 1]
                        } else {
                            if (i == 0) {
                                musicList[musicList.size - 1]
                            } else musicList[i - 1]
                        }
                    }
                }
            }
            return music
        }

        @JvmStatic
        fun getRandomMusic(
            music: FenrofenMusic?,
            musicList: List<FenrofenMusic>
        ): FenrofenMusic {
            // 只有一首时无可替换的曲目
            if (musicList.size == 1) {
                return musicList[0]
            }
            val i = Random().nextInt(musicList.size)
            if (i < musicList.size && musicList[i].musicID != music!!.musicID) {
                return musicList[i]
            }
            return getRandomMusic(music, musicList)
        }
    }
}
