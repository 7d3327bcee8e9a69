/*
 * Parses raw MQTT payloads as JSON and routes each one to the registered listener that handles it.
 * handleMessage is the single entry point: it forwards customer messages as they are, skips
 * login-expired payloads, unwraps an optional "msg" envelope, drops repeats by pfCompatID, then
 * switches on the "msgid" number. Device property reports (msgid 809) carry several numbered items
 * at once, and each item fans out to its own listener field, reading plain or wrapped values
 * depending on the account's IoT type. The listener fields and the two ID buckets are shared
 * state, and handleMessage is synchronized, so bucket updates and dispatch happen one message at a
 * time.
 */
package app.mqtt;

import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.FenrofenMusicBaby;
import com.fenrofen.sdk.bean.RefreshInfo;
import com.fenrofen.sdk.bean.SDCardInfo;

import java.util.ArrayList;

import app.DoorbellMessageHandler;
import app.EventBus;
import app.BooleanHolderA;
import com.fenrofen.base.common.RxEvent;

import app.nvr.settings.ProgressForwarder;

import app.callback11.MultiCallbackAdapter;
import app.callback11.MultiCallback2;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.FenrofenIotManager;
import app.callback11.DeviceManager;

import app.callback.device.CodeCallback;
import app.callback.device.NameCodeCallback;
import app.callback.device.PositionCallback;
import app.callback.device.RefreshCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StateCallback;
import app.callback.device.StringBoolListCallback;
import app.callback.device.StringResultCallback;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.dispatch6.UpgradePercentListener;

import app.device.DeviceJsonParser;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.SdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the listener fields that callers assign, plus the duplicate-filter state used by
 * handleMessage; a listener left null simply means that kind of message is logged or parsed but
 * not delivered.
 */
public final class MqttMessageHandler {
   // Shared instance
   public static MqttMessageHandler instance;

   // Recently seen pfCompatIDs, first bucket
   public final ArrayList recentIdsPrimary = new ArrayList();
   // Recently seen pfCompatIDs, second bucket
   public final ArrayList recentIdsSecondary = new ArrayList();

   /**
    * Selects which bucket receives newly seen pfCompatIDs, either 1 or 2; handleMessage flips it
    * when the active bucket already holds 100 entries.
    */
   public int activeIdBucket = 1;
   /**
    * Used as the log tag for the per-message and per-item trace lines written through FileLogger.
    */
   public final String tag = MqttMessageHandler.class.getSimpleName();

   // Listeners notified of incoming messages
   public MultiCallbackAdapter babyStatusListener;
   /**
    * Receives SD card status and capacities built from items 114, 115 and 116 of msgid 809, only
    * when all three are present.
    */
   public SdCardCallback sdCardListener;
   /**
    * Receives a RefreshInfo from msgid 809 whenever item 1007 is present; its content depends on
    * whether item 1010 came with it.
    */
   public RefreshCallback refreshInfoListener;
   /**
    * Receives the item 1010 light status from msgid 809, but only when item 1007 is absent from
    * the same message.
    */
   public NameCodeCallback flightLightListener;
   public StringResultCallback stuckFeedRepairListener;
   /**
    * Called with the temperature as the first argument and the humidity as the second, both read
    * from items 1008 and 1009.
    */
   public PositionCallback temperatureListener;
   public MultiCallback2 vitalSignsListener;
   /**
    * Gets the ID-keyed music status from item 1012 and gets onMessage("Parse json error") when the
    * item's JSON string cannot be parsed.
    */
   public StringBoolListCallback musicListener;
   public StringBoolListCallback musicUrlListener;
   public StateCallback wifiStrengthListener;
   /**
    * Receives only the upgrade percentage from item 1003 of msgid 806, alongside upgradeListener,
    * which also gets items 1001 and 1002.
    */
   public CodeCallback upgradeDeviceListener;
   public UpgradePercentListener upgradeListener;
   /**
    * Receives the SD format percentage from item 1004 of msgid 803.
    */
   public ProgressForwarder sdFormatListener;
   /**
    * Gets the item 291 value from msgid 809 as its first argument, with -1 always passed as the
    * second.
    */
   public DeviceCallbackDispatcher lasListener;
   /**
    * Target for most non-809 message IDs and for the customer-message path; most uses are guarded
    * by a null check, so leaving it unset drops those messages quietly.
    */
   public DoorbellMessageHandler deviceListener;

