/*
 * Builds a top-anchored, full-width filter dialog for alarm messages, with checkable lists for
 * event types, AI types and, under `ConfigUtils.isRegionTest()`, custom AI types. Callers fill the
 * lists with `setEventItems` and `setMessageItems`, then mark choices with `applySelection`; each
 * method rebuilds or re-marks the `BaseItemInfo` lists that the adapters display and notifies
 * them. Types above 100 are treated as custom: event labels for them are blank, and under the
 * region check they go to the custom list. Reset and save clicks, item clicks and custom-AI clicks
 * are passed to helper listeners that hold this dialog and an index.
 */
package app.alarm.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView
import app.callback11.SettingsHelper
import app.device.PreferenceStore
import app.util.CommonUtils2
import app.util.ConfigUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.dormelin.weeye.view.activity.user.LayoutSizeListener
import com.dormelin.weeye.view.adapter.AlarmItemAdapter
import com.dormelin.weeye.view.adapter.CustomAiFilterAdapter

/**
 * The three item lists are shared with their adapters by reference, so they are cleared and
 * refilled in place, never replaced.
 */
class MessageTypeSelectDialog : Dialog {
    @JvmField val context: Context
    @JvmField var deviceId: String? = null
    /**
     * Set to -1 until `applySelection` runs, so `setEventItems` checks only an item whose type
     * equals -1.
     */
    @JvmField var selectedType = -1
    @JvmField var checkedTypes = ArrayList<Int>()
    @JvmField var selectedTypeList: List<Int> = ArrayList()
    @JvmField val items = ArrayList<Any>()
    /**
     * Counts message types above 100 in the latest `setMessageItems` call and is copied into each
     * AI adapter's `customAiNum`.
     */
    @JvmField var eventCount = 0
    @JvmField val eventRecylerView: RecyclerView
    @JvmField val aiRecylerView: RecyclerView
    @JvmField val customAiRecylerView: RecyclerView
    @JvmField val customAiLine: View
    @JvmField val mEventItems = ArrayList<BaseItemInfo>()
    @JvmField val mAiItems = ArrayList<BaseItemInfo>()
    @JvmField val mCustomAiItems = ArrayList<BaseItemInfo>()
    @JvmField val eventAdapter: AlarmItemAdapter
    @JvmField val aiAdapter: CustomAiFilterAdapter
    @JvmField var customAiAdapter: CustomAiFilterAdapter? = null
    @JvmField val callback: FilterConfirmCallback

