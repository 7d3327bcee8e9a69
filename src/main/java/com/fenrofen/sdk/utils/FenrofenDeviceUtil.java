/*
 * Static helpers that turn a CameraInfo's capability fields into yes/no answers, stream id lists
 * and numeric settings, and that flatten a FenrofenDevice's or a family list's device groups into
 * plain lists. Most checks follow one pattern: a null CameraInfo gives false, then a firmware
 * version threshold from getVer picks between a capability field and an older fallback on the
 * device type id. Several methods read bit masks instead, such as rng, bps, pcr and pbf.
 * dealNvrChannel clones a parent CameraInfo into one entry per channel and attaches them, and
 * filterPreviewDevice later reads that channel list back. The class keeps no state besides its log
 * tag.
 */
package com.fenrofen.sdk.utils;

import android.text.TextUtils;

import app.device.JsonListParser;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.NvrNeutralChannel;
import com.fenrofen.sdk.bean.NvrNeutralDisk;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FenrofenDeviceUtil {
   private static final String TAG = "FenrofenDeviceUtil";

   /**
    * 是否走iothub
    */
   public static boolean isIothub(CameraInfo cameraInfo) {
      // A null CameraInfo counts as iothub. The checks run in a fixed order: type id 6 wins first,
      // then protocol version below 4 rejects, then version 15 or higher decides by spp, and only
      // older versions fall back to the low-power result computed above. Example: ver 15 and spp 3
      // gives 3 & 2 = 2, so true; spp 1 gives false; spp -1 also gives true.
      if (cameraInfo != null) {
         boolean low = isLowPowerDevice(cameraInfo);
         if (cameraInfo.getDevTypeID() == 6) {
            return true;
         }
         if (cameraInfo.getProtocolVersion() < 4) {
            return false;
         }
         if (cameraInfo.getVer() >= 15) {
            return (cameraInfo.getSpp() == -1) || (2 == (cameraInfo.getSpp() & 2));
         }
         return !low;
      }
      return true;
   }

   /**
    * 是否为低功耗设备
    */
   public static boolean isLowPowerDevice(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int devTypeID = cameraInfo.getDevTypeID();
      // From version 6 the pwm field decides, with type id 6 still accepted; below it only the
      // type id list is used.
      if (cameraInfo.getVer() >= 6) {
         return cameraInfo.getPwm() > 0 || devTypeID == 6;
      } else {
         return devTypeID == 4 || devTypeID == 5 || devTypeID == 7;
      }
   }


   /**
    * @return 获取disk状态
    */
   public static int getNvrDiskState(List<NvrNeutralDisk> disks) {
      // Returns the state of the last non-null disk, unless some disk reports state 1, which
      // returns at once. Null or empty lists give 0. Example: states [2, 0] give 0, while [2, 1,
      // 0] give 1.
      int diskState = 0;
      if (disks != null && disks.size() > 0) {
         for (NvrNeutralDisk disk : disks) {
            if (disk != null) {
               diskState = disk.getState();
               if (diskState == 1) {//优先级最高，无需判断其他disk
                  return diskState;
               }
            }
         }
      }
      return diskState;
   }

   /**
    * 是否支持报警计划
    */
   public static boolean isSupportAlarmPlan(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getAlp() > 0;
   }

   /**
    * 是否支持报警计划-跨天
    */
   public static boolean isSupportAlarmPlanCrossDay(CameraInfo cameraInfo) {
      // Needs the same alp flag as isSupportAlarmPlan plus firmware version 30 or higher.
      return cameraInfo != null && cameraInfo.getAlp() > 0 && cameraInfo.getVer() >= 30;
   }

   /**
    * 是否支持报警频率的设置
    */
   public static boolean isSupportAlarmFrequency(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getAfq() > 0;
   }

   /**
    * 是否支持SD卡录像时长的设置
    */
   public static boolean isSupportSdRecordingDuration(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getEsd() > 0;
   }

   /**
    * 是否支持主机消息
    */
   public static boolean isSupportHostMessage(CameraInfo cameraInfo) {
      if (cameraInfo != null) {
         // Shared devices never get host messages, whatever their version or type.
         if (cameraInfo.isShare()) {
            return false;
         }
         if (cameraInfo.getVer() >= 6) {
            return cameraInfo.getHms() > 0;
         }
         return cameraInfo.getDevTypeID() == 4;
      }
      return false;

   }

   /**
    * 判断是否支持SD Card
    */
   public static boolean isSupportSDCard(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }

      // From version 6 the sd field decides; older firmware treats every type except id 6 as
      // having a card.
      if (cameraInfo.getVer() >= 6) {
         return cameraInfo.getSd() > 0;
      }

      return cameraInfo.getDevTypeID() != 6;
   }

   /**
    * 检测电量显示方式
    */
   public static boolean isSupportPowerShow(CameraInfo cameraInfo, final DeviceParams deviceParams) {
      // deviceParams must not be null since its power type is read directly, while a null
      // cameraInfo only makes the first part false. Power type 0 or 2 is enough on its own.
      boolean isLowPower = isSupportPowerManagement(cameraInfo);
      boolean isBatteryPlugIn = (deviceParams.getPowerType() == 0 || deviceParams.getPowerType() == 2);
      return isLowPower || isBatteryPlugIn;
   }

   /**
    * 是否支持低电量管理
    */
   public static boolean isSupportPowerManagement(CameraInfo cameraInfo) {
      if (cameraInfo != null) {
         int type = cameraInfo.getDevTypeID();
         if (cameraInfo.getVer() >= 6) {
            return cameraInfo.getPwm() > 0 || cameraInfo.getBat() > 0;
         }
         return type == 4 || type == 5;
      }
      return false;
   }

   /**
    * 是否支持移动侦测及移动侦测的灵敏度设置
    */
   public static boolean isSupportMotion(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getMd() > 0;
   }

   /**
    * 是否支持Pir
    */
   public static boolean isSupportPir(CameraInfo cameraInfo) {
      // pir values 5 and 7 and flt value 1 are excluded first; anything left needs a positive pir
      // or plv. Example: pir 8 with plv 0 gives true, pir 5 gives false here but true in
      // isSupportDoublePir.
      return cameraInfo != null && cameraInfo.getPir() != 5
            && cameraInfo.getPir() != 7
            && cameraInfo.getFlt() != 1
            && (cameraInfo.getPir() > 0 || cameraInfo.getPlv() > 0);
   }

   /**
    * 是否支持双PIR
    */
   public static boolean isSupportDoublePir(CameraInfo cameraInfo) {
      return cameraInfo != null && (cameraInfo.getPir() == 5 || cameraInfo.getPir() == 6);
   }

   /**
    * 是否支持多等级Pir
    */
   public static boolean isSupportMultiLevelPir(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getPlv() > 0;
   }

   /**
    * 是否支持多等级人形追踪Pir
    */
   public static boolean isSupportMultiLevelPirImg(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getPlv() > 0 && cameraInfo.getPir() == 8;
   }

   /**
    * 是否支持防拆报警
    */
   public static boolean isSupportTamperAlarm(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getFcb() > 0;
   }

   /**
    * 是否支持巡航
    */
   public static boolean isSupportPatrol(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int pcr = cameraInfo.getPcr();
      // Needs a positive pcr with the 4 bit set, so a negative value never qualifies. Example: pcr
      // 5 gives true, pcr 3 gives false.
      return pcr > 0 && 4 == (pcr & 4);
   }


   /**
    * 取得IPC视频来流Id
    */
   public static ArrayList<Integer> getVideoStreamId(CameraInfo cameraInfo) {
      ArrayList<Integer> streamIds = new ArrayList<Integer>();
      if (cameraInfo == null) {
         return streamIds;
      }

      if (cameraInfo.getBps() > 0) {
         int BPS = cameraInfo.getBps();
         // bps is written in base 2 and walked from the rightmost digit, each set digit adding its
         // position from the right. Example: bps 5 gives "101", so ids 0 and 2 are added, in
         // ascending order.
         BigInteger bigInteger = new BigInteger(String.valueOf(BPS));
         String binaryStr = bigInteger.toString(2);
         Logger.i(TAG, "--->getVideoStreamId: " + binaryStr);
         for (int i = binaryStr.length() - 1; i >= 0; i--) {// 1代表支持，0代表不支持，从右到左，从0开始，左边代表高流，右边低流
            if (String.valueOf(binaryStr.charAt(i)).equals("1")) {
               streamIds.add(binaryStr.length() - 1 - i);
            }
         }

      } else { // 兼容旧版本设备，默认都有流1和流2
         // A bps of zero or below falls back to the two streams 0 and 1.
         streamIds.add(0);
         streamIds.add(1);
      }
      return streamIds;
   }


   /**
    * 判断是新云视通设备还是老云视通设备,是否为最新硬件协议
    *
    * @param deviceVersion1 (新云视通为0001A-V4.3.2.d-0328， 老云视通为A-V4.3.2.d-0328)
    * @param deviceVersion2
    */
   public static boolean isSameDeviceVersion(String deviceVersion1, String deviceVersion2) {
      // Only the part after the last "-" is compared, so the two formats in the parameter note
      // both end in "0328" and match. A string of only dashes splits to an empty array, which the
      // length check turns into false.
      if (!TextUtils.isEmpty(deviceVersion1) && !TextUtils.isEmpty(deviceVersion2)) {
         String[] version1 = deviceVersion1.split("-");
         String[] version2 = deviceVersion2.split("-");
         if (version1.length > 0 && version2.length > 0) {
            return version1[version1.length - 1].equals(version2[version2.length - 1]);
         }
      }
      return false;
   }

   /**
    * Chimes are added unfiltered and first; every other group goes through getWithoutChimeSub,
    * which accepts a null group. The add order fixes the order of the result.
    */
   public static List<CameraInfo> ParsingDevice(FenrofenDevice device) {
      List<CameraInfo> deviceInfos = new ArrayList<CameraInfo>();
      deviceInfos.addAll(device.getChimes());
      deviceInfos.addAll(getWithoutChimeSub(device.getIpcs()));
      deviceInfos.addAll(getWithoutChimeSub(device.getDoorBells()));
      deviceInfos.addAll(getWithoutChimeSub(device.getVoiceBells()));
      deviceInfos.addAll(getWithoutChimeSub(device.getFourthGenerations()));
      deviceInfos.addAll(getWithoutChimeSub(device.getBatteryCameras()));
      deviceInfos.addAll(getWithoutChimeSub(device.getFlightCameras()));
      deviceInfos.addAll(getWithoutChimeSub(device.getNvrs()));
      deviceInfos.addAll(getWithoutChimeSub(device.getNvrNeutrals()));
      deviceInfos.addAll(getWithoutChimeSub(device.getBases()));
      deviceInfos.addAll(getWithoutChimeSub(device.getNewIoTDeviceList()));
      deviceInfos.addAll(getWithoutChimeSub(device.getQuabeNiaInfos()));
      deviceInfos.addAll(getWithoutChimeSub(device.getJingleInfos()));
      return deviceInfos;
   }

   private static List<CameraInfo> getWithoutChimeSub(List<CameraInfo> camerainfos) {
      List<CameraInfo> withoutChimeSubCameraInfos = new ArrayList<>();
      if (camerainfos != null) {
         for (CameraInfo camera : camerainfos) {
            // Keeps a device only when it has no relay license id or is flagged as a friend; all
            // others are dropped from the result.
            if (TextUtils.isEmpty(camera.getRelayLicenseID()) || camera.isAsFriend()) {
               withoutChimeSubCameraInfos.add(camera);
            }
         }
      }
      return withoutChimeSubCameraInfos;
   }

   public static List<CameraInfo> getAllFamilyDeviceList(List<FenrofenFamily> familyList) {
      // The list comes from HashMap values, so its order is not tied to the family order and
      // duplicates by device id are already merged.
      Map<String, CameraInfo> allDeviceMap = getAllFamilyDeviceMap(familyList);
      return new ArrayList<>(allDeviceMap.values());
   }

   /**
    * Each family's device list must be non-null. Devices are flattened in family order and keyed
    * by device id, so when two families hold the same id the later one's CameraInfo is the one
    * kept.
    */
   public static Map<String, CameraInfo> getAllFamilyDeviceMap(List<FenrofenFamily> familyList) {
      Map<String, CameraInfo> familyDeviceMap = new HashMap<>();
      List<CameraInfo> allFamilyDeviceList = new ArrayList<>();
      if (familyList != null && familyList.size() > 0) {
         for (FenrofenFamily mF : familyList) {
            if (mF.getFamilyDeviceList().size() > 0) {
               allFamilyDeviceList.addAll(mF.getFamilyDeviceList());
            }
         }
      }
      if (allFamilyDeviceList.size() > 0) {
         for (CameraInfo cInfo : allFamilyDeviceList) {
            familyDeviceMap.put(cInfo.getDeviceID(), cInfo);
         }
      }
      return familyDeviceMap;
   }

   public static boolean isNvrOrBase(int devTypeID) {
      return devTypeID == 11 || devTypeID == 17;
   }

   public static boolean isNvrOrBase(CameraInfo cameraInfo) {
      return cameraInfo != null && isNvrOrBase(cameraInfo.getDevTypeID());
   }

   /**
    * 是否nvr的channel设备
    */
   public static boolean isNvrOrBaseChannel(CameraInfo cameraInfo) {
      // A channel entry is an NVR or base record with a positive channel id; the parent record
      // keeps id 0 unless set otherwise.
      return isNvrOrBase(cameraInfo) && cameraInfo.getNvrChannelId() > 0;
   }


   /**
    * 解析channel号，为空或解析失败时返回0
    */
   public static int getChannel(String str) {
      // Example: "12" gives 12, while "ab" logs the stack trace and gives 0, the same as a null or
      // empty string.
      int result = 0;
      if (TextUtils.isEmpty(str)) {
         return result;
      }
      try {
         result = Integer.parseInt(str);
      } catch (NumberFormatException e) {
         e.printStackTrace();
      }
      return result;
   }

   /**
    * 根据NVR参数为每个channel生成设备信息
    */
   public static void dealNvrChannel(CameraInfo cameraInfo, DeviceParams deviceParams) {
      if (cameraInfo == null || deviceParams == null) {
         return;
      }
      // deviceParams.nvrNeutralParams and its channel list must be non-null because they are read
      // without checks; caps may be null or empty.
      cameraInfo.setNvrMaxChannelNum(deviceParams.nvrNeutralParams.getMaxChannelNumber());
      List<CameraInfo> channelInfos = new ArrayList<>();
      List<NvrNeutralChannel> channels = deviceParams.nvrNeutralParams.getChannels();
      List<String> caps = deviceParams.nvrNeutralParams.getCaps();
      Map<String, String> capMap = new HashMap<>();
      // Each cap JSON string is keyed by its "channel" value, with "" when that key is absent.
      // Strings that fail to parse are skipped, and a repeated channel keeps the later string.
      if (caps != null && caps.size() > 0) {
         for (String cap : caps) {
            try {
               capMap.put(new BaseJSONObject(cap).optString("channel", ""), cap);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }
      if (channels.size() > 0) {
         for (NvrNeutralChannel channel : channels) {
            try {
               // Each channel starts as a clone of the parent, gets its id (also used as its
               // name), state and type, then parses the cap string whose key matches the id; a
               // channel without one passes null. dpc, gal and idt are copied from the parent
               // after parsing, so the parent's values replace whatever parseCapability set for
               // them. A failed clone skips that channel.
               CameraInfo channelInfo = (CameraInfo) cameraInfo.clone();
               channelInfo.setNvrChannelId(channel.getId());
               channelInfo.setNvrChannelName("" + channel.getId());
               channelInfo.setNvrChannelStatus(channel.getState());
               channelInfo.setNvrChannelType(channel.getType());
               JsonListParser.parseCapability(channelInfo, capMap.get("" + channel.getId()));
               channelInfo.setDpc(cameraInfo.getDpc());
               channelInfo.setGal(cameraInfo.getGal());
               channelInfo.setIdt(cameraInfo.getIdt());
               channelInfos.add(channelInfo);
            } catch (CloneNotSupportedException e) {
               e.printStackTrace();
            }
         }
      }
      // The parent's channel list is replaced only when at least one channel was cloned; otherwise
      // any earlier list stays.
      if (channelInfos.size() > 0) {
         cameraInfo.setNvrChannelList(channelInfos);
      }
   }

   public static int getFlightCameraModel(CameraInfo cameraInfo) {

      // Returns -1 for null or flt of 0 or below. The later pir checks overwrite the earlier
      // result: pir 5, 6, 7 and 9 map to 2, 3, 4 and 5, and a pir of 0 or below with flt 1 gives
      // 1. Example: flt 2 with pir 0 gives 0.
      if (cameraInfo == null || cameraInfo.getFlt() <= 0) {
         return -1;
      }
      int model = 0;
      int pir = cameraInfo.getPir();
      if (pir <= 0 && cameraInfo.getFlt() == 1) {
         model = 1;
      }
      if (cameraInfo.getPir() == 5) {
         model = 2;
      }
      if (cameraInfo.getPir() == 6) {
         model = 3;
      }
      if (cameraInfo.getPir() == 7) {
         model = 4;
      }
      if (cameraInfo.getPir() == 9) {
         model = 5;
      }
      return model;
   }

   /**
    * Each array element is read as "HHMMSS-HHMMSS". Example: "083000-091530" gives start 8:30:00
    * and end 9:15:30. Elements that do not split into two parts are skipped, and a JSON parse
    * failure is logged and returns the records gathered so far.
    */
   public static ArrayList<VideoTimeRecord> getSDCardVideoRecords(String timeRecords) {
      ArrayList<VideoTimeRecord> videoRecords = new ArrayList<VideoTimeRecord>();
      if (timeRecords == null) {
         return videoRecords;
      }
      try {
         BaseJSONArray videoArray = new BaseJSONArray(timeRecords);
         for (int i = 0; i < videoArray.length(); i++) {
            VideoTimeRecord videoTimeRecord = new VideoTimeRecord();
            String timeRecord = videoArray.get(i).toString();
            String[] records = timeRecord.split("-");
            if (records.length == 2) {
               videoTimeRecord.StartHour = Integer.parseInt(records[0].substring(0, 2));
               videoTimeRecord.StartMinute = Integer.parseInt(records[0].substring(2, 4));
               videoTimeRecord.StartSecond = Integer.parseInt(records[0].substring(4, 6));
               videoTimeRecord.EndHour = Integer.parseInt(records[1].substring(0, 2));
               videoTimeRecord.EndMinute = Integer.parseInt(records[1].substring(2, 4));
               videoTimeRecord.EndSecond = Integer.parseInt(records[1].substring(4, 6));

               videoRecords.add(videoTimeRecord);
            }
         }
      } catch (JSONException e) {
         Logger.e("FenrofenDeviceUtil", "--->getSDCardVideoRecords--JSONException: " + e.getMessage());
      }

      return videoRecords;
   }

   public static int getAdaptiveStreamId() {
      return 105;
   }

   /**
    * 云存套餐可播放
    */
   public static boolean canPlayCloudVideo(CameraInfo cameraInfo) {
      // cameraInfo must be non-null here. Playback needs an unshared device, a positive cst and
      // cloud status 3.
      return !cameraInfo.isShare() && cameraInfo.getCst() > 0 && cameraInfo.getCloudStatus() == 3;
   }


   /**
    * 可显示云存视频
    */
   public static boolean canShowCloudVideo(CameraInfo cameraInfo) {
      // Unlike canPlayCloudVideo, a positive evt also allows showing the video, and cloud status
      // is not checked.
      return !cameraInfo.isShare() && (cameraInfo.getCst() > 0 || cameraInfo.getEvt() > 0);
   }

   /**
    * 可购买套餐
    */
   public static boolean canBuyCloudService(CameraInfo cameraInfo) {
      return !cameraInfo.isShare() && (cameraInfo.getCst() > 0);
   }

   /**
    * 获取设备视频旋转角度
    */
   public static int getDeviceVideoRotation(CameraInfo cameraInfo) {
      // Only r90 equal to 1 rotates the video; every other value, including null input, gives 0.
      if (cameraInfo != null && cameraInfo.getR90() == 1) {
         return 90;
      }
      return 0;
   }


   /**
    * 获取所有的设备，包括ipc和nvr
    */
   public static void getAllDevices(List<CameraInfo> allCameraInfos, FenrofenDevice device) {
      // Appends to the caller's list without clearing it and without the relay filter used by
      // ParsingDevice, so every group must be non-null.
      allCameraInfos.addAll(device.getNvrs());
      allCameraInfos.addAll(device.getIpcs());
      allCameraInfos.addAll(device.getDoorBells());
      allCameraInfos.addAll(device.getBatteryCameras());
      allCameraInfos.addAll(device.getVoiceBells());
      allCameraInfos.addAll(device.getFlightCameras());
      allCameraInfos.addAll(device.getFourthGenerations());
      allCameraInfos.addAll(device.getNewIoTDeviceList());
      allCameraInfos.addAll(device.getQuabeNiaInfos());
      allCameraInfos.addAll(device.getJingleInfos());
      allCameraInfos.addAll(device.getChimes());
      allCameraInfos.addAll(device.getNvrNeutrals());
      allCameraInfos.addAll(device.getBases());
   }

   public static ArrayList<CameraInfo> filterPreviewDevice(List<CameraInfo> allDevices) {
      ArrayList<CameraInfo> previewCameraInfos = new ArrayList<>();
      if(allDevices != null && allDevices.size() >0){
         for (CameraInfo cameraInfo : allDevices) {
            // Type ids 9 and 12 to 15 are left out, and NVR or base records are replaced by their
            // channel list, which must be non-null for them, as after dealNvrChannel.
            if (9 != cameraInfo.getDevTypeID()
                  && !FenrofenDeviceUtil.isNvrOrBase(cameraInfo)
                  && 12 != cameraInfo.getDevTypeID()
                  && 13 != cameraInfo.getDevTypeID()
                  && 14 != cameraInfo.getDevTypeID()
                  && 15 != cameraInfo.getDevTypeID()) {
               previewCameraInfos.add(cameraInfo);
            }
            if(FenrofenDeviceUtil.isNvrOrBase(cameraInfo)){
               previewCameraInfos.addAll(cameraInfo.getNvrChannelList());
            }
         }
      }

      return previewCameraInfos;
   }

   public static ArrayList<CameraInfo> filterFenrofenDevice(List<CameraInfo> cameraList) {
      ArrayList<CameraInfo> list = new ArrayList<>();
      if (cameraList != null && cameraList.size() > 0) {
         for (CameraInfo cameraInfo : cameraList) {
            // Keeps only devices whose iotType is 3, in their original order.
            if (cameraInfo.getIotType() == 3) {
               list.add(cameraInfo);
            }
         }
      }

      return list;
   }


   public static double[] getSupportPlaybackSpeed(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return null;
      }
      // Firmware below 81 gives null. A value of 1 from getIntegerBitValue at index 0 of pbf adds
      // 0.5x to 4x, at index 1 adds 8x and 16x, and the two possibly null arrays go to
      // ArraysUtil.concat.
      if (cameraInfo.getVer() < 81) {
         return null;
      }
      int speed = cameraInfo.getPbf();
      double[] res1 = null;
      double[] res2 = null;

      if (IntegerUtil.getIntegerBitValue(speed, 0) == 1) {
         res1 = new double[]{0.5, 1.0, 2.0, 4.0};
      }

      if (IntegerUtil.getIntegerBitValue(speed, 1) == 1) {
         res2 = new double[]{8.0, 16.0};
      }

      return ArraysUtil.concat(res1, res2);
   }



   public static boolean hasCap(String caps) {
      try {
         // True only when the JSON has a "caps" entry whose string form is neither empty nor "{}".
         // Example: {"caps":{}} gives false; unparsable input also gives false.
         BaseJSONObject jsonObject = new BaseJSONObject(caps);
         if (jsonObject.has("caps")) {
            String cap = jsonObject.optString("caps");
            if (!TextUtils.isEmpty(cap) && !"{}".equals(cap)) {
               return true;
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return false;
   }

   public static int getPlaybackVideoId(CameraInfo cameraInfo) {
      int id = 0;
      if (cameraInfo == null) {
         return id;
      }

      // Type id 1 uses its sn number, with 0 when it is not numeric. Other types check bps2 keys
      // in the order 1, 2, 3, 0, mapping to 101, 102, 103 and 100; no matching key or empty bps2
      // gives 0, and a parse failure gives 100.
      if (1 == cameraInfo.getDevTypeID()) {
         try {
            id = Integer.parseInt(cameraInfo.getSnNum());
         } catch (NumberFormatException e) {
            e.printStackTrace();
         }

      } else {
         if (!TextUtils.isEmpty(cameraInfo.getBps2())) {
            try {
               BaseJSONObject jsonObject = new BaseJSONObject(cameraInfo.getBps2());
               if (jsonObject.has("1")) {
                  id = 101;
               } else if (jsonObject.has("2")) {
                  id = 102;
               } else if (jsonObject.has("3")) {
                  id = 103;
               } else if (jsonObject.has("0")) {
                  id = 100;
               }

            } catch (JSONException e) {
               e.printStackTrace();
               id = 100;
            }
         }
      }
      return id;
   }

   public static boolean isSupportDownloadSdRecord(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      // Firmware 81 or higher with avd exactly 1; other positive values do not count.
      if (cameraInfo.getVer() < 81) {
         return false;
      }

      if (cameraInfo.getAvd() == 1) {
         return true;
      }

      return false;
   }

   public static boolean isSupportAdaptiveStream(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      // Firmware 81 or higher with adb exactly 1.
      if (cameraInfo.getVer() < 81) {
         return false;
      }

      if (cameraInfo.getAdb() == 1) {
         return true;
      }

      return false;
   }

   public static boolean isSupportDeleteSdRecord(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      // Firmware 81 or higher with pbd exactly 1.
      if (cameraInfo.getVer() < 81) {
         return false;
      }

      if (cameraInfo.getPbd() == 1) {
         return true;
      }

      return false;
   }

   public static boolean isSupportControlRealTimePreview(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      // This check needs firmware 82, one above the playback checks, with pvs exactly 1.
      if (cameraInfo.getVer() < 82) {
         return false;
      }

      if (cameraInfo.getPvs() == 1) {
         return true;
      }

      return false;
   }

   public static boolean isSupportSpeakerVolume(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      // From version 18 the ovc field decides; older firmware allows only type ids 4 and 5.
      if (cameraInfo.getVer() >= 18) {
         return cameraInfo.getOvc() > 0;
      }
      return cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 5;


   }

   /**
    * 是否支持机械门铃
    */
   public static boolean isSupportMechanicalBell(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int rng = cameraInfo.getRng();
      // rng -1 means no ring data and always gives false; otherwise the 1 bit decides.
      if (rng != -1) {
         if (1 == (rng & 1)) {
            return true;
         }
      }
      return false;
   }


   /**
    * 是否支持无线门铃(包含无线门铃初始密码的提醒，选择音乐，调节音量，配对)
    */
   public static boolean isSupportWirelessBell(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int rng = cameraInfo.getRng();
      if (rng != -1) {
         // Any of the 2, 4, 8, 16 or 32 bits enables the wireless bell. Each method below accepts
         // the 2 bit plus its own bit. Example: rng 8 gives true here and for music selection, but
         // false for the reminder.
         if (2 == (rng & 2) || 4 == (rng & 4) || 8 == (rng & 8) || 16 == (rng & 0x10) || 32 == (rng & 0x20)) {
            return true;
         }
      }
      return false;
   }
   /**
    * 是否支持无线门铃初始密码的提醒
    */
   public static boolean isSupportWirelessBellReminder(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int rng = cameraInfo.getRng();
      if (rng != -1) {
         // Reminder needs the 2 or 4 bit.
         if ((2 == (rng & 2)) || 4 == (rng & 4)) {
            return true;
         }
      }
      return false;
   }
   /**
    * 是否支持无线门铃选择音乐
    */
   public static boolean isSupportWirelessBellSelectMusic(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int rng = cameraInfo.getRng();
      if (rng != -1) {
         // Music selection needs the 2 or 8 bit.
         if ((2 == (rng & 2)) || 8 == (rng & 8)) {
            return true;
         }
      }
      return false;
   }
   /**
    * 是否支持无线门铃调节音量
    */
   public static boolean isSupportWirelessBellVolume(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int rng = cameraInfo.getRng();
      if (rng != -1) {
         // Volume needs the 2 or 16 bit.
         if ((2 == (rng & 2)) || 16 == (rng & 0x10)) {
            return true;
         }
      }
      return false;
   }
   /**
    * 是否支持无线门铃配对
    */
   public static boolean isSupportWirelessBellPairing(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int rng = cameraInfo.getRng();
      if (rng != -1) {
         // Pairing needs the 2 or 32 bit.
         if ((2 == (rng & 2)) || 32 == (rng & 0x20)) {
            return true;
         }
      }
      return false;
   }

   public static boolean isSupportRadioSignal(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }
      int rng = cameraInfo.getRng();
      if (rng != -1) {
         // Needs the 128 bit of rng, with -1 treated as no data.
         if (128 == (rng & 0x80)) {
            return true;
         }
      }
      return false;
   }

   public static boolean isSupportSdCard(CameraInfo cameraInfo) {
      // Unlike isSupportSDCard, null input gives true and only an sd of exactly 0 gives false, so
      // negative values count as supported.
      if (cameraInfo == null) {
         return true;
      }
      if (cameraInfo.getSd() == 0) {
         return false;
      }
      return true;
   }

   public static boolean isSupportLightBrightness(CameraInfo cameraInfo){
      if (cameraInfo == null) {
         return false;
      }
      // With flt 2, firmware below 41 always has brightness control; newer firmware and every
      // other flt value decide by a positive ltl.
      if (cameraInfo.getFlt() == 2) {
         if (cameraInfo.getVer() >= 41) {
            return cameraInfo.getLtl() > 0;
         }else {
            return true;
         }
      }
      return cameraInfo.getLtl() > 0;
   }


   /**
    * 是否支持事件录像时长设置
    */
   public static boolean isSupportEventRecordingDuration(CameraInfo cameraInfo) {
      if (cameraInfo == null) {
         return false;
      }

      // NVR and base records never qualify, low-power devices need a positive esd or evs, and all
      // other devices qualify.
      if(isNvrOrBase(cameraInfo)){
         return false;
      }

      if(isLowPowerDevice(cameraInfo)){
         return cameraInfo.getEsd() > 0 || cameraInfo.getEvs() > 0;
      }

      return true;
   }

   public static int changeNvrDiskToSdcardState(int state) {
      return state;
   }

   public static boolean isNewIoTDevice(int devTypeID) {
      return false;
   }

   public static boolean isDeviceWithoutSdCard(int devTypeID) {
      return devTypeID == 15;
   }

   public static boolean isSupportPtz(CameraInfo cameraInfo) {
      boolean supportHPtz = false;
      if (cameraInfo != null) {
         int ptz = cameraInfo.getPtz();
         int ptz2 = cameraInfo.getPtz2();
         // Either pan-tilt field being positive is enough; null input gives false.
         if (ptz > 0 || ptz2 > 0) {
            supportHPtz = true;
         }
      }
      return supportHPtz;
   }

   public static boolean isPtz2(CameraInfo cameraInfo) {
      return cameraInfo != null && cameraInfo.getPtz2() > 0;
   }

   public static int getPtz(CameraInfo cameraInfo) {
      if (cameraInfo != null) {
         // ptz2 is preferred when positive, otherwise ptz is returned as is; null input gives -1.
         return cameraInfo.getPtz2() > 0 ? cameraInfo.getPtz2() : cameraInfo.getPtz();
      } else {
         return -1;
      }
   }
}
