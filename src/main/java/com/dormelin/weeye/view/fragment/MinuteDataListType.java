package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.BabyMonitorData;

import java.util.List;

import json.TypeHolder;

/**
 * Carries the generic list type so the JSON parser can produce typed MinuteData elements.
 */
class MinuteDataListType extends TypeHolder<List<BabyMonitorData.MinuteData>> {
    public MinuteDataListType() {
    }
}
