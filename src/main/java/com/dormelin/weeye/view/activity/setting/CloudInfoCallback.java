package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Type token that keeps List<CloudInfoBean> for Gson parsing.
 */
class CloudInfoCallback extends TypeToken<List<CloudInfoBean>> {
    public CloudInfoCallback() {}
}
