/*
 * Captures the generic type List<PrefabricationPointBean> in a Gson TypeToken subclass, so JSON
 * can be read back as a typed list despite erasure.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PresetPointListToken extends TypeToken<List<PrefabricationPointBean>> {
    public PresetPointListToken() {
    }
}
