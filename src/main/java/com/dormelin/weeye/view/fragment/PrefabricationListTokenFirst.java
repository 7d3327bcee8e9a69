/*
 * Gson type token for List<PrefabricationPointBean>, used when type 0 parses the preset list.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class PrefabricationListTokenFirst extends TypeToken<List<PrefabricationPointBean>> {
    public PrefabricationListTokenFirst() {
    }
}
