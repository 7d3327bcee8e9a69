package com.dormelin.weeye.view.activity.setting

import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean
import com.dormelin.weeye.view.activity.setting.ResponseCallback

/**
 * Typed response marker that lets the JSON parser produce an AiAnalyzeProjectBean.
 */
class AiAnalyzeProjectResponse : ResponseCallback<AiAnalyzeProjectBean>()