    constructor(context: Context, callback: FilterConfirmCallback) : this(context, "", false, callback)
    constructor(context: Context, isDark: Boolean, callback: FilterConfirmCallback) : this(context, "", isDark, callback)
    /**
     * Both shorter constructors pass an empty device id, and the two-argument form also turns off
     * dark styling.
     */
    constructor(context: Context, deviceId: String, isDark: Boolean, callback: FilterConfirmCallback) : super(context, R.style.custom_dialog2) {
        this.context = getContext()
        this.deviceId = deviceId
        this.callback = callback
        val contentView = layoutInflater.inflate(R.layout.dialog_alarm_msg_type_select, null)
        val observer = contentView.viewTreeObserver
        observer.addOnGlobalLayoutListener(LayoutSizeListener(this, contentView, 1))
        // Reset and save share one listener class, told apart by index 0 and 1.
        contentView.findViewById<View>(R.id.tv_reset).setOnClickListener(FilterDialogClickListener(this, 0))
        contentView.findViewById<View>(R.id.tv_save).setOnClickListener(FilterDialogClickListener(this, 1))
        eventRecylerView = contentView.findViewById(R.id.rv_event)
        aiRecylerView = contentView.findViewById(R.id.rv_ai)
        customAiRecylerView = contentView.findViewById(R.id.rv_custom_ai)
        customAiLine = contentView.findViewById(R.id.custom_ai_rv_line)
        // The region check picks a grid of 3 columns and region-specific item layouts. Otherwise
        // the recycler view is set up by `OooO0o_2.OooOoO0`.
        if (ConfigUtils.isRegionTest()) {
            eventAdapter = AlarmItemAdapter(R.layout.item_message_event_arenti, 0, mEventItems)
            SettingsHelper.setGridSpanCount(eventRecylerView, 3)
        } else {
            eventAdapter = AlarmItemAdapter(R.layout.item_message_event, 0, mEventItems)
            OooO0o_2.OooOoO0(eventRecylerView)
        }
        eventRecylerView.adapter = eventAdapter

        if (ConfigUtils.isRegionTest()) {
            aiAdapter = CustomAiFilterAdapter(R.layout.item_message_ai_arenti, mAiItems as MutableList<Any>)
            SettingsHelper.setGridSpanCount(aiRecylerView, 3)
        } else {
            aiAdapter = CustomAiFilterAdapter(R.layout.item_message_ai, mAiItems as MutableList<Any>)
            OooO0o_2.OooOoO0(aiRecylerView)
        }

        // `eventCount` is still 0 at this point; the real count is only pushed to the adapter by
        // `setMessageItems`.
        aiAdapter.customAiNum = eventCount
        aiAdapter.deviceId = this.deviceId ?: ""
        aiRecylerView.adapter = aiAdapter
        if (ConfigUtils.isRegionTest()) {
            customAiAdapter = if (ConfigUtils.isRegionTest()) {
                CustomAiFilterAdapter(R.layout.item_message_ai_arenti, mCustomAiItems as MutableList<Any>).also {
                    SettingsHelper.setGridSpanCount(customAiRecylerView, 3)
                }
            } else {
                CustomAiFilterAdapter(R.layout.item_message_ai, mCustomAiItems as MutableList<Any>).also {
                    OooO0o_2.OooOoO0(customAiRecylerView)
                }
            }
            customAiAdapter?.customAiNum = eventCount
            customAiAdapter?.deviceId = this.deviceId ?: ""
            customAiRecylerView.adapter = customAiAdapter
        }

        // Indices 0, 1 and 2 tell the shared item listener which list was tapped. The custom list
        // gets a listener only when its adapter exists.
        eventAdapter.setOnItemClickListener(FilterItemClickListener(this, 0))
        aiAdapter.setOnItemClickListener(FilterItemClickListener(this, 1))
        customAiAdapter?.setOnItemClickListener(FilterItemClickListener(this, 2))
        setContentView(contentView)

        // Besides dark colours, this branch turns on multi-select in all three adapters. The light
        // theme leaves those flags as they were.
        if (isDark) {
            contentView.setBackgroundResource(R.drawable.bg_solid_dark_bottom_10)
            contentView.findViewById<TextView>(R.id.tv_filter).setTextColor(Color.WHITE)
            contentView.findViewById<TextView>(R.id.tv_event_tag).setTextColor(this.context.resources.getColor(R.color.color_white_alpha_60))
            contentView.findViewById<TextView>(R.id.tv_video_tag).setTextColor(this.context.resources.getColor(R.color.color_white_alpha_60))
            contentView.findViewById<View>(R.id.layout_button).setBackgroundResource(R.drawable.bg_solid_dark_bottom_10)
            contentView.findViewById<TextView>(R.id.tv_reset).setTextColor(Color.WHITE)
            eventAdapter.multiSelect = true
            aiAdapter.multiSelectMode = true
            if (customAiAdapter != null) customAiAdapter!!.multiSelectMode = true
        }
        if (ConfigUtils.isRegionTest()) {
            // Both custom-AI flags are stored per device under the user-prefixed device id, and
            // each defaults to false. If the first is false, the custom section keeps its layout
            // default.
            val cusomAiKey = CommonUtils2.prefixWithUserId(deviceId) + "show_custom_ai"
            if (PreferenceStore.defaultStore.decodeBool(cusomAiKey, false)) {
                val layoutCustomAi = contentView.findViewById<View>(R.id.layoutCustomAi)
                val ivCustomAiLocked = contentView.findViewById<View>(R.id.ivCustomAiLock)
                val layoutCustomAiEdit = contentView.findViewById<View>(R.id.layoutCustomAiEdit)
                val aiLineBottom = contentView.findViewById<View>(R.id.aiLineBottom)
                layoutCustomAi?.setVisibility(View.VISIBLE)
                val key = CommonUtils2.prefixWithUserId(deviceId) + "show_custom_ai_lock"
                val isLocked = PreferenceStore.defaultStore.decodeBool(key, false)
                // When locked, the whole custom-AI row is clickable with mode 0; when unlocked,
                // only the edit area is clickable, with mode 1. Any exception here is dropped, so
                // construction carries on.
                try {
                    if (isLocked) {
                        ivCustomAiLocked.setVisibility(View.VISIBLE)
                        layoutCustomAiEdit.setVisibility(View.GONE)
                        aiLineBottom.setVisibility(View.VISIBLE)
                        layoutCustomAi.setOnClickListener(AiPlanClickListener(this, layoutCustomAi, 0))
                    } else {
                        ivCustomAiLocked.setVisibility(View.GONE)
                        layoutCustomAiEdit.setVisibility(View.VISIBLE)
                        aiLineBottom.setVisibility(View.GONE)
                        layoutCustomAiEdit.setOnClickListener(AiPlanClickListener(this, layoutCustomAiEdit, 1))
                    }
                } catch (ignored: Exception) {
                }
            }
        }
        this.setCancelable(true)
        // A full-width, wrap-height window pinned to the top with the top-entry animation, so the
        // dialog drops down from the top of the screen.
        val window = this.window
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setWindowAnimations(R.style.fromTopDialogAnim)
        window.setGravity(Gravity.TOP)
    }

