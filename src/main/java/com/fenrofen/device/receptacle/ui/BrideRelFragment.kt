/*
 * Shows the timer list handed over in the fragment arguments, wrapping each BrideRel in a
 * BrideRelItem for BrideRelAdapter. Edit mode is driven either locally through setEditing or by
 * BooleanWrapper events in onEvent. Edit mode switches the adapter, shows the delete bar and
 * blocks reloads. Selection state lives in playbackOwner, which updateButtonsEnabled reads to
 * enable or disable the delete controls. On leaving, onLazyLoad compares an order-insensitive
 * summary of the current list with the one captured in initData, then either finishes or asks
 * whether to save.
 */
package com.fenrofen.device.receptacle.ui

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velrizo.smarteye.R
import com.fenrofen.base.base.BaseRecyclerViewFragment
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.device.jingle.adapter.BrideRelAdapter
import com.fenrofen.device.receptacle.entity.BrideRel
import com.dormelin.weeye.view.fragment.FragmentNotifyList
import app.encoding.ViewBindings as ViewLookup
import com.fenrofen.base.databinding.IncludeDeleteBottomBinding
import com.fenrofen.device.databinding.FragmentBrideRelBinding as ContainerBinding
import contract.ResultContract
import app.callback8.CallbackAdapter as ActivityResultListener
import app.callback9.CallbackDispatcher
import renrera.BooleanWrapper
import briderel.BrideRelItem
import briderel.BrideRelConverter
import app.util.CommonUtils2
import app.receptacle.ui.TimerItemChildClickListener
import app.receptacle.ui.TimerDeleteDialogListener as TimerDialogClickListener
import app.receptacle.ui.TimerFragmentClickListener

open class BrideRelFragment : BaseRecyclerViewFragment<BrideRelItem>() {
    /**
     * Assigned only in initView, after every required child view has been found, so any earlier
     * access throws.
     */
    lateinit var binding: ContainerBinding

    var timerList: ArrayList<BrideRel>? = null

    var deviceSN: String? = null

    lateinit var playbackOwner: FragmentNotifyList

    var activityCallback: CallbackDispatcher? = null

    /**
     * Registered while the property initializes, which satisfies the AndroidX rule that result
     * launchers be registered before the fragment is created.
     */
    val activityLauncher = registerForActivityResult(ResultContract(), ActivityResultListener(this, 9))

    /**
     * While true, loadData skips rebuilding the list, so in-progress selections survive a refresh
     * request.
     */
    var editing = false

    override fun initData() {
        arguments?.apply {
            timerList = getParcelableArrayList("data")
            deviceSN = getString("sn")
        }
        // The baseline is taken before super.initData, from the list exactly as passed in. It is
        // null when that list is null or empty.
        originalSummary = toSummaryString(timerList)
        super.initData()
    }

    var originalSummary: String? = null

