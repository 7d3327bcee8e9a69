package com.fenrofen.sdk.common;

/**
 * Keys are decimal strings that name device properties in IoT messages. Several names share one
 * key, so a map keyed by these strings keeps only one entry per key, and a switch over two equal
 * names will not compile.
 */
public interface IotConstants {

    /**
     * userId and deviceKey are short keys, so a lookup must match the whole string, not a prefix.
     */
    String userId = "1";
    String deviceKey = "3";

    /*
     * 刷新人脸列表
     */
    String refreshFaceList = "14";
    /*
     * 刷新属性
     */
    String refreshProperty = "809";
    /*
     * 固件code
     */
    String firmwareCode = "51";
    /*
     * 固件版本
     */
    String firmwareVersion = "52";
    /*
    猎鹰固件版本
     */
    String huntFirmwareVersion = "53";


    /**
     * 设备wifi名称
     */
    String wifiName = "100";
    /**
     * 秒睿使用
     */
    String deviceIccid = "221"; //iccid
    /**
     * Keys 221 and 222 sit next to each other, so mixing them up swaps ICCID and IMEI without any
     * error.
     */
    String deviceImei = "222"; //imei
    /**
     * wifi接收状态
     */
    String  wifiConnectState = "1030";

    /**
     * led灯使能
     */
    String ledEnable = "103";
    /**
     * 画面翻转使能
     */
    String rotateEnable = "102";
    /*
    手机时间同步
     */
    String syncTime = "802";
    /**
     * 同步设备Wifi
     */
    String deviceWifiList = "804";
    /*
     * 设置用户指令count
     */
    String mediaQuantity = "69";

    /*
     * 删除sd卡文件
     */
    String deleteSdFiles = "71";

    /*
     * 售后信息同步
     */
    String afterSale = "70";
    /**
     * 设备型号
     */
    String deviceModel = "63";
    /**
     * 温湿度设置 v1
     */
    String tempHumidityEnable= "241";
    /**
     * wifi账号和密码
     */
    String wifiAccountAndPassword = "243";
    /**
     * 离线推送不免扰
     */
    String removeProtectAlert= "166";
    /**
    12/24小时
     */
    String timeFormatSwitch= "162";
    /**
     * 按键提示音
     */
    String keyVoiceSwitch= "244";
    /**
     *设备支持的功能
     */
    String supportVersion = "62";
    /**
     * licenseId key
     */
    String licenseId = "61";
    /**
     * 上次检查时间
     */
    String lastCheckTime = "60";
    /*
     * 设备在线时间
     */
    String deviceOnlineTime = "65";

