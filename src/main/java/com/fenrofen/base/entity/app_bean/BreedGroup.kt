/*
 * Serializable list of breeds that share one initial, filled by BreedBean.addBreed.
 */
package com.fenrofen.base.entity.app_bean

import java.io.Serializable

class BreedGroup : Serializable {
    var firstLetter: String? = null
    var breeds: MutableList<BreedInfo> = ArrayList()
}