   /**
    * Synchronized so concurrent arrivals cannot interleave their updates to the two ID buckets and
    * activeIdBucket, and so listeners are called in arrival order. A JSONException anywhere in
    * parsing ends handling of that message after logging it.
    */
   public final synchronized void handleMessage(final String rawMessage) {
      // Logs every payload before parsing, so malformed messages still leave a trace.
      FileLogger.logWarn(tag, "message--arrived: " + rawMessage);

      try {
         // Wrapping the raw string may throw JSONException, which the outer catch logs; nothing
         // after this point runs for such payloads.
         SafeJsonObject json = new SafeJsonObject(rawMessage);
         // A payload with both "sId" and "msgId" is treated as a customer message and passed on
         // whole; it skips the duplicate filter and the msgid switch entirely.
         if (json.has("sId") && json.has("msgId")) {
            if (deviceListener != null) {
                deviceListener.sendCustomerMessage(json.toString());
            }

         } else if (SdkUtils.isLoginExpired(rawMessage)) {
            // Ignored
         } else {
            // When an envelope carries "msg", everything below reads from the inner object only,
            // so fields such as "msgid" and "pfCompatID" must live inside it.
            if (json.has("msg")) {
               json = json.optSafeJSONObject("msg");
            }

            // Drop messages whose pfCompatID was already seen; new IDs go into two alternating buckets of 100
            if (json.has("pfCompatID")
                    && !(recentIdsPrimary == null)
                    && !(recentIdsSecondary == null)) {

               // The ID is checked against both buckets before insertion, so a repeat is caught as
               // long as either bucket still holds it.
               String pfCompatId = json.optString("pfCompatID");
               // Read only for the filter log line below; dispatch does not use it.
               int iotSignId = json.optInt("iotSignID");
               if (!recentIdsPrimary.contains(pfCompatId) && !recentIdsSecondary.contains(pfCompatId)) {
                  if (activeIdBucket == 1) {
                     // Example: with bucket 1 holding 99 IDs, the next new ID makes 100; the one
                     // after that finds it full, so it switches to bucket 2 and goes there
                     // instead.
                     if (recentIdsPrimary.size() < 100) {
                        recentIdsPrimary.add(pfCompatId);
                     } else {
                        activeIdBucket = 2;
                        // Clearing the bucket being switched into discards its 100 older IDs in
                        // one step, so between 100 and 200 recent IDs are remembered at any time.
                        if (recentIdsSecondary.size() >= 100) {
                           recentIdsSecondary.clear();
                        }

                        recentIdsSecondary.add(pfCompatId);
                     }
                  } else if (activeIdBucket == 2) {
                     if (recentIdsSecondary.size() < 100) {
                        recentIdsSecondary.add(pfCompatId);
                     } else {
                        activeIdBucket = 1;
                        // Mirror of the switch above: once bucket 2 is full, filling restarts in
                        // bucket 1 after emptying it if it is full.
                        if (recentIdsPrimary.size() >= 100) {
                           recentIdsPrimary.clear();
                        }

                        recentIdsPrimary.add(pfCompatId);
                     }
                  }
               } else {
                  // The log shows both bucket sizes, which helps tell whether a repeat came from
                  // the filling bucket or the retained one.
                  FileLogger.logWarn(tag, "message--filter--" + "iotSignID" + ": " + iotSignId + "; " + "pfCompatID" + ": " + pfCompatId + "; " + "[" + recentIdsPrimary.size() + ", " + recentIdsSecondary.size() + "]");
                  // A repeated ID ends handling here, before any listener sees the message.
                  return;
               }
            }

            // Note the lowercase key "msgid", unlike the "msgId" tested for customer messages; a
            // missing value gives 0, which falls through to the default branch.
            int msgId = json.optInt("msgid", 0);
            switch (msgId) {
            case 103: {
               String deviceName = "";
               String deviceId = "";
               // Device name and ID may arrive nested under "data" or flat on the message; both
               // shapes default to empty strings when a field is missing.
               if (json.has("data")) {
                  JSONObject dataObject = json.optSafeJSONObject("data");
                  deviceName = dataObject.optString("deviceName", "");
                  deviceId = dataObject.optString("deviceID", "");
               } else {
                  deviceName = json.optString("deviceName", "");
                  deviceId = json.optString("deviceID", "");
               }

               if (deviceListener != null) {
                   deviceListener.finishDeviceViews(deviceId, deviceName);
               }

               return;
            }
            case 104:
               if (deviceListener != null) {
                   // The listener gets the message before the logged-in flag is cleared and the
                   // cached callbacks run.
                   deviceListener.sendP2pAllReady(json.toString());
               }

               // This clears the logged-in flag before the cached callbacks are dispatched. Keep that
               // order if dispatchCallbacks depends on the flag.
               FenrofenIotManager.loggedIn = false;
               DeviceManager.getInstance().getClass();
               DeviceManager.dispatchCallbacks();
               return;
            case 111:
            case 134:
            case 201:
               // Envelope fields are copied into the nested "data" object so the listener receives
               // one object carrying both the call details and the timestamp, msgid and IoT type.
               SafeJsonObject data = json.optSafeJSONObject("data");
               data.put("t", json.optLong("t"));
               data.put("msgid", json.optInt("msgid"));
               data.put("iotType", json.optInt("iotType"));
               // platIot and iotSignID are optional and copied only when present, so the listener
               // should not expect them on every call.
               if (json.has("platIot")) {
                  data.put("platIot", json.optInt("platIot"));
               }

               if (json.has("iotSignID")) {
                  data.put("iotSignID", json.optInt("iotSignID"));
               }

               boolean noHostKey;
               // Example: "hostKey" of "abc" gives noHostKey false, while an empty or missing
               // hostKey gives true.
               if (data.optString("hostKey") != null && !data.optString("hostKey").equals("")) {
                  noHostKey = false;
               } else {
                  noHostKey = true;
               }

               if (this.deviceListener != null) {
                   deviceListener.handleDoorbellCall(data.toString(), noHostKey);
               }
               break;
            case 140:
               if (deviceListener != null) {
                   // A server-sent 140 logs the user out through the listener; nothing else here
                   // changes state for it.
                   deviceListener.logout();
               }
               break;
            case 170:
               if (deviceListener != null) {
                  deviceListener.reportDistributionSuccess(json.toString());
               }
               break;
            case 171:
               if (deviceListener != null) {
                  deviceListener.reportDistributionFailure(json.toString());
               }
               break;
            case 172:
               if (deviceListener != null) {
                  // 172 and 177 both end up as the same P2P-ready event on the listener.
                  deviceListener.sendP2pAllReadyEvent(json.toString());
               }
               break;
            case 173:
               if (deviceListener != null) {
                  deviceListener.sendDistributionSn(json.toString());
               }
               break;
            case 177:
               if (deviceListener != null) {
                  deviceListener.sendP2pAllReadyEvent(json.toString());
               }
               break;
            case 180:
               if (deviceListener != null) {
                  deviceListener.refreshMainActivity();
                  json.toString();
               }
               break;
            case 181:
               // Share-invitation fields default to empty strings, so the listener always receives
               // non-null values.
               String shareName = json.optString("shareName", "");
               String deviceName = json.optString("deviceName", "");
               String deviceTypeName = json.optString("deviceTypeName", "");
               String shareMsgId = json.optString("msgID", "");
               if (deviceListener != null) {
                   deviceListener.startFloatingCall(shareName,deviceName,deviceTypeName,shareMsgId);
                  deviceListener.getClass();
               }

               return;
            case 182:
               String shareName2 = json.optString("shareName", "");
               String deviceName2 = json.optString("deviceName", "");
               String deviceTypeName2 = json.optString("deviceTypeName", "");
               String shareMsgId2 = json.optString("msgID", "");
               if (deviceListener != null) {
                   // Carries the same four fields as 181 but calls the unflagged variant of the
                   // floating call.
                   deviceListener.startFloatingCallUnflagged(shareName2,deviceName2,deviceTypeName2,shareMsgId2);
                  deviceListener.getClass();
               }
               break;
            case 183:
               String sharedDeviceName;
               if (json.has("data")) {
                  sharedDeviceName = json.optSafeJSONObject("data").optString("deviceName", "");
               } else {
                  sharedDeviceName = json.optString("deviceName", "");
               }

               if (deviceListener != null) {
                  // Posts the same BooleanHolderA(true) event as 200 and 210; no field from the
                  // message travels with it.
                  EventBus.getInstance().post(new BooleanHolderA(true));
               }
               break;
            case 200:
               if (deviceListener != null) {
                  EventBus.getInstance().post(new BooleanHolderA(true));
               }
               break;
            case 224:
               if (deviceListener != null) {
                  // Family-related messages are turned into a typed object by JsonListParser
                  // before the listener sees them; 211 to 217 take the same path.
                  deviceListener.postFamilyMessage(app.device.JsonListParser.parseFamilyMqttMsg(json));
               }
               break;
            case 230:
               long discountPeriod = json.optLong("discountPeriod", 0L);
               // Stored per user: the key is the preference constant followed by the current user
               // ID, and the period is saved as text. Example: discountPeriod 30 for user ID "u1"
               // stores "30" under DISCOUNT_PERIOD_KEY + "u1"; a missing period stores "0".
               PreferenceStore.putString(PreferenceStore.DISCOUNT_PERIOD_KEY + DeviceManager.getInstance().getUserInfo().getUserID(), String.valueOf(discountPeriod));
               deviceListener.getClass();
               FileLogger.logWarn("cloudServicel", "rxbux发送");
               // Subscribers learn about the new period only through this event and are expected
               // to read it back from PreferenceStore.
               EventBus.getInstance().post(new RxEvent.CloudServiceDiscount());
               break;
            case 231:
               long altDiscountPeriod = json.optLong("discountPeriod", 0L);
               // Same as 230 but written under the alternate discount key, and it posts the same
               // event.
               PreferenceStore.putString(PreferenceStore.ALT_DISCOUNT_PERIOD_KEY + DeviceManager.getInstance().getUserInfo().getUserID(), String.valueOf(altDiscountPeriod));
               deviceListener.getClass();
               FileLogger.logWarn("cloudServicel", "rxbux发送");
               EventBus.getInstance().post(new RxEvent.CloudServiceDiscount());
               break;
            case 253:
               DeviceManager.getInstance().getClass();
               // Unlike 104, this runs the cached callbacks without touching
               // FenrofenIotManager.loggedIn.
               DeviceManager.dispatchCallbacks();
               FileLogger.logWarn("MqttMessageHandler", "handle cache--receive 253");
               break;
            case 803:
               SafeJsonObject items1 = json.optSafeJSONObject("items");
               if (items1.has("1004")) {
                  // Only the "value" of item 1004 is forwarded, as a plain integer percentage.
                  int sdFormatPercent = items1.optSafeJSONObject("1004").optInt("value");
                  if (sdFormatListener != null) {
                     FileLogger.logWarn(tag, "--->" + "SDCardFormatPercent" + "--IOT: " + sdFormatPercent);
                     sdFormatListener.dispatchProgress(sdFormatPercent);
                  }
               }
               break;
            case 806:
                SafeJsonObject items = json.optSafeJSONObject("items");
               // Only item 1003 is tested, yet 1001 and 1002 are read from the same message as
               // well.
               if (items.has("1003")) {
                  int itemValue1001 = items.optSafeJSONObject("1001").optInt("value");
                  int itemValue1002 = items.optSafeJSONObject("1002").optInt("value");
                  int upgradePercent = items.optSafeJSONObject("1003").optInt("value");
                  if (upgradeDeviceListener != null) {
                     FileLogger.logWarn(tag, "--->" + "upgradeDevicePercent" + "--IOT: " + upgradePercent);
                     upgradeDeviceListener.onCode(upgradePercent);
                  }

                  if (upgradeListener != null) {
                     FileLogger.logWarn(tag, "--->" + "upgradeDevicePercent" + "--IOT: " + upgradePercent + "--" + itemValue1001 + "--" + itemValue1002);
                     upgradeListener.onProgress(upgradePercent, itemValue1001, itemValue1002);
                  }
               }
               break;
            case 809:
               // IoT type 2 sends plain item values, other types wrap each in an object under "value"
                items = json.optSafeJSONObject("items");
               // The item blocks that follow are independent checks rather than alternatives, so
               // one 809 message can notify several listeners in turn.
               if (items.has("114") && items.has("115") && items.has("116")) {
                  int sdStatus;
                  String capacity;
                  String remainingCapacity;
                  // The IoT type is read from the current account each time, so the
                  // plain-or-wrapped choice follows whatever account is active when the message
                  // arrives.
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                      sdStatus = items.optInt("114");
                     capacity = items.optString("115");
                     remainingCapacity = items.optString("116");
                  } else {
                     JSONObject statusObject = items.optSafeJSONObject("114");
                     JSONObject capacityObject = items.optSafeJSONObject("115");
                     JSONObject remainingObject = items.optSafeJSONObject("116");
                      sdStatus = statusObject.optInt("value");
                     capacity = capacityObject.optString("value");
                     remainingCapacity = remainingObject.optString("value");
                  }

                  SDCardInfo sdCardInfo = new SDCardInfo();
                  sdCardInfo.setSdStatus(sdStatus);
                  sdCardInfo.setSdCapacity(capacity);
                  sdCardInfo.setSdRemainingCapacity(remainingCapacity);
                  if (sdCardListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getSDCardInfo" + "--IOT: status: " + sdStatus + "; " + "capacity" + ": " + capacity + "; " + "remainingCapacity" + ": " + remainingCapacity);
                     sdCardListener.onSdCard(sdCardInfo);
                  }
               }

               if (items.has("1007")) {
                  RefreshInfo refreshInfo = new RefreshInfo();
                  int wifiStrength;
                  // Wi-Fi strength is read first because both branches below need it.
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                      wifiStrength = items.optInt("1007");
                  } else {
                      wifiStrength = items.optSafeJSONObject("1007").optInt("value");
                  }

                  if (items.has("1014")) {
                       // RGB light status is set only when item 1014 exists; otherwise RefreshInfo
                       // keeps whatever default it starts with.
                       refreshInfo.setRgbLightStatus(DeviceManager.getInstance().getAccount().getIotType() == 2 ? items.optInt("1014") : items.optSafeJSONObject("1014").optInt("value"));
                  }

                  if (items.has("269")) {
                        // Only IoT type 2 reads the SIM index; other types always set 0 when item
                        // 269 is present.
                        refreshInfo.setSimIndex(DeviceManager.getInstance().getAccount().getIotType() == 2 ? items.optInt("269") : 0);
                  }

                  // With 1010 present, light status and siren timeout (item 1013) join Wi-Fi
                  // strength in one RefreshInfo, and wifiStrengthListener is not called; without
                  // 1010, only Wi-Fi strength is sent, to both listeners.
                  if (items.has("1010")) {
                     int lightStatus;
                     int sirenTimeout;
                     if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                         lightStatus = items.optInt("1010");
                        sirenTimeout = items.optInt("1013");
                     } else {
                         lightStatus = items.optSafeJSONObject("1010").optInt("value");
                        sirenTimeout = items.optSafeJSONObject("1013").optInt("value");
                     }

                     if (refreshInfoListener != null) {
                        refreshInfo.setWifiStrength(wifiStrength);
                        refreshInfo.setLightStatus(lightStatus);
                        refreshInfo.setSirenTimeout(sirenTimeout);
                        FileLogger.logWarn(tag, "--->" + "getRefreshInfo" + "--IOT: wifiStrength: " + wifiStrength + "; " + "lightStatus" + ": " + lightStatus + "; " + "sirenTimeout" + ": " + sirenTimeout);
                         refreshInfoListener.onRefresh(refreshInfo);
                     }
                  } else {
                     if (wifiStrengthListener != null) {
                        FileLogger.logWarn(tag, "--->" + "getWifiStrength" + "--IOT: wifiStrength: " + wifiStrength);
                         wifiStrengthListener.onCode(wifiStrength);
                     }

                     if (refreshInfoListener != null) {
                         refreshInfo.setWifiStrength(wifiStrength);
                        FileLogger.logWarn(tag, "--->" + "getRefreshInfo" + "--IOT: wifiStrength: " + wifiStrength);
                         refreshInfoListener.onRefresh(refreshInfo);
                     }
                  }
               }

               if (items.has("1008") || items.has("1009")) {
                  float temperature;
                  int humidity;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                     // The raw temperature is divided by 1000 to give degrees; example: 23500
                     // becomes 23.5, while humidity passes through unchanged.
                     temperature = (float)(items.optDouble("1008") / 1000.0D);
                     humidity = items.optInt("1009");
                  } else {
                     temperature = (float)(items.optSafeJSONObject("1008").optDouble("value") / 1000.0D);
                     humidity = items.optSafeJSONObject("1009").optInt("value");
                  }

                  if (temperatureListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getTemperatureHumidity" + "--IOT: temp: " + temperature + "; " + "hum" + ": " + humidity);
                      temperatureListener.onPosition(temperature, humidity);
                  }
               }

