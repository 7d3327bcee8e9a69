package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.dormelin.weeye.view.activity.setting.ResponseCallback;

// Subclass that carries the List<CloudInfoBean> type argument.
class CloudInfoListTypeToken extends ResponseCallback<List<CloudInfoBean>> {

    public CloudInfoListTypeToken() {
    }
}
