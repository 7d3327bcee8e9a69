package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.google.gson.reflect.TypeToken as ResponseCallback

/**
 * Response callback typed for AiAnalyzeProjectBean results.
 */
class AiAnalyzeProjectCallback: ResponseCallback<AiAnalyzeProjectBean>()