               if (items.has("1040")) {
                  SafeJsonObject vitalJson;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                     // Item 1040 holds vital signs as a JSON string, which is parsed a second time
                     // here.
                     vitalJson = new SafeJsonObject(items.optString("1040"));
                  } else {
                     JSONObject vitalObject = items.optSafeJSONObject("1040");
                     vitalJson = new SafeJsonObject(vitalObject.optString("value"));
                  }

                  BabyVitalSignsData vitalSigns = new BabyVitalSignsData();
                  vitalSigns.setSt(vitalJson.optInt("st"));
                  vitalSigns.setDst(vitalJson.optInt("dst"));
                  vitalSigns.setBh(vitalJson.optInt("bh"));
                  SafeJsonArray bhwArray = vitalJson.optSafeJSONArray("bhw");
                  ArrayList<Double> bhwValues = new ArrayList<>();

                  for(int i = 0; i < bhwArray.length(); ++i) {
                     // Array elements go through toString and Double.valueOf, so both numeric and
                     // numeric-string entries become Double values.
                     bhwValues.add(Double.valueOf(bhwArray.get(i).toString()));
                  }

                  vitalSigns.setBhw(bhwValues);
                  vitalSigns.setHtb(vitalJson.optInt("htb"));
                  SafeJsonArray htbwArray = vitalJson.optSafeJSONArray("htbw");
                  ArrayList<Double> htbwValues = new ArrayList<>();

