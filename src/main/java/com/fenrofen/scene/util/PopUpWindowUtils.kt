/*
 * Shows bottom-anchored popup dialogs for editing scene settings and reports the user's choice
 * through callbacks. Each dialog inflates its own view binding and hands the root view to
 * showBottomPopupWindow. That method dims the host activity's window, shows the popup at the
 * bottom of the parent view, and restores full opacity when the popup closes. Choices come back as
 * small integer codes, booleans, list positions or zero-padded "HH:mm" strings, and most handlers
 * invoke the callback before dismissing. The optional dismissCallback runs on every dismissal, not
 * only those started by a button, and EnumSelectAdapter backs the single-choice list in
 * showModeWindow.
 */
package com.fenrofen.scene.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ItemPopwindowSceneStartTimeBinding
import com.fenrofen.scene.databinding.ItemSceneEditAddConditionBinding
import com.fenrofen.scene.databinding.ItemSceneEditAddTaskBinding
import com.fenrofen.scene.databinding.ItemSceneEditConditionTypeBinding
import com.fenrofen.scene.databinding.ItemSceneEditEffectivePeriodBinding
import com.fenrofen.scene.databinding.ItemSceneLightModeBinding
import com.fenrofen.scene.databinding.ItemSceneLightSeekbarBinding
import com.fenrofen.scene.databinding.ItemSceneSwitchBinding

object PopUpWindowUtils {

