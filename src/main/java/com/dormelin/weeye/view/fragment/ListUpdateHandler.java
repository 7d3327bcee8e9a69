/*
 * Keys per-device results by device ID in apply and, in accept, posts a finished update to the
 * DeviceHomeViewModel LiveData chosen by caseIndex.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.entity.app_bean.ListUpdateData;
import com.fenrofen.base.entity.app_bean.ListUpdateData2;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.function.Transformer;
import app.util.function.ValueConsumer;

public final class ListUpdateHandler implements Transformer, ValueConsumer {

    public final int caseIndex;
    public final DeviceHomeViewModel viewModel;

    public ListUpdateHandler(DeviceHomeViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object data) {
        // Element i pairs with mpfDevices entry i, so the array needs at least that many elements;
        // devices [A, B] with results [x, y] give {A: x, B: y}.
        Object[] objArr = (Object[]) data;
        ArrayList arrayList = this.viewModel.mpfDevices;
        HashMap hashMap = new HashMap();
        for (int i = 0; i < arrayList.size(); i++) {
            hashMap.put(((CameraInfo) arrayList.get(i)).getDeviceID(), (List) objArr[i]);
        }
        return hashMap;
    }

    @Override
    public void accept(Object data) {
        // Only case 1 posts a ListUpdateData2 to statusData. Every other index posts a
        // ListUpdateData to loadingData, and data of the wrong type fails the cast.
        switch (this.caseIndex) {
            case 1:
                ListUpdateData2 listUpdateData2 = (ListUpdateData2) data;
                this.viewModel.statusData.postValue(listUpdateData2);
                return;
            default:
                this.viewModel.loadingData.postValue((ListUpdateData) data);
                return;
        }
    }
}
