package com.dormelin.weeye.view.fragment

import app.reflect.TypeToken
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean

/**
 * Type token for parsing the pet AI project bean (packageAiType decides
 * whether the "eat" filter is shown).
 */
class AiAnalyzeProjectTypeToken2 : TypeToken<AiAnalyzeProjectBean>()
