/*
 * Immutable pair of a user name and the text they posted, with data class equality and copy.
 */
package com.dormelin.weeye.view.activity.device

data class Comment(
    val userName: String,  // 用户名
    val content: String    // 评论内容
)
