/*
 * Handles the string result of a list request for TestTimeLapseActivity: a success parses the JSON
 * into an ArrayList of DebugBase and loads it into the activity's adapter, and a failure shows a
 * toast. Both paths stop the SwipeRefreshLayout spinner, and both do nothing once the activity is
 * destroyed.
 */
package com.dormelin.weeye.view.activity.debug;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback13.StringCallback;

public final class ActionHandler implements StringCallback {
    public final TestTimeLapseActivity activity;
    public final SwipeRefreshLayout refreshLayout;

    public ActionHandler(TestTimeLapseActivity activity2, SwipeRefreshLayout view) {
        this.activity = activity2;
        this.refreshLayout = view;
    }

    @Override
    public final void onName(String msg) {
        TestTimeLapseActivity activity2 = this.activity;
        if (!activity2.isDestroyed()) {
            Toast.makeText(activity2, "获取列表失败！！！" + msg, 1).show();
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onSuccess(String json) {
        TestTimeLapseActivity activity2 = this.activity;
        if (!activity2.isDestroyed()) {
            ArrayList<DebugBase> modes = null;
            try {
                modes = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, DebugBase.class).getType());
            } catch (Exception e) {
                // If parsing throws, modes stays null and that null is still passed to setNewData
                // after this toast.
                Toast.makeText(activity2, "json问题，解析报错：" + e.getMessage(), 0).show();
            }
            activity2.adapter.setNewData((List<DebugBase>) modes);
            this.refreshLayout.setRefreshing(false);
        }
    }
}
