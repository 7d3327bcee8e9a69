/*
 * Binds one list row for several kinds of item. The branch is picked by the viewType fixed when
 * the adapter is built, not by each item's class. Each branch casts the untyped item to one bean
 * type (baby, pet, photo path, time zone, device type, Wi-Fi entry or camera) and fills child
 * views fetched by id through the holder, mostly loading images with Glide. The layout passed to
 * the constructor must contain the ids that the chosen branch asks for, because several branches
 * use !! on the holder and dereference the views directly.
 */
package com.dormelin.weeye.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.entity.add_device.DeviceDetailType
import com.fenrofen.base.entity.app_bean.TimeZoneBean
import com.github.chrisbanes.photoview.PhotoView
import com.fenrofen.sdk.bean.BabyInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceWifiListBean
import com.fenrofen.sdk.bean.PetInfo
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.CommonUtils3
import app.util.DisplayUtils
import app.util.CommonUtils as StringChecks
import java.io.File

class MultiTypeAdapter : BaseListAdapter {
    /**
     * Fixed for the adapter's whole life, so every row is bound by the same branch of bindItem and
     * one adapter holds only one kind of item.
     */
    val viewType: Int

    /**
     * Photo-grid setup: it uses the pet case photo layout with branch 2, so list entries are
     * expected to be path strings.
     */
    constructor(list: ArrayList<Any>) : super(R.layout.item_pet_case_photo, list) {
        viewType = 2
    }

    /**
     * The caller supplies both the layout and the branch number. Values 0 to 7 pick a named
     * branch, and any other value falls to the camera branch.
     */
    constructor(resId: Int, viewType: Int, list: List<Any>) : super(resId, list) {
        this.viewType = viewType
    }