    /**
     * Rebuilds the event list from scratch. A null list just empties it, while an empty list also
     * hides the event heading, which later calls never show again.
     */
    fun setEventItems(eventItems: List<FilterBounds?>?) {
        mEventItems.clear()
        eventItems?.let { bounds ->
            for (item in bounds) {
                val itemInfo = BaseItemInfo()
                // A null element throws here, because it is unwrapped with `!!`.
                val type = item!!.id
                // A custom event above 100 gets empty text, so `step` is only read as a string
                // resource for built-in types.
                if (type > 100) {
                    itemInfo.setContent("") // for CustomEvent，not show
                } else {
                    itemInfo.setContent(context.getString(item.step))
                }
                itemInfo.setIconRes(item.begin)
                itemInfo.setIconRes2(item.end)
                // The checked state comes from `selectedType` at the time of this call; calling
                // `applySelection` later re-marks it.
                itemInfo.setCheck(selectedType == type)
                itemInfo.setType(type)
                mEventItems.add(itemInfo)
            }
            if (bounds.isEmpty()) {
                findViewById<View>(R.id.tv_event_tag).setVisibility(View.GONE)
            }
        }
        eventAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the AI lists and `eventCount` together, so both adapters always see counts that
     * match their items.
     */
    fun setMessageItems(messageItems: ArrayList<FilterOption>?) {
        mAiItems.clear()
        mCustomAiItems.clear()
        eventCount = 0
        messageItems?.let { items ->
            for (item in items) {
                val itemInfo = BaseItemInfo()
                val title = item.title
                val type = item.firstValue
                // A non-empty `title` wins over the string resource in `fourthValue`.
                if (!TextUtils.isEmpty(title)) {
                    itemInfo.setContent(item.title)
                } else {
                    itemInfo.setContent(context.getString(item.fourthValue))
                }
                itemInfo.setIconRes(item.secondValue)
                itemInfo.setIconRes2(item.thirdValue)
                itemInfo.setCheck(checkedTypes.contains(type))
                itemInfo.setType(type)
                // Example: types 3, 101 and 102. Under the region check, `mAiItems` gets [3] and
                // `mCustomAiItems` gets [101, 102]; otherwise all three go to `mAiItems`. Either
                // way `eventCount` ends at 2.
                if (ConfigUtils.isRegionTest()) {
                    if (itemInfo.getType() > 100) {
                        mCustomAiItems.add(itemInfo)
                    } else {
                        mAiItems.add(itemInfo)
                    }
                } else {
                    mAiItems.add(itemInfo)
                }
                if (type > 100) eventCount++
            }
            // An empty non-null list hides the AI heading and its card; a null list hides nothing.
            if (items.isEmpty()) {
                findViewById<View>(R.id.tv_video_tag).setVisibility(View.GONE)
                findViewById<View>(R.id.cv_video).setVisibility(View.GONE)
            }
        }
        aiAdapter?.let {
            it.customAiNum = eventCount
            it.notifyDataSetChanged()
        }
        // The custom row and its divider are shown or hidden to match whether any custom items
        // arrived.
        customAiAdapter?.let {
            if (mCustomAiItems.isEmpty()) {
                customAiLine.setVisibility(View.GONE)
                customAiRecylerView.setVisibility(View.GONE)
            } else {
                customAiLine.setVisibility(View.VISIBLE)
                customAiRecylerView.setVisibility(View.VISIBLE)
            }
            it.customAiNum = eventCount
            it.notifyDataSetChanged()
        }
    }

    /**
     * Marks items in all three lists without rebuilding them, so it should follow the two
     * `set...Items` calls; items added afterwards take their checks from the stored fields
     * instead.
     */
    fun applySelection(eventType: Int, aiTypes: ArrayList<Int>, customAiTypes: List<Int>) {
        selectedType = eventType
        // `aiTypes` is copied into a new list, but `customAiTypes` is kept as the caller's own
        // list.
        checkedTypes = ArrayList(aiTypes)
        selectedTypeList = customAiTypes
        for (item in mEventItems) {
            // Membership in `customAiTypes` decides types above 100 only when that list is
            // non-empty. Example: with eventType 2, aiTypes [5] and customAiTypes empty, a 101
            // item is checked only if 5 or, for events, 2 equals 101, so it stays unchecked.
            if (!customAiTypes.isEmpty() && item.getType() > 100) {
                var checked = false
                for (typed in customAiTypes) {
                    if (item.getType() == typed) {
                        checked = true
                        break
                    }
                }
                item.setCheck(checked)
            } else {
                val type = item.getType()
                item.setCheck(type == eventType)
            }
        }
        for (item in mAiItems) {
            if (!customAiTypes.isEmpty() && item.getType() > 100) {
                var checked = false
                for (typed in customAiTypes) {
                    if (item.getType() == typed) {
                        checked = true
                        break
                    }
                }
                item.setCheck(checked)
            } else {
                val type = item.getType()
                item.setCheck(aiTypes.contains(type))
            }
        }
        for (item in mCustomAiItems) {
            if (!customAiTypes.isEmpty() && item.getType() > 100) {
                var checked = false
                for (typed in customAiTypes) {
                    if (item.getType() == typed) {
                        checked = true
                        break
                    }
                }
                item.setCheck(checked)
            } else {
                val type = item.getType()
                item.setCheck(aiTypes.contains(type))
            }
        }
        // All three adapters are refreshed, because any list may have changed checks.
        eventAdapter?.let { it.notifyDataSetChanged() }
        aiAdapter?.let { it.notifyDataSetChanged() }
        customAiAdapter?.let { it.notifyDataSetChanged() }
    }

    /**
     * The adapters got their device id when built, so later changes must go through here to reach
     * them; null becomes an empty string.
     */
    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
        aiAdapter?.deviceId = deviceId ?: ""
        customAiAdapter?.deviceId = deviceId ?: ""
    }
}
