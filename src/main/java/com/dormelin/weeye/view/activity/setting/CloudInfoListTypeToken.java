package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

// Subclass that carries the List<CloudInfoBean> type argument.
class CloudInfoListTypeToken extends TypeToken<List<CloudInfoBean>> {

    public CloudInfoListTypeToken() {
    }
}
