/*
 * Wraps the scene HTTP API. Each public method fills a RequestParams with a home, scene or device
 * id and posts it to FenrofenSmartSdk.apiServer plus a fixed path. The headers come from
 * SdkUtils.getOKHttpHeader for that same path, and the params are sent as getSignatureParams. A
 * StringCallback treats result code 1001 as success, passes list and log results through JsonUtil,
 * and forwards any other code and message to callback.onError. createScene and modifyScene share
 * getSceneRequestParams, which turns condition, task and precondition beans into JSON string
 * fields.
 */
package com.fenrofen.sdk.scene;

import android.text.TextUtils;

import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.scene.bean.PreCondition;
import com.fenrofen.sdk.scene.bean.PreConditionExpr;
import com.fenrofen.sdk.scene.bean.SceneBean;
import com.fenrofen.sdk.scene.bean.SceneCondition;
import com.fenrofen.sdk.scene.bean.SceneLogResBean;
import com.fenrofen.sdk.scene.bean.SceneTask;
import com.fenrofen.sdk.scene.bean.TaskListBean;
import com.fenrofen.sdk.scene.callback.IFenrofenResultCallback;
import com.fenrofen.sdk.scene.util.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import app.device.SdkUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 场景联动管理类
 */
public class FenrofenSceneManager {
    /**
     * Also passed as the request tag on every post, so all requests from this manager share one
     * tag.
     */
    public final String TAG = this.getClass().getSimpleName();
    private static FenrofenSceneManager mInstance;
    //场景列表
    public final String API_GET_SCENE_LIST = "/v1/app/scenes/list";
    // 场景可关联设备查询
    public final String API_GET_SCENE_DEVICES = "/v1/app/scenes/devices";
    //场景可关联设备的dp查询
    public final String API_GET_DEVICE_OPERATION_LIST = "/v1/app/scenes/linkages";
    //创建场景
    public final String API_CREATE_SCENE = "/v1/app/scenes/add";
    //更新场景
    public final String API_UPDATE_SCENE = "/v1/app/scenes/update";
    //启动自动化场景
    public final String API_ENABLE_AUTOMATIC_SCENE = "/v1/app/scenes/enable";
    //触发手动场景
    public final String API_TRIGGER_MANUAL_SCENE = "/v1/app/scenes/trigger";
    //删除场景
    public final String API_DELETE_SCENE = "/v1/app/scenes/remove";
    //场景历史
    public final String API_GET_SCENE_LOG = "/v1/app/scenes/logs";

    /**
     * Lazily creates the single shared manager. It is synchronized so concurrent first calls
     * cannot build two instances.
     */
    public static synchronized FenrofenSceneManager getInstance() {
        if (mInstance == null) {
            mInstance = new FenrofenSceneManager();
        }
        return mInstance;
    }



