package com.dormelin.weeye.view.fragment

import com.google.gson.reflect.TypeToken
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean

/**
 * Type token for parsing the pet AI project bean (packageAiType decides
 * whether the "eat" filter is shown).
 */
class AiAnalyzeProjectTypeToken2 : TypeToken<AiAnalyzeProjectBean>()
