/*
 * Gives the parse in AiAnalyzeCallback the Gson type token for AiAnalyzeProjectBean.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.google.gson.reflect.TypeToken

class AiAnalyzeProjectResponse : TypeToken<AiAnalyzeProjectBean>()
