package app.device;

import com.fenrofen.sdk.bean.CrySootheSetting;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.FoodShortageDetectionData;
import com.fenrofen.sdk.bean.NvrNeutralParams;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.SmartReplyBean;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.fenrofen.sdk.bean.VitalSignsBean;
import com.fenrofen.sdk.bean.WatchPosition;
import com.fenrofen.sdk.bean.iot.TimingModeTimeInfo;
import java.util.ArrayList;

import app.core.GsonUtil;
import app.callback11.DeviceManager;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListParser {

    // 解析设备参数
    public static DeviceParams parseDeviceParams(SafeJsonObject json) {
        // The full payload is logged before any field is read.
        Logger2.logInfo("tag", "info----2" + json.toString());
        // Each call builds a new bean, so fields not covered by a guarded key keep the bean's
        // construction defaults, not previous values.
        DeviceParams deviceParams = new DeviceParams();
        //用户ID
        deviceParams.setUserId(json.optString("1"));
        //设备Key
        deviceParams.setDeviceKey(json.optString("3"));
        //固件code
        deviceParams.setFirmwareCode(json.optString("51"));
        //固件版本
        deviceParams.setFirmwareVersion(json.optString("52"));
        //设备WiFi名
        deviceParams.setWifiName(StringBytesCodec.decodeOrSelf(json.optString("100")));
        //设备WiFi信号强度
        deviceParams.setWifiStrength(json.optInt("1007"));
        //设备IP
        deviceParams.setIp(json.optString("126"));
        //网络连接方式
        deviceParams.setNetMode(json.optInt("127"));
        //设备MAC
        deviceParams.setMac(json.optString("56"));
        //设备名
        deviceParams.setDeviceName(json.optString("50"));
        //设备sn号
        deviceParams.setSnNum(json.optString("61"));
        //设备TP
        deviceParams.setTp(json.optString("66"));
        //设备时区
        deviceParams.setTimeZone(json.optString("54"));
        // "309" is an integer time zone kept alongside the string zone from "54". The two are not
        // reconciled here.
        deviceParams.setTimeZoneInt(json.optInt("309"));
        //设备云录制开关
        deviceParams.setCloudUploadEnable(json.optInt("53"));
        //设备镜像模式
        deviceParams.setMirrorEnable(json.optInt("102"));
        //指示灯开关
        deviceParams.setLedEnable(json.optInt("103", 1));
        //设备日志开关
        deviceParams.setLogEnable(json.optInt("341", 0));
        //蓝光指示灯
        deviceParams.setBlueLed(json.optInt("335", 1));

        //运动报警开关
        deviceParams.setMotionDetEnable(json.optInt("106"));
        //运动报警灵敏度
        deviceParams.setMotionDetSensitivity(json.optInt("107"));

        //声音侦测开关
        deviceParams.setSoundDetEnable(json.optInt("109"));
        //声音侦测灵敏度
        deviceParams.setSoundDetSensitivity(json.optInt("110"));

        //人形侦测开关
        deviceParams.setHumanDetEnable(json.optInt("108"));
        //动物侦测开关
        deviceParams.setAnimalDetEnable(json.optInt("316"));
        //人形追踪开关
        deviceParams.setHumanTrackEnable(json.optInt("112"));
        //自动人形追踪开关
        deviceParams.setHumanTrackAutoEnable(json.optInt("368"));
        //人形框显示开关
        deviceParams.setHumanFrameEnable(json.optInt("117"));
        //哭声侦测开关
        deviceParams.setCryDetEnable(json.optInt("111"));
        //设备昼夜模式
        deviceParams.setDayNightMode(json.optInt("113"));
        //全彩模式
        deviceParams.setFullColorMode(json.optInt("209"));
        //ptz模式
        deviceParams.setPtzMode(json.optInt("373"));
        //ptz电池低电量限制
        deviceParams.setPtzBatteryLimit(json.optInt("372"));
        //ptz倍频设置
        deviceParams.setPtzMultiple(json.optInt("375"));

        //SD卡录制开关
        deviceParams.setSdRecordEnable(json.optInt("140"));
        //SD卡录制方式
        deviceParams.setSdRecordType(json.optInt("104"));
        // Key "105" holds a duration code rather than seconds, so it is mapped to a recording
        // length here. Code 3, any unlisted code and a missing key (optInt gives 0) are handled as
        // follows: a missing key gives 0, which maps to 60; code 3 or an unknown code falls
        // through to 20. For example, code 4 gives 40 and code 7 gives 7.
        int durationType = json.optInt("105");
        int duration = 20;
        switch (durationType) {
            case 0:
                duration = 60;
                break;
            case 1:
                duration = 120;
                break;
            case 2:
                duration = 180;
                break;
            case 4:
                duration = 40;
                break;
            case 5:
                duration = 10;
                break;
            case 6:
                duration = 30;
                break;
            case 7:
                duration = 7;
                break;
        }
        // The stored value is always one of 60, 120, 180, 40, 10, 30, 7 or 20, never the raw code.
        deviceParams.setSdRecordDuration(duration);
        //SD卡状态
        deviceParams.setSdStatus(json.optInt("114"));
        //设置SD卡总容量
        deviceParams.setSdCapacity(json.optString("115"));
        //设置SD卡剩余容量
        deviceParams.setSdRemainingCapacity(json.optString("116"));
        //终端上次检查该更新的时间
        deviceParams.setLastCheckTime(json.optInt("60"));

        //设备休眠模式
        deviceParams.setSleepMode(json.optInt("118"));
        //设备休眠时间表
        deviceParams.setSleepTimeList(json.optString("119"));
        //设备休眠WiFi
        deviceParams.setSleepWifi(json.optString("120"));
        //布防计划表
        deviceParams.setAlarmPlanList(json.optString("125"));
        //声光报警计划表
        deviceParams.setSoundLightAlarmPlanList(json.optString("230"));
        //铃声计划表
        deviceParams.setChimePlanList(json.optString("137"));
        //是否支持Onvif
        deviceParams.setOnvifEnable(json.optInt("121"));
        //Onvif密码
        deviceParams.setOnvifPwd(StringBytesCodec.decodeOrSelf(json.optString("122")));
        //OnvifPwdSet
        deviceParams.setOnvifPwdSet(json.optString("865"));
        //onvif账户状态
        deviceParams.setOnvifPwdStatus(json.optInt("349"));
        //ONVIF URL
        deviceParams.setOnvifUrl(json.optString("123"));
        //是否使用H.265
        deviceParams.setH265Enable(json.optInt("124"));
        //喂食计划
        deviceParams.setValviViaPlanList(json.optString("237"));
        //遮挡侦测开关
        deviceParams.setCoverDetEnable(json.optInt("286"));
        //掉线侦测开关
        deviceParams.setDownDetEnable(json.optInt("287"));
        //设备SIM信息
        deviceParams.setDeviceSimInfo(json.optString("1042"));
        //PIR开关
        if(json.has("150")){
            // The PIR switch is written only when present, so an absent key keeps the bean's own
            // default. The sensitivity and level below always overwrite from "151".
            deviceParams.setPirDetEnable(json.optInt("150"));
        }
        //PIR灵敏度
        deviceParams.setPirDetSensitivity(json.optInt("151"));
        //PIR灵敏等级
        deviceParams.setPirDetLevel(json.optInt("151"));
        //扬声器音量
        if(json.has("152")){
            deviceParams.setSpeakVolume(json.optInt("152"));
        }
        // A power type of -1 means the key was absent. Callers can tell that apart from a real 0.
        deviceParams.setPowerType(json.optInt("153",-1));
        //电量百分比
        deviceParams.setBatteryPercent(json.optInt("154"));
        //电池剩余
        deviceParams.setBatteryRemaining(json.optInt("155"));
        //充电状态
        deviceParams.setChargeStatus(json.optInt("156"));

        //机械铃声开关
        deviceParams.setMechanicalChimeEnable(json.optInt("161",-1));
        //是否支持无线门铃
        deviceParams.setWirelessChimeEnable(json.optInt("157"));
        //无线铃铛音量
        deviceParams.setWirelessChimeVolume(json.optInt("158"));
        //无线铃铛歌曲表
        deviceParams.setWirelessChimeSongs(json.optString("159"));
        // The chime songs are stored both as the raw string and as a parsed list, taken from the
        // same key "159".
        deviceParams.setWirelessChimeSongList(parseStringList2(json.optString("159")));
        //选择铃铛的那一首歌曲播放
        deviceParams.setWirelessChimeSelectSong(json.optString("160"));
        //选择声光报警声音的那一首歌曲播放
        deviceParams.setLightSoundSelectSong(json.optInt("231"));
        //设备升级中的各阶段状态
        deviceParams.setOTAUpgradeStatus(json.optInt("128"));
        //人脸识别字段
        if(json.has("181")){
            deviceParams.setFaceRecognitionEnable(json.optInt("181", 0));
        }
        //时间格式
        if(json.has("162")){
            deviceParams.setTimeFormatEnable(json.optInt("162", 0));
        }

        //夜间人形感应
        if (json.has("173")) {
            deviceParams.setHumanDetNightEnable(json.optInt("173", 0));
            // Day human sensing is read only when the night key "173" exists. A lone "174" is
            // ignored.
            deviceParams.setHumanDetDayEnable(json.optInt("174", 0));
        }
        //ROI区域
        if(json.has("177")){
            String alarmPlan = json.optString("177");
            try {
                // A malformed ROI string leaves roiInfo unassigned. When the object parses but
                // lacks keys, a 16 by 9 grid with an empty bitmap is used.
                JSONObject jsonObject = new SafeJsonObject(alarmPlan);
                RoiInfo roiInfo = new RoiInfo();
                roiInfo.setEnable(jsonObject.optInt("enable", 0));
                roiInfo.setWidth(jsonObject.optInt("width", 16));
                roiInfo.setHeight(jsonObject.optInt("height", 9));
                roiInfo.setBitmap(jsonObject.optString("bitmap", ""));
                deviceParams.roiInfo = roiInfo;
            } catch (JSONException ignored) {
            }
        }
        //报警频率
        if(json.has("178")){
            deviceParams.setAlarmFrequency(json.optInt("178", 2));
        }
        //声光报警
        if(json.has("182")){
            deviceParams.setSoundLightEnable(json.optInt("182"));
            // The sound light type is read only together with "182" and defaults to 0 when absent.
            deviceParams.setSoundLightType(json.optInt("183"));
        }
        //灯光闪烁开关
        if(json.has("330")){
            deviceParams.setLightShineEnable(json.optInt("330"));
        }
        //对讲设备的音量设置
        if(json.has("184")){
            deviceParams.setComDeviceVolume(json.optInt("184"));
        }
        //设备的温湿度
        if(json.has("1008")){
            // The device sends temperature scaled by 1000, so a raw 23500 becomes 23.5. The result
            // is narrowed to float.
            deviceParams.setTemperature((float) (json.optDouble("1008")/1000.0));
            deviceParams.setHumidity(json.optInt("1009"));
            // A temperature of 255 (raw 255000) together with humidity 255 marks a device without
            // the sensor. Any other pair, including 0 and 0 from absent keys, counts as having
            // one.
            if(deviceParams.getTemperature() == 255 && deviceParams.getHumidity() == 255){
                deviceParams.setHaveSensor(false);
            }else{
                deviceParams.setHaveSensor(true);
            }
        }
        //音乐音量大小
        if(json.has("179")){
            deviceParams.setMusicVolume(json.optInt("179"));
        }
        //定时照明
        FlightParams flightParams = new FlightParams();
        // One try block covers the timing parse and every later light field. A malformed "169"
        // string therefore skips all of them and leaves flightParams unset on deviceParams.
        try {
            if (json.has("169")) {
                String timingLighting = json.optString("169");
                JSONObject jsonObject = new SafeJsonObject(timingLighting);
                if (jsonObject.has("enable")) {
                    flightParams.setScheduleEnable(jsonObject.optInt("enable"));
                }
                if (jsonObject.has("from")) {
                    flightParams.setScheduleFrom(jsonObject.optString("from"));
                }
                if (jsonObject.has("to")) {
                    flightParams.setScheduleTo(jsonObject.optString("to"));
                }
            }
            // 灯光状态
            if (json.has("1010")) {
                flightParams.setLightStatus(json.optInt("1010"));
            }
            // 警笛持续时间
            if (json.has("1013")) {
                flightParams.setSirenDuration(json.optInt("1013"));
            }
            // PIR照明持续时间
            if (json.has("171")) {
                flightParams.setPirDuration(json.optInt("171"));
            }
            // 亮度
            if (json.has("168")) {
                flightParams.setBrightness(json.optInt("168", 0));
            }
            // 多段照明计划表
            if (json.has("186")) {
                String multiSchedule = json.optString("186", "");
                flightParams.setMultiSchedule(multiSchedule);
            }
            // 联动照明
            if (json.has("180")) {
                // Key "180" sets both the PIR flag and the link lighting flag to the same value.
                flightParams.setPirEnable(json.optInt("180"));
                flightParams.setLinkLightingEnable(json.optInt("180", 0));
            }
            // 联动警笛
            if (json.has("187")) {
                int sirenLink = json.optInt("187", 0);
                flightParams.setLinkSirenEnable(sirenLink);
            }
            // 手动照明持续时间
            if (json.has("185")) {
                int manualLight = json.optInt("185", 0);
                flightParams.setManualLightingDuration(manualLight);
            }
            // This is reached only without an exception. Otherwise deviceParams keeps whatever
            // flightParams it had when it was constructed.
            deviceParams.flightParams = flightParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //双PIR灯联动状态
        if(json.has("170")){
            deviceParams.setDoublePirStatus(json.optInt("170"));
        }

        //留言门铃 语音雷达延迟时间
        if(json.has("163")){
            // ixneLixParams is dereferenced directly, so the bean is expected to create it up
            // front.
            deviceParams.ixneLixParams.setSleetDelay(json.optInt("163"));
        }
        //留言门铃 进入留言的时间
        if(json.has("164")){
            deviceParams.ixneLixParams.setEnterMessageTime(json.optInt("164"));
        }
        //留言门铃 留言的最大时间
        if(json.has("165")){
            deviceParams.ixneLixParams.setMaxMessageTime(json.optInt("165"));
        }

        //拆除设防开关
        if(json.has("166")){
            deviceParams.setRemoveProtectEnable(json.optInt("166"));
        }
        //异常噪音检测开关
        if (json.has("195")) {
            deviceParams.setAbnormalNoiseEnable(json.optInt("195"));
        }
        //灯条的开关
        if (json.has("197")) {
            deviceParams.setRgbLightSwitch(json.optInt("197"));
        }
        //灯条的实际开关
        if (json.has("1014")) {
            deviceParams.setRgbLightStatus(json.optInt("1014"));
        }
        //灯条的颜色设置
        if (json.has("198")) {
            deviceParams.setRgbLightColor(json.optString("198"));
        }
        //暖光亮度设置
        if (json.has("289")) {
            deviceParams.setWarmLightBri(json.optInt("289"));
        }
        //激光的亮度
        if (json.has("312")) {
            deviceParams.setLaserBrightness(json.optInt("312"));
        }
        //灯条的定时设置
        if (json.has("199")) {
            try {
                String timingLighting = json.optString("199");
                // A malformed light strip timing string logs and leaves the earlier timing fields
                // as they were.
                JSONObject jsonObject = new SafeJsonObject(timingLighting);
                if (jsonObject.has("enable")) {
                    deviceParams.setRgbLightTimingEnable(jsonObject.optInt("enable"));
                }
                if (jsonObject.has("from")) {
                    deviceParams.setRgbLightTimingFrom(jsonObject.optString("from"));
                }
                if (jsonObject.has("to")) {
                    deviceParams.setRgbLightTimingTo(jsonObject.optString("to"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //灯条的模式设置
        if (json.has("200")) {
            deviceParams.setRgbLightMode(json.optInt("200", 0));
        }

        //HomeKit开关
        if (json.has("206")) {
            deviceParams.setHomekitEnable(json.optInt("206"));
        }
        deviceParams.setSnoozeInterval(json.optInt("136"));

        //门铃铃声
        deviceParams.setChimeRingUri(json.optString("131"));
        //门铃音量
        deviceParams.setChimeRingVolume(json.optInt("132"));
        //移动铃声
        deviceParams.setChimeMotionUri(json.optString("133"));
        //移动音量
        deviceParams.setChimeMotionVolume(json.optInt("134"));
        //铃声类型
        deviceParams.setChimeRingType(json.optInt("135"));
        //唤醒报警
        deviceParams.setWakeAlertTime(json.optString("205"));

        //抗频闪开关
        if (json.has("202")) {
            deviceParams.setAntiflicker(json.optInt("202"));
        }
        //有无“工作模式”字段
        if (json.has("201")) {
            deviceParams.setWorkMode(json.optInt("201", 0));
        }
        //aov灯的工作模式
        if (json.has("275")) {
            deviceParams.setAovWorkMode(json.optInt("275", 0));
        }
        //aov电池的工作模式
        if (json.has("369")) {
            deviceParams.setBatteryWorkMode(json.optInt("369", 0));
        }
        //有无“话筒”字段
        if (json.has("207")) {
            deviceParams.setMicrophone(json.optInt("207", 0));
        }
        //有无“扬声器”字段
        if (json.has("208")) {
            deviceParams.setSpeaker(json.optInt("208", 0));
        }
        //是否录制声音字段
        if (json.has("211")) {
            deviceParams.setRec_audio_en(json.optInt("211", 0));
        }
        //自动更新
        if (json.has("203")) {
            deviceParams.setAuto_update(json.optInt("203", 0));
        }
        //接收协议版本
        if (json.has("62")) {
            deviceParams.setSupport_version(json.optInt("62", 0));
        }
        //巡逻时间
        if (json.has("196")) {
            deviceParams.setPatrolTimeList(json.optString("196"));
        }
        //全部报警开关
        if (json.has("825")) {
            deviceParams.setAllAlarmsEnable(json.optInt("825"));
        }
        //绑定到某一手机
        if (json.has("212")) {
            deviceParams.setBellPhone(json.optString("212"));
        }
        if (json.has("63")) {
            deviceParams.setDeviceModel(json.optString("63", ""));
        }
        if (json.has("64")) {
            deviceParams.setPlatformCode(json.optString("64", ""));
        }
        if (json.has("65")) {
            deviceParams.setDeviceOnlineTime(json.optInt("65", 0));
        }
        //哨声时长
        if (json.has("218")) {
            deviceParams.setWhistleTime(json.optInt("218", 0));
        }
        //视频是否设置密码
        if (json.has("216")) {
            deviceParams.setIsVideoSetPwd(json.optInt("216", 0));
        }
        //时区是否自动
        if (json.has("219")) {
            deviceParams.setIsTimeZoneAuto(json.optInt("219", 0));
        }
        if (json.has("220")) {
            deviceParams.setTimeZoneTime(json.optString("220", ""));
        }
        if (json.has("221")) {
            deviceParams.setDeviceIccid(json.optString("221", ""));
        }
        if (json.has("222")) {
            deviceParams.setDeviceImei(json.optString("222", ""));
        }
        //设备抗干扰
        if (json.has("223")) {
            deviceParams.setAntiJamming(json.optInt("223", 0));
        }
        //人形侦测灵敏度
        if (json.has("224")) {
            deviceParams.setHumanDetLevel(json.optInt("224", 0));
        }
        //动物侦测灵敏度
        if (json.has("317")) {
            deviceParams.setAnimalDetLevel(json.optInt("317", 0));
        }

        //智能侦测的开关
        if(json.has("141")){
            String smartDet = json.optString("141");
            try {
                JSONObject jsonObject = new SafeJsonObject(smartDet);
                deviceParams.setSmartDetEnable(jsonObject.optInt("enable", 0));
                String type = jsonObject.optString("type");
                // The "type" field is itself a JSON string nested inside the object, so it is
                // parsed a second time.
                SafeJsonObject typeJsonObject = new SafeJsonObject(type);
                //人
                deviceParams.setSmartDetPersonEnable(typeJsonObject.optInt("person", 0));
                //宠物
                deviceParams.setSmartDetPetEnable(typeJsonObject.optInt("pet", 0));
                //车
                deviceParams.setSmartDetCarEnable(typeJsonObject.optInt("car", 0));
                //包裹
                deviceParams.setSmartDetPackageEnable(typeJsonObject.optInt("package", 0));
                //火焰
                deviceParams.setSmartDetFireEnable(typeJsonObject.optInt("fire", 0));
                //非机动车
                deviceParams.setSmartDetNonVehicleEnable(typeJsonObject.optInt("bicycle", 0));
                //动物
                deviceParams.setSmartDetAnimalEnable(typeJsonObject.optInt("animal", 0));

                // Both "141" and "299" feed the same AI type fill. When both are present, the
                // values from "299" are applied last.
                fillDeviceAiTypeFromJson(deviceParams, typeJsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(json.has("299")){
            //正侧检测
            String smartDet = json.optString("299");
            try {
                JSONObject jsonObject = new SafeJsonObject(smartDet);
                deviceParams.setSmartDetFrontEnable(jsonObject.optInt("enable", 0));
                String type = jsonObject.optString("type");
                // This is the front-side counterpart of "141", using the same nested "type" string
                // layout.
                SafeJsonObject typeJsonObject = new SafeJsonObject(type);
                //人
                deviceParams.setSmartDetFrontPersonEnable(typeJsonObject.optInt("person", 0));
                //宠物
                deviceParams.setSmartDetFrontPetEnable(typeJsonObject.optInt("pet", 0));
                //车
                deviceParams.setSmartDetFrontCarEnable(typeJsonObject.optInt("car", 0));
                //包裹
                deviceParams.setSmartDetFrontPackageEnable(typeJsonObject.optInt("package", 0));
                //火焰
                deviceParams.setSmartDetFrontFireEnable(typeJsonObject.optInt("fire", 0));
                //非机动车
                deviceParams.setSmartDetFrontNonVehicleEnable(typeJsonObject.optInt("bicycle", 0));
                //动物
                deviceParams.setSmartDetFrontAnimalEnable(typeJsonObject.optInt("animal", 0));


                fillDeviceAiTypeFromJson(deviceParams, typeJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //智能AI侦测
        if(DeviceManager.getInstance().getCurrentDevice() != null && DeviceManager.getInstance().getCurrentDevice().getIdt2() > 0 ){
            if(json.has("389")){
                String smartDet = json.optString("389");
                Logger2.logWarn("info----",smartDet);
                try {
                    JSONObject jsonObject = new SafeJsonObject(smartDet);
                    // This writes the same flag as "141", so for such devices the last key parsed
                    // wins.
                    deviceParams.setSmartDetEnable(jsonObject.optInt("enable", 0));
                    JSONArray jsonArray = jsonObject.optJSONArray("type");
                    if (jsonArray != null )
                        fillDeviceAiTypeFromArray(deviceParams, jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        //智能帧
        if(json.has("142")){
            int smartDetFrame = json.optInt("142", 0);
            deviceParams.setSmartDetFrameEnable(smartDetFrame);
        }
        if(json.has("300")){
            //正侧智能帧
            int frontSmartDetFrame = json.optInt("300", 0);
            deviceParams.setSmartDetFrontFrameEnable(frontSmartDetFrame);
        }

        if(json.has("143")){
            //智能侦测灵敏级别
            int smartDetSensitivity = json.optInt("143", 0);
            deviceParams.setSmartDetSensitivity(smartDetSensitivity);
        }
        if(json.has("301")){
            //正侧智能侦测灵敏级别
            int smartFrontDetSensitivity = json.optInt("301", 0);
            deviceParams.setSmartDetFrontSensitivity(smartFrontDetSensitivity);
        }

        if(json.has("144")){
            //智能侦测布防时间
            String smartDetDeploymentTime = json.optString("144", "[]");
            deviceParams.setSmartDetDeploymentTime(smartDetDeploymentTime);
        }
        if(json.has("302")){
            //正侧智能侦测布防时间
            String smartFrontDetDeploymentTime = json.optString("302", "[]");
            deviceParams.setSmartDetFrontDeploymentTime(smartFrontDetDeploymentTime);
        }
        if(json.has("145")){
            String timingRecord = json.optString("145", "[]");
            deviceParams.setTimingRecord(timingRecord);
        }
        if(json.has("278")){
            String watchSlot = json.optString("278");
            try {
                JSONObject jsonObject = new SafeJsonObject(watchSlot);
                WatchPosition heartWatchPosition = new WatchPosition();
                int vid = jsonObject.optInt("v_id", -1);
                heartWatchPosition.setVid(vid);
                int enable = jsonObject.optInt("enable");
                heartWatchPosition.setEnable(enable);
                int preset_no = jsonObject.optInt("preset_no", -1);
                heartWatchPosition.setPresetNo(preset_no);
                int time = jsonObject.optInt("time", -1);
                heartWatchPosition.setTime(time);
                deviceParams.setWatchSlot(heartWatchPosition);
            } catch (JSONException e) {
                // A malformed watch slot string rethrows as unchecked, so the whole parse fails
                // instead of skipping this field. Most other nested fields only log and continue.
                throw new RuntimeException(e);
            }

        }
        if(json.has("424")){
            String watchPositionList = json.optString("424");
            ArrayList<WatchPosition> watchList = new ArrayList<>();
            try {
                SafeJsonArray jsonArray = new SafeJsonArray(watchPositionList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    WatchPosition heartWatchPosition = new WatchPosition();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int vid = jsonObject.optInt("v_id", -1);
                    heartWatchPosition.setVid(vid);
                    int enable = jsonObject.optInt("enable");
                    heartWatchPosition.setEnable(enable);
                    int preset_no = jsonObject.optInt("preset_no", -1);
                    heartWatchPosition.setPresetNo(preset_no);
                    // Each list entry stores its time under "t", while the single slot under "278"
                    // uses "time".
                    int time = jsonObject.optInt("t", -1);
                    heartWatchPosition.setTime(time);
                    watchList.add(heartWatchPosition);
                }
                deviceParams.setWatchPositionList(watchList);
            } catch (JSONException e) {
                // Here too one bad watch position, or a non-object element from getJSONObject,
                // aborts the whole parse and discards every field already set.
                throw new RuntimeException(e);
            }

        }
        if(json.has("288")){
            String mobile_signal_strength = json.optString("288");
            try {
                SafeJsonObject safeJSONObject = new SafeJsonObject(mobile_signal_strength);
                // The code reads both SIM entries unconditionally, so the payload is expected to
                // carry "sim1" and "sim2" objects.
                JSONObject sim1Object = safeJSONObject.optSafeJSONObject("sim1");
                JSONObject sim2Object = safeJSONObject.optSafeJSONObject("sim2");

                deviceParams.setSim1Operators(sim1Object.optString("Operators"));
                deviceParams.setSim2Operators(sim2Object.optString("Operators"));
            } catch (JSONException e) {
                // A malformed signal string aborts the whole parse.
                throw new RuntimeException(e);
            }

        }
        // The NVR block is built when either the channel count or the channel list is present. The
        // QR, disk and capability keys are read only inside it.
        if(json.has("213") || json.has("1015")){
            // NVR 参数
            NvrNeutralParams nvrNeutral = new NvrNeutralParams();
            if (json.has("213")) {
                nvrNeutral.setMaxChannelNumber(json.optInt("213", 0));
            }
            if (json.has("1015")) {
                nvrNeutral.setChannels(parseNvrChannels(json.optString("1015", "")));
            }
            if (json.has("214")) {
                nvrNeutral.setQrCodeToken(json.optString("214", ""));
            }
            if (json.has("68")) {
                nvrNeutral.setQrCodeKey(json.optString("68", ""));
            }
            if (json.has("215")) {
                nvrNeutral.setDisks(parseNvrDisks(json.optString("215", "")));
            }
            if (json.has("67")) {
                nvrNeutral.setCaps(parseStringList(json.optString("67", "")));
            }
            if (json.has("836")) {
                nvrNeutral.setAddDeviceInfo(json.optString("836", ""));
            }
            // Without "213" or "1015", nvrNeutralParams is left untouched even if the other NVR
            // keys arrive.
            deviceParams.nvrNeutralParams = nvrNeutral;
        }

        if(json.has("831")){
            // optSafeJSONObject is assumed to return an object even when the value is not one,
            // since its result is used without a null check.
            JSONObject jsonObject = json.optSafeJSONObject("831");
            if(jsonObject.has("enable")){
                deviceParams.setAllowedBeDiscovered(jsonObject.optInt("enable", 0));
            }
        }
        //标识开关
        if(json.has("191")){
            deviceParams.setLogoSwitch(json.optInt("191"));
        }
        //时间背景开关
        if(json.has("310")){
            deviceParams.setTimeBg(json.optInt("310"));
        }
        //夜视强度
        if(json.has("321")){
            deviceParams.setNightEyeStrong(json.optInt("321"));
        }
        if(json.has("345")){
            deviceParams.setSdMaxDays(json.optInt("345", 0));
        }
        if(json.has("386")){
            deviceParams.setSunRechargeW(json.optInt("386", 0));
        }
        if(json.has("390")){
            deviceParams.setPtzAiTrace(json.optString("390",""));
        }
        if (json.has("265")){
            deviceParams.setPtzPresetSetting(json.optString("265"));
        }
        // The raw "389" string is stored for every device, whether or not the array above was
        // applied.
        if (json.has("389")){
            deviceParams.setSmartAiDetection(json.optString("389",""));
        }
        //静止时夜视强度
        if(json.has("322")){
            deviceParams.setStaticEyeStrong(json.optInt("322"));
        }
        //低功耗模式
        if(json.has("229")){
            deviceParams.setPlugLowPowerMode(json.optInt("229"));
        }
        //是否上传视频
        if(json.has("235")){
            deviceParams.setUploadVideo(json.optInt("235"));
        }
        //宠物声音设置
        if(json.has("843")){
            String petSoundSetting = json.optString("843");
            try {
                SafeJsonObject jsonObject = new SafeJsonObject(petSoundSetting);
                deviceParams.setPetSoundSetting(jsonObject.optString("url", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //宠物呼唤声音
        if(json.has("860")){
            String selectWhistleUri = json.optString("860");
            try {
                SafeJsonObject jsonObject = new SafeJsonObject(selectWhistleUri);
                deviceParams.setPetSoundCalling(jsonObject.optString("url", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(json.has("283")){
            String timingmodeTime = json.optString("283");
            try {
                JSONObject jsonObject = new SafeJsonObject(timingmodeTime);
                TimingModeTimeInfo timingModeTimeInfo = new TimingModeTimeInfo();
                timingModeTimeInfo.setFrom(jsonObject.optString("from", "00:00"));
                timingModeTimeInfo.setTo(jsonObject.optString("to", "00:01"));
                deviceParams.setTimingModeTimeInfo(timingModeTimeInfo);
            } catch (JSONException e) {
                // A malformed timing mode string aborts the whole parse. When the object parses
                // but lacks keys, it falls back to the window 00:00 to 00:01.
                throw new RuntimeException(e);
            }

        }
        //报警声音
        if(json.has("280")){
            String alarmSongList = json.optString("280");
            try {
                // Only "url" is kept from the alarm sound object.
                SafeJsonObject jsonObject = new SafeJsonObject(alarmSongList);
                deviceParams.setAlarmSoundLightSetting(jsonObject.optString("url", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //宠物抛投声音
        if(json.has("236")){
            deviceParams.setPetTrowSound(json.optInt("236", 0));
        }
        //狗狗报警
        if(json.has("263")){
            deviceParams.setPetDogAlarm(json.optInt("263", 0));
        }
        //猫报警
        if(json.has("320")){
            deviceParams.setPetCatAlarm(json.optInt("320", 0));
        }
        //猫狗报警开关
        if(json.has("264")){
            deviceParams.setPetAlarmEnable(json.optInt("264", 0));
        }
        //低阈值
        if(json.has("266")){
            deviceParams.setLowThresholdNum(json.optInt("266", 10));
        }
        //全时录帧率
        if(json.has("267")){
            deviceParams.setFullTimeFrameRate(json.optInt("267", 1));
        }
        // "430" fills a second frame rate field and does not replace the one from "267".
        if(json.has("430")){//全时录帧率
            deviceParams.setFullTimeFrameRate2(json.optInt("430", 1));
        }
        //SIM卡索引
        if(json.has("269")){
            deviceParams.setSimIndex(json.optInt("269", 0));
        }
        if(json.has("270")){
            deviceParams.setSimMsg(json.optString("270",""));
        }
        //帧率
        if(json.has("228")){
            deviceParams.setFrameRate(json.optInt("228"));
        }
        //设备wifi信息
        if(json.has("1032")){
            deviceParams.setDeviceWifiInfo(json.optString("1032",""));
        }
        // 画面区域选择
        deviceParams.setPolygonRoi(json.optString("232",""));
        //智能侦测区域
        deviceParams.setSmartPolygonRoi(json.optString("247",""));
        //正侧智能侦测区域
        deviceParams.setSmartFrontPolygonRoi(json.optString("303",""));
        //隐私区域
        deviceParams.setPolygonPrivacy(json.optString("233",""));
        //是否支持远程唤醒
        deviceParams.setRemoteAwakeAvailable(json.optInt("238", 0));
        //中继模式开关
        if(json.has("194")){
            deviceParams.setRelayEnable(json.optInt("194"));
        }

        // Only the "url" field of the pet sound object is kept, and a parse error leaves the
        // previous value.
        deviceParams.setJingleVolume(json.optInt("829",1));

        //底噪
        if(json.has("262")){
            deviceParams.setBaseSound(json.optInt("262", 60));
        }
        //设备是否重置
        if(json.has("1031")){
            deviceParams.setDeviceIsReset(json.optInt("1031", 0));
        }
        //AOV录制延时
        if(json.has("272")){
            deviceParams.setAovRecordDelay(json.optInt("272", 0));
        }
        //AOV补光距离
        if(json.has("273")){
            deviceParams.setAovComplementaryDistance(json.optInt("273", 0));
        }
        //AOV灯夜晚模式
        if(json.has("274")){
            deviceParams.setAovNightMode(json.optInt("274", 0));
        }
        //定位器工作模式
        if(json.has("282")){
            deviceParams.setLocatorWorkMode(json.optInt("282", 0));
        }
        //切换sim卡状态
        deviceParams.setSelectSim(json.optInt("861", 0));
        //SIM是否为eSIM
        if(json.has("297")){
            deviceParams.setSimIsEsim(json.optString("297", ""));
        }
        // The music time and cycle are always written, defaulting to 0.
        deviceParams.setMusicTime(json.optInt("276", 0));
        deviceParams.setMusicCyclical(json.optInt("277", 0));

        //温湿度监控的开关
        deviceParams.setTempHumidityAlarmEnable(json.optInt("241", 0));
        // These thresholds are always overwritten, with 0 when the key is absent, unlike the
        // has-guarded fields.
        deviceParams.setTemperatureMax(json.optInt("242", 0));
        deviceParams.setTemperatureMin(json.optInt("243", 0));
        deviceParams.setHumidityMax(json.optInt("244", 0));
        deviceParams.setHumidityMin(json.optInt("245", 0));
        //设备APN 信息
        if(json.has("1029")){
            deviceParams.setDeviceApnInfo(json.optString("1029", ""));
        }

        if(json.has("1046")){
            deviceParams.setDeviceHdPhoto(json.optString("1046", ""));
        }
        //报警方式
        if(json.has("313")){
            deviceParams.setAlarmMode(json.optInt("313", 0));
        }
        //照片录制比例
        if(json.has("326")){
            deviceParams.setPhotoRatio(json.optInt("326", 0));
        }
        //单次报警抓拍张数
        if(json.has("327")){
            deviceParams.setPhotoNum(json.optInt("327", 1));
        }
        //时间水印
        if(json.has("190")){
            deviceParams.setMarkTime(json.optInt("190", 0));
        }
        //温度标识
        if(json.has("314")){
            deviceParams.setMarkTemperature(json.optInt("314", 0));
        }
        //月相标识
        if(json.has("315")){
            deviceParams.setMarkMoon(json.optInt("315", 0));
        }

        //门铃铃声开关
        if (json.has("319")) {
            deviceParams.setBellRingSwitch(json.optInt("319", 0));
        }
        if (json.has("340")) {
            deviceParams.setLongDistanceSwitch(json.optInt("340", 0));
        }
        // "425" is stored separately from "340" and does not overwrite it.
        if(json.has("425")){//远距离人形感应开关
            deviceParams.setLongDistanceSwitch2(json.optInt("425", 0));
        }
        //云台联动开关
        if (json.has("357")) {
            deviceParams.setPtzLinkage(json.optInt("357", 0));
        }
        //太阳能面板报警开关
        if (json.has("352")) {
            deviceParams.setSolarPanelAlarmEnable(json.optInt("352", 0));
        }
        //太阳能充电状态
        if (json.has("347")) {
            deviceParams.setSolarRechargeStatus(json.optInt("347", 1));
        }
        //太阳能板是否连接
        if (json.has("364")) {
            deviceParams.setSolarConnectStatus(json.optInt("364", -1));
        }
        //电池加热功能开关
        if (json.has("363")) {
            deviceParams.setBatteryHeatingEnable(json.optInt("363", 0));
        }
        //电池低电量报警开关
        if (json.has("370")) {
            deviceParams.setBatteryLowEnable(json.optInt("370", 0));
        }
        //环境太冷提醒开关
        if (json.has("401")) {
            deviceParams.setBatteryColdEnable(json.optInt("401", 0));
        }
        //电池加热状态
        if (json.has("348")) {
            deviceParams.setBatteryHeatingState(json.optInt("348", 0));
        }
        // 视频预览样式
        if (json.has("404")) {
            deviceParams.setPreviewViewMode(json.optInt("404", 0));
        }
        // 配对模式下的视频预览样式
        if (json.has("383")) {
            deviceParams.setPairViewMode(json.optInt("383", 1));
        }
        //隐私区域开关
        if (json.has("396")) {
            deviceParams.setPrivacyAreaEnable(json.optInt("396", 0));
        }

        // The fields from here on are written unconditionally, so a partial payload resets them to
        // their defaults.
        deviceParams.setImageQuality(json.optInt("305", 0));
        //镜头帧率
        deviceParams.setImageRate(json.optInt("227",0));
        //镜头分辨率
        deviceParams.setDeviceResolution(json.optInt("332", 0));
        //镜头的另一个分辨率
        deviceParams.setDeviceResolution2(json.optInt("413", 0));
        // 镜头分辨率
        deviceParams.setDeviceResolution(json.optInt("332", 0));
        //镜头的另一个分辨率
        deviceParams.setDeviceResolution2(json.optInt("413", 0));
        // ONVIF IP配置
        deviceParams.setOnvifIpConfig(json.optString("333", ""));
        // WiFi频段
        deviceParams.setWifiFrequency(json.optInt("334", 0));
        // 双摄工作模式
        deviceParams.setAovMode2(json.optInt("306",0));
        // 宝宝生命体征数据
        if (json.has("1040")){
            deviceParams.setBabyVitalSignData(parseBabyVitalSigns(json.optString("1040", "")));
        }


        //激光开关
        deviceParams.setLaserSwitch(json.optInt("291", 0));
        //逗宠模式
        deviceParams.setTeaseMode(json.optInt("292", 0));
        //逗宠时间
        deviceParams.setTeaseDuration(json.optInt("293", 3));
        //逗宠计划表
        deviceParams.setTeasePlan(json.optString("294"));
        //宝宝状态
        deviceParams.setBabyStatus(json.optInt("863"));
        //屏绑定状态
        if (json.has("862")){
            deviceParams.setScreenConnectStatus(json.optInt("862"));
        }

        //缩时录影json格式
        if (json.has("318")) {
            // Time lapse uses Gson, and any failure, not just JSON errors, is swallowed. The
            // config is then left unset instead of being replaced with null.
            TimeLapseRecordingInfo timeLapseRecordingInfo = null;
            try {
                timeLapseRecordingInfo = (TimeLapseRecordingInfo) GsonUtil.fromJson(TimeLapseRecordingInfo.class, json.optString("318"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (timeLapseRecordingInfo != null) {
                deviceParams.setTimeLapseRecordingConfig(timeLapseRecordingInfo);
            }
        }

        //是否开启静坐屏蔽模式
        if (json.has("249")) {
            deviceParams.setJingleDisturbStatus(json.optInt("249"));
        }

        //人声识别开关
        if (json.has("311")) {
            deviceParams.setJingleVoiceStatus(json.optInt("311"));
        }

        //闪灯动作持续
        if (json.has("325")) {
            deviceParams.setSoundLightDuration(json.optInt("325"));
        }
        //缺粮检测
        if (json.has("331")) {
            // The detection bean is attached even when its JSON fails to parse, leaving it with
            // only the bean's defaults.
            FoodShortageDetectionData detectionData = new FoodShortageDetectionData();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("331"));
                detectionData.setEnable(jsonObject.optInt("enable"));
                detectionData.setStart_time(jsonObject.optString("start_time"));
                detectionData.setStop_time(jsonObject.optString("stop_time"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result is set after the try block, so a parse error still replaces the previous
            // detection data.
            deviceParams.setFoodShortageDetection(detectionData);
        }
        //未吃食通知时长
        if (json.has("336")) {
            deviceParams.setEatDetection(json.optInt("336"));
        }
        //未出食通知时长
        if (json.has("337")) {
            deviceParams.setOutFoodDuration(json.optInt("337"));
        }
        //干燥剂信息
        if (json.has("339")) {
            deviceParams.setDesiccantInfo(json.optString("339"));
        }

        //出食信息
        if (json.has("343")) {
            deviceParams.setOutFoodInfo(json.optInt("343"));
        }

        //镜头开关状态
        if (json.has("271")) {
            deviceParams.setLensSwitchStatus(json.optInt("271"));
        }
        //配对设置配置
        if(json.has("342")){
            deviceParams.setPairSettingConfigString(json.optString("342"));

            // The pair parameters are derived from the string just stored, so the setter must run
            // first.
            deviceParams.setPairDeviceParams(JsonListParser.parsePairDeviceParams(deviceParams.getPairSettingConfigString()));
        }

        if(json.has("360")){//宝宝头部框
            deviceParams.setBabyHeadFrame(json.optInt("360"));
        }

        if(json.has("361")){//宝宝音乐安抚
            deviceParams.setBabyMusicSoothes(json.optInt("361"));
        }

        if(json.has("355")){//未进食等待时长
            deviceParams.setNoEatWaitTime(json.optInt("355"));
        }
        if(json.has("387")){//剩粮检测区域选择
            deviceParams.setRemainGrainDetect(json.optString("387"));
        }
        if(json.has("388")){//剩粮检测推送通知
            deviceParams.setRemainGrainDetectNotify(json.optInt("388"));
        }
        if(json.has("376")){//跟随宝宝
            deviceParams.setFollowBabySwitch(json.optInt("376"));
        }
        if(json.has("377")){//睡眠检测
            deviceParams.setSleepRemindSwitch(json.optInt("377"));
        }
        if(json.has("378")){//清醒检测
            deviceParams.setWakeRemindSwitch(json.optInt("378"));
        }
        if(json.has("379")){//安全防护
            deviceParams.setSafeFenceSwitch(json.optInt("379"));
        }
        if(json.has("380")){
            // Like the food detection above, this bean is stored even after a parse error.
            CrySootheSetting crySootheSetting = new CrySootheSetting();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("380"));
                crySootheSetting.setEnable(jsonObject.optInt("enable"));
                crySootheSetting.setFrom(jsonObject.optString("from"));
                crySootheSetting.setTo(jsonObject.optString("to"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setCrySootheSetting(crySootheSetting);
        }
        if(json.has("381")){//安全围栏区域
            deviceParams.setPolygonStf(json.optString("381"));
        }
        if(json.has("382")){//危险区域开关
            deviceParams.setDangerAreaSwitch(json.optInt("382"));
        }
        if(json.has("385")){//抚慰音乐
            deviceParams.setCurrentSootheMusic(json.optString("385"));
        }
        if(json.has("391")){
            deviceParams.setSootheMusicList(json.optString("391"));
        }
        if(json.has("870")){
            deviceParams.setCrySootheMusicPlay(json.optString("870"));
        }
        if(json.has("1050")){
            deviceParams.setCrySootheMusicStatus(json.optString("1050"));
        }
        if(json.has("1052")){
            deviceParams.setBaseChannelId(json.optInt("1052"));
        }
        if(json.has("1053")){
            deviceParams.setLockBatteryLimit(json.optString("1053"));
        }
        if(json.has("402")){//云台速度档位
            deviceParams.setPtzSpeedLevel(json.optInt("402"));
        }
        if(json.has("426")){
            deviceParams.setCameraZoomHez(json.optString("426"));
        }
        if(json.has("428")){//全景防御
            deviceParams.setPanoramicDefense(json.optInt("428"));
        }
        if(json.has("409")){
            VitalSignsBean vitalSignsBean = new VitalSignsBean();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("409"));
                // When the object lacks keys, heart rate detection defaults to enabled with a
                // range of 60 to 100.
                vitalSignsBean.setEnable(jsonObject.optInt("enable",1));
                vitalSignsBean.setMin(jsonObject.optInt("min",60));
                vitalSignsBean.setMax(jsonObject.optInt("max",100));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setHeartrateDetection(vitalSignsBean);
        }
        if(json.has("410")){
            VitalSignsBean vitalSignsBean = new VitalSignsBean();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("410"));
                vitalSignsBean.setEnable(jsonObject.optInt("enable",1));
                // When the object lacks keys, breath detection defaults to enabled with a range of
                // 30 to 60.
                vitalSignsBean.setMin(jsonObject.optInt("min",30));
                vitalSignsBean.setMax(jsonObject.optInt("max",60));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setBreatheDetection(vitalSignsBean);
        }
        if(json.has("423")){//设备场景
            deviceParams.setDeviceSceneValue(json.optString("423","[]"));
        }
        if(json.has("421")){//智能回复
            // A malformed smart reply string still yields a stored bean with default fields.
            SmartReplyBean smartReplyBean = new SmartReplyBean();
            try {
                JSONObject jsonObject = new SafeJsonObject(json.optString("421"));
                smartReplyBean.setEnable(jsonObject.optInt("enable"));
                smartReplyBean.setType(jsonObject.optInt("type"));
                smartReplyBean.setInterval(jsonObject.optInt("interval"));
                smartReplyBean.setUrl(jsonObject.optString("url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            deviceParams.setDeviceSmartReply(smartReplyBean);

        }
        if(json.has("422")){//数据包忽略设置
            deviceParams.setDevicePacketIgnoreSet(json.optString("422"));
        }
        if(json.has("393")){//提示音音量
            deviceParams.setPromptToneVolume(json.optInt("393"));
        }
        if(json.has("395")){//警报音音量
            deviceParams.setAlarmToneVolume(json.optInt("395"));
        }
        if(json.has("392")){//提示音开关状态
            deviceParams.setPromptToneSwitchStatus(json.optInt("392"));
        }
        if(json.has("397")){//警报音开关状态
            deviceParams.setAlarmToneSwitchStatus(json.optInt("397"));
        }
        if(json.has("394")){//提示音选择
            deviceParams.setPromptToneSelected(json.optInt("394"));
        }
        if(json.has("875")){//卡粮修复
            deviceParams.setStuckFeedRepair(json.optString("875"));
        }
        if(json.has("1049")){//进食通知相关配置
            deviceParams.setMealCallState(json.optString("1049"));
        }
        if(json.has("415")){//宠物按键锁
            deviceParams.setPetKeyLock(json.optInt("415", 0));
        }

        // Parsing never returns null. It either returns the filled bean or throws from one of the
        // rethrowing blocks.
        return deviceParams;
    }

}
