/*
 * Lists family members, showing each member's nickname, account or pending-invite text, role label
 * and a circle-cropped avatar loaded with Glide. A member whose joinStatus is 2 shows the
 * waiting-to-join string in place of the account, and the role label is hidden. Tapping a row puts
 * that FamilyMember into a Bundle under the key "member" and starts MemberInfoActivity. All data
 * comes from itemList at bind time, and the adapter never notifies RecyclerView on its own.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fenrofen.family.R
import com.fenrofen.family.activity.MemberInfoActivity
import com.fenrofen.sdk.bean.FamilyMember

class MemberAdapter(val context: Context) :
    RecyclerView.Adapter<MemberAdapter.MemberHolder>() {

    var itemList: List<FamilyMember> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_member, parent, false)
        return MemberHolder(itemView)
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = itemList[position]
        holder.tvMemberName.text = member.nickName
        // Views are recycled, so both branches set the account text and the visibility; otherwise
        // a reused row could keep the state of an earlier member.
        if (member.joinStatus == 2) {
            holder.tvMemberAccount.text = context.getString(R.string.device_family_member_waiting_join)
            holder.tvMemberDes.visibility = View.GONE
        } else {
            holder.tvMemberAccount.text = member.userAccount
            holder.tvMemberDes.visibility = View.VISIBLE
        }
        // This is set even when the label is hidden. isMaster 1 shows the owner string, and any
        // other value, 0 included, shows the member string.
        holder.tvMemberDes.text =
            if (member.isMaster == 1) context.getString(R.string.device_family_owner) else context.getString(R.string.device_family_member)
        // The load runs on every bind. If imageUrl fails to load, the personalhead image is shown
        // instead, and the same circle crop applies to both.
        Glide.with(context)
            .load(member.imageUrl)
            .error(R.mipmap.personalhead)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(holder.ivAvatar)

        holder.itemView.setOnClickListener {
            val intent = Intent(it.context, MemberInfoActivity::class.java).apply {
                val bundle = Bundle()
                // putSerializable needs FamilyMember to be Serializable. MemberInfoActivity has to
                // read the extra back with the same "member" key.
                bundle.putSerializable("member", member)
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class MemberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)!! // 头像
        val tvMemberName: TextView = itemView.findViewById(R.id.tvMemberName)!! // 名字
        val tvMemberAccount: TextView = itemView.findViewById(R.id.tvMemberAccount)!! // 账号
        val tvMemberDes: TextView = itemView.findViewById(R.id.tvMemberDes)!! // 说明
    }
}
