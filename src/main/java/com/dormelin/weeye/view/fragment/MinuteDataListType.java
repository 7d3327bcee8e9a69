/*
 * Subclassing TypeToken captures List<BabyMonitorData.MinuteData>, so the day-report callback can
 * parse the avgDataList JSON into typed minute records.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.BabyMonitorData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MinuteDataListType extends TypeToken<List<BabyMonitorData.MinuteData>> {
    public MinuteDataListType() {
    }
}
