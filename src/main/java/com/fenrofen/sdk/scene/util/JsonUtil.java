/*
 * Converts JSON from the scene server into beans. Gson reads the task dp lists and log pages,
 * JsonListParser reads device lists into cameras, and scene lists are passed through the app's
 * SceneResponseHandler as if they were a server response. When parsing fails, the result is an
 * empty list or null rather than an exception. The class keeps no state beyond one shared Gson
 * instance.
 */
package com.fenrofen.sdk.scene.util;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.scene.bean.SceneBean;
import com.fenrofen.sdk.scene.bean.SceneLogResBean;
import com.fenrofen.sdk.scene.bean.TaskListBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.device.JsonListParser;
import app.device.name.DateSeekTask;
import app.fenrofen.http.ResponseData;
import app.scene.SceneManager;
import app.scene.SceneResponseHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import maps.delegate.CallbackDispatcher;
import app.json.SafeJsonArray;

/** Turns the scene server's JSON into the scene beans, and its device lists into cameras. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * Wraps the array's text as ArrayList<type> for Gson. Null input, bad JSON or a null result
     * all give a new empty list, so callers never see null.
     */
    private static <T> List<T> list(JSONArray json, Class<T> type) {
        List<T> list = null;
        if (json != null) {
            try {
                list = GSON.fromJson(json.toString(), TypeToken.getParameterized(ArrayList.class, type).getType());
            } catch (JsonSyntaxException e) {
                list = null;
            }
        }
        return list != null ? list : new ArrayList<>();
    }

    private static List<CameraInfo> cameras(JSONArray json) {
        try {
            // A null array becomes an empty SafeJsonArray, so the parser always runs; a
            // JSONException gives an empty list.
            return JsonListParser.parseCameraInfoList2(json != null ? new SafeJsonArray(json.toString()) : new SafeJsonArray());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /**
     * The server's scene list (sceneId, enable, conditionList and actionList of entities), read as
     * the app's own scene list reads it: SceneResponseHandler, whose list goes to the continuation.
     */
    public static List<SceneBean> getSceneBeans(JSONArray json) {
        List<SceneBean> scenes = new ArrayList<>();
        if (json == null) {
            return scenes;
        }
        // Builds a response whose body is {"result": <array>} and whose resultCode is 1001, and
        // hands it to the handler as if it came from the server.
        ResponseData response = new ResponseData();
        response.resultCode = 1001;
        try {
            response.body = new JSONObject().put("result", json).toString();
        } catch (JSONException e) {
            return scenes;
        }
        // resumeWith adds the handler's result to scenes; the method returns scenes in whatever
        // state it is in when onResponse returns.
        Continuation<List<SceneBean>> read = new Continuation<List<SceneBean>>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                scenes.addAll((List<SceneBean>) result);
            }
        };
        new SceneResponseHandler(SceneManager.getInstance(), new CallbackDispatcher(new DateSeekTask(19, read, null), 18), 1)
                .onResponse(response);
        return scenes;
    }

    /** The devices that can be a condition of a scene. */
    public static List<CameraInfo> getConditionDevList(JSONArray json) {
        return cameras(json);
    }

    /** The devices that can be a task of a scene. */
    public static List<CameraInfo> getTaskDevList(JSONArray json) {
        return cameras(json);
    }

    public static List<TaskListBean> getTaskListBeans(JSONArray json) {
        return list(json, TaskListBean.class);
    }

    /**
     * Returns null for null input or for JSON that Gson cannot read, so callers must check the
     * result before using datas.
     */
    public static SceneLogResBean getSceneLogResBean(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json.toString(), SceneLogResBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
