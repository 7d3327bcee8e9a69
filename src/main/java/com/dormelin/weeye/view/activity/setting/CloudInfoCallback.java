package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.dormelin.weeye.view.activity.setting.ResponseCallback;

/**
 * Typed callback for a list of cloud info items; it adds nothing to ResponseCallback.
 */
class CloudInfoCallback extends ResponseCallback<List<CloudInfoBean>> {
    public CloudInfoCallback() {}
}
