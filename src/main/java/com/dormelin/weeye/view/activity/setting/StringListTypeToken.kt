package com.dormelin.weeye.view.activity.setting

import com.google.gson.reflect.TypeToken as JsonTypeToken

/**
 * Subclassed so the full List<String> type survives erasure for deserialization.
 */
class StringListTypeToken : JsonTypeToken<List<String>>()
