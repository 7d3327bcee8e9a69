/*
 * Gson type token for List<PrefabricationPointBean>, used when the other callback type parses the
 * preset list.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PrefabricationListTokenSecond extends TypeToken<List<PrefabricationPointBean>> {
    public PrefabricationListTokenSecond() {
    }
}
