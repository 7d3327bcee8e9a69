/*
 * Subclassing TypeToken captures the full generic type List<BabyOverviewData>, so Gson can turn a
 * JSON array into typed objects.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.BabyOverviewData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class BabyOverviewListType extends TypeToken<List<BabyOverviewData>> {
    public BabyOverviewListType() {
    }
}
