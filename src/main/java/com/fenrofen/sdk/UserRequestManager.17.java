package com.fenrofen.sdk;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

	/**
	 * Every method below sends one keyed value to a device and picks the route from deviceType. A
	 * value of 2 writes the device shadow, 3 goes through FenrofenIotManager, and any other value,
	 * including 0 and negatives, posts to the server. Within one method, the numeric key is
	 * written the same way in all three branches, so changing a key means changing every branch.
	 */
	public class UserRequestManager {
    /**
     * TAG is used only as the log tag for every branch in this class.
     */
    String TAG = "UserRequestManager";


    /**
     * This is the result shape UpdateShadowTask reports: a plain string for both success and
     * error, with no code. Each method below adapts it to IStringResultCallback.
     */
    interface ShadowTaskResultCallback {
        void onSuccess(String s);
        void onError(String s);
    }

    /**
     * 无线铃铛声音开启/关闭
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param status      开关状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setWirelessChimeEnable(int deviceType, String uuid, String snNum, int status, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // A shadow update nests the value as state, then desired, then the key. For example,
            // status 1 gives {"state":{"desired":{"157":1}}}. The uuid is used only on this route;
            // snNum is used only on the IoT and server routes. callback is called with no null
            // check on every route, so it must not be null.
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("157", status);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_switch);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            // execute() only starts the task; the callback fires later, so this method returns
            // before the shadow update finishes.
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    // ShadowTaskResultCallback gives only a message, so every shadow failure
                    // reaches the caller with code -1, whatever went wrong.
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("157", status);
            // The caller's callback is passed straight on, so on this route success and error
            // codes come from FenrofenIotManager, not from the 1001 check in the server branch.
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_switch, callback);
        } else {
            // params holds only the payload. The RequestParams(2) used for the headers is a
            // separate object, so adding fields to params does not change the headers.
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("157", status);
            params.put("", json_switch.toString());
            Logger.i(TAG, "--->setWirelessChimeEnable: snNum-" + snNum + ",enable-" + status);
            // The whole JSON payload travels as one form parameter, and the serial number goes
            // into the query string. The headers are built from a separate new RequestParams(2),
            // not from params, so the payload never reaches getOKHttpHeaderParams. The user token
            // is read from getUserInfo() on every call, so a changed token applies from the next
            // request on.
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            // The request runs asynchronously. The method returns before any response, and the
            // result arrives only through callback.
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setWirelessChimeEnable: " + data.getResult());
                // Only result code 1001 counts as success here. Any other code is handed to
                // onError together with the server's message, and the HTTP statusCode passed to
                // the lambda is never checked.
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 无线铃铛声音大小配置
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param volume      音量大小
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setWirelessChimeVolume(int deviceType, String uuid, String snNum, int volume, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // This is the same shadow nesting as the chime switch, but under key 158. For example,
            // volume 5 gives {"state":{"desired":{"158":5}}}. volume is passed through unchecked
            // on all three routes, so any range limit is left to the receiver.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("158", volume);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("158", volume);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("158", volume);
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->setWirelessChimeVolume: snNum-" + snNum + ",volume-" + volume);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setWirelessChimeVolume: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 选择铃声
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param songId      铃声id
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setWirelessChimeSelectSong(int deviceType, String uuid, String snNum, String songId, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // songId is a String, so key 160 holds a JSON string, not a number, on every route.
            // For example, "3" is sent as "160":"3", not "160":3.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("160", songId);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("160", songId);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("160", songId);
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->setWirelessChimeSelectSong: snNum-" + snNum + ",song-" + songId);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setWirelessChimeSelectSong: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 绑定无线铃铛
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void bindWirelessChime(int deviceType, String uuid, String snNum, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // Binding takes no value from the caller; only key 811 is written. As with every
            // method here, which key is sent depends solely on the method called, never on
            // deviceType.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("811", json_mode.toString());
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("811", "");
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("811", json_mode.toString());
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->bindWirelessChime: snNum-" + snNum);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->bindWirelessChime: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 解绑无线铃铛
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void unbindWirelessChime(int deviceType, String uuid, String snNum, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // Unbinding follows the same layout as bindWirelessChime, with key 812 in place of
            // 811. The two methods differ only in that key, so a change to one route usually has
            // to be mirrored in the other method.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("812", json_mode.toString());
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("812", "");
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("812", json_mode.toString());
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->unbindWirelessChime: snNum-" + snNum);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->unbindWirelessChime: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 解锁电池
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void unlockBattery(int deviceType, String uuid, String snNum, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // Unlocking always sends 1 under key 813 and takes no value from the caller. All three
            // routes use that fixed value.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("813", 1);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("813", 1);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("813", 1);
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->unlockBattery: snNum-" + snNum);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->unlockBattery: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 音乐音量配置
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param volume      音量大小
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setMusicVolume(int deviceType, String uuid, String snNum, int volume, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // This is the same shadow nesting, under key 179. For example, volume 30 gives
            // {"state":{"desired":{"179":30}}}. The volume is not range-checked here.
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("179", volume);
            BaseJSONObject value02 = new BaseJSONObject();
            value02.put("desired", value01);
            BaseJSONObject value03 = new BaseJSONObject();
            value03.put("state", value02);
            new UpdateShadowTask(uuid, value03, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("179", volume);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, value01, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("179", volume);
            params.put("", value01.toString());
            Logger.i(TAG, "--->setMusicVolume--IOT: snNum: " + snNum + "; volume: " + volume);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setMusicVolume: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 音乐播放控制
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param id          音乐id
     * @param cmd         播放控制命令
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void playMusicControl(int deviceType, String uuid, String snNum,String id,String cmd, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {

            // id and cmd are wrapped in their own object first. Either may be null or empty;
            // nothing here checks them.
            BaseJSONObject aliPush = new BaseJSONObject();
            aliPush.put("id", id);
            aliPush.put("cmd", cmd);

            BaseJSONObject value01 = new BaseJSONObject();
            // The inner object is turned into text before it is stored, so key 821 carries a JSON
            // string, not a nested object. For example, id "7" and cmd "play" give "821" as the
            // text of {"id":"7","cmd":"play"}, with its quotes escaped. The IoT and server
            // branches build the value the same way, so all three routes send identical text under
            // 821.
            value01.put("821", aliPush.toString());

            BaseJSONObject value02 = new BaseJSONObject();
            value02.put("desired", value01);
            BaseJSONObject value03 = new BaseJSONObject();
            value03.put("state", value02);
            new UpdateShadowTask(uuid, value03, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject value01 = new BaseJSONObject();
            BaseJSONObject aliPush = new BaseJSONObject();
            aliPush.put("id", id);
            aliPush.put("cmd", cmd);
            value01.put("821", aliPush.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, value01, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject value01 = new BaseJSONObject();
            BaseJSONObject aliPush = new BaseJSONObject();
            aliPush.put("id", id);
            aliPush.put("cmd", cmd);
            value01.put("821", aliPush.toString());
            params.put("", value01.toString());
            // The log line prints the inner id/cmd object, not the serial number.
            Logger.i(TAG, "--->playMusicControl--IOT: " + aliPush.toString());
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->playMusicControl: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 音乐播放模式配置
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param type        播放模式
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setMusicPlayMode(int deviceType, String uuid, String snNum, int type, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The play mode goes out under key 162 as a plain int. Any mode value is sent
            // unchecked.
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("162", type);
            BaseJSONObject value02 = new BaseJSONObject();
            value02.put("desired", value01);
            BaseJSONObject value03 = new BaseJSONObject();
            value03.put("state", value02);
            new UpdateShadowTask(uuid, value03, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("162", type);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, value01, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("162", type);
            params.put("", value01.toString());
            Logger.i(TAG, "--->setMusicPlayMode--IOT: snNum: " + snNum + "; mode: " + type);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setMusicPlayMode: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 打开/关闭 灯
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param status      灯的状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setFlightLightStatus(int deviceType, String uuid, String snNum, int status, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The light state goes out under key 167 as the int given. For example, status 0 gives
            // {"state":{"desired":{"167":0}}} on the shadow route and {"167":0} on the other two
            // routes.
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("167", status);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_switch);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("167", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_switch, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("167", status);
            params.put("", json_switch.toString());
            Logger.i(TAG, "--->setFlightLightStatus--IOT: snNum: " + snNum + "; status: " + status);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setFlightLightStatus: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 使能/禁止警告器（夜航灯）
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param enable      使能状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setFlightSirenEnable(int deviceType, String uuid, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The siren enable flag goes out under key 823. The IoT and server routes send the
            // same one-key object without the state and desired wrapping, which only the shadow
            // route adds.
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("823", enable);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_enable);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("823", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_enable, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("823", enable);
            params.put("", json_enable.toString());
            Logger.i(TAG, "--->setFlightSirenEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setFlightSirenEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 开/关PIR检测（夜航灯）
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param enable      开关状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setFlightPirEnable(int deviceType, String uuid, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The PIR enable flag goes out under key 180. Like every other method here, it reports
            // success on the shadow route with the shadow task's string, on the IoT route with
            // whatever FenrofenIotManager returns, and on the server route with data.getResult().
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("180", enable);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_enable);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("180", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_enable, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("180", enable);
            params.put("", json_enable.toString());
            Logger.i(TAG, "--->setFlightPirEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setFlightPirEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }
}
