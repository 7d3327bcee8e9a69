/*
 * Gson type token for List<TimeZoneBean>, keeping the element type when a JSON array is read.
 */
package com.dormelin.weeye.view.activity.setting

import com.fenrofen.base.entity.app_bean.TimeZoneBean
import com.google.gson.reflect.TypeToken

class TimeZoneListTypeToken() :
    TypeToken<List<TimeZoneBean>>() {
}
