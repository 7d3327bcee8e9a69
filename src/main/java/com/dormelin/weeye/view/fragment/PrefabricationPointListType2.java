/*
 * Captures the generic type List<PrefabricationPointBean> so Gson can parse preset point JSON into
 * typed beans.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PrefabricationPointListType2 extends TypeToken<List<PrefabricationPointBean>> {
    public PrefabricationPointListType2() {
    }
}
