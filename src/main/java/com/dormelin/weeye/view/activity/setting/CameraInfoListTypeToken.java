package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

import reflection.TypeTokenBase;

/**
 * Captures the generic type List<CameraInfo> so it survives erasure and can be used for
 * deserialisation.
 */
class CameraInfoListTypeToken extends TypeTokenBase<List<CameraInfo>> {
    public CameraInfoListTypeToken() {
    }
}
