package com.dormelin.weeye.view.activity.setting

/**
 * The result text of a tag-discover request; AllowDiscoverActivity passes one to
 * closeTagDiscover and openTagDiscover.
 */
interface OnSuccess {
    fun result(result: String?)
}
