/*
 * Handles results of patrol schedule operations for RegularlyPatrolActivity. A stream value clears
 * the time list, hides the empty view, reloads and enters edit mode. A device parameters result
 * dismisses loading and rebuilds the list, sorted, from the device's patrol time JSON. An error
 * either shows a fixed toast message in mode 1 or only dismisses loading.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;
import android.view.View;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.PatrolAdapter;

import java.util.ArrayList;
import java.util.Collections;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.ResultCallback;
import app.comparators.PresetComparator;
import app.json.SafeJsonArray;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.device.JsonListParser;

/**
 * One class serves several callback roles; mode only changes how onError2 responds.
 */
public final class RegularlyPatrolCallback implements Observer<Object>, ResultCallback, DeviceParamsCallback {
    
    public final int mode;
    public final RegularlyPatrolActivity activity;
    
    public RegularlyPatrolCallback(RegularlyPatrolActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onSubscribe(Disposable d) {
    }
    
    @Override
    public void onSuccess() {
    }
    
    @Override
    public void onError(Throwable e) {
    }
    
    @Override
    public void onComplete() {
        throw null;
    }
    
    @Override
    public void onNext(Object value) {
        // The emitted value must be a String or the cast throws; the list itself is refilled by
        // loadData.
        String result = (String) value;
        final RegularlyPatrolActivity act = activity;
        act.timeAdapter.items.clear();
        act.emptyView.setVisibility(View.GONE);
        act.loadData();
        act.editMode = true;
    }
    
    @Override
    public void onError2(int errorCode, String errorMessage) {
        switch (mode) {
            case 1:
                // Mode 1 shows the toast but leaves the loading state as it is.
                activity.showToastMessage("\u4fdd\u5b58\u5931\u8d25\uff01");
                return;
            default:
                activity.dismissLoading();
                return;
        }
    }
    
    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        final RegularlyPatrolActivity act = activity;
        // Loading is dismissed before the null check, so a null result still ends the loading
        // state but leaves the list unchanged.
        act.dismissLoading();
        if (deviceParams != null) {
            try {
                // 安全处理 patrolTimes 字段
                ArrayList patrolBeans = new ArrayList<>();
                
                // 先检查 patrolTimes 字段是否有效
                if (!TextUtils.isEmpty(deviceParams.getPatrolTimeList())) {
                    // The text is parsed into beans ordered by a PresetComparator built with 10;
                    // when the text is empty, patrolBeans stays a new empty list, which clears the
                    // shown list.
                    SafeJsonArray jsonArray = new SafeJsonArray(deviceParams.getPatrolTimeList(), 0);
                    patrolBeans = JsonListParser.parsePatrolBeans(jsonArray);
                    Collections.sort(patrolBeans, new PresetComparator(10));
                }
                
                // 更新适配器数据
                PatrolAdapter adapter = act.timeAdapter;
                ArrayList timeList = adapter.items;
                // Items are swapped only when the adapter already holds a list; if it is null the
                // parsed beans are dropped, but the adapter is still refreshed and the header
                // updated.
                if (timeList != null) {
                    timeList.clear();
                    adapter.items = patrolBeans;
                }
                act.timeAdapter.notifyDataSetChanged();
                
                act.updateHeader();
                
            } catch (Exception e) {
                // 记录日志
                e.printStackTrace();
            }
        }
    }
}
