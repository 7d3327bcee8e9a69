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
import app.json.SafeJsonArray;

/** Turns the scene server's JSON into the scene beans (Gson), and its device lists into cameras. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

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
            return JsonListParser.parseCameraInfoList2(json != null ? new SafeJsonArray(json.toString()) : new SafeJsonArray());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public static List<SceneBean> getSceneBeans(JSONArray json) {
        return list(json, SceneBean.class);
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
