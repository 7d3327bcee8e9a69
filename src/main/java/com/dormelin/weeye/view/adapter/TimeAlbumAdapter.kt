/*
 * Binds the rows of one pet's time album. Each row shows a month-day label and either a cached
 * local video preview or a status label. The cached path is looked up by a key built from petId
 * and the row's videoDay, so all rows for the same pet and day share one stored entry.
 * makingPosition marks the one row that shows the making state. It starts at -1, which matches no
 * row, and because it is only read during binding, changing it takes effect when rows are rebound.
 */
package com.dormelin.weeye.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.VlogListBean
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.device.PreferenceStore
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.text2.MiscUtils as KeyJoiner
import org.apache.commons.lang3.StringUtils
import app.util.DisplayUtils

class TimeAlbumAdapter : BaseListAdapter {

    val petId: String
    var makingPosition: Int

    /**
     * The list is expected to hold TimeTrajectoryDTO items, and makingPosition starts with no row
     * marked.
     */
    constructor(petId: String, items: ArrayList<Any>) : super(R.layout.item_pet_time_album, items) {
        makingPosition = -1
        this.petId = petId
    }

    /**
     * A null item binds nothing, so the row keeps whatever it showed before.
     */
    override fun bindItem(holder: SparseViewHolder?, item: Any?, position: Int) {
        val data = item as VlogListBean.TimeTrajectoryDTO?
        data?.let { timeTrajectoryDTO ->
            holder?.getView<TextView>(R.id.tv_time)?.let {
                // videoDay must have at least eight characters: characters 4-5 become the month
                // part and 6-7 the day part, so abcd0315 shows 03-15. A shorter string throws
                // StringIndexOutOfBoundsException.
                it.text = "${timeTrajectoryDTO.videoDay.substring(4, 6)}-${timeTrajectoryDTO.videoDay.substring(6, 8)}"
            }

            val h5 = timeTrajectoryDTO.url
            val videoDay = timeTrajectoryDTO.videoDay

            // An empty url gives no path. Otherwise the path stored under the joined key is used
            // only if it is non-empty and OooO00o_2.OooOo accepts it; in every other case it is
            // empty.
            val videoPath = if (TextUtils.isEmpty(h5)) ""  else {
                val cacheKey = KeyJoiner.concat3("PET_VLOG_VIDEO_PATH", petId, videoDay)
                val path = PreferenceStore.PasswordKeyHasher.getString(cacheKey)
                if (!TextUtils.isEmpty(path) && OooO00o_2.OooOo(path)) path
                else ""
            }

            // A usable path hides the status label and shows the path with 10 dp rounded corners.
            if (videoPath.isNotEmpty()) {
                holder?.getView<View>(R.id.tv_making)?.let {
                    it.visibility = View.GONE
                }
                val options = RequestOptions.bitmapTransform(RoundedCorners(DisplayUtils.dpToPx(context, 10f)))
                holder?.getView<ImageView>(R.id.iv_album)?.let {
                    Glide.with(context).load(videoPath).apply(options).into(it)
                }
            } else {
                holder?.getView<ImageView>(R.id.iv_album)?.let {
                    // Clearing cancels any pending load and removes the image, so a recycled row
                    // does not keep another day's preview while the label is shown.
                    Glide.with(context).clear(it)
                }
                holder?.getView<TextView>(R.id.tv_making)?.let {
                    it.visibility = View.VISIBLE
                    // Takes the segment after the first "__", so "abc__vn1__x" gives "vn1". A url
                    // without "__" has no index 1, and that access throws
                    // IndexOutOfBoundsException.
                    val url = timeTrajectoryDTO.url.split("__")[1]
                    when {
                        // Urls starting "vn" or "v2" show "making" only at makingPosition. At
                        // other rows the label is left blank. Every other
                        // prefix shows the encrypted state.
                        StringUtils.startsWith(url, "vn") || StringUtils.startsWith(url, "v2") -> {
                            if (position == makingPosition) {
                                it.text = it.context.getString(R.string.com_making)
                                it.setTextColor(
                                    it.resources.getColor(R.color.font_new_dark, null)
                                )
                                it.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    it.resources.getDrawable(R.drawable.ic_time_album_cat, null),
                                    null,
                                    null
                                )
                            } else {
                                // Clearing both the text and the drawable keeps a recycled row
                                // from still showing the making state of the row it was last bound
                                // to.
                                it.text = ""
                                it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            }
                        }
                        else -> {
                            it.text = it.context.getString(R.string.com_encrypted)
                            it.setTextColor(
                                it.resources.getColor(R.color.font_new_dark, null)
                            )
                            it.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                it.resources.getDrawable(R.drawable.ic_time_album_cat_crypt, null),
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
