/*
 * Binds one of several row kinds in a single list adapter: families, rooms, baby music types, step
 * progress segments, pet feed times and plans, baby profiles, text tabs and device categories.
 * Each constructor fixes the layout, the item list and itemType, and some also set
 * selectedPosition. getItemCount and bindItem both read itemType and selectedPosition, so the pet
 * feed plan kind can trim the list and turn its last shown row into an add row. selectedPosition
 * is read only while binding, so changing it alters only rows bound afterwards.
 */
package com.dormelin.weeye.view.adapter

import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.CommonUtils
import app.util.ConfigUtils
import app.util.DisplayUtils
import app.util.CommonUtils3 as TimeUtils
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.add_device.DeviceMainType
import com.fenrofen.sdk.bean.BabyInfo
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo
import com.fenrofen.sdk.bean.SingleTimeInfo
import com.tencent.mm.opensdk.channel.OooO00o_2
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Locale

class MultiTypeListAdapter : BaseListAdapter {
    /**
     * Chooses the branch in bindItem and the counting rule in getItemCount, and is fixed once a
     * constructor has run. Values without a branch of their own fall into the last branch, which
     * expects DeviceMainType items.
     */
    @JvmField
    val itemType : Int
    /**
     * In most kinds this is the row index drawn as selected. In segment kinds 1 and 5 it is the
     * number of leading segments filled. In kind 4 any value above 0 turns on editing mode with an
     * add row.
     */
    @JvmField
    var selectedPosition = 0

    /**
     * Builds a placeholder list of integers: six items when stringType is 5 and three otherwise.
     * The row count then decides how many equal segments split the screen width, so stringType 5
     * gives items 0..5.
     */
    constructor(selectedPosition: Int, stringType: Int) : super(
        R.layout.item_empty,
        if (stringType == 5) List(6) { it } else List(3) { it },
    ) {
        this.selectedPosition = selectedPosition
        itemType = stringType
    }

    /**
     * The caller supplies layout, kind and items, and selectedPosition stays 0.
     */
    constructor(layoutId: Int, type: Int, list: List<Any>) : super(layoutId, list) {
        itemType = type
    }
    //     Baby 音乐类型
    constructor(list: ArrayList<Any>?) : super(R.layout.item_baby_music_type, list) {
        itemType = 2
    }

    // bit 2 of flags resets the selection to 0
    constructor(list: ArrayList<Any>?, position: Int, flags: Int) : super(R.layout.item_pet_feed_plan_info, list) {
        itemType = 4
        // flags and 2 tests the value 2, so flags 3 gives selection 0 and flags 1 keeps position
        // as passed.
        selectedPosition = if ((flags and 2) != 0) 0 else position
    }

    override fun getItemCount(): Int {
        // Only kind 4 changes the count. With selectedPosition above 0 it shows at most
        // selectedPosition + 1 rows, and otherwise every item. Example: 5 items and
        // selectedPosition 2 give 3 rows, 2 items and selectedPosition 3 give 2, and a null list
        // gives 0.
        when(itemType){
            4 -> {
                return if (selectedPosition > 0){
                    if ((items?.size?: 0) > selectedPosition + 1){
                        selectedPosition + 1
                    } else {
                        items?.size?:0
                    }
                } else items?.size?:0
            }
            else -> return super.getItemCount()
        }
    }

