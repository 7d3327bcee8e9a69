package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.dormelin.weeye.view.activity.setting.ResponseCallback

/**
 * Response callback typed for AiAnalyzeProjectBean results.
 */
class AiAnalyzeProjectCallback: ResponseCallback<AiAnalyzeProjectBean>()
