/*
 * Gives Gson the List<String> type that CustomAiSaveCallback uses to parse stored names.
 */
package com.dormelin.weeye.view.activity.setting

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
