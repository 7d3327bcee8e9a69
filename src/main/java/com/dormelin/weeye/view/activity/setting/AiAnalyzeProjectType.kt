/*
 * Gson type token that names AiAnalyzeProjectBean for generic parsing.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.google.gson.reflect.TypeToken

class AiAnalyyzeProjectType : TypeToken<AiAnalyzeProjectBean>()
