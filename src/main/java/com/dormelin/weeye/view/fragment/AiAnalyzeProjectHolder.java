/*
 * Captures AiAnalyzeProjectBean as a Gson TypeToken whose type Gson can deserialize into.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;

import com.google.gson.reflect.TypeToken;

class AiAnalyzeProjectHolder extends TypeToken<AiAnalyzeProjectBean> {
    public AiAnalyzeProjectHolder() {
    }
}
