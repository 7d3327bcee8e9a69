package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean;

import typeref.TypeToken;

/**
 * Empty subclass so the generic type AiAnalyzeProjectBean is kept for TypeToken.
 */
class AiAnalyzeProjectHolder extends TypeToken<AiAnalyzeProjectBean> {
    public AiAnalyzeProjectHolder() {
    }
}
