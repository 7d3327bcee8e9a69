/*
 * Shows a horizontally scrolling strip of basic control items in pages of five, with a row of dot
 * indicators marking the current page. onViewCreated builds the item list and pads it with
 * placeholders so it fills whole pages. It also sizes each item to a fifth of the screen width and
 * attaches a snap helper that pages by spanCount. Every scroll callback calls updateIndicators,
 * which works out the page from a visible item position and restyles each dot.
 */
package com.dormelin.weeye.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBaseBinding
import app.recycler.snap.GridPagerSnapHelper
import app.text2.MiscUtils
import app.util.DisplayUtils
import app.viewmodel.ControlsViewModel
import com.velrizo.smarteye.R
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import com.dormelin.weeye.view.adapter.BasicControlAdapter

class BasicControlsFragment(
    val viewModel: ControlsViewModel,
) : BaseFragment() {

    val items = ArrayList<BasicControlDataModel>()
    lateinit var basicControlsAdapter: BasicControlAdapter
    /**
     * Sets the number of items per page. It drives the placeholder count, the item width, the snap
     * step and the page number worked out for any position.
     */
    val spanCount = 5

    var isInitialized = false
    /**
     * Holds one dot per page and is built in onViewCreated. updateIndicators reads it, so that
     * method must not run before the array exists.
     */
    lateinit var indicators: Array<View>

    lateinit var binding: RecyclerBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basic_controls, null, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the list first so a recreated view does not add a second set of items to the same
        // list.
        items.clear()
        // Adds 17 entries, for i from 1 to 17.
        for (i in 1 until 18) {
            val item = MiscUtils.concatIntToString(i, "item ")
            items.add(BasicControlDataModel(item, isPlaceHolder = false))
        }

        // Pads the list to a multiple of spanCount. Here 17 % 5 = 2, so 5 - 2 = 3 placeholders
        // bring it to 20 items; a full last page adds none.
        val placeholderCount = if (items.size % spanCount == 0) 0 else spanCount - items.size % spanCount
        for (i in 1..placeholderCount) {
            items.add(BasicControlDataModel("placeHolder", isPlaceHolder = true))
        }

        // Divides the screen width by five with integer division, so one page of items spans the
        // screen.
        val itemWidth = (resources.displayMetrics.widthPixels / spanCount)
        basicControlsAdapter = BasicControlAdapter(requireContext(), items, itemWidth, null)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BasicControlsFragment.context, RecyclerView.HORIZONTAL, false)
            adapter = basicControlsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A backward scroll (dx < 0) takes the page from the first visible item; any
                    // other scroll takes it from the last visible item.
                    updateIndicators(dx < 0)
                }
            })
            // Returning false consumes no touch, so the RecyclerView still handles its own
            // scrolling.
            setOnTouchListener { _, _ ->
                false
            }
        }

        GridPagerSnapHelper(requireContext(), spanCount).attachToRecyclerView(binding.recyclerView)

        // Uses ceiling division to count pages: (20 + 4) / 5 = 4.
        val totalPages = (items.size + spanCount - 1) / spanCount
        indicators = Array(totalPages) {
            View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    DisplayUtils.dpToPxInt(6, this@BasicControlsFragment.context),
                    DisplayUtils.dpToPxInt(6, this@BasicControlsFragment.context)
                ).apply {
                    setMargins(
                        DisplayUtils.dpToPxInt(4, this@BasicControlsFragment.context),
                        0,
                        DisplayUtils.dpToPxInt(4, this@BasicControlsFragment.context),
                        0
                    )
                }
                // Every dot starts out selected. The updateIndicators(true) call below then marks
                // only the current page.
                setBackgroundResource(R.drawable.shape_control_indicator_selected)
            }
        }

        binding.indicatorLayout.removeAllViews()
        for (v in indicators) {
            binding.indicatorLayout.addView(v)
        }

        updateIndicators(true)

        viewModel.play.observe(requireActivity(), Observer<Boolean> {
        })
    }

    /**
     * Highlights the indicator of the current page.
     * @param isFirstViewVisible true to take the page from the first visible item, false from the last one
     */
    fun updateIndicators(isFirstViewVisible: Boolean) {
        val firstVisibleChildPosition: Int = if (isFirstViewVisible) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
        } else {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
        }
        // Integer division maps a position to its page. For example, position 12 gives 12 / 5 = 2,
        // which is the third dot.
        val currentPage = firstVisibleChildPosition / spanCount
        indicators.forEachIndexed { index, view ->
            view.setBackgroundResource(
                if (index == currentPage) R.drawable.shape_control_indicator_selected else R.drawable.shape_control_indicator_unselected
            )
        }
    }
}
