package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Typed callback for a list of cloud info items; it adds nothing to ResponseCallback.
 */
class CloudInfoCallback extends TypeToken<List<CloudInfoBean>> {
    public CloudInfoCallback() {}
}
