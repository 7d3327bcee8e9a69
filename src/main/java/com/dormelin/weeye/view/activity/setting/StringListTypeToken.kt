package com.dormelin.weeye.view.activity.setting

import jsontoken.JsonTypeToken

/**
 * Subclassed so the full List<String> type survives erasure for deserialization.
 */
class StringListTypeToken : JsonTypeToken<List<String>>()
