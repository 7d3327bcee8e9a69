/*
 * Binds family members into rows that show the nickname, a role label, account text and a
 * circle-cropped avatar loaded by Glide. Clicking a row sends a ClickDispatcher built with code 9
 * and the member.
 */
package app.ui.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nvr.settings.ClickDispatcher
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.sdk.bean.FamilyMember
import options.ImageOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class FamilySettingsAdapter(val activity: FamilySettingsActivity) :
    RecyclerView.Adapter<MemberViewHolder>() {
    var members: MutableList<FamilyMember> = ArrayList()

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val mfmb = members[position]
        val memberAccountView = holder.memberAccountView
        holder.memberNameView.text = mfmb.nickName
        val memberDesView = holder.memberDesView
        // An isMaster of 1 selects the owner label; any other value, 0 included, gives the member
        // label.
        memberDesView.text =
            if (mfmb.isMaster == 1)
                activity.getString(R.string.device_family_owner) else activity.getString(R.string.device_family_member)

        // A joinStatus of 2 puts the waiting-to-join text in the account field and hides the role
        // label. Every other status shows the account and the label. Both branches set visibility
        // so that recycled rows stay correct.
        val isMember = mfmb.joinStatus == 2
        if (isMember) {
            memberAccountView.text = activity.getString(R.string.device_family_member_waiting_join)
            memberDesView.visibility = View.GONE
        } else {
            memberAccountView.text = mfmb.userAccount
            memberDesView.visibility = View.VISIBLE
        }
        // If the image URL fails to load, Glide shows the personalhead image instead.
        Glide.with(activity as Context).load(mfmb.imageUrl).error(R.mipmap.personalhead)
            .apply(ImageOptions.withTransformation(CircleCrop()))
            .into(holder.avatarView)
        holder.itemView.setOnClickListener(ClickDispatcher(9, mfmb, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member, parent, false)
        return MemberViewHolder(view)
    }
}
