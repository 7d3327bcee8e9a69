package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.BabyOverviewData;

import java.util.List;

import json.TypeHolder;

/**
 * Carries the generic list type for parsing a list of BabyOverviewData.
 */
class BabyOverviewListType extends TypeHolder<List<BabyOverviewData>> {
    public BabyOverviewListType() {
    }
}
