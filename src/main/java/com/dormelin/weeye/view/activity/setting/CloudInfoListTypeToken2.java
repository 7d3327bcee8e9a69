package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Type token for parsing a List<CloudInfoBean>.
 */
class CloudInfoListTypeToken2 extends TypeToken<List<CloudInfoBean>> {
    /**
     * No-arg subclass whose generic supertype carries the List<CloudInfoBean> element type.
     */
    public CloudInfoListTypeToken2() {}
}
