/*
 * Shows pet breeds as one flat RecyclerView list in which each BreedGroup contributes a letter
 * header followed by its breeds. getItemViewType and onBindViewHolder both map a position by
 * walking the groups with the same counter, so their order must stay in step with getItemCount.
 * For example, group A with 2 breeds and group B with 1 give 5 rows: 0 is header A, 1–2 are A's
 * breeds, 3 is header B and 4 is B's breed. Each lookup is linear in the number of rows.
 */
package com.dormelin.weeye.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cloud.callback.MultiCallbackHandler
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeClickHandler
import com.fenrofen.base.entity.app_bean.BreedGroup
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity
import com.bumptech.glide.request.RequestOptions

class PetBreedAdapter constructor(val activity: PetAddBreedActivity, val breeds: List<BreedGroup>, val listener: MultiCallbackHandler?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val wordViewType = 1
    val breedViewType = 2
    override fun getItemCount(): Int {
        if (breeds.size == 0) {
            return 0
        }
        // The count is one row per group header plus one per breed.
        var count = breeds.size
        for (breedGroup in breeds) {
           count += breedGroup.breeds.size
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        var count = -1
        for ( breedGroup in breeds) {
           count++
            if(position == count) {
                return wordViewType
            }
            for (breed in breedGroup.breeds) {
                count++
                if(position == count) {
                    return breedViewType
                }
            }
        }
        // Positions past the walk fall back to the default type, which onCreateViewHolder builds
        // as a breed row.
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var count = -1
        for(breedGroup in breeds) {
            count++
            if(position == count) {
                // The holder cast relies on getItemViewType having returned wordViewType for this
                // position.
                val wordHolder = holder as OrderViewHolder
                wordHolder.orderLabel.text = breedGroup.firstLetter
            }
            for(breed in breedGroup.breeds) {
                count++
                if(position == count) {
                    val breedHolder = holder as ImageViewHolder
                    // If a breed has no avatar, the image is cleared, so a recycled holder does not
                    // keep showing the previous image.
                    val avatar = breed.petBreed?.avatar
                    breedHolder.imageView?.let { ivAvatar ->
                        if (avatar != null) {
                            Glide.with(ivAvatar).load(avatar)
                                .apply(RequestOptions()).into(ivAvatar)
                        } else {
                            Glide.with(ivAvatar).clear(ivAvatar)
                            ivAvatar.setImageDrawable(null)
                        }
                    }
                    breed.breedName?.let {
                        breedHolder.titleText.text = it
                    }
                    // ChimeClickHandler receives 23, the tapped breed and this adapter.
                    breedHolder.itemView.setOnClickListener(
                        ChimeClickHandler(
                            23, breed,
                            this
                        )
                    )

                }
            }
        }

    }

    /**
     * Any type other than wordViewType gets the breed layout. Each holder's views are looked up
     * once here and reused on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == wordViewType) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.layout_word_pet, parent, false)
            val holder = OrderViewHolder(view)
            holder.orderLabel = view.findViewById(R.id.tv_word)
            return holder
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.item_pet_breed, parent, false)
        val holder = ImageViewHolder(view)
        holder.imageView = view.findViewById(R.id.iv_avatar)
        holder.titleText = view.findViewById(R.id.tv_name)
        return holder
    }

}
