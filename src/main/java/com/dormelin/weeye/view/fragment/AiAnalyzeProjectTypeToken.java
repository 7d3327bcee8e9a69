/*
 * Gson type token that captures AiAnalyzeProjectBean as a runtime type by subclassing TypeToken.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;

import com.google.gson.reflect.TypeToken;

class AiAnalyzeProjectTypeToken extends TypeToken<AiAnalyzeProjectBean> {
    public AiAnalyzeProjectTypeToken() {
    }
}
