package com.dormelin.weeye.view.activity.setting

import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean
import com.dormelin.weeye.view.activity.setting.ResponseCallback

/**
 * Typed response wrapper that binds the generic callback to AiAnalyzeProjectBean.
 */
class AiAnalyyzeProjectType : ResponseCallback<AiAnalyzeProjectBean>()
