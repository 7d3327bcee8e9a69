/*
 * Binds pet breed rows: each BreedInfo item's petBreed supplies an avatar, which Glide loads into
 * the row, and a name, which is set as text. A null item, breed, avatar or name skips only that
 * part.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BreedInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder

class SearchBreedAdapter(mContext: Context?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_pet_breed) {
    /**
     * 宠物品种查询适配器
     *
     * @constructor 创建 [SearchBreedAdapter] 实例
     *
     */
    init {
        this.mContext = mContext
    }

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        // Both casts throw for a non-null value of another type, so rows must be created as
        // BreedViewHolder and items must be BreedInfo.
        val viewHolder = holder as BreedViewHolder?
        val breedInfo = item as BreedInfo?
        val resource = breedInfo?.petBreed?.getAvatar()
        // With no avatar, the row keeps whatever image its recycled view last showed.
        if (resource != null) {
            val view = viewHolder?.avatarImage
            if (view != null) {
                val glide = Glide.with(view)
                glide.load(resource).into(view)
            }
        }
        val name = breedInfo?.petBreed?.getName()
        if (name != null) {
            viewHolder?.nameText?.text = name
        }
    }

    /**
     * 宠物品种视图持有者
     *
     * @constructor 创建 [BreedViewHolder] 实例
     *
     */
    class BreedViewHolder(view: View) : BaseViewHolder(view) {
        val avatarImage: ImageView = view.findViewById(R.id.iv_avatar)!!
        val nameText: TextView = view.findViewById(R.id.tv_name)!!
    }
}
