/*
 * Contract that maps a clicked control item to a flow emitting a ClickResult.
 */
package com.fenrofen.base.view.recyclerview.control

import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import kotlinx.coroutines.flow.Flow

interface BasicControlClickDelegate {
    fun handleClick(item: BasicControlDataModel): Flow<ClickResult>
}
