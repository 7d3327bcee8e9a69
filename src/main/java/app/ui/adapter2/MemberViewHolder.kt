/*
 * Holds one member row's avatar, name, account and description views, each looked up once when the
 * holder is built.
 */
package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class MemberViewHolder(view: View):RecyclerView.ViewHolder(view) {
    /**
     * If any of these ids is missing from the layout, construction throws.
     */
    val avatarView:ImageView = view.findViewById<ImageView>(R.id.ivAvatar)!!
    val memberNameView:TextView = view.findViewById<TextView>(R.id.tvMemberName)!!
    val memberAccountView:TextView = view.findViewById<TextView>(R.id.tvMemberAccount)!!
    val memberDesView:TextView = view.findViewById<TextView>(R.id.tvMemberDes)!!
}
