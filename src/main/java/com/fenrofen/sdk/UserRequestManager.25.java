package com.fenrofen.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.bean.DeviceJingleMsg;
import com.fenrofen.sdk.bean.DevicePermission;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.ShareMemberInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IShareUserListCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Client for the home sharing, messages, alarm, 4G, app update, cloud token and AI requests. Every
 * method follows the same pattern. It signs the parameters, sends a GET to FenrofenSmartSdk.apiServer
 * plus the path, and treats result code 1001 as success. Any other code goes to the callback's
 * failure method with the server's code and message.
 */
public class UserRequestManager {
    String TAG = "UserRequestManager";

    // 消息模块
    void getHomeShareMessages(final Object tag, final IBaseModelCallback<List<FamilyShareMsg>> callback) {
        String urlPath = "/v1/app/home/message/list";
        RequestParams request = new RequestParams(5);
        // The header is built from the bare path while the request goes to apiServer plus that
        // path. Keep both built from the same urlPath.
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getHomeShareMessages: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The messages are read from the top-level "result" array.
                        callback.onSuccess(GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONArray("result").toString(), new TypeToken<List<FamilyShareMsg>>(){}));
                    }else {
                        // IBaseModelCallback reports failure through onFailed, while the
                        // IResultCallback methods below use onError.
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    void deleteHomeShareMessage(final Object tag, List<String> msgIdList, final IResultCallback callback) {
        String urlPath = "/v1/app/home/message/remove";//删除信息
        RequestParams request = new RequestParams(5);
        // The IDs travel as one JSON text parameter. For example, ids a and b are sent as
        // ["a","b"].
        request.put("msgIDList", new Gson().toJson(msgIdList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->deleteHomeShareMessage: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess();
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());

                    }
                }));
    }


    void dealHomeShareMessage(final Object tag, List<String> msgIdList, int dealFlag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/message/deal";//家庭信息处理
        RequestParams request = new RequestParams(5);
        // Same JSON-array encoding as deleteHomeShareMessage.
        request.put("msgIDList", new Gson().toJson(msgIdList));
        // dealFlag is sent as its decimal string. The value is passed through unchecked.
        request.put("dealFlag", String.valueOf(dealFlag));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->dealHomeShareMessage--start:" + requestUrl + "; msgIDList-"+new Gson().toJson(msgIdList)+"; dealFlag-"+dealFlag);
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->dealHomeShareMessage: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess();
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 家庭邀请
    void getHomeInvitedContactList(final Object tag, String homeId, final IShareUserListCallback callback) {
        String urlPath = "/v1/app/home/member/user/history";//邀请过的联系人
        RequestParams request = new RequestParams(5);
        request.put("homeID", homeId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    // tag is dereferenced for the log name inside the callback, so it must not be
                    // null for this request.
                    Logger.i(tag.getClass().getSimpleName(), "--->getHomeInvitedContactList:" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The member list is nested two levels deep, at result.historyMemberInfo,
                        // unlike the top-level "result" array in getHomeShareMessages.
                        callback.onSuccess(GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("historyMemberInfo").toString(), new TypeToken<ArrayList<ShareMemberInfo>>() {}));
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    void searchContactForAddHomeMember(final Object tag, String account, String homeId, final IBaseModelCallback<FamilyMemberToAdd> callback) {
        String urlPath = "/v1/app/home/member/user/search";//搜索联系人
        RequestParams request = new RequestParams(5);
        request.put("memberAccount", account);
        request.put("homeID", homeId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->searchContactForAddHomeMember--start:" + requestUrl + "; account-"+account+"; FamilyId-"+homeId);
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->searchContactForAddHomeMember:" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The whole JSON result goes to JsonUtil for conversion into the member to
                        // add.
                        callback.onSuccess(JsonUtil.getFamilyMemberToAdd(resultData.getJsonResult()));
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    //搜索加入
    void searchContactForJoinHome(final Object tag, String account, final IBaseModelCallback<FenrofenFamilyToJoin> callback) {
        // Uses the same path as searchContactForAddHomeMember. This variant sends no homeID and
        // parses the reply as a family to join, not as a member to add.
        String urlPath = "/v1/app/home/member/user/search";//搜索家庭
        RequestParams request = new RequestParams(5);
        request.put("memberAccount", account);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->searchContactForJoinHome--start:" + requestUrl + "; account-"+account);
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->searchContactForJoinHome:" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(JsonUtil.getFamilyToJoin(resultData.getJsonResult()));
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 设备授权
   void modifyMemberDevicePermission(String homeId, String memberId, List<DevicePermission> deviceAuthorityList, final Object tag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/permission/device/update";//设备权限修改
        RequestParams request = new RequestParams(5);
        request.put("homeID", homeId);
        request.put("memberID", memberId);
        // The permission list is left out of the request entirely when it is null or empty, rather
        // than sent as an empty array.
        if (deviceAuthorityList != null && !deviceAuthorityList.isEmpty()) {
            request.put("deviceAuthorityList", GsonUtil.toJson(deviceAuthorityList));
        }
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        // The log still serializes the list even when it was not sent.
        Logger.i("tag", "--->modifyMemberDevicePermission--start:" + requestUrl + "; familyId-"+homeId+"; memberId-"+memberId+"; deviceAuthorityList-"+GsonUtil.toJson(deviceAuthorityList));
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
               .execute(new StringCallback((resultData, data) -> {
            Logger.i(TAG, "--->modifyMemberDevicePermission: --" + resultData.getResult());
            if (resultData.getResultCode() == 1001){
                callback.onSuccess();
            }else {
                callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

   void addMemberToFamily(String homeId, String memberId, List<DevicePermission> deviceAuthorityList, final Object tag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/member/add";//家庭成员添加
        RequestParams request = new RequestParams(5);
        request.put("homeID",homeId);
        request.put("memberID",memberId);
        // Same rule as modifyMemberDevicePermission: no deviceAuthorityList parameter is sent for
        // a null or empty list.
        if (deviceAuthorityList != null && !deviceAuthorityList.isEmpty())
            request.put("deviceAuthorityList", GsonUtil.toJson(deviceAuthorityList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->addHomeMember--start:" + requestUrl + "; familyId-"+homeId+"; memberId-"+memberId+"; deviceAuthorityList-"+GsonUtil.toJson(deviceAuthorityList));
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
               .execute(new StringCallback((resultData, data) -> {
            Logger.i(TAG, "--->addHomeMember: --" + resultData.getResult());
            if (resultData.getResultCode() == 1001){
                callback.onSuccess();
            }else {
                callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }


    //家庭加入
    void joinFamily(List<String> homeIdList, final Object tag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/join";
        RequestParams request = new RequestParams(5);
        // All home IDs go in one request as a single JSON array string.
        request.put("homeIDList", GsonUtil.toJson(homeIdList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->joinFamily--start:" + requestUrl + "; homeIDList-"+GsonUtil.toJson(homeIdList));
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->joinFamily: " + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess();
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    //消息报警模块
    void getAllDeviceAlarmListWithNewestMsg(final Object tag, final IBaseModelCallback<List<DevicesWithNewestMsg>> callback) {
        String urlPath = "/v2/app/msg/alert/latest/list";//所有设备的最新一条报警信息
        RequestParams request = new RequestParams(5);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getAllDeviceAlarmListWithNewestMsg: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The array is read from the top-level "device" key, not from "result".
                        callback.onSuccess((ArrayList<DevicesWithNewestMsg>) GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONArray("device").toString(), new TypeToken<ArrayList<DevicesWithNewestMsg>>() {}));
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void getPromotion(List<String> tpList, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v1/app/promotion/list";//获取促销活动
        RequestParams request = new RequestParams(5);
        // The list is sent as one JSON array string.
        request.put("tpList", GsonUtil.toJson(tpList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getPromotion: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // Only the "result" field is returned, as a string.
                        callback.onSuccess(resultData.getJsonResult().optString("result"));
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 4g流量模块
    void get4GStatus(List<String> deviceIdList, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v3/app/4g/flow/pay/status";//查询多个设备4G流量状态
        RequestParams request = new RequestParams(5);
        BaseJSONArray array = new BaseJSONArray();
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String deviceId : deviceIdList) {
                array.put(deviceId);
            }
        }
        // The IDs are sent as Gson JSON text of deviceIdList itself.
        request.put("deviceIdList", GsonUtil.toJson(deviceIdList));
        Logger.i(TAG, "--->get4GStatus: " + GsonUtil.toJson(deviceIdList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->get4GStatus: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // Returns only the "result" field, as a string.
                        callback.onSuccess(resultData.getJsonResult().optString("result"));
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    // 检查App是否有更新
    void checkAppVersion1(final Object tag, final IBaseModelCallback<AppUpdateVersion1> callback) {
        String urlPath = "/v2/app/upgrade/version/get";
        RequestParams request = new RequestParams(5);
        // The channel value comes from FenrofenUser at call time, so it must be set before this
        // request runs.
        request.put("channel", FenrofenUser.getInstance().getAppStoreChannel());
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->checkAppVersion1: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        BaseJSONObject object = resultData.getJsonResult();
                        // onSuccess receives null when the response carries no JSON object.
                        // Otherwise it receives the "result" field converted through Gson.
                        callback.onSuccess(object!= null? GsonUtil.fromJson(object.optString("result"), new TypeToken<AppUpdateVersion1>() {}):null);
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 用户token获取
    void getUserOssToken(final Object tag, final IStringResultCallback callback){
        String urlPath = "/v2/app/cloud/sts/user";
        String url = FenrofenSmartSdk.apiServer + urlPath;
        // This request is built with 4, where every other request in this class uses 5.
        RequestParams request = new RequestParams(4);
        ((GetRequest)((GetRequest) OkGo.get(url)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, response) -> {
                    Logger.i("tag", "--->getS3Token: " + resultData.getResult());
                    if (resultData.getResultCode() == 1001) {
                        // Passes the whole response body, not just its "result" field, so the
                        // caller parses the full reply itself.
                        callback.onSuccess(resultData.getResult());
                    } else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    // 设备历史消息
    void getDeviceAllDayMsgList(Object tag, String deviceId, String queryDate, IBaseModelCallback<List<DeviceJingleMsg>> callback) {
        String urlPath = "/v1/app/history/message/list/get";//获取历史消息
        RequestParams request = new RequestParams(5);
        request.put("deviceID", deviceId);
        request.put("day", queryDate);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getDeviceAllDayMsgList: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        try {
                            List<DeviceJingleMsg> msgList = null;
                            // The raw response text is parsed again here with fastjson rather than
                            // taken from getJsonResult(). The list comes from
                            // result.historyMessages, and a missing object at either level leaves
                            // msgList null.
                            JSONObject obj = JSON.parseObject(resultData.getResult());
                            if (obj != null) {
                                JSONObject inner = obj.getJSONObject("result");
                                if (inner != null) {
                                    msgList = JSONArray.parseArray(inner.getString("historyMessages"), DeviceJingleMsg.class);
                                }
                            }
                            // An absent list is reported as an empty list, never null, so callers
                            // can iterate the result without a null check.
                            if (msgList == null) {
                                msgList = Collections.emptyList();
                            } else if (!msgList.isEmpty()) {
                                // SimpleDateFormat is not thread-safe, so both formats are created
                                // inside each callback rather than shared.
                                SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                                SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                for (DeviceJingleMsg msg : msgList) {
                                    try{
                                        // Rewrites each devLocalTime from yyyyMMddHHmmss to
                                        // yyyy-MM-dd HH:mm:ss. A null or unparsable value throws
                                        // and is caught, which leaves that message's field as it
                                        // was while the rest are still converted.
                                        msg.devLocalTime = sf1.format(sf.parse(msg.devLocalTime));
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            callback.onSuccess(msgList);
                        }catch (Exception e) {
                            e.printStackTrace();
                            // A failure while parsing the response is reported with code 0 and the
                            // exception message. Such a failure never reaches onSuccess.
                            callback.onFailed(0, e.getMessage());
                        }
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }



    // 设备最新消息
    void getDeviceNewestMsg(final Object tag, String deviceId, final IBaseModelCallback<DeviceJingleMsg> callback){
        String urlPath = "/v1/app/latest/history/message/get";
        RequestParams request = new RequestParams(5);
        request.put("deviceID", deviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getDeviceNewestMsg: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        BaseJSONObject jsonObject = resultData.getJsonResult();
                        DeviceJingleMsg msg = null;
                        if (jsonObject != null) {
                            msg = JSON.parseObject(jsonObject.optString("result"), DeviceJingleMsg.class);
                        }
                        if (msg != null) {
                            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            try{
                                // Same conversion as in getDeviceAllDayMsgList. On a parse failure
                                // the original string is kept.
                                msg.devLocalTime = sf1.format(sf.parse(msg.devLocalTime));
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // msg is null when the response has no result object, so onSuccess can
                        // receive null here.
                        callback.onSuccess(msg);
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // AI报警
    void updateAiProjects(String projects, String mDeviceId, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v1/app/ai/alarm/projects/update";//修改AI项目配置
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        request.put("projects", projects);
        Logger.i(TAG, "--->updateAiProjects: " + projects + "--" + mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->updateAiProjects: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // Hands back the full response text, as the other AI requests below do,
                        // unlike getPromotion and get4GStatus, which return only the "result"
                        // field.
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void updateAiTotalSwitch(String enable, String mDeviceId, final Object tag, final IStringResultCallback callback){
        String urlPath = "/v1/app/ai/alarm/switch/update";//打开或者关闭AI总开关
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        // enable is forwarded exactly as the caller gives it, without conversion.
        request.put("enable", enable);
        Logger.i(TAG, "--->updateAiTotalSwitch: " + enable + "--" + mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->updateAiTotalSwitch: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void getAiProjects(String mDeviceId, final Object tag, final IStringResultCallback callback){
        String urlPath = "/v1/app/ai/alarm/projects/get";//获取AI项目配置
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getAiProjects: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void getAiInfo(String mDeviceId, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v1/app/ai/info/get";//获取AI信息
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getAiInfo: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

}
