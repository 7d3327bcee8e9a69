/*
 * Gives Gson the generic type token for AiAnalyyzeInfoBean.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.base.entity.app_bean.AiAnalyyzeInfoBean
import com.google.gson.reflect.TypeToken

class AiAnalyzeInfoResponse : TypeToken<AiAnalyyzeInfoBean>()
