package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.google.gson.reflect.TypeToken as ResponseCallback

/**
 * Typed response marker that lets the JSON parser produce an AiAnalyzeProjectBean.
 */
class AiAnalyzeProjectResponse : ResponseCallback<AiAnalyzeProjectBean>()
