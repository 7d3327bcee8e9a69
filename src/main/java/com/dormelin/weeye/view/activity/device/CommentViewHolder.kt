package com.dormelin.weeye.view.activity.device

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

/**
 * Holds the two text views of one item_comment row: the author's name and the comment text.
 */
class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val userNameView: TextView = view.findViewById(R.id.tv_username)
    val contentView: TextView = view.findViewById(R.id.tv_content)
}
