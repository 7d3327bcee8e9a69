package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean;

import typing.TypeHolder;

/**
 * Subclassing keeps the generic type AiAnalyzeProjectBean readable at runtime.
 */
class AiAnalyzeProjectTypeToken extends TypeHolder<AiAnalyzeProjectBean> {
    public AiAnalyzeProjectTypeToken() {
    }
}
