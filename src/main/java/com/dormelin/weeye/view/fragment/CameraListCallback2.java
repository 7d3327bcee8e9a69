/*
 * Subclassing Gson's TypeToken keeps the full List<CameraInfo> type at runtime, which Gson needs
 * to build a typed list of cameras.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CameraListCallback2 extends TypeToken<List<CameraInfo>> {
    public CameraListCallback2() {
    }
}
