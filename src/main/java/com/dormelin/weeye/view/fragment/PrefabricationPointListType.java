/*
 * Captures the generic type List of PrefabricationPointBean so that Gson can deserialize a JSON
 * array into it.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PrefabricationPointListType extends TypeToken<List<PrefabricationPointBean>> {
    public PrefabricationPointListType() {}
}
