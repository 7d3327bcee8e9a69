/*
 * Routes results from several listener interfaces to one delegate, choosing the path by
 * callbackId. Each callback method casts owner and delegate to the types that the id's branch
 * expects, so a wrong pairing of id and objects shows up as a ClassCastException only when a
 * callback fires. PPSuccessHandler and PPFailureError handle peer-to-peer replies and log them
 * under the owner's tag. For id 6, the success path parses the device JSON into a DeviceParams and
 * hands it to a DeviceParamsCallback. onDeviceParams and onError2 cache or report those params,
 * onSuccess(String) chains a further controller request, and the list and failure callbacks push
 * the owning dispatcher's target device into an RxJava emitter.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.RoiInfo;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.dormelin.utils.FenrofenExecutors;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.callback5.MultiListener;

import app.camera.dispatch.CallbackDispatcher;

import app.json.SafeJsonObject;

import app.callback13.StringCallback;
import app.callback13.StringIntCallback;

import app.zaldavo.PrtpConnectListener;
import app.zaldavo.ControllerCallback;

import app.device.Base64Codec;
import app.device.JsonListParser;
import app.device.Logger2;

import app.devicelist.ResultCallback;
import io.reactivex.ObservableEmitter;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ItemListCallback;
import app.callback.device.StateCallback;
import app.callback.device.StringBoolListCallback;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One instance can be registered as any of the five listener types. Methods that do not switch on
 * callbackId (onFailure, onSuccess(List), error, onCameraPlayerRecordvolume) assume a single owner
 * and delegate pairing whatever the id is.
 */
