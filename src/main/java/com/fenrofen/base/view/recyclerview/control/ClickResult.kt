/*
 * Closed set of click outcomes; a Failure keeps the original item plus an error message.
 */
package com.fenrofen.base.view.recyclerview.control

import com.fenrofen.base.entity.app_bean.BasicControlDataModel

sealed class ClickResult {
    data class Success(val item: BasicControlDataModel) : ClickResult()
    data class Failure(val item: BasicControlDataModel, val error: String) : ClickResult()
}
