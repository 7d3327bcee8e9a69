package com.dormelin.weeye.view.activity.setting

import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean
import reflect.TypeTokenBase

/**
 * Carries the full generic type so JSON can be parsed into this bean type.
 */
class AiAnalyzeProjectTypeToken : TypeTokenBase<AiAnalyzeProjectBean>() {}