public final class ResultDispatcher implements CameraPlayerListener, StringCallback, CameraPlayerRecordVolumeListener,
        DeviceParamsCallback, ItemListCallback {
    /**
     * Chooses the branch taken in onDeviceParams, onName, onSuccess(String), PPSuccessHandler,
     * PPFailureError and onError2. The same number can mean different things in different methods:
     * 3 and 12 have their own cases only in onName and onSuccess(String), and 11 only in
     * onDeviceParams and onError2.
     */
    public final int callbackId;
    /**
     * Receives the forwarded outcome. Its runtime type must match the cast in the branch for this
     * id, for example DeviceParamsCallback for ids 6 and 11, StateCallback for the non-11 params
     * path, or an ObservableEmitter for the list and failure callbacks.
     */
    public final Object delegate;
    /**
     * Supplies the log tag, the controller for follow-up requests or the place where parsed params
     * are cached. Depending on the branch it is cast to the device controller, CameraController,
     * DeviceManager, DeviceManager2 or DeviceCallbackDispatcher.
     */
    public final Object owner;

    /**
     * Stores the three values exactly as given. Nothing checks that the id fits the object types,
     * so a mismatch only surfaces as a ClassCastException when the first callback that casts them
     * runs.
     */
    public ResultDispatcher(int callbackId, Object owner, Object delegate) {
        this.callbackId = callbackId;
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * device params
     */
    @Override
    public void onDeviceParams(DeviceParams params) {
        // Id 11 forwards the whole params object, while every other id passes only the Wi-Fi
        // strength on through StateCallback.onCode. Both paths cache non-null params on the
        // DeviceManager2 owner before notifying.
        int callbackId = this.callbackId;
        if (callbackId != 11) {
            StateCallback stateCallback = (StateCallback) delegate;
            // A null params counts as a failure on the non-11 path. It just completes the
            // StateCallback, the same thing onError2 does for these ids.
            if (params == null) {
                stateCallback.onComplete();
            } else {
                DeviceManager2 deviceManager2 = (DeviceManager2) owner;
                // The cache is written before onCode, so any code run from the callback that reads
                // deviceParams already sees this value.
                deviceManager2.deviceParams = params;
                stateCallback.onCode(params.getWifiStrength());
            }
        } else {
            DeviceParamsCallback deviceParamsCallback = (DeviceParamsCallback) delegate;
            // On the id 11 path a null params becomes error 101 with a parse message. This is
            // separate from the 103 that PPSuccessHandler reports when its own JSON parse fails.
            if (params == null) {
                deviceParamsCallback.onError2(101, "Parse json error");
            } else {
                DeviceManager2 deviceManager22 = (DeviceManager2) owner;
                deviceManager22.deviceParams = params;
                deviceParamsCallback.onDeviceParams(params);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The code and message are not passed on. A failure still emits the owner's target device,
        // exactly as onSuccess(List) does, so the stream receives the device in both outcomes.
        Object obj = owner;
        ((ObservableEmitter) delegate).onNext((FenrofenDevice) ((DeviceCallbackDispatcher) obj).target);
    }

    @Override
    public void onName(String s) {
        // Id 3 turns the message into a MultiListener error with code 102, id 12 completes the
        // StateCallback. Every other id treats it as a plain message on a StringBoolListCallback.
        switch (callbackId) {
            case 3:
                ((MultiListener) delegate).onError2(102, s);
                break;
            case 12:
                ((StateCallback) delegate).onComplete();
                break;
            default:
                ((StringBoolListCallback) delegate).onMessage(s);
                break;
        }
    }

    @Override
    public void onSuccess(String s) {
        // The success string itself is not used. Success only starts the next request, and the id
        // decides which request it is and which listener receives the answer.
        switch (callbackId) {
            // Id 3 hands the MultiListener to the owner's dispatchCallback. For this id, onName
            // reports to the same listener as error 102.
            case 3:
                ((FenrofenDeviceController) owner).dispatchCallback((MultiListener) delegate);
                break;
            case 12:
                // DeviceManager.getChimeList's ready path: the local params read, answered by
                // onDeviceParams (the Wi-Fi strength) or onError2 (onComplete).
                ((DeviceManager) owner).deviceController2.getDeviceParams(this);
                break;
            // Any other id asks the owner for the music status and reports to the delegate as a
            // StringBoolListCallback. That delegate type is the one onName's default branch sends
            // plain messages to.
            default:
                ((FenrofenDeviceController) owner).getMusicStatus((StringBoolListCallback) delegate);
                break;
        }
    }

    @Override
    public void onSuccess(List list) {
        // The list is cast to ArrayList, so another List implementation would fail the cast.
        // Channel binding runs before the emit, and the value emitted is the owner's target, not
        // an element taken from the list.
        JsonListParser.bindNvrChannels((ArrayList<FenrofenDevice>) list);
        ((ObservableEmitter) delegate).onNext((FenrofenDevice) ((DeviceCallbackDispatcher) owner).target);
    }

    @Override
    public void PPSuccessHandler(String str) {
        // Each id picks both the owner type and the delegate type. Ids 13, 14 and the default
        // expect a CameraController owner, while the rest expect a FenrofenDeviceController.
        switch (this.callbackId) {
            // Ids 0 to 2 log the raw reply and then signal success with no payload. Each uses a
            // different delegate class; three unrelated classes named CallbackDispatcher are told
            // apart here by package.
            case 0:
                CommonHelper.logConcat("--->unlockBattery--P2P: successMsg", str, ((FenrofenDeviceController) owner).tag);
                ((maps.delegate.CallbackDispatcher) delegate).onSuccess();
                return;
            case 1:
                CommonHelper.logConcat("--->unbindWirelessChime--P2P: successMsg", str, ((FenrofenDeviceController) owner).tag);
                ((app.device.upgrade.CallbackDispatcher) delegate).onSuccess();
                return;
            case 2:
                CommonHelper.logConcat("--->setFlightSoundLightAlarmEnable--P2P--successMsg: ", str, ((FenrofenDeviceController) owner).tag);
                ((app.callback.device.ResultCallback) delegate).onSuccess();
                return;
            case 4:
                // startPlaybackRecoderId
                Logger2.i(((FenrofenDeviceController) owner).tag, "--->startPlaybackSDCardByRecordId--success: " + str);
                // The reply is posted to the main thread through ActionCallbackTask with mode 0.
                // PPFailureError posts the same task type with mode 1 and a translated message, so
                // both outcomes of this playback request run on the main thread.
                FenrofenExecutors.runOnMainThread(new ActionCallbackTask(this, str, 0));
                return;
            case 6:
                // getDeviceParams; the payload may carry the device password, so it is not logged
                Logger2.i(((FenrofenDeviceController) owner).tag, "--->getDeviceParams--P2P: ");
                DeviceParams params;
                int sleepMode = 3;
                // Any JSONException from a get call on a missing or mistyped key aborts the whole
                // parse. params then becomes null and the delegate gets error 103, so a partly
                // filled DeviceParams is never delivered.
                try {
                    SafeJsonObject rootJsonObject = new SafeJsonObject(str, 0);
                    // Both objects are built from the same string. The device, temperature and
                    // com_volume values are read from this one and the rest from rootJsonObject,
                    // with the same result either way.
                    SafeJsonObject jsonObject = new SafeJsonObject(str, 0);
                    params = new DeviceParams();
                    // software_version is stored as the firmware version and firmware_version as
                    // the firmware code.
                    if (jsonObject.has("device")) {
                        SafeJsonObject deviceJsonObject = rootJsonObject.optSafeJSONObject("device");
                        String version = deviceJsonObject.optString("software_version");
                        params.setFirmwareVersion(version);
                        params.setFirmwareCode(deviceJsonObject.optString("firmware_version"));
                    }
                    // bell
                    if (rootJsonObject.has("bell")) {
                        // Inside bell, the keys pir, volume and charm, and charm's volume, song,
                        // selected and repetition, are read with get calls, so a bell object that
                        // lacks any of them fails the entire parse. battery, relay_enable and
                        // workmode are optional.
                        SafeJsonObject bellJsonObject = rootJsonObject.optSafeJSONObject("bell");
                        // pir
                        SafeJsonObject pirJsonObject = bellJsonObject.optSafeJSONObject("pir");
                        int pir_status = pirJsonObject.getInt("enable");
                        params.setPirDetEnable(pir_status);
                        // The same pir enable value sets both the single and the double PIR
                        // status.
                        params.setDoublePirStatus(pirJsonObject.getInt("enable"));
                        int pir_sense = pirJsonObject.getInt("level"); // 灵敏度
                        int pirDetectSensitivity = 1;
                        // Device levels 1, 2 and 3 become sensitivities 0, 1 and 2, so level 3
                        // gives 2. Any other level keeps the default 1, while the raw level is
                        // also stored unchanged.
                        switch (pir_sense) {
                            case 1:
                                pirDetectSensitivity = 0;
                                break;
                            case 2:
                                pirDetectSensitivity = 1;
                                break;
                            case 3:
                                pirDetectSensitivity = 2;
                                break;
                        }
                        params.setPirDetLevel(pir_sense);
                        params.setPirDetSensitivity(pirDetectSensitivity);

                        int speak_volume = bellJsonObject.getInt("volume");
                        params.setSpeakVolume(speak_volume);

                        int powerType = 0;
                        String powerStr = bellJsonObject.optString("power");
                        // "wire" gives 1, "both" gives 2, and any other string gives 0.
                        switch (powerStr) {
                            case "wire":
                                powerType = 1;
                                break;
                            case "both":
                                powerType = 2;
                                break;
                            default:
                                powerType = 0;
                                break;
                        }
                        params.setPowerType(powerType);

                        if (bellJsonObject.has("battery")) {
                            SafeJsonObject batteryJsonObject = bellJsonObject.optSafeJSONObject("battery");
                            params.setBatteryPercent(batteryJsonObject.optInt("percent"));
                            // 电池剩余
                            params.setBatteryRemaining(batteryJsonObject.optInt("remain") * 60);
                            // 充电状态
                            String bat_state = batteryJsonObject.optString("status");
                            int chargeStatus = 0;
                            // "charged" gives 2, "charging" gives 1, and any other status gives 0.
                            switch (bat_state) {
                                case "charged":
                                    chargeStatus = 2;
                                    break;
                                case "charging":
                                    chargeStatus = 1;
                                    break;
                                default:
                                    chargeStatus = 0;
                                    break;
                            }
                            params.setChargeStatus(chargeStatus);
                        }

                        // 设备是否接入了外部音频设备
                        int external_audio = bellJsonObject.optInt("external_charm", -1);
                        params.setMechanicalChimeEnable(external_audio);

                        SafeJsonObject wirelessChimeJsonObject = bellJsonObject.optSafeJSONObject("charm");
                        int wirelessChime = wirelessChimeJsonObject.optInt("enable", 0);
                        params.setWirelessChimeEnable(wirelessChime);
                        params.setWirelessChimeVolume(wirelessChimeJsonObject.getInt("volume"));

                        String chimeSongs = wirelessChimeJsonObject.getString("song");
                        params.setWirelessChimeSongs(chimeSongs);
                        // The raw song string is stored as is and also split into a list by
                        // parseStringList2. Both come from the same key.
                        ArrayList<String> list = JsonListParser.parseStringList2(wirelessChimeJsonObject.getString("song"));
                        params.setWirelessChimeSongList(list);
                        params.setWirelessChimeSelectSong(wirelessChimeJsonObject.getString("selected"));
                        params.setWirelessChimeRepeat(wirelessChimeJsonObject.getInt("repetition"));

                        // relay_enable and workmode are set only when present, so older replies
                        // leave the DeviceParams defaults untouched.
                        if (bellJsonObject.has("relay_enable")) {
                            int relay_enable = bellJsonObject.optInt("relay_enable", 0);
                            params.setRelayEnable(relay_enable);
                        }
                        if (bellJsonObject.has("workmode")) {
                            int workmode = bellJsonObject.optInt("workmode", 0);
                            params.setWorkMode(workmode);
                        }
                    }

                    // 解析rootelement 一级数据
                    if (rootJsonObject.has("antiflicker")) {
                        // 防闪烁模式
                        int antiflicker = rootJsonObject.optInt("antiflicker", 0);
                        params.setAntiflicker(antiflicker);
                    }
                    if (rootJsonObject.has("decibel_alarm")) {
                        // 声音检测
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("decibel_alarm");
                        int soundEnable = subObject.optInt("enable", 0);
                        params.setSoundDetEnable(soundEnable);
                        int soundLevelDetect = subObject.optInt("threshold", 0);
                        int soundDetectSensitivity = 1;
                        // The threshold runs opposite to sensitivity: 0 gives 2, 1 gives 1 and 2
                        // gives 0. Any other threshold keeps 1.
                        switch (soundLevelDetect) {
                            case 0:
                                soundDetectSensitivity = 2;
                                break;
                            case 1:
                                soundDetectSensitivity = 1;
                                break;
                            case 2:
                                soundDetectSensitivity = 0;
                                break;
                        }
                        params.setSoundDetSensitivity(soundDetectSensitivity);
                    }
                    if (rootJsonObject.has("day_night_mode")) {
                        // 全彩模式
                        int dayNightMode = rootJsonObject.optInt("day_night_mode", 0);
                        params.setDayNightMode(dayNightMode);
                        // One day_night_mode value sets both the day/night mode and the
                        // full-colour mode.
                        params.setFullColorMode(rootJsonObject.optInt("day_night_mode", 0));
                    }

                    if (rootJsonObject.has("cloud_storage")) {
                        // 云存开关
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("cloud_storage");
                        int cloudEnable = subObject.optInt("enable");
                        params.setCloudUploadEnable(cloudEnable);
                    }


                    if (rootJsonObject.has("motion_detect")) {
                        // 移动侦测
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("motion_detect");
                        int motionEnable = subObject.optInt("enable", 0);
                        params.setMotionDetEnable(motionEnable);
                        int motionLevelDetect = subObject.optInt("sensitivity");
                        int motionDetectSensitivity = 1;
                        // The device values 2, 4 and 6 become sensitivities 2, 1 and 0, so a
                        // larger device value means a lower stored sensitivity. For example, 6
                        // gives 0, and any other value keeps 1.
                        switch (motionLevelDetect) {
                            case 2:
                                motionDetectSensitivity = 2;
                                break;
                            case 4:
                                motionDetectSensitivity = 1;
                                break;
                            case 6:
                                motionDetectSensitivity = 0;
                                break;
                        }
                        params.setMotionDetSensitivity(motionDetectSensitivity);
                    }

                    if (rootJsonObject.has("led")) {
                        // 指示灯
                        SafeJsonObject ledJsonObject = rootJsonObject.optSafeJSONObject("led");
                        // The LED flag is read only from led.all, with 1 as its fallback. Without
                        // an "all" object the LED setting is left unset.
                        if (ledJsonObject.has("all")) {
                            SafeJsonObject subObject = ledJsonObject.optSafeJSONObject("all");
                            int led_enable = subObject.optInt("enable", 1);
                            params.setLedEnable(led_enable);
                        }
                    }
                    if (rootJsonObject.has("video_mirror")) {
                        // 画面镜像
                        int mirrowUpdown = rootJsonObject.optInt("video_mirror") == 3 ? 1 : 0;
                        params.setMirrorEnable(mirrowUpdown);
                    }
                    if (rootJsonObject.has("time_show")) {
                        // 时间显示格式
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("time_show");
                        int showFormat = subObject.optInt("time_show_format");
                        params.setTimeFormatEnable(showFormat);
                    }
                    if (jsonObject.has("temperature_c")) {
                        // 温度湿度
                        float Temperature = (float)jsonObject.optDouble("temperature_c", -10.0);
                        float Temperature_error = (float)jsonObject.optDouble("temperature_error", -10.0);
                        float Humidity_error = (float)jsonObject.optDouble("humidity_error", -10.0);
                        float Humidity = (float)jsonObject.optDouble("humidity", 0.0);
                        // The sensor counts as absent when either error field, truncated to int,
                        // is 255 or 256; a temperature_error of 255.0 gives false. Temperature and
                        // humidity are stored either way, with humidity truncated to an int.
                        if (((int)Temperature_error) == 255 || ((int)Temperature_error) == 256 || ((int)Humidity_error) == 255 || ((int)Humidity_error) == 256) {
                            params.setHaveSensor(false);
                        } else {
                            params.setHaveSensor(true);
                        }
                        params.setTemperature(Temperature);
                        params.setHumidity((int)Humidity);
                    }
                    if (rootJsonObject.has("flight")) {
                        // A new FlightParams is attached only when flight exists. Each sub-key is
                        // copied only if present, so missing keys leave the FlightParams defaults
                        // rather than the optInt fallbacks written here.
                        FlightParams flightParams = new FlightParams();
                        SafeJsonObject flightObject = rootJsonObject.optSafeJSONObject("flight");
                        if (flightObject.has("schedule")) {
                            SafeJsonObject scheduleObject = flightObject.optSafeJSONObject("schedule");
                            if (scheduleObject.has("enable")) {
                                int manualTimingEnable = scheduleObject.optInt("enable", 0);
                                flightParams.setScheduleEnable(manualTimingEnable);
                            }
                            if (scheduleObject.has("from")) {
                                String from = scheduleObject.optString("from", "00:00");
                                flightParams.setScheduleFrom(from);
                            }
                            if (scheduleObject.has("to")) {
                                String to = scheduleObject.optString("to", "00:00");
                                flightParams.setScheduleTo(to);
                            }
                        }
                        if (flightObject.has("schedule_array")) {
                            JSONArray jsonArray = flightObject.optSafeJSONArray("schedule_array");
                            // The schedule array is kept as its JSON text and is not parsed into
                            // entries.
                            flightParams.setMultiSchedule(jsonArray.toString());
                        }

                        if (flightObject.has("light_state")) {
                            // 亮灯模式
                            boolean isChecked = flightObject.optInt("light_state", 0) == 1;
                            // A light_state of 1 gives 1, and any other value gives 0.
                            flightParams.setLightStatus(isChecked ? 1 : 0);
                        }
                        if (flightObject.has("siren_timeout")) {
                            // 报警时长
                            int siren_time = flightObject.optInt("siren_timeout", 0);
                            flightParams.setSirenDuration(siren_time);
                        }

                        if (flightObject.has("pir_enable")) {
                            // 触发模式-移动侦测
                            int pir_enable = flightObject.optInt("pir_enable", 0);
                            // One pir_enable value drives both the PIR trigger and the linked
                            // lighting flag.
                            flightParams.setPirEnable(pir_enable);
                            // 移动侦测亮灯
                            flightParams.setLinkLightingEnable(pir_enable);
                        }
                        if (flightObject.has("pir_duration")) {
                            // 移动侦测亮灯时长
                            int pir_time = flightObject.optInt("pir_duration", 20);
                            flightParams.setPirDuration(pir_time);
                        }

                        if (flightObject.has("light_level")) {
                            // 亮度
                            int pirLightLevel = flightObject.optInt("light_level", 0);
                            flightParams.setBrightness(pirLightLevel);
                        }
                        if (flightObject.has("always_on_duration")) {
                            // 手动亮灯时长
                            int maunalManagerialHelper = flightObject.optInt("always_on_duration", 0);
                            flightParams.setManualLightingDuration(maunalManagerialHelper);
                        }
                        if (flightObject.has("siren_enable")) {
                            int sirenEnable = flightObject.optInt("siren_enable", 0);
                            flightParams.setLinkSirenEnable(sirenEnable);
                        }
                        params.flightParams = flightParams;
                    }
                    if (rootJsonObject.has("video_enc")) {
                        int video_enc = rootJsonObject.optInt("video_enc", 0);
                        params.setH265Enable(video_enc);
                    }
                    if (rootJsonObject.has("onvif_enable")) {
                        int onvif_enable = rootJsonObject.optInt("onvif_enable", 0);
                        params.setOnvifEnable(onvif_enable);
                    }
                    if (rootJsonObject.has("device_password")) {
                        // base64解码
                        String base64 = rootJsonObject.optString("device_password", "");
                        params.setOnvifPwd(Base64Codec.decodeOrSelf(base64));
                    }

                    if (rootJsonObject.has("cur_network_mode")) {
                        // 4G设备本身就是2
                        int cur_network = rootJsonObject.getInt("cur_network_mode");
                        int netmode = 0;
                        switch (cur_network) {
                            case 0:
                                netmode = 3;
                                break;
                            case 1:
                                netmode = 0;
                                break;
                            case 2:
                                netmode = 2;
                                break;
                            case 3:
                                netmode = 1;
                                break;
                        }
                        params.setNetMode(netmode);
                        String onvifUrl = "";
                        if (cur_network == 1) {
                            SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("wlan");
                            String ip = subObject.optString("ip");
                            onvifUrl = "http://" + ip + ":8000/onvif";
                        } else if (cur_network == 2) {
                            SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("4G");
                            String ip = subObject.optString("ip");
                            onvifUrl = "http://" + ip + ":8000/onvif";
                        } else if (cur_network == 3) {
                            SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("eth");
                            String ip = subObject.optString("ip");
                            onvifUrl = "http://" + ip + ":8000/onvif";
                        }
                        params.setOnvifUrl(onvifUrl);
                    }

                    // 信号强度-4G获取
                    if (rootJsonObject.has("4G")) {
                        // Order matters here. The 4G signal is written first, and a wlan block
                        // with a non-empty ip later overwrites it, so the Wi-Fi signal wins when
                        // both are reported.
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("4G");
                        params.setWifiStrength(subObject.optInt("signal"));
                    }

                    // 有线网络
                    if (rootJsonObject.has("eth")) {
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("eth");
                        String eth_ip = subObject.optString("ip");
                        // The eth details are copied only when its ip is non-empty. A later wlan
                        // block with an ip overwrites the ip, mac, mask and gateway, so the
                        // wireless address wins.
                        if (!TextUtils.isEmpty(eth_ip)) {
                            params.setIp(eth_ip);
                            params.setGateway(subObject.optString("gateway"));
                            params.setMask(subObject.optString("mask"));
                            params.setMac(subObject.optString("mac"));
                        }
                    }

                    // 无线网络
                    if (rootJsonObject.has("wlan")) {
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("wlan");
                        String w_ip = subObject.optString("ip");
                        if (!TextUtils.isEmpty(w_ip)) {
                            params.setWifiName(subObject.optString("ssid"));
                            params.setWifiStrength(subObject.optInt("signal"));
                            params.setIp(w_ip);
                            params.setMac(subObject.optString("mac"));
                            params.setMask(subObject.optString("mask"));
                            params.setGateway(subObject.optString("gateway"));
                        }
                    }

                    if (rootJsonObject.has("timezone")) {
                        // deviceTimeZone
                        String deviceTimeZone = rootJsonObject.optString("timezone");
                        params.setDeviceTimeZone(deviceTimeZone);
                    }

                    if (rootJsonObject.has("people_track")) {
                        // 人形跟踪
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("people_track");
                        int track_enable = subObject.optInt("enable", 0);
                        params.setHumanTrackEnable(track_enable);
                    }

                    if (rootJsonObject.has("people_detect")) {
                        // 人形检测
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("people_detect");
                        int people_enable = subObject.optInt("enable", 0);
                        params.setHumanDetEnable(people_enable);

                        int draw_enable = subObject.optInt("bnddraw", 0);
                        params.setHumanFrameEnable(draw_enable);
                        int dayEnable = subObject.optInt("enable_day_filter", 0);
                        params.setHumanDetDayEnable(dayEnable);
                        int nightEnable = subObject.optInt("enable_night_filter", 0);
                        params.setHumanDetNightEnable(nightEnable);
                    }

                    if (rootJsonObject.has("cry_detect")) {
                        // 婴儿啼哭检测
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("cry_detect");
                        int cryEnable = subObject.optInt("enable", 0);
                        params.setCryDetEnable(cryEnable);
                    }

                    if (rootJsonObject.has("sd_event_store")) {
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("sd_event_store");
                        int recordStore = subObject.optInt("enable", 1);
                        // A non-zero enable gives record type 0 and a zero enable gives 1. A
                        // missing enable falls back to 1, which gives type 0. The duration falls
                        // back to 30.
                        int recordType = recordStore != 0 ? 0 : 1;
                        params.setSdRecordType(recordType);
                        int recordDuration = subObject.optInt("duration", 30);
                        params.setSdRecordDuration(recordDuration);
                    }

                    if (rootJsonObject.has("record_enable")) {
                        // 录像开关
                        int recordEnable = rootJsonObject.optInt("record_enable", 0);
                        params.setSdRecordEnable(recordEnable);
                    }
                    if (rootJsonObject.has("sleep")) {
                        // 休眠方式
                        int sleepType = -1;
                        String sleepStr = rootJsonObject.optString("sleep");
                        // The string is mapped twice: "on" to 1, "geographic" to 0 and "time" to
                        // 2, and then 0 to 3, 1 to 1 and 2 to 2. The result is on gives mode 1,
                        // geographic 3, time 2, and any other string 0.
                        switch (sleepStr) {
                            case "on":
                                sleepType = 1;
                                break;
                            case "geographic":
                                sleepType = 0;
                                break;
                            case "time":
                                sleepType = 2;
                                break;
                        }
                        switch (sleepType) {
                            case 0:
                                sleepMode = 3;
                                break;
                            case 1:
                                sleepMode = 1;
                                break;
                            case 2:
                                sleepMode = 2;
                                break;
                            default:
                                sleepMode = 0;
                                break;
                        }
                        params.setSleepMode(sleepMode);
                    }
                    if (rootJsonObject.has("sleep_time")) {
                        // 定时时间轴
                        JSONArray sleepArray = rootJsonObject.optSafeJSONArray("sleep_time");
                        // The sleep schedule and the alarm plan below are both stored as JSON
                        // text, not parsed.
                        params.setSleepTimeList(sleepArray.toString());
                    }
                    if (rootJsonObject.has("alarm_plan")) {
                        // 报警计划
                        JSONArray planArray = rootJsonObject.optSafeJSONArray("alarm_plan");
                        params.setAlarmPlanList(planArray.toString());
                    }
                    if (rootJsonObject.has("roi")) {
                        // roi
                        SafeJsonObject roiJsonObject = rootJsonObject.optSafeJSONObject("roi");
                        // When roi is present but partly filled, the fallbacks are disabled, a 16
                        // by 9 grid and an empty bitmap.
                        RoiInfo roiInfo = new RoiInfo();
                        roiInfo.setEnable(roiJsonObject.optInt("enable", 0));
                        roiInfo.setWidth(roiJsonObject.optInt("width", 16));
                        roiInfo.setHeight(roiJsonObject.optInt("height", 9));
                        roiInfo.setBitmap(roiJsonObject.optString("bitmap", ""));
                        params.roiInfo = roiInfo;
                    }
                    if (rootJsonObject.has("alarm_feq")) {
                        // 报警间隔
                        int alarm_feq = rootJsonObject.optInt("alarm_feq", 2);
                        params.setAlarmFrequency(alarm_feq);
                    }
                    if (rootJsonObject.has("sla")) {
                        SafeJsonObject slaJsonObject = rootJsonObject.optSafeJSONObject("sla");
                        // Each sla sub-key is copied only when present, so an empty sla object
                        // changes nothing.
                        if (slaJsonObject.has("sla_enable")) {
                            params.setSoundLightEnable(slaJsonObject.optInt("sla_enable", 0));
                        }
                        if (slaJsonObject.has("sla_effect")) {
                            params.setSoundLightType(slaJsonObject.optInt("sla_effect", 0));
                        }
                    }
                    if (rootJsonObject.has("com_volume")) {
                        // 组件音量
                        int componentVolume = jsonObject.optInt("com_volume", 0);
                        params.setComDeviceVolume(componentVolume);
                    }
                    if (rootJsonObject.has("tamper_alarm")) {
                        // 防拆报警
                        SafeJsonObject subObject = rootJsonObject.optSafeJSONObject("tamper_alarm");
                        int tamperEnable = subObject.optInt("enable");
                        params.setRemoveProtectEnable(tamperEnable);
                    }

                    if (rootJsonObject.has("microphone")) {
                        // 麦克风开关
                        int mic = rootJsonObject.optInt("microphone", 0);
                        params.setMicrophone(mic);
                    }

                    if (rootJsonObject.has("speaker")) {
                        // 扬声器开关
                        int speak = rootJsonObject.optInt("speaker", 0);
                        params.setSpeaker(speak);
                    }


                    // These last flags follow the same pattern as the others: they are set only
                    // when the key exists, falling back to 0 for a non-numeric value.
                    if (rootJsonObject.has("rec_audio_en")) {
                        int rec_audio_en = rootJsonObject.optInt("rec_audio_en", 0);
                        params.setRec_audio_en(rec_audio_en);
                    }
                    if (rootJsonObject.has("AbnormalNoiseEnable")) {
                        int abnormal_enable = rootJsonObject.optInt("AbnormalNoiseEnable", 0);
                        params.setAbnormalNoiseEnable(abnormal_enable);
                    }
                } catch (JSONException je) {
                    params = null;
                }

                // A DeviceParams is delivered even when the reply holds none of the known keys.
                // Only a thrown JSONException turns the outcome into error 103.
                if (params == null) {
                    ((DeviceParamsCallback) delegate).onError2(103, "Parse json error");
                } else {
                    ((DeviceParamsCallback) delegate).onDeviceParams(params);
                }
                return;
            case 8:
                CommonHelper.logConcat("--->SDCardFormat--P2P-Success: ", str, ((FenrofenDeviceController) owner).tag);
                ((CallbackDispatcher) delegate).onSuccess();
                return;
            case 9:
                CommonHelper.logConcat("--->DeviceUpgradeStart--P2P-Success: ", str, ((FenrofenDeviceController) owner).tag);
                ((app.device.upgrade.CallbackDispatcher) delegate).onSuccess();
                return;
            case 10:
                // DeviceUpgradePercent
                CommonHelper.logConcat("--->DeviceUpgradePercent--P2P: ", str, ((FenrofenDeviceController) owner).tag);
                // Each percentage is parsed in its own try block. An unparsable reply therefore
                // still calls onProgress, with 0 for all three values, instead of skipping it.
                int percent = 0;
                int downloadPercent = 0;
                int upgradePercent = 0;
                try {
                    percent = new SafeJsonObject(str, 0).optInt("percent", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    downloadPercent = new SafeJsonObject(str, 0).optInt("download_percent", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    upgradePercent = new SafeJsonObject(str, 0).optInt("upgrade_percent", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ((DelegatingCallback) delegate).onProgress(percent, downloadPercent, upgradePercent);
                return;
            // Ids 13 and 14 pass the raw reply string on unchanged to their own listener types.
            case 13:
                // changeVideoResolution
                CommonHelper.logConcat("--->changeVideoResolution--success: ", str, ((CameraController) owner).tag);
                ((PrtpConnectListener) delegate).onSuccess(str);
                return;
            case 14:
                // stopRecordeMp4
                CommonHelper.logConcat("--->stopRecordMP4-success: ", str, ((CameraController) owner).tag);
                ((ControllerCallback) delegate).onSuccess(str);
                return;
            // Every id without its own case ends here, including 3, 5, 7, 11 and 12. This branch
            // needs a CameraController owner and a StringCallback delegate.
            default:
                CommonHelper.logConcat("--->bindDevice--success--", str, ((CameraController) owner).tag);
                ((StringCallback) delegate).onSuccess(str);
        }
    }

    @Override
    public void PPFailureError(String str) {
        // Follows the ids of PPSuccessHandler. Ids 0, 1, 2, 6, 8 and 9 report onError2 with code
        // -1, 10 uses onError, 13, 14 and the default use onName, and 4 posts a translated message
        // to the main thread.
        switch (this.callbackId) {
            case 0:
                CommonHelper.logConcat("--->unlockBattery--P2P: errorMsg", str, ((FenrofenDeviceController) owner).tag);
                ((maps.delegate.CallbackDispatcher) delegate).onError2(-1, str);
                return;
            case 1:
                CommonHelper.logConcat("--->unbindWirelessChime--P2P: errorMsg", str, ((FenrofenDeviceController) owner).tag);
                ((app.device.upgrade.CallbackDispatcher) delegate).onError2(-1, str);
                return;
            case 2:
                CommonHelper.logConcat("--->setFlightSoundLightAlarmEnable--P2P--errorMsg: ", str, ((FenrofenDeviceController) owner).tag);
                ((app.callback.device.ResultCallback) delegate).onError2(-1, str);
                return;
            case 4:
                // startPlaybackRecoderId
                Logger2.i(((FenrofenDeviceController) owner).tag, "--->startPlaybackSDCardByRecordId--failed: " + str);
                // The raw failure text is turned into a message by PlaybackErrorMessages before
                // being posted with mode 1.
                String errMag = PlaybackErrorMessages.startPlaybackSdError(str);
                FenrofenExecutors.runOnMainThread(new ActionCallbackTask(this, errMag, 1));
                return;
            case 6:
                // A failed request reports -1 with the device's message, which keeps it apart from
                // the 103 given when a successful reply cannot be parsed.
                CommonHelper.logConcat("--->getDeviceParams--P2P: ", str, ((FenrofenDeviceController) owner).tag);
                ((DeviceParamsCallback) delegate).onError2(-1, str);
                return;
            case 8:
                CommonHelper.logConcat("--->SDCardFormat--P2P-Failed: ", str, ((FenrofenDeviceController) owner).tag);
                ((CallbackDispatcher) delegate).onError2(-1, str);
                return;
            case 9:
                CommonHelper.logConcat("--->DeviceUpgradeStart--P2P-Failed: ", str, ((FenrofenDeviceController) owner).tag);
                ((app.device.upgrade.CallbackDispatcher) delegate).onError2(-1, str);
                return;
            case 10:
                // DeviceUpgradePercent
                CommonHelper.logConcat("--->DeviceUpgradePercent--P2P: ", str, ((FenrofenDeviceController) owner).tag);
                ((DelegatingCallback) delegate).onError(-1, str);
                return;
            case 13:
                // changeVideoResolution
                CommonHelper.logConcat("--->changeVideoResolution--failed: ", str, ((CameraController) owner).tag);
                ((PrtpConnectListener) delegate).onName(str);
                return;
            case 14:
                // stopRecordeMp4
                CommonHelper.logConcat("--->stopRecordMP4-failed: ", str, ((CameraController) owner).tag);
                ((ControllerCallback) delegate).onName(str);
                return;
            default:
                CommonHelper.logConcat("--->bindDevice--error--", str, ((CameraController) owner).tag);
                ((StringCallback) delegate).onName(str);
        }
    }

    /**
     * voice talk
     */
    @Override
    public void error(String s) {
        // Voice-talk errors go to the StringIntCallback's onName, and volume levels go to
        // onProgress on the same object. Both methods need that delegate type whatever the id is.
        CommonHelper.logConcat("--->startVoiceTalk--2--listener--error: ", s, ((FenrofenDeviceController) owner).tag);
        ((StringIntCallback) delegate).onName(s);
    }

    @Override
    public void onCameraPlayerRecordvolume(int i) {
        // The level is passed with the message and the owner's tag to OooO00o_2.OooOOOo, then
        // forwarded unchanged to onProgress.
        OooO00o_2.OooOOOo(i, "--->startVoiceTalk--2--listener--volume: ", ((FenrofenDeviceController) owner).tag);
        ((StringIntCallback) delegate).onProgress(i);
    }

    @Override
    public void onError2(int i, String str) {
        // Id 11 relays the code and message as they are. Any other id drops both and only
        // completes the StateCallback, the same outcome as a null params in onDeviceParams.
        switch (this.callbackId) {
            case 11:
                ((DeviceParamsCallback) delegate).onError2(i, str);
                return;
            default:
                ((StateCallback) delegate).onComplete();
                return;
        }
    }
}