    /**
     * Dispatches on itemType and casts item to the type that kind expects. Kinds 3, 7, 8, 9 and
     * the last branch throw on a null item. Kinds 0, 2 and 4 skip the data for a null item, and
     * kind 6 sets null text.
     */
    override fun bindItem(holder: SparseViewHolder?, item: Any?, position: Int) {
        when (itemType) {
            8 -> {
                val family = item as FenrofenFamily?
                val tv = holder!!.getView<TextView>(R.id.tv_category_name)
                val scenesSelected = holder.getView<ImageView>(R.id.iv_selected_v)
                tv.text = family!!.familyName
                // The selected family gets main colour text and a visible check mark.
                // ConfigUtils.isRegionTest chooses which pair of backgrounds is used.
                if (position == selectedPosition) {
                    /*selected*/
                    if (ConfigUtils.isRegionTest())
                        tv.setBackgroundResource(R.drawable.bg_btn_middle_tink_main_color_radius10)
                    else
                        tv.setBackgroundResource(R.drawable.bg_btn_line_and_middle_main_color_radius10)
                    tv.setTextColor(context!!.resources.getColor(R.color.color_main))
                    scenesSelected.visibility = View.VISIBLE
                } else {
                    // Unselected text colour is applied through OooO00o_2.OooOOo0 with a colour
                    // resource, and each region choice passes its own colour.
                    if (ConfigUtils.isRegionTest()) {
                        tv.setBackgroundResource(R.drawable.bg_btn_gray_f4_radius10)
                        OooO00o_2.OooOOo0(context, R.color.text_title, tv)
                    } else {
                        tv.setBackgroundResource(R.drawable.bg_btn_line_gray_radius10)
                        OooO00o_2.OooOOo0(context, R.color.font_new_medium, tv)
                    }
                    scenesSelected.visibility = View.GONE
                }
            }
            9 -> {
                val room = item as FenrofenRoom?
                val tv = holder!!.getView<TextView>(R.id.tv_category_name)
                tv.text = room!!.roomName
                // The selected room chip is filled with the main colour and has white text; the
                // others are outlined grey.
                if (position == selectedPosition) {
                    /*selected*/
                    tv.setBackgroundResource(R.drawable.bg_btn_main_color_radius20)
                    tv.setTextColor(Color.WHITE)
                } else {
                    tv.setBackgroundResource(R.drawable.bg_btn_line_gray_radius20)
                    OooO00o_2.OooOOo0(context, R.color.font_gray, tv)
                }
            }
            2 /*Music*/ -> {
                // Values 1 to 4 choose the label and left icon. Any other value leaves the label
                // and icon as they were.
                item as Int?
                if (item != null) holder?.getView<TextView>(R.id.tv_type)?.let {
                    when (item) {
                        1 -> {
                            it.text = it.context.getString(R.string.com_gentle)
                            it.setCompoundDrawablesWithIntrinsicBounds(
                                it.resources.getDrawable(R.drawable.ic_baby_music_gentle, null),
                                null,
                                null,
                                null,
                            )
                        }
                        2 ->{
                            it.text = it.context.getString(R.string.com_nature)
                            it.setCompoundDrawablesWithIntrinsicBounds(
                                it.resources.getDrawable(R.drawable.ic_baby_music_nature, null),
                                null,
                                null,
                                null,
                            )
                        }
                        3 ->{
                            it.text = it.context.getString(R.string.com_cheerful)
                            it.setCompoundDrawablesWithIntrinsicBounds(
                                it.resources.getDrawable(R.drawable.ic_baby_music_cheerful, null),
                                null,
                                null,
                                null,
                            )
                        }
                        4 ->{
                            it.text = it.context.getString(R.string.com_children_song)
                            it.setCompoundDrawablesWithIntrinsicBounds(
                                it.resources.getDrawable(R.drawable.ic_baby_music_children_song, null),
                                null,
                                null,
                                null,
                            )
                        }
                    }
                    if (selectedPosition == position){
                        it.setTextColor(it.resources.getColor(R.color.color_baby_blue_music2, null))
                        it.background = it.resources.getDrawable(R.drawable.bg_btn_line_and_baby_music2_radius10, null)
                    } else {
                        it.setTextColor(it.resources.getColor(R.color.font_new_dark_2, null))
                        it.background = it.resources.getDrawable(R.drawable.bg_btn_white_radius10, null)

                    }

                    // Spreads the chips across the screen: display width minus 20dp, divided by
                    // the item count, minus 10dp for the 5dp margins on each side. Example at
                    // 1080px wide, 3px per dp and 4 items: (1080 - 60) / 4 - 30 = 225px.
                    it.minWidth = (DisplayUtils.getDisplayWidth(context) - DisplayUtils.dpToPx(context, 20f)) / items!!.size - DisplayUtils.dpToPx(context,10f)
                    val params = it.layoutParams as LinearLayout.LayoutParams
                    // The first and last chips get 15dp on their outer edge so the row is inset
                    // from the screen sides. Inner edges get 5dp.
                    params.marginStart = if (position == 0) DisplayUtils.dpToPx(context, 15f) else DisplayUtils.dpToPx(context, 5f)
                    params.marginEnd = if (position == items!!.size -1) DisplayUtils.dpToPx(context, 15f) else DisplayUtils.dpToPx(context, 5f)
                }
            }
            1 -> {
                item as Int?
                holder?.itemView?.apply {
                    // Segments share the display width equally, and those before selectedPosition
                    // are filled. Example: 1080px, 3 rows and selectedPosition 2 give 360px
                    // segments, with rows 0 and 1 coloured and row 2 outlined.
                    layoutParams.width = DisplayUtils.getDisplayWidth(this.context) / itemCount
                    if (position < selectedPosition) setBackgroundColor(resources.getColor(R.color.color_baby_blue))
                    else setBackgroundResource(R.drawable.bg_btn_line_white_cc)
                }
            }
            7 -> {
                item as SingleTimeInfo

                val v_time_line = holder!!.getView<View>(R.id.v_plan_line)
                val tv_feed_plan = holder.getView<TextView>(R.id.tv_feed_plan)
                val iv_feed_plan_check = holder.getView<ImageView>(R.id.iv_feed_plan_check)
                val tv_feed_copies = holder.getView<TextView>(R.id.tv_feed_copies)
                val colorPlanNormal = context.resources.getColor(R.color.font_new_light2)
                val colorPlanEnable = context.resources.getColor(R.color.btm_txt_checked)
                val currentTime = TimeUtils.formatTime(System.currentTimeMillis())
                // The current clock time and the plan time are both converted to seconds by
                // CommonUtils.parseTimeToSeconds. A plan time later than now counts as upcoming;
                // an equal or earlier time counts as already fed and gets the muted colour and its
                // icon.
                val careLeaveTime = CommonUtils.parseTimeToSeconds(currentTime) < CommonUtils.parseTimeToSeconds(item.time)
                if (careLeaveTime) {
                    v_time_line.setBackgroundColor(colorPlanEnable)
                    tv_feed_plan.setTextColor(colorPlanEnable)
                    tv_feed_copies.setTextColor(colorPlanEnable)
                    iv_feed_plan_check.setImageResource(R.drawable.ic_pet_feed_time1)
                } else {
                    v_time_line.setBackgroundColor(colorPlanNormal)
                    tv_feed_plan.setTextColor(colorPlanNormal)
                    tv_feed_copies.setTextColor(colorPlanNormal)
                    iv_feed_plan_check.setImageResource(R.drawable.ic_pet_feed_time_already_feed)
                }
                // The last entry draws no connecting line after itself.
                if (position == (items?.size?: 0) -1){
                    v_time_line.visibility = View.GONE
                } else {
                    v_time_line.visibility = View.VISIBLE
                }
                // The line width is set only for 2 to 5 items, as selectedPosition divided by the
                // number of gaps, using integer division. Example: 300 with 4 items gives 100.
                // Outside that range the line keeps its layout width.
                if ((items?.size?: 0) > 1 && (items?.size?: 0) < 6){
                    val lineParams = v_time_line.layoutParams as RelativeLayout.LayoutParams
                    lineParams.width = selectedPosition / ((items?.size?: 1) - 1)
                    v_time_line.layoutParams = lineParams
                }

                tv_feed_plan.text = item.time
                val servington = item.count
                // A count of exactly 1 takes the singular string; anything else, including 0,
                // takes the plural. The count is filled in with Locale.CHINA.
                val countString =
                    if (servington == 1) context.getString(R.string.com_serving) else context.getString(
                        R.string.com_servings
                    )
                tv_feed_copies.text = String.format(Locale.CHINA, countString, servington)
            }
            0 /*Baby仓*/ -> {
                item as BabyInfo?
                if (item != null) {
                    val iv_avatar = holder?.getView<ImageView>(R.id.iv_avatar)
                    iv_avatar?.let {
                        // Avatars are drawn with 12dp rounded corners. With a null or empty
                        // avatar, gender 0 and gender 1 each load a bundled picture, and any other
                        // gender loads nothing into the view.
                        val transform = RoundedCorners(DisplayUtils.dpToPx(context, 12f))
                        val options: RequestOptions = RequestOptions.bitmapTransform(transform)
                        if (item.avatar.isNullOrEmpty()) {
                            if (item.gender == 0) {
                                // mm
                                Glide.with(context).load(R.drawable.ic_baby_avatar_mm).apply(options).into(it)
                            } else if (item.gender == 1) {
                                // gg
                                Glide.with(context).load(R.drawable.ic_baby_avatar_gg).apply(options).into(it)
                            }
                        } else {
                            Glide.with(context).load(item.avatar).apply(options).into(it)
                        }
                    }
                    val tv_nickname = holder?.getView<TextView>(R.id.tv_nickname)
                    tv_nickname?.text = item.nickName
                    // The selected baby gets white text on the blue card. Other rows clear their
                    // background by passing resource 0.
                    if (selectedPosition == position) {
                        tv_nickname?.let { OooO00o_2.OooOOo0(context, R.color.white, it) }
                        holder?.itemView?.setBackgroundResource(R.drawable.bg_btn_baby_blue_radius12)
                    } else {
                        tv_nickname?.let { OooO00o_2.OooOOo0(context, R.color.font_new_dark, it) }
                        holder?.itemView?.setBackgroundResource(0)
                    }
                }
            }
            3 -> {
                item as FenrofenRoom
                val tvRoomName = holder!!.getView<TextView>(R.id.tvRoomName)
                val tvDeviceNumber = holder.getView<TextView>(R.id.tvDeviceNumber)
                val ivSelect = holder.getView<ImageView>(R.id.iv_select)
                tvRoomName.setText(item.roomName)
                // The device count is the size of roomDeviceList, passed as a string into the
                // com_device_how_many pattern.
                tvDeviceNumber.setText(
                    String.format(
                        context.resources.getString(R.string.com_device_how_many),
                        "" + item.roomDeviceList.size,
                    ),
                )
                // Only the selected room shows iv_select.
                if (position == selectedPosition) {
                    ivSelect.visibility = View.VISIBLE
                } else {
                    ivSelect.visibility = View.GONE
                }
            }
            4-> {
                // In editing mode the last counted row hides the plan details. tv_add is shown
                // there only when that row's index differs from selectedPosition. Example: 2 plans
                // and selectedPosition 3 give a last row at index 1, which shows tv_add.
                item as PetNewFeedPlanInfo?
                if (selectedPosition > 0 && position == itemCount -1){
                    // last row shows the add button
                    holder?.getView<View>(R.id.v_info)?.visibility = View.GONE
                    if(position != selectedPosition) holder?.getView<TextView>(R.id.tv_add)?.visibility = View.VISIBLE
                } else {
                    holder?.getView<View>(R.id.v_info)?.visibility = View.VISIBLE
                    holder?.getView<TextView>(R.id.tv_add)?.visibility = View.GONE
                    item?.let {
                        holder?.getView<TextView>(R.id.tv_time)?.let { it1 ->
                            it1.text = it.time
                        }
                        // The meal label comes from the time with its colon removed, read as a
                        // number. 07:30 becomes 730 (breakfast), 12:00 is lunch and 18:30 is
                        // dinner. 00:30 becomes 30 and 22:30 becomes 2230, and both count as night
                        // snack. Remaining text that is not digits makes toInt throw.
                        holder?.getView<TextView>(R.id.tv_type)?.let { it1 ->
                            it1.text = when(it.time.replace(":", "").toInt()){
                                in 201..1000 -> context.getString(R.string.com_breakfast)
                                in 1001..1700 -> context.getString(R.string.com_lunch)
                                in 1701..2200 -> context.getString(R.string.com_dinner)
                                else -> context.getString(R.string.com_night_snack)
                            }
                        }
                        holder?.getView<TextView>(R.id.tv_count)?.let { it1 ->
                            it1.text = it.count.toString()
                            // The edit icon on the right appears only in editing mode.
                            it1.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                if (selectedPosition > 0) it1.resources.getDrawable(R.drawable.ic_pet_plan_edit, null) else null,
                                null
                            )
                        }
                    }
                }
            }
            5 -> {
                item as Int?
                holder?.itemView?.apply {
                    layoutParams.width = DisplayUtils.getDisplayWidth(this.context) / itemCount
                    if (position < selectedPosition) setBackgroundColor(resources.getColor(R.color.btm_txt_checked))
                    else setBackgroundResource(R.drawable.bg_btn_line_white_cc)
                }
            }
            // Both states set the same text. The selected tab gets the checked colour on a tinted
            // background, and the others get a faded colour.
            6 -> {
                item as String?
                if (position == selectedPosition){
                    holder?.getView<TextView>(R.id.tv_type)?.let {
                        it.text = item
                        it.setTextColor(it.resources.getColor(R.color.btm_txt_checked, null))
                        it.setBackgroundColor(Color.parseColor("#1EFF8649"))
                    }
                } else {
                    holder?.getView<TextView>(R.id.tv_type)?.let {
                        it.text = item
                        it.setTextColor(it.resources.getColor(R.color.font_new_dark_alpha_40, null))
                        it.setBackgroundColor(Color.parseColor("#0F181A20"))
                    }
                }
            }
            else -> {
                // Every itemType without its own branch lands here and needs DeviceMainType items.
                // The selected row is shown with bold dark text, the others with plain grey text.
                item as DeviceMainType
                val tv = holder!!.getView<TextView>(R.id.tv_category_name)
                tv.text = item.name
                if (position == selectedPosition) {
                    tv.setTextColor(context!!.resources.getColor(R.color.font_dark))
                    tv.setTypeface(null, Typeface.BOLD)
                } else {
                    tv.setTextColor(Color.parseColor("#7a7a7a"))
                    tv.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

}