    /*
     * 平台key
     */
    String platformCode = "64";
    /**
     * 设备地址 mac key
     */
    String mac = "56";
    /**
     * 网络模式 key
     */
    String netMode = "127";
    /**
     * IP地址 key
     */
    String ip = "126";
    /**
     * 时区 key
     */
    String timeZone = "54";
    /**
     * PIR触发间隔
     */
    String pirTriggerInterval= "242";
    /**
     * 智能插座开关 key
     */
    String receptacleSwitch = "837";
    /**
     * 延时关闭wifi时长 key
     */
    String turnOffWifiDuration = "257";
    /**
     * 语音播放 key
     */
    String soundSwitch = "258";
    /**
     * 切换wifi key
     */
    String switchWifi = "260";
    /**
     * 自动升级
     */
    String autoUpdate = "203";
    /**
     * Same key as huntFirmwareVersion ("53"), so upload enable and hunting firmware version cannot
     * be told apart by key alone.
     */
    String cloudUploadEnable = "53";//云上传使能
    /**
     * Keys are text, so "124" and 124 do not match in a string map, and callers must put the
     * string form.
     */
    String h265Enable = "124";//h265开关
    /*
    监控时长
     */
    String monitorTime = "241";
    /*
       是否开启监控时长
    */
    String monitorTimeSwitch = "240";
    /*
    定时抓拍
     */
    String timingShot = "239";
    /*
   定时抓拍类型 0点集 1间隔
    */
    String timingShotSwitch = "252";
    /**
     * 声音提示 key
     */
    String raeSound = "211";
    /**
     * 来电语音播报 key
     */
    String comeDeviceVolume = "184";
    /**
     * 白天（日夜模式）
     */
    String dayNightMode = "113";
    /**
     *人身运动形态 key
     */
    String humanFrameEnable = "117";//人身运动形态
    /**
     *人形探测 (夜)
     */
    String humanDetNightEnable = "173";
    /**
     *人形探测 (日)
     */
    String humanDetDayEnable = "174";
    /**
     * NVR通道状态 key
     */
    String nvrNeutralChannelStatus = "1015";
    /**
     * NVR二维码字符串 key
     */
    String nvrNeutralQrCodeString = "214";
    /**
     * NVR硬盘状态
     */
    String nvrNeutralDiskStatus = "215";
    /**
     *抗干扰
     */
    String antiJamming = "223";
    /**
     * 人体侦测灵敏度
     */
    String humanSensitivityLevel = "224";
    /**
     * 时区时间校准使能
     */
    String timeZoneTime = "220";
    /**
     * SOT感应声音录制
     */
    String sotTime = "218";
    /**
     * 自动校准时间使能 key
     */
    String timeZoneAuto = "219";
    /**
     * 手动联动触发时长
     */
    String flightManualLightingDuration = "185";
    /**
     * 用户账户
     */
    String userAccount = "193";
    /**
     * relay_enable ("194") and relay ("816") are different keys, and relay_status is a third one,
     * "824".
     */
    String relay_enable = "194";
    /*
     * 人形追踪
     */
    String humanTrackEnable = "112";
    /**
     *设备唤醒
     */
    String deviceWake = "205";
    /*
     * 人形侦测
     */
    String humanDetEnable = "108";
    /*
    HomeKit使能
     */
    String homekitEnable = "206";
    /**
     * 中继使能 key
     */
    String relay = "816";
    /**
     * 移动侦测灵敏度
     */
    String motionDetSensitivity = "107";
    /**
     * menPhone and senSound are short keys with no comment here, and they sit next to
     * homekitEnable ("206").
     */
    String menPhone = "207";
    String senSound = "208";
    String flightBrightness = "168"; // 防护灯联动亮灯亮度
    String flightPirDuration = "171"; // 防护灯联动PIR 时长
    String flightLinkSirenEnable = "187"; // 防护灯联动声光报警使能
    String flightSchedule = "169"; // 防护灯联动时间表
    String flightMultiSchedule = "186"; // 防护灯多时间表
    String recordSwitch = "140";//录像开关
    /**
     * "162" is shared by timeFormatSwitch, osdStyle and musicPlayMode, so which one is meant
     * depends on the device.
     */
    String osdStyle = "162";//OSD显示
    String sdRecordType = "104";//录像类型
    String flightLinkLightingEnable = "180";//人体侦测联动打开防护灯
    String jinglePlan = "827"; //门铃声音提醒计划
    String jinglePlanEnable = "828"; //门铃声音提醒计划使能
    String jingleVolume = "829"; //门铃音量
    String nvrAddDevice = "833"; //nvr添加设备
    String logoSwitch = "191"; //水印使能
    String nvrStartSearchDevice = "832"; //开始搜索设备
    /**
     * mqttIotFirstKey and mqttIotThirdKey are JSON field names in the MQTT payload, not property
     * ids, so they must not be sent as property keys.
     */
    String mqttIotFirstKey = "items";//第一个key
    String mqttIotThirdKey = "value";//第三个key
    String roi = "177"; // ROI
    String allAlarms = "825"; // 关闭／开启所有消息通知
    String bindWirelessChime = "811"; //绑定无线警号
    String unlockBattery = "813"; //解锁电池
    String speakVolume = "152"; // 扬声器音量
    String batteryPercent = "154"; // 电池电量
    String chargeStatus = "156"; // 充电状态
    String batteryRemaining = "155"; // 电池剩余电量
    String unbindWirelessChime = "812";//解绑无线警号
    String alarmFrequency = "178"; // 报警频率
    String chimePlan = "137"; //门铃计划
    String chimeProRingType = "135";  //门铃铃声类型
    String chimeProRingUri = "131";  //门铃铃声
    String chimeProMotionUri = "133";   //动体铃声
    String alarmPlanList = "125"; //声光报警计划
    String sleepStatus = "1020"; //设备休眠状态
    String chimeProRingVolume = "132";  //pro门铃铃声音量
    String chimeProMotionVolume = "134"; //pro门铃动体音量
    String chimeProSnoozeInterval = "136";  //节奏间隔
    /**
     * PirDetEnable and PirDetSensitivity start with a capital letter, unlike the others, so a
     * search by name must use the names as written.
     */
    String PirDetEnable = "150"; //pir探测使能
    String PirDetSensitivity = "151"; //pir探测灵敏度
    String deviceConfigErrorCode = "1028"; //配网错误原因
    String allowDiscovered = "831"; //是否允许被发现
    String allowDiscoveredTimeLeft = "1018"; //被发现剩余秒数
    String humidityMin = "245"; //最小湿度值
    /**
     * "244" is also keyVoiceSwitch and "245" is also bleSwitch; like the temperature pair at
     * 242/243, the maximum has the lower key.
     */
    String humidityMax = "244"; //最大湿度值
    /**
     * "242" is shared with pirTriggerInterval, and "243" with wifiAccountAndPassword.
     */
    String temperatureMax = "242"; //最大温度值
    String temperatureMin = "243"; //最小温度值
    String temperature = "1008"; //当前温度值
    String humidity = "1009"; //当前湿度值
    String doublePirStatus = "170"; //双PIR状态
    /**
     * infraredLight and remoteAwake both use "238".
     */
    String  infraredLight = "238"; //IR红外灯
    String remoteAwake = "238"; // 远程唤醒
    String uploadVideo = "235"; // 上传录像
    String wifiStrength = "1007"; //信号强度wifi信号强度
    /**
     * "246" is also shotType.
     */
    String switchDeviceWifi = "246"; //切换门铃wifi
    String petThrowWarning = "236"; //宠物抛投提醒
    String cryDetEnable = "111"; //婴儿啼哭
    String soundDate = "259"; //开启某一段时间后关闭声音
    String bellPhone = "212"; //门铃联动手机
    String bellSleepDelay = "163"; //门铃休眠时间
    String bellEnterMessageTime = "164"; //门铃进入留言时间
    String bellMaxMessageTime = "165"; //门铃最大留言时间
    //渐变颜色
    String rgbLightColor = "198";
    //渐变开关
    String rgbLightSwitch = "197";
    //渐变定时
    String rgbLightTiming = "199";
    //渐变模式
    String rgbLightMode = "200";
    //渐变灯状态
    String rgbLightStatus = "1014";
    //自动升级
    String OTAUpgrade = "803";
    //获取升级当前进度
    String OTAUpgradeUpdate = "1002";
    //下载进度
    String OTAUpgradeDownload = "1001";
    //获取升级包总数 升级包的名称 升级包的版本
    String OTAUpgradeTotal = "1003";
    /**
     * commPassword is empty, so it matches no numeric key.
     */
    String commPassword = "";
    String osdEnable = "190"; // OSD使能
    //升级状态
    String OTAUpgradeStatus = "128";
    /**
     * The power type value is 0 for battery, 1 for DC/AC, 2 for solar.
     */
    String powerType = "153";//供电类型 0:电池  1：直流交流  2：太阳能
    String powerUpPasswordEnable = "254"; //开机密码使能
    String powerUpPassword = "255"; //开机密码
    String formatSdcard = "806"; //格式化SD
    String restoreFactory = "251"; //恢复出厂设置
    String resetDevice = "800"; //wifi复位
    String stopPTZ = "808"; //停止PTZ
    String startPTZ = "807"; //　启动PTZ
    String noFlk = "202"; //抗频闪
    //半全彩模式
    String fullColorMode = "209";
    String timedPtzPatrol = "196"; //定时巡航
    String musicVolume = "179"; //播放音量
    String ptzPatrol = "822"; // PTZ巡航预置点
    String musicPlayControl = "821"; //播放音乐控制
    String lightSoundSelectSong = "231"; // 声光警号选择歌曲
    String soundLightAlarmPlanList = "230"; // 声光报警计划
    String plugLowPowerMode = "229"; // 电池模式下智能插座使能
    String smartDetDeploymentTime = "144"; //智能检测布防时间段
    String smartDetSensitivity = "143"; // 智能检测灵敏度
    String smartDetFrame = "142"; //智能检测形态
    String pirJim = "201"; // pir强干扰使能
    String flightSirenDuration = "1013"; // 防护灯联动声音时长
    String flightLightStatus = "1010"; // 防护灯状态
    String flightLightSwitch = "167"; // 防护灯开关
    String musicStatus = "1012"; // 播放状态
    /**
     * Progress is reported on a 0 to 100 scale.
     */
    String sdFormatProgress = "1004"; // 格式化sd卡进度（支持百分制）
    String polygonRoi = "232"; // 多边形ROI
    String polygonPrivacy = "233"; // 多边形遮罩
    String smartDet = "141"; // 智能检测
    String soundLightEnable = "182"; //声光使能
    String musicPlayMode = "162"; // 播放模式
    //语言类型
    String language = "256";
    String soundSet = "262";//开机声