    override fun initView() {
        val view = requireView()
        // missingId is advanced before each lookup, so the exception below names the first absent
        // view. For example, a missing swipe_refresh_layout reports that ID.
        var missingId = R.id.recycler_view
        if (ViewLookup.findChildViewById(R.id.recycler_view, view) as RecyclerView? != null) {
            missingId = R.id.rl_bottom
            val bottomView = ViewLookup.findChildViewById<View>(R.id.rl_bottom, view)
            if (bottomView != null) {
                val bottomBinding = IncludeDeleteBottomBinding.bind(bottomView)
                missingId = R.id.swipe_refresh_layout
                if (ViewLookup.findChildViewById(R.id.swipe_refresh_layout, view) as SwipeRefreshLayout? != null) {
                    missingId = R.id.tip_view
                    if (ViewLookup.findChildViewById(R.id.tip_view, view) as TextView? != null) {
                        binding = ContainerBinding.bind(view)
                        super.initView()
                        (binding.rlBottom as IncludeDeleteBottomBinding).deleteButton.setOnClickListener(TimerFragmentClickListener(this@BrideRelFragment, 0))
                        // playbackOwner must exist before updateButtonsEnabled on the next line,
                        // which reads it and would otherwise hit an uninitialized lateinit.
                        playbackOwner = FragmentNotifyList(this@BrideRelFragment, 7)
                        updateButtonsEnabled()
                        // The spinner is shown before refreshData, and loadData turns it off once
                        // the list is rebuilt.
                        swipeRefreshLayout.isRefreshing = true
                        refreshData()
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setEditing(flag: Boolean, sendToActivity: Boolean) {
        editing = flag
        if (flag) {
            (adapter as BrideRelAdapter).setEditMode(true)
            (binding.rlBottom as IncludeDeleteBottomBinding).deleteButton.visibility = View.VISIBLE
        } else {
            (adapter as BrideRelAdapter).setEditMode(false)
            (binding.rlBottom as IncludeDeleteBottomBinding).deleteButton.visibility = View.GONE
        }
        // Pull-to-refresh is disabled while editing, as a second guard next to the early return in
        // loadData.
        swipeRefreshLayout.isEnabled = editing.not()
        // Passing false stops the activity from posting the change back onto the bus, which would
        // re-enter onEvent.
        if (sendToActivity) (hostActivity as? BrideRelActivity)?.setEditMode(flag, false)
    }

    override fun getModelClass(): Class<*> {
        return BooleanWrapper::class.java
    }

    /**
     * The event is cast to BooleanWrapper without a check, matching getModelClass. Turning edit
     * mode off clears every item's selection and playbackOwner first, so updateButtonsEnabled then
     * disables the delete controls.
     */
    override fun onEvent(event: Any?) {
        val wrapper = event as BooleanWrapper
        adapter?.let {
            val editEnable = wrapper.enabled
            (it as BrideRelAdapter).setEditMode(editEnable)
            if (!editEnable) {
                dataList.forEach { item -> item.isSelected = false }
                playbackOwner.clear()
                updateButtonsEnabled()
            }
            setEditing(editEnable, false)
        }
    }

    override fun onLazyLoad() {
        // Both sides pass through toSummaryString, so reordering alone counts as unchanged: [A, B]
        // and [B, A] sort to the same string and finish directly. A list that was null and is now
        // empty also matches, since both yield null.
        when (TextUtils.equals(toSummaryString(BrideRelConverter.toTimerList(dataList) as List<BrideRel>?), originalSummary)) {
            true -> finish()
            else -> CommonUtils2.createMessageDialog(
                context,
                getString(R.string.alert_tips),
                getString(R.string.alert_save_changes),
                getString(R.string.com_ok),
                TimerDialogClickListener(this, 0),
                getString(R.string.com_cancel),
                TimerDialogClickListener(this, 1),
                false
            )
        }
    }

    override fun getLayoutId() = R.layout.fragment_receptacle_timer

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Orientation 1 is the vertical constant, so the divider is drawn between rows.
        DividerItemDecoration(context, 1).apply { this.setDrawable(context.getDrawable(R.drawable.shape_list_divider)) }.also {
            recyclerView.addItemDecoration(it)
        }
    }

    override fun createAdapter(items: ArrayList<BrideRelItem>): BaseQuickAdapter<*, *> {
        return BrideRelAdapter(items).apply { setOnItemChildClickListener(TimerItemChildClickListener(this@BrideRelFragment)) }
    }

    /**
     * The list is rebuilt from the argument list each time, not fetched. A null timerList yields
     * an empty list.
     */
    override fun loadData(adapter: BaseQuickAdapter<*, *>, dataList: ArrayList<BrideRelItem>, swipeRefreshLayout: SwipeRefreshLayout) {
        if (editing) {
            this.swipeRefreshLayout.isRefreshing = false
            return
        }
        dataList.clear()
        dataList.addAll(timerList?.map { BrideRelItem(it) } ?: arrayListOf())
        adapter.notifyDataSetChanged()
        swipeRefreshLayout.isRefreshing = false
        // The activity's edit label is shown only when rows exist, and only if the activity set
        // activityCallback.
        activityCallback?.let { dispatcher ->
            val timerActivity = dispatcher.target as BrideRelActivity
            timerActivity.rightText?.visibility = if (this.dataList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun createEmptyView(): View? {
        val view = layoutInflater.inflate(R.layout.empty_view_receptacle_timer, null)
        view.findViewById<TextView>(R.id.tv_empty_view_tip).setText(R.string.no_data)
        // Tapping the empty-state button goes to TimerFragmentClickListener with mode 1, while the
        // delete button in initView uses mode 0.
        view.findViewById<Button>(R.id.btn_empty_view).apply { this.text = "添加"; this.setOnClickListener(TimerFragmentClickListener(this@BrideRelFragment, 1)) }
        return view
    }

    /**
     * Rows get no item click handler; interaction goes through the child click listener set in
     * createAdapter.
     */
    override fun createItemClickListener(item: ArrayList<BrideRelItem>): BaseQuickAdapter.OnItemClickListener? {
        return null
    }

    /**
     * The enabled state of deleteIcon alone decides whether all three controls are re-enabled.
     * With no selection, all three are disabled unconditionally.
     */
    fun updateButtonsEnabled() {
        val bottomBinding = binding.rlBottom as IncludeDeleteBottomBinding
        if (!playbackOwner.isEmpty()) {
            if (!bottomBinding.deleteIcon.isEnabled) {
                bottomBinding.deleteIcon.isEnabled = true
                bottomBinding.deleteText.isEnabled = true
                bottomBinding.deleteButton.isEnabled = true
            }
            return
        }
        bottomBinding.deleteIcon.isEnabled = false
        bottomBinding.deleteText.isEnabled = false
        bottomBinding.deleteButton.isEnabled = false
    }

    companion object {
        fun toSummaryString(list: List<BrideRel>?): String? {
            // Null or empty input returns null. Otherwise each element's toString is sorted and
            // joined as a list string, for example "[a, b]". Duplicates are kept, so counts still
            // matter.
            return list?.takeIf { it.isNotEmpty() }?.mapTo(arrayListOf()) { it.toString() }?.sorted()?.toString()
        }
    }
}
