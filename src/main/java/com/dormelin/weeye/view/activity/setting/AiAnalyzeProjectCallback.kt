/*
 * Gson type token that captures the generic AiAnalyzeProjectBean type for reflective parsing.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.google.gson.reflect.TypeToken

class AiAnalyzeProjectCallback: TypeToken<AiAnalyzeProjectBean>()