    /**
     * A mismatched item class makes the cast throw ClassCastException. Branches 0 to 3 skip a null
     * item, and branch 4 treats a null item like a pet with no id, avatar or name. Branches 5 and
     * later cast to non-null types or use !!, so a null item throws there.
     */
    override fun bindItem(holder: SparseViewHolder?, item: Any?, position: Int) {
        when(viewType) {
            0 -> {
                val babyInfo = item as BabyInfo?
                if (babyInfo != null) {
                    holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                        // Rounded corners of 10 dp, converted to pixels for this context, are
                        // shared by the default-avatar and remote-avatar loads below.
                        val options = RequestOptions.bitmapTransform(
                            RoundedCorners(DisplayUtils.dpToPx(context, 10f))
                        )
                        // With no avatar, gender 0 and gender 1 each pick a bundled default image.
                        // Any other gender loads nothing into the view.
                        if (babyInfo.avatar.isNullOrEmpty()) {
                            when (babyInfo.gender) {
                                0 -> {
                                    Glide.with(context)
                                        .load(R.drawable.ic_baby_avatar_mm)
                                        .apply(options)
                                        .into(it)
                                }
                                1 -> {
                                    Glide.with(context)
                                        .load(R.drawable.ic_baby_avatar_gg)
                                        .apply(options)
                                        .into(it)
                                }
                            }

                        } else {
                            Glide.with(context)
                                .load(babyInfo.avatar)
                                .apply(options)
                                .into(it)
                        }

                    }
                    holder?.getView<TextView>(R.id.tv_nickname)?.let {
                        it.text = babyInfo.nickName
                    }
                    holder?.getView<TextView>(R.id.tv_birthday)?.let {
                        // The fields are joined with hyphens exactly as they stand, so 2021, 3 and
                        // 7 give 2021-3-7, with no zero padding added here.
                        it.text = "${babyInfo.year}-${babyInfo.month}-${babyInfo.day}"
                    }
                    // Gender 0 shows the girl icon and gender 1 the boy icon. Other values leave
                    // the icon view untouched.
                    when (babyInfo.gender) {
                        0 -> {
                            holder?.getView<ImageView>(R.id.iv_gender)?.let {
                                it.setImageResource(R.drawable.ic_baby_girl)
                            }
                        }
                        1 -> {
                            holder?.getView<ImageView>(R.id.iv_gender)?.let {
                                it.setImageResource(R.drawable.ic_baby_boy)
                            }
                        }
                    }
                }
            }
            1 -> {
                val petInfo = item as PetInfo?
                if (petInfo != null) {
                    // With a null avatar nothing is loaded, and the view is cleared.
                    if (petInfo.avatar == null) {
                        holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                            // Clearing cancels any pending Glide request on this recycled view, so
                            // a late result for an earlier row cannot land here. The drawable is
                            // then reset as well.
                            Glide.with(context).clear(it)
                            it.setImageDrawable(null)
                        }
                    }
                    petInfo.avatar?.let { urlString ->
                        holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                            Glide.with(context)
                                .load(urlString)
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        RoundedCorners(DisplayUtils.dpToPx(context, 10f))
                                    )
                                )
                                .into(it)
                        }
                    }
                    holder?.getView<TextView>(R.id.tv_nickname)?.let {
                        it.text = petInfo.nickName
                    }
                    holder?.getView<TextView>(R.id.tv_birthday)?.let {
                        it.text = "${petInfo.year}-${petInfo.month}-${petInfo.day}"
                    }
                    holder?.getView<ImageView>(R.id.iv_gender)?.let {
                        // Unlike branch 0, only gender 1 gives the boy icon here. Every other
                        // value, unknown ones included, shows the girl icon.
                        val res = if (petInfo.gender == 1) {
                            R.drawable.ic_baby_boy
                        } else {
                            R.drawable.ic_baby_girl
                        }
                        it.setImageResource(res)
                    }
                }
            }
            2 -> {
                val path = item as String?
                holder?.getView<SimpleDraweeView>(R.id.iv_photo)?.let {
                    // A null or empty path in the last position is treated as the add tile and
                    // shows the add drawable.
                    if (path.isNullOrEmpty() && (position == items.size - 1)) {
                        Glide.with(context)
                            .load(R.drawable.ic_pet_case_add)
                            .into(it)
                        // Because let is inline, this returns from bindItem itself and not only
                        // from the let block, so nothing below runs for the add tile.
                        return
                    }
                    val file = File(path!!)
                    // A path that names an existing regular file is loaded as a File. Anything
                    // else, such as a URL, is passed to Glide as a string.
                    if (file.isFile) {
                        Glide.with(context)
                            .load(file)
                            .into(it)
                    } else {
                        Glide.with(context)
                            .load(path)
                            .into(it)
                    }
                }
            }
            3 -> {
                val path = item as String?
                path?.let {
                    holder?.getView<PhotoView>(R.id.photo_view)?.let {
                        // Loads the string at items[position], the same value already cast into
                        // path. Glide is scoped to the PhotoView itself rather than to the
                        // adapter's context.
                        Glide.with(it)
                            .load(items[position] as String)
                            .into(it)
                    }
                }
            }
            4 -> {
                val petInfo = item as PetInfo?
                if (position == itemCount - 1 && petInfo?.id == null) {
                    holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                        it.setImageResource(R.drawable.ic_pet_avatar_add)
                    }
                    holder?.getView<TextView>(R.id.tv_name)?.let {
                        it.text = null
                    }
                } else {
                    // A null avatar cancels any pending load and empties the image, as in branch
                    // 1. A present avatar is loaded with a circle crop instead of rounded corners.
                    if (petInfo?.avatar == null) {
                        holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                            Glide.with(context).clear(it)
                            it.setImageDrawable(null)
                        }
                    }
                    petInfo?.avatar?.let { path ->
                        holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                            Glide.with(context)
                                .load(path)
                                .apply(
                                    RequestOptions.circleCropTransform()
                                )
                                .into(it)
                        }
                    }
                    // A null nickname clears the text.
                    if (petInfo?.nickName == null) {
                        holder?.getView<TextView>(R.id.tv_name)?.let {
                            it.text = null
                        }
                    }
                    petInfo?.nickName?.let {
                        holder?.getView<TextView>(R.id.tv_name)?.let {
                            it.text = petInfo.nickName
                        }
                    }
                }
            }
            5 -> {
                // This non-null cast throws on a null item. The key fills the area label and the
                // value fills the zone label.
                val timeZoneBean = item as TimeZoneBean
                holder?.getView<TextView>(R.id.tv_area)?.let {
                    it.text = timeZoneBean.getKey()
                }
                holder?.getView<TextView>(R.id.tv_zone)?.let {
                    it.text = timeZoneBean.getValue()
                }
            }
            6 -> {
                val item = item as DeviceDetailType
                // holder!! throws if the holder is null. The four views below are dereferenced
                // without checks, so the supplied layout must contain them.
                val ivFeature = holder!!.getView<ImageView>(R.id.iv_device_features)
                val ivDevice = holder.getView<ImageView>(R.id.iv_device)
                val tvDeviceName = holder.getView<TextView>(R.id.tv_device_name)
                val tvDes = holder.getView<TextView>(R.id.tv_des)
                val htpUrl = item.getUri()
                // The device image loads only when CommonUtils3.isViewAlive accepts the view. The
                // load uses the default camera drawable as its placeholder and takes Glide from
                // the view's own context.
                if (CommonUtils3.isViewAlive(ivDevice)) {
                    val options = RequestOptions().placeholder(R.drawable.ic_default_ipc) as RequestOptions
                    Glide.with(ivDevice!!.context).load(htpUrl).apply(options).into(ivDevice)
                }
                tvDeviceName.text = item.getName()
                // The value -1 is kept when no rule below matches, and it is then handed to
                // loadResourceNoOptions unchanged.
                var featureRes = -1
                if (!StringChecks.isEmptyOrNullString(item.getFeaturesName())) {
                    tvDes.visibility = View.VISIBLE
                    tvDes.text = item.getFeaturesName()
                    // The feature name is compared first to a literal dual-band Wi-Fi label (5G
                    // icon), then to localized strings: device_type_wire gives the wire icon, and
                    // device_type_wifi_bt or device_type_ble give the Bluetooth icon. For example,
                    // a name equal to the device_type_wire string picks the wire icon, while an
                    // unmatched name keeps -1.
                    featureRes =
                        if (item.getFeaturesName() == "(2.4G&5G Wi-Fi)") R.drawable.ic_device_features_5g else if (item.getFeaturesName() == holder.itemView.context.getString(
                                R.string.device_type_wire
                            )
                        ) R.drawable.ic_device_features_wire else if (item.getFeaturesName() == holder.itemView.context.getString(
                                R.string.device_type_wifi_bt
                            ) || item.getFeaturesName() == holder.itemView.context.getString(R.string.device_type_ble)
                        ) R.drawable.ic_device_features_bt else featureRes
                } else {
                    tvDes.visibility = View.INVISIBLE
                }
                // A positive sign overrides any icon chosen from the feature name: 1 gives
                // Bluetooth, 2 gives 5G and 3 gives wire, while other positive values keep the
                // name-based choice. For example, the device_type_wire name with sign 2 ends with
                // the 5G icon.
                if (item.getSign() > 0) {
                    when (item.getSign()) {
                        1 -> {
                            featureRes = R.drawable.ic_device_features_bt
                        }
                        2 -> {
                            featureRes = R.drawable.ic_device_features_5g
                        }
                        3 -> {
                            featureRes = R.drawable.ic_device_features_wire
                        }
                        else -> {}
                    }
                }
                CommonUtils3.loadResourceNoOptions(ivFeature, featureRes)
            }
            7 -> {
                val d = item as DeviceWifiListBean
                val llContent = holder!!.getView<LinearLayout>(R.id.ll_content)
                val tvWifiName = holder.getView<TextView>(R.id.tv_wifi_name)
                val iv_s = holder.getView<ImageView>(R.id.iv_s)
                val iv_lock = holder.getView<ImageView>(R.id.iv_lock)

                // The lock icon is hidden only when a is 0; any other value shows it.
                if (d.a == 0) {
                    iv_lock.visibility = View.GONE
                } else {
                    iv_lock.visibility = View.VISIBLE
                }
                // An empty s hides the whole content row. The name text is then left as an earlier
                // bind set it.
                if (!TextUtils.isEmpty(d.s)) {
                    tvWifiName.text = d.s
                    llContent.visibility = View.VISIBLE
                } else {
                    llContent.visibility = View.GONE
                }
                // Four icon levels are picked by strict thresholds of 85, 60 and 40. For example,
                // q = 70 picks the second icon and q = 40 the last, since 40 is not above 40.
                if (d.q > 85) {
                    iv_s.setImageResource(R.drawable.ic_add_device_set_wifi_wifi_main_color)
                } else if (d.q > 60) {
                    iv_s.setImageResource(R.drawable.ic_add_device_set_wifi_wifi_main_color1)
                } else if (d.q > 40) {
                    iv_s.setImageResource(R.drawable.ic_add_device_set_wifi_wifi_main_color2)
                } else {
                    iv_s.setImageResource(R.drawable.ic_add_device_set_wifi_wifi_main_color3)
                }
            }
            else -> {
                // This default branch handles any viewType not listed above, and info!! throws on
                // a null item. The icon goes to loadImageWithRound along with the default camera
                // mipmap.
                val info = item as CameraInfo?
                val deviceName = holder!!.getView<TextView>(R.id.tv_device_name)
                val deviceImg = holder.getView<ImageView>(R.id.sdv_device_img)
                deviceName.text = info!!.deviceName
                CommonUtils3.loadImageWithRound(
                    deviceImg,
                    info.deviceIcon,
                    R.mipmap.ic_default_ipc
                )
            }
        }
    }
}