    String abnormalNoiseEnable = "195"; //异响检测使能
    /**
     * Same key as humidityMin ("245").
     */
    String bleSwitch = "245"; //蓝牙开关
    String faceRecognitionSwitch = "181"; //人脸识别开关
    String flightSirenSwitch = "823"; //防护灯警笛开关
    String frameRate = "228"; //帧率
    String huntingDoublePir = "253"; //狩猎相机双PIR
    String huntingRecordDuration = "250"; //狩猎相机录像时长
    String jingleAutoAddDevice = "846"; //门铃子机自动添加设备
    String mechanicalChimeEnable = "161"; //机械铃使能
    String motionDetEnable = "106"; //移动侦测使能
    String nvrGetSearchResult = "1019"; //获取NVR搜索结果
    String nvrNeutralChannelCaps = "67"; //NVR通道能力
    String nvrNeutralChannelMax = "213"; //NVR最大通道数
    String nvrNeutralQrCodeKey = "68"; //NVR二维码key
    String nvrRequestAddDevice = "836"; //NVR请求添加设备
    String onvifEnable = "121"; //onvif使能
    String onvifPwd = "122"; //onvif密码
    String onvifUrl = "123"; //onvif地址
    String valviVia = "845"; //宠物喂食
    String valviViaCall = "844"; //宠物喂食呼唤
    String valviViaPlanList = "237"; //宠物喂食计划
    String petSoundSet = "843"; //宠物声音设置
    String ptzCalibration = "847"; //PTZ校准
    String recordResolution = "249"; //录像分辨率
    String relay_status = "824"; //中继状态
    String removeNvrIpc = "830"; //移除NVR下的IPC
    String sdCapacity = "115"; //sd卡容量
    String sdRecordDuration = "105"; //sd卡录像时长
    String sdRemainingCapacity = "116"; //sd卡剩余容量
    String sdStatus = "114"; //sd卡状态
    String shotNum = "248"; //抓拍数量
    String shotResolution = "247"; //抓拍分辨率
    String shotType = "246"; //抓拍类型
    String sleepMode = "118"; //休眠模式
    String sleepTimeList = "119"; //休眠时间段
    String sleepWifi = "120"; //休眠wifi
    String soundDetEnable = "109"; //声音侦测使能
    String soundDetSensitivity = "110"; //声音侦测灵敏度
    String soundLightType = "183"; //声光类型
    /**
     * startPTZ2/stopPTZ2 use separate keys from startPTZ/stopPTZ (807/808).
     */
    String startPTZ2 = "841"; //启动PTZ
    String stopPTZ2 = "842"; //停止PTZ
    String tp = "66";
    String videoPwd = "217"; //视频密码
    String videoPwdIsSet = "216"; //视频密码是否已设置
    String wirelessChimeEnable = "157"; //无线警号使能
    String wirelessChimeSelectSong = "160"; //无线警号选择歌曲
    String wirelessChimeSongs = "159"; //无线警号歌曲
    String wirelessChimeVolume = "158"; //无线警号音量
}
