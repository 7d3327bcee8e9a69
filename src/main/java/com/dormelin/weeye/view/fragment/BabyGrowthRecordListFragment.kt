/*
 * Lists the hosting BabyGrowthRecordListActivity's growth records through the nested
 * RecordAdapter, which binds the date, height and weight text of each row. onCreateView builds the
 * adapter over the activity's list and gives it a CallbackDispatcher as its click listener.
 * settingItem and loader are plain accessors over settingItemInfo and recordDialog.
 */
package com.dormelin.weeye.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BottomDialog
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.fenrofen.sdk.bean.BabyGrowthRecord
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity

/**
 * List tab of the growth records: one row a record (date, height, weight), newest first. Tapping
 * a row opens the modify/delete menu (CallbackDispatcher.onIndexClick); the choice is handled by
 * o0OoOo0 kind 2.
 */
class BabyGrowthRecordListFragment : BaseFragment() {

    var adapter: RecordAdapter? = null
    var recordDialog: BottomDialog? = null
    var itemAdapter: ItemSelectSecondAdapter? = null
    /** The menu choice last picked (1 modify, 2 delete). */
    var settingItemInfo: SettingItemInfo? = null
    /** The menu's actions, built once (FragmentSupplier mode 0). */
    val recordItems = lazy(FragmentSupplier(this, 0))

    var settingItem: SettingItemInfo?
        get() = settingItemInfo
        set(value) {
            settingItemInfo = value
        }

    /** The menu dialog, closed once a choice is handled. */
    val loader: BottomDialog?
        get() = recordDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_baby_growth_record_list, container, false)
        val list = view.findViewById<RecyclerView>(R.id.rv_growth_record)
        // as? yields null for any other host, so the adapter starts with an empty list instead of
        // the cast throwing.
        val records = (activity as? BabyGrowthRecordListActivity)?.records ?: emptyList()
        // Inside apply, this means the adapter, so the label is needed to hand the fragment itself
        // to the dispatcher.
        adapter = RecordAdapter(records).apply { clickListener = CallbackDispatcher(this@BabyGrowthRecordListFragment, 0) }
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        return view
    }

    class RecordAdapter(records: List<BabyGrowthRecord>) :
        BaseListAdapter(R.layout.item_baby_growth_record, records) {

        /**
         * The cast is unchecked: items holds whatever list the base adapter was given, and this
         * getter depends on only BabyGrowthRecord lists being set.
         */
        @Suppress("UNCHECKED_CAST")
        var records: List<BabyGrowthRecord>
            get() = items as List<BabyGrowthRecord>
            set(value) {
                items = value
            }

        override fun bindItem(holder: SparseViewHolder, item: Any, position: Int) {
            val record = item as BabyGrowthRecord
            // The time text is tried as epoch milliseconds first. Text that is not a whole number
            // falls back to parseDateMillis. Either way the row shows the result as yyyy/MM/dd.
            val time = try {
                record.time.toLong()
            } catch (e: NumberFormatException) {
                CommonUtils.parseDateMillis(record.time)
            }
            holder.getView<TextView>(R.id.tv_record_date).text = CommonUtils.formatEpochMillis(time, "yyyy/MM/dd")
            holder.getView<TextView>(R.id.tv_record_height).text = record.height
            holder.getView<TextView>(R.id.tv_record_weight).text = record.weight
        }
    }
}
