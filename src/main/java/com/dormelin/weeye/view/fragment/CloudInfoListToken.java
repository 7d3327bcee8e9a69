package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CloudInfoBean;

import java.util.List;

import token.GenericTypeHolder;

/**
 * Keeps the generic type List<CloudInfoBean> available at runtime.
 */
class CloudInfoListToken extends GenericTypeHolder<List<CloudInfoBean>> {
    public CloudInfoListToken() {
    }
}
