/*
 * Converts BrideRel lists to multi-select wrappers and back by mapping in order; both helpers
 * return null when given null.
 */
package com.fenrofen.device.receptacle.entity

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean

class BrideRelWithMultiSelect : BaseMultiSelectBean<BrideRel> {
    constructor(data: BrideRel, isSelected: Boolean) : super(data, isSelected)
    constructor(data: BrideRel) : super(data)

    companion object {
        fun translate(timers: ArrayList<BrideRel>?) =
            timers?.map { BrideRelWithMultiSelect(it) }

        fun toData(items: List<BrideRelWithMultiSelect>?) = items?.map { it.data }
    }
}
