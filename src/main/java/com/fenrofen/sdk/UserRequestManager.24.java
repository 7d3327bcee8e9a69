package com.fenrofen.sdk;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.callback.IBatchIotInfoCallback;
import com.fenrofen.sdk.callback.IFamilyMemberListCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IShareFamilyDeviceListCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Groups family, room, member and IoT requests. Each method puts its arguments into RequestParams,
 * sends a signed GET to FenrofenSmartSdk.apiServer plus a path, and attaches the caller's object as
 * the request tag. Result code 1001 is the only code treated as success. Any other code goes to
 * onError with the response's code and message. The header is built from the same path string as
 * the URL, so a path change has to be made in both places.
 */
public class UserRequestManager {
    /**
     * Only a few log calls use this tag. Most calls in this class log under the literal "tag".
     */
    String TAG = UserRequestManager.class.getSimpleName();

    /**
     * Fetches the shared-family device lists for every given family id in parallel and emits one
     * merged RequestResult after all requests have answered. Success is always set to true. A
     * family whose request returns a code other than 1001 only contributes no devices. A null or
     * empty familyIdList emits an empty list at once without sending any request.
     */
    private Observable<RequestResult> requestFamilyDevice(List<String> familyIdList, Object object) {

        return Observable.create(new ObservableOnSubscribe<RequestResult>() {
            @Override
            public void subscribe(final ObservableEmitter<RequestResult> emitter) throws Exception {
                RequestResult requestResult = new RequestResult();
                List<CameraInfo> deviceList = new ArrayList<>();

                // Counts the per-family requests still outstanding. The merged result is emitted
                // only by the response that brings the count to zero, so every branch of the
                // callback must decrement exactly once.
                final AtomicInteger familyNumber = new AtomicInteger(0);
                if (familyIdList != null && familyIdList.size() > 0) {
                    // Set to the full count before the first request goes out, so an early
                    // response cannot reach zero while later requests are still being sent.
                    familyNumber.set(familyIdList.size());
                    for (String fenrofenFamilyId : familyIdList) {
                        RequestParams params = new RequestParams(5);
                        params.put("homeID", fenrofenFamilyId);
                        Logger.i("tag", "--->getJoinFamilyDeviceList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list; familyId-" + fenrofenFamilyId);
                        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list").headers(SdkUtils.getOKHttpHeader("/v1/app/home/join/device/list")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
                            Logger.i(TAG, "--->getJoinFamilyDeviceList: " + data.getResult());
                            if (data.getResultCode() == 1001) {
                                familyNumber.getAndDecrement();
                                deviceList.addAll(FenrofenDeviceUtil.ParsingDevice(JsonUtil.getFenrofenDevice(data.getJsonResult())));
                                // Checked after this family's devices are added, so the emitted
                                // list includes them.
                                if (familyNumber.get() == 0) {
                                    requestResult.setSuccess(true);
                                    requestResult.setDeviceList(deviceList);
                                    emitter.onNext(requestResult);
                                }
                            } else {
                                // A failed family still counts down, so one failure does not hold
                                // back the merged result. Its devices are simply absent from the
                                // list.
                                familyNumber.getAndDecrement();
                                if (familyNumber.get() == 0) {
                                    requestResult.setSuccess(true);
                                    requestResult.setDeviceList(deviceList);
                                    emitter.onNext(requestResult);
                                }
                            }
                        }));
                    }
                } else {
                    // With no family ids there is nothing to wait for, so an empty successful
                    // result is emitted immediately.
                    requestResult.setSuccess(true);
                    requestResult.setDeviceList(deviceList);
                    emitter.onNext(requestResult);
                }
            }
        });
    }

    /**
     * 获取分享给我的家庭中的设备
     * PrivateMethod
     *
     * @param fenrofenFamilyId
     * @param object
     * @param callback
     */
    void getJoinFamilyDeviceList(String fenrofenFamilyId, Object object, IShareFamilyDeviceListCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", fenrofenFamilyId);
        Logger.i("tag", "--->getJoinFamilyDeviceList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list; familyId-" + fenrofenFamilyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list").headers(SdkUtils.getOKHttpHeader("/v1/app/home/join/device/list")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i(TAG, "--->getJoinFamilyDeviceList: " + data.getResult());
            if (data.getResultCode() == 1001) {
                List<CameraInfo> deviceList = FenrofenDeviceUtil.ParsingDevice(JsonUtil.getFenrofenDevice(data.getJsonResult()));
                // Runs subscribeDevice on the parsed list before handing it to the caller, and
                // only on result code 1001. On any other code the caller gets onError and nothing
                // is subscribed.
                subscribeDevice(deviceList);
                callback.onSuccess(deviceList);
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************Family*******************************************************************/

    /**
     * 创建家庭
     *
     * @param familyName     家庭名字
     * @param familyLocation 家庭地址
     * @param list           房间名字列表，若传null，则创建默认房间"default"
     * @param callback
     * @param object
     */
    public void createFamily(String familyName, String familyLocation, List<FenrofenRoom> list, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeName", familyName);
        // A null location is sent as an empty string rather than omitted. updateFamily follows the
        // same rule.
        params.put("homePosition", familyLocation == null ? "" : familyLocation);
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        // A null or empty room list creates a single room named "default". Otherwise each room's
        // name is sent in list order, duplicates included.
        if (list != null && list.size() > 0) {
            for (FenrofenRoom fenrofenRoom : list) {
                baseJSONArray.put(fenrofenRoom.getRoomName());
            }
        } else {

            baseJSONArray.put("default");
        }
        // Room names travel as one JSON array string in a single parameter. For example, rooms "A"
        // and "B" give ["A","B"].
        params.put("roomNameList", baseJSONArray.toString());
        Logger.i("tag", "--->createFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/add; familyName-" + familyName + "; familyLocation-" + familyLocation + "; roomNameList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/add").headers(SdkUtils.getOKHttpHeader("/v1/app/home/add")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->createFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // On success the caller receives the raw result string, not a parsed family
                // object.
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 更新家庭信息
     *
     * @param familyId       家庭id
     * @param familyName     家庭名字
     * @param familyLocation 家庭地址
     * @param callback
     * @param object
     */
    public void updateFamily(String familyId, String familyName, String familyLocation, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("homeName", familyName);
        params.put("homePosition", familyLocation == null ? "" : familyLocation);
        Logger.i("tag", "--->updateFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/update; familyId-" + familyId + "; familyName-" + familyName + "; familyLocation-" + familyLocation);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/update").headers(SdkUtils.getOKHttpHeader("/v1/app/home/update")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->updateFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 删除家庭
     *
     * @param familyId 要删除的家庭的id
     * @param callback
     * @param object
     */
    public void deleteFamily(String familyId, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        Logger.i("tag", "--->deleteFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/remove; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->deleteFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 获取成员列表
     *
     * @param familyId
     * @param callback
     * @param object
     */
    public void getFamilyMemberList(String familyId, IFamilyMemberListCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        Logger.i("tag", "--->getFamilyMemberList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/list; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/list").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/list")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->getFamilyMemberList:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The member list is parsed from the raw result string, not from the JSON result
                // that the other parsers in this class use.
                callback.onSuccess(JsonUtil.getFamilyMemberList(data.getResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * userID为是用户的唯一标识符
     * memberID是成员的唯一标识符
     *
     * @param familyId
     * @param memberName
     * @param userId
     * @param memberId
     * @param callback
     * @param object
     */
    public void updateFamilyMemberNickname(String familyId, String memberName, String userId, String memberId, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("memberName", memberName);
        params.put("userID", userId);
        params.put("memberID", memberId);
        Logger.i("tag", "--->updateFamilyMemberNickname--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/list; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/name/update").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/name/update")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->updateFamilyMemberNickname:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************For Room*******************************************************************/

    /**
     * 添加房间
     *
     * @param familyId
     * @param roomName
     * @param callback
     * @param object
     */
    public void addRoom(String familyId, String roomName, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomName", roomName);
        Logger.i("tag", "--->addRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/add; familyId-" + familyId + "; roomName-" + roomName);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/add").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/add")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->addRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The caller receives only the room id extracted from the response, not the raw
                // body.
                callback.onSuccess(JsonUtil.getRoomId(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 删除房间
     *
     * @param familyId
     * @param roomIds
     * @param callback
     * @param object
     */
    public void deleteRoom(String familyId, List<String> roomIds, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        // Room ids are serialized with Gson into one JSON array parameter. The same serialization
        // is repeated for the log line.
        params.put("roomIDList", GsonUtil.toJson(roomIds));
        Logger.i("tag", "--->deleteRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/remove; familyId-" + familyId + "; roomIDList-" + GsonUtil.toJson(roomIds));
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->deleteRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 修改房间名字
     *
     * @param familyId
     * @param roomId
     * @param roomName
     * @param callback
     * @param object
     */
    public void updateRoom(String familyId, String roomId, String roomName, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomID", roomId);
        params.put("roomName", roomName);
        Logger.i("tag", "--->updateRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/update; familyId-" + familyId + "; roomId-" + roomId + "; roomName-" + roomName);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/update").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/update")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->updateRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 注意：添加一个设备也只能用list数组的方式传递过去，而不是String数组
     *
     * @param familyId
     * @param roomId
     * @param deviceIdList
     * @param callback
     * @param object
     */
    public void addDeviceToRoom(String familyId, String roomId, List<CameraInfo> deviceIdList, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomID", roomId);
        List<String> idList = new ArrayList<>();
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        // Device ids are deduplicated in first-occurrence order. For example, devices with ids X,
        // Y, X send ["X","Y"]. A null or empty list still sends the parameter, as an empty array.
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (CameraInfo deviceInfo : deviceIdList) {
                if (!idList.contains(deviceInfo.getDeviceID())) {
                    idList.add(deviceInfo.getDeviceID());
                    baseJSONArray.put(deviceInfo.getDeviceID());
                }
            }
        }
        params.put("deviceIDList", baseJSONArray.toString());
        Logger.i("tag", "--->addDeviceToRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/distribution; familyId-" + familyId + "; roomId-" + roomId + "; deviceIDList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/distribution").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/device/distribution")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->addDeviceToRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * remove device from family room
     *
     * @param familyId
     * @param roomId
     * @param deviceIdList
     * @param callback
     * @param object
     */
    public void removeDeviceFromRoom(String familyId, String roomId, List<CameraInfo> deviceIdList, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomID", roomId);
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        // Ids are sent exactly as given, duplicates included, unlike addDeviceToRoom. A null or
        // empty list sends an empty array.
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (CameraInfo deviceInfo : deviceIdList) {
                baseJSONArray.put(deviceInfo.getDeviceID());
            }
        }
        params.put("deviceIDList", baseJSONArray.toString());
        Logger.i("tag", "--->removeDeviceFromRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/remove; familyId-" + familyId + "; roomId-" + roomId + "; deviceIDList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/device/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->removeDeviceFromRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************For Family Member*******************************************************************/

    /**
     * the user of login
     * removes the member of userID.
     *
     * @param familyId family ID
     * @param userId   user ID
     * @param callback call back
     * @param object   HTTP tag
     */
    public void removeMemberFromFamily(String familyId, String userId, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        // The userId argument is sent under the "memberID" key. No "userID" parameter is sent by
        // this method.
        params.put("memberID", userId);
        Logger.i("tag", "--->removeMemberFromFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/remove; familyId-" + familyId + "; memberId-" + userId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->removeMemberFromFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * revoke member invitation
     *
     * @param familyId family ID
     * @param msgId    message ID
     * @param object   HTTP tag
     * @param callback call back
     */
    void revokeMemberInvitation(String familyId, String msgId, Object object, IResultCallback callback) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("homeID", familyId);
        requestParams.put("msgID", msgId);
        Logger.i("tag", "--->revokeMemberInvitation--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/invite/revoke; familyId-" + familyId + "; msgId-" + msgId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/invite/revoke")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/home/invite/revoke"))
                .tag(object)
                .params(requestParams.getSignatureParams())
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->revokeMemberInvitation: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Success carries no payload. The response body is only logged.
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * user leaving family
     *
     * @param familyId family ID
     * @param callback call back
     * @param object   HTTP tag
     */
    public void leaveFamily(String familyId, IResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        Logger.i("tag", "--->leaveFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/leave; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/leave").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/leave")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->leaveFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // Success carries no payload, so the caller cannot read anything from the leave
                // response.
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************For Iot*******************************************************************/

    public void getIotInfoBatch(List<String> deviceIdList, List<String> ModelList, IBatchIotInfoCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        //这个model可以不填，就直接传空即可
        String strModels = "";
        // Models are joined with commas and no trailing comma. For example, ["m1","m2"] gives
        // "m1,m2", and a single model gives just that model. A null or empty list leaves the value
        // as the empty string.
        if (ModelList != null && ModelList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < ModelList.size(); i++) {
                if (i == ModelList.size() - 1) {
                    stringBuilder.append(ModelList.get(i));
                } else {
                    stringBuilder.append(ModelList.get(i));
                    stringBuilder.append(",");
                }
            }
            strModels = stringBuilder.toString();
        }
        // Every serial number maps to the same model string, so all listed devices are queried for
        // the same models. A null or empty list adds no keys.
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String serialNumber : deviceIdList) {
                baseJSONObject.put(serialNumber, strModels);
            }
        }
        // The whole map goes in one parameter. For example, serials S1 and S2 with models m1 and
        // m2 give keys S1 and S2, each mapped to "m1,m2".
        params.put("snIdentifier", baseJSONObject.toString());
        Logger.i("tag", "--->getIotInfoBatch--start:" + FenrofenSmartSdk.apiServer + "/v2/app/iot/model/get/batch; snIdentifier-" + baseJSONObject.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/iot/model/get/batch").headers(SdkUtils.getOKHttpHeader("/v2/app/iot/model/get/batch")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->getIotInfoBatch:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The batch result is parsed from the JSON result into the list type the callback
                // expects.
                callback.onSuccess(JsonUtil.getIotInfoListBatch(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Builds the same snIdentifier map as getIotInfoBatch, with the same joining and null
     * handling, but sends it to the NVR batch path. The response is parsed with the same batch
     * parser.
     */
    public void getNvrIotInfoBatch(List<String> deviceIdList, List<String> modelList, IBatchIotInfoCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        //这个model可以不填，就直接传空即可
        String strModels = "";
        if (modelList != null && modelList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < modelList.size(); i++) {
                if (i == modelList.size() - 1) {
                    stringBuilder.append(modelList.get(i));
                } else {
                    stringBuilder.append(modelList.get(i));
                    stringBuilder.append(",");
                }
            }
            strModels = stringBuilder.toString();
        }
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String serialNumber : deviceIdList) {
                baseJSONObject.put(serialNumber, strModels);
            }
        }
        params.put("snIdentifier", baseJSONObject.toString());
        Logger.i("tag", "--->getNvrIotInfoBatch--start:" + FenrofenSmartSdk.apiServer + "/v1/app/nvr/iot/model/get/batch; snIdentifier-" + baseJSONObject.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/nvr/iot/model/get/batch").headers(SdkUtils.getOKHttpHeader("/v1/app/nvr/iot/model/get/batch")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->getNvrIotInfoBatch:", data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getIotInfoListBatch(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Deletes all given devices in one request. Ids are sent in list order as a JSON array string,
     * duplicates included, and a null or empty list sends an empty array. Success carries no
     * payload.
     */
    public void deleteDeviceBatch(List<String> deviceIdList, IResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String deviceID : deviceIdList) {
                baseJSONArray.put(deviceID);
            }
        }
        params.put("deviceIDList", baseJSONArray.toString());
        Logger.i("tag", "--->deleteDeviceBatch--start:" + FenrofenSmartSdk.apiServer + "/v2/app/device/delete/batch; deviceIDList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/device/delete/batch").headers(SdkUtils.getOKHttpHeader("/v2/app/device/delete/batch")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->deleteDeviceBatch:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

}
