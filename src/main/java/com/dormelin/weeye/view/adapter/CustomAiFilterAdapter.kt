/*
 * Binds each row of a filter list whose items are BaseItemInfo, and styles the row by the item's
 * numeric type. When ConfigUtils.isRegionTest() is true, the checked state sets only the text,
 * icon, background and text color. Otherwise the type decides which text view, check mark, lock
 * icon and edit layout show, the margins, the rounded group background and whether the divider
 * shows. customAiNum, multiSelectMode and deviceId are read on every bind, so rows already on
 * screen reflect new values only once they are bound again. Multi-select styling runs last and
 * overrides colors set by either branch.
 */
package com.dormelin.weeye.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter as CheckableAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.device.PreferenceStore.PasswordKeyHasher as MiscUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import app.util.DisplayUtils

class CustomAiFilterAdapter(
    layoutResId: Int,
    data: MutableList<Any>?
) : CheckableAdapter<Any, BaseViewHolder>(layoutResId, data) {

    /**
     * Count of custom AI rows. It selects which of types 101–103 counts as the first and last row
     * of the group: with 2, for example, 101 is the top and 102 the bottom.
     */
    var customAiNum = 0
    var multiSelectMode = false // 是否是多选模式
    /**
     * Prefixed through CommonUtils2.prefixWithUserId to build the preference key that decides
     * whether the type-100 row shows its lock.
     */
    var deviceId = ""

    constructor(layoutResId: Int, data: MutableList<Any>?, flags: Int) : this(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Every item must be a BaseItemInfo; any other element makes this cast throw
        // ClassCastException.
        val info = item as BaseItemInfo
        if (ConfigUtils.isRegionTest()) {
            helper.setText(R.id.tvContent, info.content)
            // Checked rows take iconRes2, the _p background and color_main text; unchecked rows
            // take iconRes, the _n background and gray text.
            if (info.isCheck) {
                helper.setImageResource(R.id.ivType, info.iconRes2)
                helper.setBackgroundResource(R.id.layoutAlarmItem, R.drawable.bg_alarm_event_p)
                helper.setTextColor(R.id.tvContent, context.resources.getColor(R.color.color_main, null))
            } else {
                helper.setImageResource(R.id.ivType, info.iconRes)
                helper.setBackgroundResource(R.id.layoutAlarmItem, R.drawable.bg_alarm_event_n)
                helper.setTextColor(
                    R.id.tvContent,
                    context.resources.getColor(R.color.color_gray99, null)
                )
            }
        } else {
            helper.setImageResource(R.id.ivType, info.iconRes)

            // The layout params are fetched once here and changed in the branches below. The casts
            // require ivType and ivCheck to sit in a LinearLayout and margin_line in a
            // RelativeLayout.
            val checkType = helper.getView<View>(R.id.ivType)
            val checkLayoutParams = checkType.layoutParams as LinearLayout.LayoutParams
            val checkType2 = helper.getView<View>(R.id.ivCheck)
            val checkLayoutParams2 = checkType2.layoutParams as LinearLayout.LayoutParams
            val checkType3 = helper.getView<View>(R.id.margin_line)
            val checkLayoutParams3 = checkType3.layoutParams as RelativeLayout.LayoutParams
            // Type 100 is the header row and never shows a check mark. A per-device flag,
            // defaulting to false, chooses between the lock icon with a listener on the whole
            // layout_ai (mode 0) and the edit layout with a listener on that layout (mode 1).
            if (info.type == 100) {
                helper.setGone(R.id.tv_beta, true)
                helper.setGone(R.id.ivCheck, true)
                if (MiscUtils.readFlag("${CommonUtils2.prefixWithUserId(deviceId)}show_custom_ai_lock", false)) {
                    helper.setVisible(R.id.ivCustomAiLock, true)
                    helper.setGone(R.id.layoutCustomAiEdit, true)
                    val checkType4 = helper.getView<View>(R.id.layout_ai)
                    try {
                        checkType4.setOnClickListener(AiPlanClickListener(this, checkType4, 0))
                    } catch (e: Exception) {
                    }
                } else {
                    helper.setGone(R.id.ivCustomAiLock, true)
                    helper.setVisible(R.id.layoutCustomAiEdit, true)
                    val checkType4 = helper.getView<View>(R.id.layoutCustomAiEdit)
                    try {
                        checkType4.setOnClickListener(AiPlanClickListener(this, checkType4, 1))
                    } catch (e: Exception) {
                    }
                }
            } else {
                helper.setGone(R.id.tv_beta, true)
                helper.setGone(R.id.ivCustomAiLock, true)
                helper.setGone(R.id.layoutCustomAiEdit, true)
                helper.setVisible(R.id.ivCheck, true)
            }
            // Types above 100 hide the type icon with setVisible(false), so the icon keeps its
            // space in the layout.
            if (info.type > 100) {
                helper.setVisible(R.id.ivType, false)
            } else {
                helper.setVisible(R.id.ivType, true)
            }
            // There are three layouts. Negative types and 100 show plain text without a check;
            // types 0, 1 and 8–99 show text with a check; all other types (2–7 and above 100) show
            // tv_action with the grouped, rounded backgrounds.
            if (info.type < 0 || info.type == 100) {
                helper.setVisible(R.id.tvContent, true)
                helper.setGone(R.id.tv_action, true)
                helper.setGone(R.id.ivCheck, true)
                helper.setText(R.id.tvContent, info.content)
                checkLayoutParams.marginStart = DisplayUtils.dpToPxInt(5, context)
                helper.setBackgroundColor(
                    R.id.layout_ai,
                    context.resources.getColor(R.color.white)
                )
            } else if ((info.type == 0 || info.type == 1) || info.type > 7 && info.type < 100) {
                helper.setVisible(R.id.tvContent, true)
                helper.setGone(R.id.tv_action, true)
                helper.setVisible(R.id.ivCheck, true)
                helper.setText(R.id.tvContent, info.content)
                checkLayoutParams.marginStart = DisplayUtils.dpToPxInt(5, context)
                checkLayoutParams2.marginEnd = DisplayUtils.dpToPxInt(5, context)
                checkLayoutParams3.marginStart = DisplayUtils.dpToPxInt(44, context)
                checkLayoutParams3.marginEnd = DisplayUtils.dpToPxInt(5, context)
                helper.setBackgroundColor(R.id.layout_ai, context.resources.getColor(R.color.white))
            } else {
                helper.setGone(R.id.tvContent, true)
                helper.setVisible(R.id.tv_action, true)
                helper.setVisible(R.id.ivCheck, true)
                helper.setText(R.id.tv_action, info.content)
                // Custom items (above 100) use a 5dp icon margin and a 44dp divider inset; types
                // 2–7 use 10dp and 49dp.
                if (info.type > 100) {
                    checkLayoutParams.marginStart = DisplayUtils.dpToPxInt(5, context)
                    checkLayoutParams2.marginEnd = DisplayUtils.dpToPxInt(10, context)
                    checkLayoutParams3.marginStart = DisplayUtils.dpToPxInt(44, context)
                    checkLayoutParams3.marginEnd = DisplayUtils.dpToPxInt(10, context)
                } else {
                    checkLayoutParams.marginStart = DisplayUtils.dpToPxInt(10, context)
                    checkLayoutParams2.marginEnd = DisplayUtils.dpToPxInt(10, context)
                    checkLayoutParams3.marginStart = DisplayUtils.dpToPxInt(49, context)
                    checkLayoutParams3.marginEnd = DisplayUtils.dpToPxInt(10, context)
                }
                OooO00o_2.OooOo0o(StringBuilder("--->customAiNum: "), "tag", customAiNum)
                // ii and bb are the types drawn as the top and bottom of the rounded group. With
                // customAiNum 3 or 2, ii is 101 and bb is 103 or 102; otherwise they fall back to
                // 2 and 3. So with customAiNum 3, type 102 gets the plain home color as a middle
                // row.
                val ii = when (customAiNum) {
                    3 -> {
                        101
                    }

                    2 -> {
                        101
                    }

                    else -> {
                        2
                    }
                }
                val bb = when (customAiNum) {
                    3 -> {
                        103
                    }

                    2 -> {
                        102
                    }

                    else -> {
                        3
                    }
                }
                if (info.type == 2 || info.type == 5 || info.type == ii) {
                    helper.setBackgroundResource(R.id.layout_ai, R.drawable.bg_ai_filter_top)
                } else if (info.type == 3 || info.type == 6 || info.type == bb) {
                    helper.setBackgroundResource(R.id.layout_ai, R.drawable.bg_ai_filter_bottom)
                } else {
                    helper.setBackgroundColor(R.id.layout_ai, context.resources.getColor(R.color.bg_color_home))
                }

                // With customAiNum 1, ii and bb are 2 and 3, so type 101 first gets the home color
                // and is then given the single-row background here.
                if (customAiNum == 1 && info.type == 101) {
                    helper.setBackgroundResource(R.id.layout_ai, R.drawable.bg_ai_filter_one)
                }
            }

            // Assigning the params back makes the views lay out again with the changed margins.
            checkType.layoutParams = checkLayoutParams
            checkType2.layoutParams = checkLayoutParams2

            // The divider is hidden under the last list row, negative types, type 3, the header
            // (100) and the last custom item for the current customAiNum, for example 102 when
            // customAiNum is 2.
            if (getItemPosition(info) == data.size - 1 || info.type < 0 || info.type == 3 ||
              info.type == 100 || (customAiNum == 3 && info.type == 103) || (customAiNum == 2 && info.type == 102) ||
                (customAiNum == 1 && info.type == 101)
            ) {
                helper.setGone(R.id.margin_line, true)
            } else {
                helper.setVisible(R.id.margin_line, true)
            }
            // This runs after the rule above, so with customAiNum 0 the header row still shows its
            // divider.
            if (customAiNum == 0 && info.type == 100) {
                helper.setVisible(R.id.margin_line, true)
            }

            if (info.isCheck) {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_mode_selected)
            } else {
                helper.setImageResource(R.id.ivCheck, R.drawable.ic_mode_select)
            }
        }
        // 多选模式时 where ai是 100, where item 是 101,102,103
        if (multiSelectMode) {
            // This also runs in the region-test branch. It turns back on the dividers that the
            // rule above hid for the last custom item, and the fixed background and white text
            // replace colors set earlier.
            if (info.type == 101 || info.type == 102 || info.type == 103) {
                helper.setVisible(R.id.margin_line, true)
            }
            helper.setBackgroundColor(R.id.layout_ai, context.resources.getColor(R.color.multiple_image_select_primaryText))
            helper.setTextColor(R.id.tvContent, Color.WHITE)
            helper.setTextColor(R.id.tv_action, Color.WHITE)
            helper.setBackgroundColor(R.id.margin_line, Color.parseColor("#1EFFFFFF"))
        }
    }

}
