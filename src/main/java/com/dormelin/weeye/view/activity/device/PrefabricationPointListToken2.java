/*
 * A second TypeToken capturing the same List<PrefabricationPointBean> type, identical in behaviour
 * to PrefabricationPointListToken.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/** TypeToken for a list of PrefabricationPointBean. */
class PrefabricationPointListToken2 extends TypeToken<List<PrefabricationPointBean>> {
    public PrefabricationPointListToken2() {}
}