                  for(int i = 0; i < htbwArray.length(); ++i) {
                     htbwValues.add(Double.valueOf(htbwArray.get(i).toString()));
                  }

                  vitalSigns.setHtbw(htbwValues);
                  vitalSigns.setBsd(vitalJson.optInt("bsd"));
                  vitalSigns.setBmdd(vitalJson.optInt("bmdd"));
                  if (vitalSignsListener != null) {
                      vitalSignsListener.onVitalSignsData(vitalSigns);
                  }
               }

               // Complements the block above: item 1010 counts as the flight light status only
               // when no Wi-Fi strength item shares the message.
               if (items.has("1010") && !items.has("1007")) {
                  int flightLightStatus;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                      flightLightStatus = items.optInt("1010");
                  } else {
                      flightLightStatus = items.optSafeJSONObject("1010").optInt("value");
                  }

                  if (flightLightListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getFlightLightStatus" + "--IOT: lightStatus: " + flightLightStatus);
                      flightLightListener.onCode(flightLightStatus);
                  }
               }

               if (items.has("1012")) {
                  String musicStatus;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                     musicStatus = items.optString("1012");
                  } else {
                     musicStatus = items.optSafeJSONObject("1012").optString("value");
                  }

                  if (musicListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getPlayMusicStatus" + "--IOT: musicStatus: " + musicStatus);

                     // The parse error is caught inside this block, so a bad music string does not
                     // stop the remaining 809 items from being dispatched.
                     try {
                        SafeJsonObject safeObj = new SafeJsonObject(musicStatus);
                        // The list value is fetched but not used; the list passed on always holds
                        // exactly one entry built from the top-level fields.
                        safeObj.optSafeJSONArray("list");
                        ArrayList musicList = new ArrayList();
                        String musicId = safeObj.optString("id", "");
                        boolean playing;
                        // Only a "playing" value of 1 counts as playing; a missing field or any
                        // other number counts as not playing.
                        if (safeObj.optInt("playing", 0) == 1) {
                           playing = true;
                        } else {
                           playing = false;
                        }

                        // A missing "dlpct" yields -1, which keeps an absent download percentage
                        // apart from a real 0.
                        int downloadPercent = safeObj.optInt("dlpct", -1);
                        FenrofenMusic music = new FenrofenMusic();
                        music.setMusicID(musicId);
                        music.setPlaying(playing);
                        music.setDownloadPercent(downloadPercent);
                        musicList.add(music);
                          musicListener.onStatusList(musicId, playing, musicList);
                     } catch (JSONException e) {
                           FileLogger.logError(MqttMessageHandler.class.getName(), e.getMessage());
                            musicListener.onMessage("Parse json error");
                     }
                  }
               }

               if (items.has("1050")) {
                  String musicUrlStatus;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                     musicUrlStatus = items.optString("1050");
                  } else {
                     musicUrlStatus = items.optSafeJSONObject("1050").optString("value");
                  }

                  if (musicUrlListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getPlayMusicStatus" + "--IOT: musicStatus: " + musicUrlStatus);

                     try {
                        // Same handling as item 1012, but the track is identified by its "url"
                        // field, which becomes the first argument to the listener.
                        SafeJsonObject musicUrlJson = new SafeJsonObject(musicUrlStatus);
                        ArrayList urlMusicList = new ArrayList();
                        String musicUrl = musicUrlJson.optString("url", "");
                        boolean urlPlaying;
                        if (musicUrlJson.optInt("playing", 0) == 1) {
                           urlPlaying = true;
                        } else {
                           urlPlaying = false;
                        }

                        int urlDownloadPercent = musicUrlJson.optInt("dlpct", -1);
                        // The URL variant builds a FenrofenMusicBaby that is keyed by URL instead of
                        // by ID.
                        FenrofenMusic babyMusic = new FenrofenMusicBaby();
                        babyMusic.setMusicUrl(musicUrl);
                        babyMusic.setPlaying(urlPlaying);
                        babyMusic.setDownloadPercent(urlDownloadPercent);
                        urlMusicList.add(babyMusic);
                          musicUrlListener.onStatusList(musicUrl, urlPlaying, urlMusicList);
                     } catch (JSONException e) {
                        FileLogger.logError(MqttMessageHandler.class.getName(), e.getMessage());
                          musicUrlListener.onMessage("Parse json error");
                     }
                  }
               }

               if (items.has("291")) {
                  int lasStatus;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                     lasStatus = items.optInt("291");
                  } else {
                     lasStatus = items.optSafeJSONObject("291").optInt("value");
                  }

                  if (lasListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getBabyStatus" + "--IOT: las: " + lasStatus);
                      // Only the item 291 status is known here, so the second argument is always
                      // -1.
                      lasListener.onLaserAndTeaseMode(lasStatus, -1);
                  }
               }

               if (items.has("863")) {
                  int babyStatus;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                     babyStatus = items.optInt("863");
                  } else {
                     babyStatus = items.optSafeJSONObject("863").optInt("value");
                  }

                  if (babyStatusListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getBabyStatus" + "--IOT: babyStatus: " + babyStatus);
                      // Item 863 is forwarded unchanged as an integer.
                      babyStatusListener.onBabyStatus(babyStatus);
                  }
               }

               if (items.has("875")) {
                  String stuckFeedRepair;
                  if (DeviceManager.getInstance().getAccount().getIotType() == 2) {
                     stuckFeedRepair = items.optString("875");
                  } else {
                     stuckFeedRepair = items.optSafeJSONObject("875").optString("value");
                  }

                  if (stuckFeedRepairListener != null) {
                     FileLogger.logWarn(tag, "--->" + "getStuckFeedRepair" + "--IOT: stuckFeedRepair: " + stuckFeedRepair);
                      // Item 875 is passed on as a raw string, with no parsing, in either IoT
                      // type.
                      stuckFeedRepairListener.onSuccess(stuckFeedRepair);
                  }
               }
               break;
            case 210:
               if (deviceListener != null) {
                  EventBus.getInstance().post(new BooleanHolderA(true));
               }
               break;
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 217:
               if (deviceListener != null) {
                  deviceListener.postFamilyMessage(app.device.JsonListParser.parseFamilyMqttMsg(json));
               }
               break;
            default:
                  if (deviceListener != null) {
                      // Any other msgid, including 0 from a missing field, goes to the listener
                      // with its number and the full JSON text so it can be handled elsewhere.
                      deviceListener.dispatchMqttMessage(msgId, json.toString());
                  }
                  break;
            }
         }
      } catch (JSONException e) {
          // Only the exception message is logged; the pfCompatID, if any, stays in its bucket, so
          // a redelivery of the same ID is still dropped.
          FileLogger.logError(MqttMessageHandler.class.getName(), e.getMessage());
      }
   }
}