    /**
     * Builds a focusable PopupWindow that is full width and as tall as its content, shows it at
     * once, and returns it so callers can dismiss it from their own buttons. Dimming lowers the
     * activity window's alpha to 0.4 and the dismiss listener restores it to 1, so the two must
     * stay paired. The attributes object is reassigned to window.attributes because changing its
     * fields alone does not update the window.
     */
    fun showBottomPopupWindow(
        popupView: View,
        activity: Activity,
        parentView: View,
        dismissCallback: (() -> Unit)? = null
    ): PopupWindow {

        val titleAnimWindow = PopupWindow(
            popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {

            // The listener is registered before the popup is shown, so any dismissal, not only one
            // from a button, undoes the dim and then runs dismissCallback.
            setOnDismissListener {
                //popupWindow隐藏时恢复屏幕正常透明度
                val lp = activity.window.attributes
                lp.alpha = 1f
                activity.window.attributes = lp
                dismissCallback?.invoke()
            }

            animationStyle = R.style.popupwindow_anim_style

            val lp = activity.window.attributes
            lp.alpha = 0.4f
            activity.window.attributes = lp

            // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge of the window
            // that holds parentView.
            showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }

        return titleAnimWindow
    }
    /**
     * Two-choice radio dialog where option[0] labels the open button and option[1] the close
     * button, so option needs at least two entries or indexing throws. isOpen preselects the
     * matching button, and null leaves both unchecked.
     */
    fun showSwitchWindow(
        activity: Activity,
        parent_layout: View,
        isOpen: Boolean?,
        option: Array<String>,
        callback: (Boolean?) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ){
        val contentBinding = ItemSceneSwitchBinding
            .inflate(LayoutInflater.from(activity), null, false)
        contentBinding.cbOpen.text=option[0]
        contentBinding.cbClose.text=option[1]

        val myAnimationWindow =
            showBottomPopupWindow(
                contentBinding.root,
                activity, parent_layout, dismissCallback
            )

        // Clearing first ensures that a null isOpen shows no selection instead of any button the
        // layout marks as checked.
        contentBinding.group.clearCheck()

        if (isOpen != null) {
            when (isOpen) {
                true  -> contentBinding.cbOpen.isChecked = true
                false -> contentBinding.cbClose.isChecked = true
            }
        }

        // OK reports true for the open button, false for the close button and null when neither is
        // checked, then closes the window.
        contentBinding.ok.setOnClickListener {
            val status = when (contentBinding.group.checkedRadioButtonId) {
                R.id.cb_open -> true
                R.id.cb_close -> false
                else -> null
            }
            callback.invoke(status)
            myAnimationWindow.dismiss()
        }
    }
    /**
     * Single-choice list dialog whose rows are task's values in the map's insertion order. dpValue
     * is looked up among the keys to preselect a row, and OK reports the selected row position,
     * not the key. Example: with task {10:"Soft", 20:"Bright"} and dpValue 20, row 1 is
     * preselected. A dpValue that is not among the keys gives indexOf -1, so no row is checked and
     * OK reports -1 unless the user taps a row.
     */
    fun showModeWindow(
        activity: Activity,
        parent_layout: View,
        task: LinkedHashMap<Any, String>,
        dpValue: Any?,
        callback: (Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        val contentBinding = ItemSceneLightModeBinding.inflate(LayoutInflater.from(activity), null, false)
        val myAnimationWindow = showBottomPopupWindow(contentBinding.root, activity, parent_layout, dismissCallback)
        val adapter = EnumSelectAdapter(task.values.toList(), activity)
        contentBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        contentBinding.recyclerView.adapter = adapter
        if (dpValue != null) {
            adapter.currentSelectPosition = task.keys.indexOf(dpValue)
            // The adapter is already attached to the list, so a full refresh is needed to draw the
            // preselected checkbox.
            adapter.notifyDataSetChanged()
        }

        contentBinding.ok.setOnClickListener {
            callback.invoke(adapter.currentSelectPosition)
            myAnimationWindow.dismiss()
        }
    }

    /**
     * Slider dialog with a value label that follows the thumb, plus minus and plus buttons that
     * step by one. maxValue becomes the SeekBar's max, while the lower bound is enforced in the
     * change listener. OK reports the current progress.
     */
    fun showSeekBarPopWindow(
        titleText: String,
        activity: Activity,
        parent_layout: View,
        minValue: Int,
        maxValue: Int,
        currentValue: Int?,
        callback: (newValue: Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        val contentBinding = ItemSceneLightSeekbarBinding
            .inflate(LayoutInflater.from(activity), null, false)
        val lightPopupWindow = showBottomPopupWindow(contentBinding.root, activity, parent_layout, dismissCallback)
        contentBinding.title.text = titleText
        contentBinding.sbBrightness.apply {
            //setOnSeekBarChangeListener 托拽事件监听
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                @SuppressLint("SetTextI18n")
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Values under minValue are pushed back up. The assignment fires this listener
                    // again with minValue, and that second call updates the label. Example: with
                    // minValue 10, dragging to 3 snaps progress to 10 and the label shows 10.
                    if (progress < minValue) {
                        seekBar.progress = minValue
                    } else {
                        contentBinding.percent.text = progress.toString()
                        // Centers the label over the thumb by mapping progress onto the track
                        // between the paddings. Example: left 0, paddingStart 20, width 440, max
                        // 100 and progress 50 give 20 + 400 / 100 * 50 = 220, minus half the label
                        // width.
                        contentBinding.percent.x =
                            seekBar.left.toFloat() + seekBar.paddingStart + (seekBar.width - 2f * seekBar.paddingStart) / Math.abs(
                                seekBar.max
                            ) * progress - contentBinding.percent.width / 2f
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })

            max = maxValue
            // The initial progress is set from a posted task, so it runs after the popup has been
            // shown above. Without a currentValue the slider starts at minValue.
            post {
                if (currentValue != null) {
                    progress = currentValue
                } else {
                    progress = minValue
                }
            }
        }
        contentBinding.ok.setOnClickListener {
            callback.invoke(contentBinding.sbBrightness.progress)
            lightPopupWindow.dismiss()
        }
        // Stepping below minValue is caught by the listener's clamp, and SeekBar itself keeps
        // progress at or below max.
        contentBinding.reduce.setOnClickListener {
            with(contentBinding.sbBrightness) {
                progress -= 1
                progress = progress
            }
        }
        contentBinding.increase.setOnClickListener {
            with(contentBinding.sbBrightness) {
                progress += 1
                progress = progress
            }
        }
    }


    /**
     * Hour-and-minute picker dialog seeded from time in "H:M" form. Both parts must parse as
     * integers or toInt throws, and a string without a colon fails on index 1. OK dismisses the
     * window first and only then reports the picked time, with each part zero-padded to two
     * digits: hour 7 and minute 5 become "07:05".
     */
    fun showCountDownPopWindow(
        titleText: String,
        activity: Activity,
        parent_layout: View,
        time: String,
        callback: (String) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        val contentBinding = ItemPopwindowSceneStartTimeBinding.inflate(
            LayoutInflater.from(activity),
            null, false
        )
        val myAnimationWindow =
            showBottomPopupWindow(contentBinding.root, activity, parent_layout, dismissCallback)

        contentBinding.tvTitle.text = titleText
        
        val hour = time.split(":")[0].toInt()
        val minute = time.split(":")[1].toInt()
        
        contentBinding.pickerHour.apply {
            setMinValue(0)
            setMaxValue(23)
            value = hour
        }
        contentBinding.pickerMinute.apply {
            setMinValue(0)
            setMaxValue(59)
            value = minute
        }

        contentBinding.ok.setOnClickListener {
            myAnimationWindow.dismiss()
            callback.invoke(
                "${if (contentBinding.pickerHour.value.toString().length == 1) "0" + contentBinding.pickerHour.value else contentBinding.pickerHour.value.toString()}:${
                    if (contentBinding.pickerMinute.value.toString().length == 1) "0" + contentBinding.pickerMinute.value else contentBinding.pickerMinute.value.toString()
                }"
            )
        }
    }

    /**
     * Menu for adding a scene condition. The tap-execution row reports 0, the timing row 1 and the
     * status row 2, and each then closes the window. A false isShowTap, or an existing condition
     * whose entityId is "timer" when isAllMeet is set, only dims the matching row and swaps in the
     * disabled icon; the row's click listener still reports its code.
     */
    fun showAddSceneConditionWindow(
        activity: Activity,
        parent_layout: View,
        isShowTap: Boolean,
        isAllMeet: Boolean,
        callback: (Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        val contentBinding = ItemSceneEditAddConditionBinding
            .inflate(LayoutInflater.from(activity), null, false)
        val myAnimationWindow =
            showBottomPopupWindow(contentBinding.root, activity, parent_layout, dismissCallback)
        if (!isShowTap) {
            contentBinding.tvTapExecution.alpha = 0.5F
            contentBinding.ivRightTapExecution.setImageResource(R.mipmap.ic_scene_option_disable)
        }

        if (isAllMeet) {
            // The non-null assertion means SceneHelper must already hold a condition list whenever
            // isAllMeet is true; otherwise this line throws.
            val conditions = SceneHelper.getSceneConditions()!!
            if (conditions.any { it.entityId == "timer" }) {
                contentBinding.tvSceneEditTiming.alpha = 0.5F
                contentBinding.ivRightTiming.setImageResource(R.mipmap.ic_scene_option_disable)
            }
        }
        contentBinding.layoutTapExecution.setOnClickListener {

            callback.invoke(0)
            myAnimationWindow.dismiss()
        }
        contentBinding.layoutAutoExecuteTiming.setOnClickListener {

            callback.invoke(1)
            myAnimationWindow.dismiss()
        }
        contentBinding.layoutAutoExecuteStatus.setOnClickListener {

            callback.invoke(2)
            myAnimationWindow.dismiss()

        }

    }

    /**
     * Menu for adding a scene task: the device row reports 0, the smart row 1, the message-center
     * row 2 and the time-delay row 3, and each then closes the window. A false isShowMessage dims
     * the message-center row but leaves it clickable.
     */
    fun showAddSceneTaskWindow(
        activity: Activity,
        parent_layout: View,
        isShowMessage: Boolean,
        callback: (Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        val contentBinding = ItemSceneEditAddTaskBinding
            .inflate(LayoutInflater.from(activity), null, false)
        val myAnimationWindow =
            showBottomPopupWindow(contentBinding.root, activity, parent_layout, dismissCallback)

        if (!isShowMessage) {
            contentBinding.tvMessageCenter.alpha = 0.5F
            contentBinding.ivRightMessageCenter.setImageResource(R.mipmap.ic_scene_option_disable)
        }

        contentBinding.layoutSelectDevice.setOnClickListener {
            callback.invoke(0)
            myAnimationWindow.dismiss()
        }
        contentBinding.layoutSelectSmart.setOnClickListener {

            callback.invoke(1)
            myAnimationWindow.dismiss()
        }
        contentBinding.layoutMessageCenter.setOnClickListener {

            callback.invoke(2)
            myAnimationWindow.dismiss()

        }
        contentBinding.layoutTimeDelay.setOnClickListener {

            callback.invoke(3)
            myAnimationWindow.dismiss()

        }

    }

    /**
     * Menu for choosing how scene conditions combine. Cancel closes the window without calling
     * back, though dismissCallback still runs through the shared dismiss listener.
     */
    fun showSceneConditionTypeWindow(
        activity: Activity,
        parent_layout: View,
        callback: (Int) -> Unit,
        dismissCallback: (() -> Unit)? = null
    ) {
        val contentBinding = ItemSceneEditConditionTypeBinding
            .inflate(LayoutInflater.from(activity), null, false)
        val myAnimationWindow =
            showBottomPopupWindow(contentBinding.root, activity, parent_layout, dismissCallback)

        // "and" reports 2, "or" reports 1
        contentBinding.tvAnd.setOnClickListener {
            callback.invoke(2)
            myAnimationWindow.dismiss()
        }

        contentBinding.tvOr.setOnClickListener {
            callback.invoke(1)
            myAnimationWindow.dismiss()
        }

        contentBinding.cancel.setOnClickListener {
            myAnimationWindow.dismiss()
        }

    }

    /**
     * Dialog for a start and an end time whose result is delivered from the dismiss callback, so
     * every dismissal reports the shown values, whether or not it came from OK. tvStart and tvEnd
     * hold the "HH:mm" strings that the pickers edit, and tvIsToday shows whether the period ends
     * today or on the next day.
     */
    fun showEffectivePeriodWindow(
        activity: Activity,
        parent_layout: View,
        start: String,
        end: String,
        callback: (startTime: String, endTime: String, startAndEndTimeType: String) -> Unit
    ) {
        val contentBinding =
            ItemSceneEditEffectivePeriodBinding
                .inflate(LayoutInflater.from(activity), null, false)
        val myAnimationWindow = showBottomPopupWindow(contentBinding.root, activity, parent_layout) {
            callback.invoke(
                contentBinding.tvStart.text as String,
                contentBinding.tvEnd.text as String,
                contentBinding.tvIsToday.text as String
            )
        }
        // start and end must each contain a colon with integer parts. The raw strings are shown
        // unchanged until a picker edits them.
        val startHour = start.split(":")[0]
        val startMinute = start.split(":")[1]
        val endHour = end.split(":")[0]
        val endMinute = end.split(":")[1]

        contentBinding.tvStart.text = start
        contentBinding.tvEnd.text = end

        contentBinding.pickerStartHour.apply {
            setMinValue(0)
            setMaxValue(23)
            value = startHour.toInt()
        }
        contentBinding.pickerStartMinute.apply {
            setMinValue(0)
            setMaxValue(59)
            value = startMinute.toInt()
        }
        contentBinding.pickerEndHour.apply {
            setMinValue(0)
            setMaxValue(23)
            value = endHour.toInt()
        }
        contentBinding.pickerEndMinute.apply {
            setMinValue(0)
            setMaxValue(59)
            value = endMinute.toInt()
        }
        // The period ends on the next day when the start, counted in minutes after midnight, is
        // later than the end. Example: 22:30 to 06:00 compares 1350 with 360 and shows the
        // next-day label, while equal times count as today.
        contentBinding.tvIsToday.text =
            (if ((contentBinding.pickerStartHour.value * 60 + contentBinding.pickerStartMinute.value > contentBinding.pickerEndHour.value * 60 + contentBinding.pickerEndMinute.value)) {
                activity.getString(com.fenrofen.scene.R.string.scene_next_day)
            } else {
                activity.getString(com.fenrofen.scene.R.string.scene_today)
            })

        // Each picker listener rewrites only its own half of the shown text, padding single
        // digits, and recomputes the day label. It uses newVal for its own picker and the current
        // values of the other three. Example: start "08:15" with the hour scrolled to 9 gives
        // "09:15".
        contentBinding.pickerStartHour.setOnValueChangeListenerInScrolling { picker, oldVal, newVal ->
            contentBinding.tvStart.text = if (newVal.toString().length == 1) {
                "0$newVal" + ":" + "${contentBinding.tvStart.text.split(":")[1]}"
            } else {
                "$newVal" + ":" + "${contentBinding.tvStart.text.split(":")[1]}"
            }
            contentBinding.tvIsToday.text =
                (if ((newVal * 60 + contentBinding.pickerStartMinute.value > contentBinding.pickerEndHour.value * 60 + contentBinding.pickerEndMinute.value)) {
                    activity.getString(com.fenrofen.scene.R.string.scene_next_day)
                } else {
                    activity.getString(com.fenrofen.scene.R.string.scene_today)
                })
        }
        // Splitting the current text on the colon keeps the hour part unchanged while the minute
        // is replaced, so minute 7 after "09:15" yields "09:07".
        contentBinding.pickerStartMinute.setOnValueChangeListenerInScrolling { picker, oldVal, newVal ->
            contentBinding.tvStart.text = if (newVal.toString().length == 1) {
                contentBinding.tvStart.text.split(":")[0] + ":0" + "$newVal"
            } else {
                contentBinding.tvStart.text.split(":")[0] + ":" + "$newVal"
            }
            contentBinding.tvIsToday.text =
                (if ((contentBinding.pickerStartHour.value * 60 + newVal > contentBinding.pickerEndHour.value * 60 + contentBinding.pickerEndMinute.value)) {
                    activity.getString(com.fenrofen.scene.R.string.scene_next_day)
                } else {
                    activity.getString(com.fenrofen.scene.R.string.scene_today)
                })

        }
        // Follows the same scheme as the start pickers but writes tvEnd, and the day comparison
        // uses newVal as the end hour.
        contentBinding.pickerEndHour.setOnValueChangeListenerInScrolling { picker, oldVal, newVal ->
            contentBinding.tvEnd.text = if (newVal.toString().length == 1) {
                "0$newVal" + ":" + "${contentBinding.tvEnd.text.split(":")[1]}"
            } else {
                "$newVal" + ":" + "${contentBinding.tvEnd.text.split(":")[1]}"
            }
            contentBinding.tvIsToday.text =
                (if ((contentBinding.pickerStartHour.value * 60 + contentBinding.pickerStartMinute.value > newVal * 60 + contentBinding.pickerEndMinute.value)) {
                    activity.getString(com.fenrofen.scene.R.string.scene_next_day)
                } else {
                    activity.getString(com.fenrofen.scene.R.string.scene_today)
                })

        }
        // Replaces the minute half of tvEnd and uses newVal as the end minute in the day
        // comparison.
        contentBinding.pickerEndMinute.setOnValueChangeListenerInScrolling { picker, oldVal, newVal ->
            contentBinding.tvEnd.text = if (newVal.toString().length == 1) {
                contentBinding.tvEnd.text.split(":")[0] + ":0" + "$newVal"
            } else {
                contentBinding.tvEnd.text.split(":")[0] + ":" + "$newVal"
            }

            contentBinding.tvIsToday.text =
                (if ((contentBinding.pickerStartHour.value * 60 + contentBinding.pickerStartMinute.value > contentBinding.pickerEndHour.value * 60 + newVal)) {
                    activity.getString(com.fenrofen.scene.R.string.scene_next_day)
                } else {
                    activity.getString(com.fenrofen.scene.R.string.scene_today)
                })
        }
        // OK only dismisses the window; the times go out through the dismiss callback passed to
        // showBottomPopupWindow.
        contentBinding.ok.setOnClickListener {

            myAnimationWindow.dismiss()
        }

    }

    /**
     * RecyclerView adapter for a single-choice list of labels. currentSelectPosition is the one
     * checked row, and -1 means none. The optional callback receives a tapped position before the
     * selection changes.
     */
    class EnumSelectAdapter(
        val list: List<String>,
        private val context: Context,
        var callback: ((Int) -> Unit)? = null,

        ) : RecyclerView.Adapter<EnumSelectAdapter.ViewHolder>() {

        /**
         * Code outside the adapter may also write this field, as showModeWindow does, and must
         * then refresh the adapter for the change to appear.
         */
        var currentSelectPosition: Int = -1

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.run {
                enumName.text = list[position]
                // Making the checkbox non-clickable lets a tap reach the row listener instead of
                // toggling the box by itself.
                enumCheckbox.isChecked = currentSelectPosition == position
                enumCheckbox.isClickable = false
                parentView.setOnClickListener {
                    callback?.invoke(position)
                    currentSelectPosition = position
                    // The full refresh rebinds every row, which unchecks the previously selected
                    // one. position is the value captured when this row was bound.
                    notifyDataSetChanged()
                }
            }

        }

        override fun getItemCount(): Int {
            return list.size
        }

        companion object {
            /**
             * A row click: the callback hears the position first, then only that row is checked.
             */
            @JvmStatic
            fun onItemClick(adapter: EnumSelectAdapter, position: Int, view: View) {
                adapter.callback?.invoke(position)
                adapter.currentSelectPosition = position
                adapter.notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_scene_type_enum, null, false)
            return ViewHolder(view)
        }

        /**
         * The non-null assertions require item_scene_type_enum to contain enum_name, enum_isCheck
         * and layout_select_device; a missing id throws when a row is created.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var enumName: TextView = itemView.findViewById(R.id.enum_name)!!
            var enumCheckbox: CheckBox = itemView.findViewById(R.id.enum_isCheck)!!
            var parentView: View = itemView.findViewById(R.id.layout_select_device)!!
        }
    }
}
