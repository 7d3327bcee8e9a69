/*
 * Gson TypeToken subclass that keeps List<CloudInfoBean> available as a runtime type for JSON
 * deserialization.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CloudInfoListToken extends TypeToken<List<CloudInfoBean>> {
    public CloudInfoListToken() {
    }
}
