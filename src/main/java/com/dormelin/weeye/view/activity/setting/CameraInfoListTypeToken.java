/*
 * Captures the generic type List<CameraInfo> at runtime so Gson can deserialize a JSON array into
 * a typed list of camera records.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CameraInfoListTypeToken extends TypeToken<List<CameraInfo>> {
    public CameraInfoListTypeToken() {
    }
}
