package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.List;

import typeinfo.TypeHolder;

/**
 * Same list type capture as the first holder, used by the second path of the reset callback.
 */
class PrefabricationListTokenSecond extends TypeHolder<List<PrefabricationPointBean>> {
    public PrefabricationListTokenSecond() {
    }
}