    //获取场景列表
    public void getSceneList(String huiId, IFenrofenResultCallback<List<SceneBean>> callback) {
        Logger.i(TAG, "--->getSceneList,apiServer:" + FenrofenSmartSdk.apiServer);
        RequestParams params = new RequestParams(5);
        // The caller's huiId is always sent under the homeId key.
        params.put("homeId", huiId);

        Logger.i(TAG, "--->getSceneList--start");
        // Headers are derived from the API path alone, not the full URL, so the path constant must
        // match the endpoint being posted to.
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_GET_SCENE_LIST)
                .headers(SdkUtils.getOKHttpHeader(API_GET_SCENE_LIST));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getSceneList:" + data.getResult());
                    // 1001 is the only success code here. The result array is turned into
                    // SceneBean objects, and every other code reaches onError unchanged.
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getSceneBeans(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        Logger.i(TAG,
                                "--->getSceneList failed ,code:" + data.getResultCode() + " ;message:" + data.getErrorMessage());
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));

    }

    //获取可关联设备列表
    public void getConditionDevList(String huiId, IFenrofenResultCallback<List<CameraInfo>> callback) {
        Logger.i(TAG, "--->getConditionDevList,apiServer:" + FenrofenSmartSdk.apiServer);
        RequestParams params = new RequestParams(5);
        params.put("homeId", huiId);
        // The condition and action list types pick the two device lists from the same
        // scenes/devices endpoint; getTaskDevList sends action.
        params.put("listType", "condition");

        Logger.i(TAG, "--->getConditionDevList--start");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_GET_SCENE_DEVICES)
                .headers(SdkUtils.getOKHttpHeader(API_GET_SCENE_DEVICES));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getConditionDevList:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // The same response shape is parsed by a separate JsonUtil method from the
                        // one getTaskDevList uses.
                        callback.onSuccess(JsonUtil.getConditionDevList(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        Logger.i("tag",
                                "--->getConditionDevList ,code:" + data.getResultCode() + " ;message:" + data.getErrorMessage());
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //获取设备执行动作列表
    public void getTaskDevList(String huiId, IFenrofenResultCallback<List<CameraInfo>> callback) {
        Logger.i(TAG, "--->getTaskDevList,apiServer:" + FenrofenSmartSdk.apiServer);
        RequestParams params = new RequestParams(5);
        params.put("homeId", huiId);
        params.put("listType", "action");

        Logger.i(TAG, "--->getTaskDevList--start");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_GET_SCENE_DEVICES)
                .headers(SdkUtils.getOKHttpHeader(API_GET_SCENE_DEVICES));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getTaskDevList:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getTaskDevList(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        Logger.i(TAG,
                                "--->getTaskDevList ,code:" + data.getResultCode() + " ;message:" + data.getErrorMessage());
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //获取设备关联的条件列表
    public void getDeviceConditionOperationList(String deviceId, IFenrofenResultCallback<List<TaskListBean>> callback) {
        Logger.i(TAG, "--->getDeviceConditionOperationList,apiServer:" + FenrofenSmartSdk.apiServer);
        RequestParams params = new RequestParams(5);
        // This endpoint takes the device under the deviceID key, not homeId.
        params.put("deviceID", deviceId);
        // Sends condition here and action in getDeviceTaskOperationList against the linkages
        // endpoint. Both parse the result with getTaskListBeans.
        params.put("listType", "condition");

        Logger.i(TAG, "--->getDeviceConditionOperationList--start");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_GET_DEVICE_OPERATION_LIST)
                .headers(SdkUtils.getOKHttpHeader(API_GET_DEVICE_OPERATION_LIST));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getDeviceConditionOperationList:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getTaskListBeans(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        Logger.i(TAG,
                                "--->getDeviceConditionOperationList ,code:" + data.getResultCode() + " ;message:" + data.getErrorMessage());
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //获取设备关联的执行动作列表
    public void getDeviceTaskOperationList(String deviceId, IFenrofenResultCallback<List<TaskListBean>> callback) {
        Logger.i(TAG, "--->getDeviceTaskOperationList,apiServer:" + FenrofenSmartSdk.apiServer);
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        params.put("listType", "action");

        Logger.i(TAG, "--->getDeviceTaskOperationList--start");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_GET_DEVICE_OPERATION_LIST)
                .headers(SdkUtils.getOKHttpHeader(API_GET_DEVICE_OPERATION_LIST));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getDeviceTaskOperationList:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getTaskListBeans(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        Logger.i(TAG,
                                "--->getDeviceTaskOperationList ,code:" + data.getResultCode() + " ;message:" + data.getErrorMessage());
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //场景创建更新接口
    public RequestParams getSceneRequestParams(String huiId, String sceneName, boolean sticky, String background, String displayColor,
                                               String coverIcon, List<SceneCondition> conditions, List<SceneTask> tasks,
                                               List<PreCondition> preCondition, int matchType) {
        // Builds the body shared by create and update. It writes homeId, name, image from
        // background, color from displayColor, sceneType and actionList, and for automatic scenes
        // also matchType, conditionList and optionally preconditions. tasks is read directly, so
        // it must not be null.
        RequestParams params = new RequestParams(5);
        params.put("homeId", huiId);
        params.put("name", sceneName);
        params.put("image", background);
        params.put("color", displayColor);
        // A null or empty conditions list makes the scene manual; one or more conditions make it
        // automatic.
        params.put("sceneType", (conditions == null || conditions.size() == 0) ? "manual" : "automatic");//自动化、手动
        // Each task becomes one JSON action. Its orderNum is its index in tasks, so the list order
        // is the order sent.
        BaseJSONArray actionArray = new BaseJSONArray();
        for (int i = 0; i < tasks.size(); i++) {
            SceneTask task = tasks.get(i);
            BaseJSONObject action = new BaseJSONObject();
            BaseJSONObject entity = new BaseJSONObject();
            // actionId is sent only when the task already has an id, so tasks added during an
            // update carry none.
            if (!TextUtils.isEmpty(task.getId())) {
                action.put("actionId", task.getId());
            }
            action.put("actionExecutor", task.getActionExecutor());
            // The executor string chooses entityType: dpIssue gives 3, the three rule executors
            // give 4, appPushTrigger gives 5 and delay gives 2. Any other executor gets no
            // entityType and an empty entity.
            switch (task.getActionExecutor()) {
                case "dpIssue":
                    action.put("entityType", 3);
                    action.put("entityName", task.getEntityName());
                    action.put("entityId", task.getEntityId());
                    // Each executorProperty entry is copied into entity, with Booleans turned into
                    // 1 or 0. For example, {switch: true} becomes {switch: 1}.
                    Map<String, Object> map = task.getExecutorProperty();
                    Iterator iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        String k = (String) iterator.next();
                        Object val = map.get(k);
                        if (val instanceof Boolean) {
                            val = ((Boolean) val) ? 1 : 0;
                        }
                        entity.put(k, val);
                    }
                    break;
                case "ruleTrigger":
                case "ruleEnable":
                case "ruleDisable":
                    // Rule executors only name the target rule by entityId and entityName and
                    // leave entity empty.
                    action.put("entityType", 4);
                    action.put("entityName", task.getEntityName());
                    action.put("entityId", task.getEntityId());
                    break;
                case "appPushTrigger":
                    action.put("entityType", 5);
                    break;
                case "delay":
                    action.put("entityType", 2);
                    action.put("entityName",task.getEntityName());
                    // The minutes property holds total minutes as a string and is split into hours
                    // and leftover minutes, while seconds is reduced modulo 60. For example,
                    // minutes "135" and seconds "75" give hours 2, minutes 15 and seconds 15. A
                    // missing or non-numeric value makes parseInt throw NumberFormatException.
                    Map<String, Object> delay = task.getExecutorProperty();
                    int m = Integer.parseInt((String) delay.get("minutes"))/60;
                    int s = Integer.parseInt((String) delay.get("minutes"))%60;
                    int ms = Integer.parseInt((String) delay.get("seconds")) % 60;
                    entity.put("hours", m);
                    entity.put("minutes", s);
                    entity.put("seconds", ms);
                    break;
            }
            // entity is always attached, even when empty, alongside the index-based orderNum.
            action.put("entity", entity);
            action.put("orderNum", i);
            actionArray.put(action);
        }
        // The whole action array is sent as one JSON string field, not as nested form fields.
        params.put("actionList", actionArray.toString());
        // matchType, conditions and preconditions are sent only for automatic scenes. A manual
        // scene ignores matchType and preCondition.
        if (conditions != null && conditions.size() > 0) {
            params.put("matchType", String.valueOf(matchType));
            BaseJSONArray conditionArray = new BaseJSONArray();
            for (int i = 0; i < conditions.size(); i++) {
                SceneCondition scene = conditions.get(i);
                BaseJSONObject condition = new BaseJSONObject();
                BaseJSONObject entity = new BaseJSONObject();
                // As with actions, conditionId appears only for conditions that already have an
                // id.
                if (!TextUtils.isEmpty(scene.getId())) {
                    condition.put("conditionId", scene.getId());
                }
                // A condition whose entityId is "timer" is a schedule with entityType 1. The first
                // element of its expr list must be a HashMap that supplies timeZoneId, loops, time
                // and date; any other shape throws ClassCastException.
                if ("timer".equals(scene.getEntityId())) {
                    condition.put("entityType", 1);
                    condition.put("entityId", "timer");
                    condition.put("entityName", scene.getEntityName());

                    HashMap map = (HashMap) ((List) scene.getExpr()).get(0);
                    entity.put("timeZoneId", map.get("timeZoneId"));
                    entity.put("loops", map.get("loops"));
                    entity.put("time", map.get("time"));
                    entity.put("date", map.get("date"));
                    condition.put("entity", entity);
                } else {
                    // Any other condition is a device condition with entityType 3. The first expr
                    // element must be a list whose index 1 is the operator and index 2 the value,
                    // which is stored under getEntitySubIds. For example, expr [[a, "==", true]]
                    // with sub id "1" gives entity {"1": 1, "operator": "=="}.
                    condition.put("entityType", 3);
                    condition.put("entityId", scene.getEntityId());
                    condition.put("entityName", scene.getEntityName());

                    List list = (List) ((List) scene.getExpr()).get(0);
                    Object value = list.get(2);
                    if (value instanceof Boolean) {
                        value = ((Boolean) value) ? 1 : 0;
                    }
                    entity.put(scene.getEntitySubIds(), value);
                    entity.put("operator", list.get(1));
                    condition.put("entity", entity);
                }
                condition.put("orderNum", i);
                conditionArray.put(condition);
            }
            params.put("conditionList", conditionArray.toString());

            // Every precondition is serialized, but only the first is sent, as a single JSON
            // object string rather than an array. A null or empty list sends no preconditions key.
            if (preCondition != null) {
                BaseJSONArray preconditionArray = new BaseJSONArray();
                for (int i = 0; i < preCondition.size(); i++) {
                    PreConditionExpr preConditionExpr = preCondition.get(i).getExpr();
                    BaseJSONObject precondition = new BaseJSONObject();
                    precondition.put("start", preConditionExpr.getStart());
                    precondition.put("end", preConditionExpr.getEnd());
                    precondition.put("loops", preConditionExpr.getLoops());
                    precondition.put("timezoneId", preConditionExpr.getTimeZoneId());
                    precondition.put("timeInterval", preConditionExpr.getTimeInterval());
                    preconditionArray.put(precondition);
                }
                if (preconditionArray.length() > 0) {//只发送第一个
                    params.put("preconditions", preconditionArray.opt(0).toString());
                }
            }
        }
        return params;
    }

    //创建场景
    public void createScene(String huiId, String sceneName, boolean sticky, String background, String displayColor,
                            String coverIcon, List<SceneCondition> conditions, List<SceneTask> tasks,
                            List<PreCondition> preCondition, int matchType, IFenrofenResultCallback<SceneBean> callback) {
        // Every created scene is sent with enable true.
        RequestParams params = getSceneRequestParams(huiId, sceneName, sticky, background, displayColor, coverIcon, conditions, tasks, preCondition, matchType);
        params.put("enable", String.valueOf(true));
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_CREATE_SCENE)
                .headers(SdkUtils.getOKHttpHeader(API_CREATE_SCENE));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->createScene:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // On success the bean is built locally from the request arguments plus the
                        // sceneId in result. A missing sceneId becomes an empty string.
                        callback.onSuccess(SceneBean.createSceneBean(sceneName, data.getJsonResult().optBaseJSONObject("result").optString("sceneId",""), sticky,
                                background, displayColor, coverIcon, conditions, tasks, preCondition, matchType));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //更新场景
    public void modifyScene(String huiId, SceneBean scene, IFenrofenResultCallback<SceneBean> callback) {
        // Reuses the create body from the bean's fields and adds sceneId so the server knows which
        // scene to replace.
        RequestParams params = getSceneRequestParams(huiId, scene.getName(), scene.isStickyOnTop(), scene.getBackground(), scene.getDisplayColor(),
                scene.getCoverIcon(), scene.getConditions(), scene.getActions(), scene.getPreConditions(), scene.getMatchType());
        params.put("sceneId", scene.getId());
        // enable is sent only for automatic scenes and carries the bean's current enabled state;
        // manual updates omit it.
        if (scene.getConditions() != null && scene.getConditions().size() > 0) {
            params.put("enable", String.valueOf(scene.isEnabled()));
        }
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_UPDATE_SCENE)
                .headers(SdkUtils.getOKHttpHeader(API_UPDATE_SCENE));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->updateScene:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Success hands back the same bean the caller passed in, not one parsed
                        // from the response.
                        callback.onSuccess(scene);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //启用停用自动化场景
    public void enableScene(String huiId, String sceneId, boolean isOpen, IResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("homeId", huiId);
        params.put("sceneId", sceneId);
        // isOpen goes out as the string "true" or "false".
        params.put("enable", String.valueOf(isOpen));
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_ENABLE_AUTOMATIC_SCENE)
                .headers(SdkUtils.getOKHttpHeader(API_ENABLE_AUTOMATIC_SCENE));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->enableScene:" + isOpen + " " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //触发手动场景
    public void executeScene(String huiId, String sceneId, IResultCallback callback) {
        // Only homeId and sceneId are sent, and success reports no data.
        RequestParams params = new RequestParams(5);
        params.put("homeId", huiId);
        params.put("sceneId", sceneId);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_TRIGGER_MANUAL_SCENE)
                .headers(SdkUtils.getOKHttpHeader(API_TRIGGER_MANUAL_SCENE));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->executeScene:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //删除场景
    public void deleteScene(String huiId, String sceneId, IResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("homeId", huiId);
        // The string concatenation turns a null sceneId into the text "null" instead of leaving
        // the key out.
        params.put("sceneId", sceneId + "");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_DELETE_SCENE)
                .headers(SdkUtils.getOKHttpHeader(API_DELETE_SCENE));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->deleteScene:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    //获取场景历史
    public void getSceneLogs(String huiId, int page, int size, IFenrofenResultCallback<SceneLogResBean> callback) {
        RequestParams params = new RequestParams(5);
        params.put("homeId", huiId);
        // page and size go out as decimal strings under pageNum and pageSize. The result object,
        // not an array, is parsed into SceneLogResBean.
        params.put("pageNum", page + "");
        params.put("pageSize", size + "");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + API_GET_SCENE_LOG)
                .headers(SdkUtils.getOKHttpHeader(API_GET_SCENE_LOG));
        ((PostRequest) postRequest.params(params.getSignatureParams()).tag(TAG)).execute(
                new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getSceneLog:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getSceneLogResBean(data.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }
}
