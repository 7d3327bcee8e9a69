/*
 * Gson type token capturing AiAnalyzeProjectBean for generic deserialization.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.google.gson.reflect.TypeToken

class AiAnalyzeProjectTypeToken : TypeToken<AiAnalyzeProjectBean>() {}
