/*
 * Shows one page of scenes in a two-column grid with pull-to-refresh; the scene type comes from
 * the "type" argument that newInstance stores. onCreateView checks the required child views and
 * binds them. onViewCreated builds the adapter, grid and refresh listener and connects three RxBus
 * event types (IntHolderB, IntHolderA and EmptyStateD) to SceneFragmentAction callbacks.
 * onDestroyView disposes those subscriptions. loadScenes either starts a SceneLoadAction on a
 * background coroutine or, when there is no current family, reports failure and stops the refresh
 * spinner.
 */
package com.fenrofen.scene.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velrizo.smarteye.R
import com.fenrofen.scene.databinding.FragmentSceneTypeBinding
import com.fenrofen.base.base.BaseFragment
import com.fenrofen.scene.view.activity.SceneSpacingDecoration
import app.devicesetup.span.SpanSizeLookup
import app.encoding.ViewBindings as ViewLookup
import app.callback9.CallbackDispatcher
import com.fenrofen.base.common.RxBus as DeviceSyncManager
import app.AppSession
import app.EmptyStateD
import app.IntHolderA
import app.IntHolderB
import app.scene.adapter.SceneHomeAdapter
import app.scene.fragment.SceneFragmentAction
import loader.SceneLoadAction
import tools.DeviceUtils
import functions.ObjectHelper
import subscribers.EventSubscriber
import com.fenrofen.base.common.RxBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SceneTypeFragment : BaseFragment() {

    /**
     * Stays 0 when the fragment is created without arguments; otherwise it holds the value that
     * newInstance put under "type".
     */
    var sceneType: Int = 0
    /**
     * Set only when onCreateView finds every required view; later methods dereference it with !!.
     */
    var binding: FragmentSceneTypeBinding? = null
    /**
     * Replaced on every onViewCreated and disposed in onDestroyView; the same holds for the second
     * and third subscriptions.
     */
    var firstSubscription: EventSubscriber? = null
    var secondSubscription: EventSubscriber? = null
    var thirdSubscription: EventSubscriber? = null
    lateinit var sceneHomeAdapter: SceneHomeAdapter

    /**
     * The same RxBus singleton that SceneFragment posts EmptyStateD to.
     */
    val dataManager = DeviceSyncManager.getInstance()
    var firstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when there are no arguments, so this check guards it, and
        // sceneType then keeps its default.
        if (arguments != null) {
            sceneType = requireArguments().getInt("type")
        }
        val view = inflater.inflate(R.layout.fragment_scene_type, container, false)
        // As in SceneFragment, missingId tracks the view being looked up, so the exception names
        // the first one absent; for example, it names recyclerView when img_no_scene and
        // layout_empty exist but recyclerView does not.
        var missingId = R.id.img_no_scene
        if (ViewLookup.findChildViewById(R.id.img_no_scene, view) as ImageView? != null) {
            missingId = R.id.layout_empty
            val layoutEmpty = ViewLookup.findChildViewById(R.id.layout_empty, view) as RelativeLayout?
            if (layoutEmpty != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.swipe_refresh_layout
                    val swipeRefreshLayout =
                        ViewLookup.findChildViewById(R.id.swipe_refresh_layout, view) as SwipeRefreshLayout?
                    if (swipeRefreshLayout != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        val root = view as LinearLayout
                        binding = FragmentSceneTypeBinding.bind(root)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * All three subscriptions are released here, in onDestroyView, as onViewCreated makes them
     * again for a new view. Each one is null-checked because onViewCreated may never have run.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        firstSubscription?.let { DeviceUtils.dispose(it) }
        secondSubscription?.let { DeviceUtils.dispose(it) }
        thirdSubscription?.let { DeviceUtils.dispose(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.swipeRefreshLayout as SwipeRefreshLayout).setColorSchemeColors(requireContext().getColor(R.color.color_main))
        // The adapter starts with an empty list, so the grid shows no items at first.
        sceneHomeAdapter =
            SceneHomeAdapter(
                listOf(),
                requireActivity(),
                SceneFragmentAction(this, 0),
            )
        // Each row has two spans, and SpanSizeLookup decides for each item how many of those spans
        // it takes.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
        gridLayoutManager.spanSizeLookup = SpanSizeLookup(this, 4)
        val recyclerView = binding!!.recyclerView as RecyclerView
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = sceneHomeAdapter
        recyclerView.addItemDecoration(SceneSpacingDecoration(recyclerView, this))
        (binding!!.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(CallbackDispatcher(this, 23))

        // All three subscribers share one event source, the app-wide RxBus
        // (RxBus.getInstance()).
        val dataManager = dataManager
        val rxBus = RxBus.getInstance()

        // Each subscription is stored right after subscribe so onDestroyView can release it
        // before onViewCreated runs again.
        val firstSubscriber = EventSubscriber(CallbackDispatcher(
            SceneFragmentAction(this, 1),
            24
        ), ObjectHelper.resultConsumer, ObjectHelper.observable)
        // Each event type is handled by its own SceneFragmentAction, selected by 1, 2 or 3 and
        // wrapped in a CallbackDispatcher.
        rxBus
            .toObservable(IntHolderB::class.java)
            .subscribe(firstSubscriber)
        firstSubscription = firstSubscriber

        val secondSubscriber = EventSubscriber(CallbackDispatcher(
            SceneFragmentAction(this, 2),
            25
        ), ObjectHelper.resultConsumer, ObjectHelper.observable)
        rxBus
            .toObservable(IntHolderA::class.java)
            .subscribe(secondSubscriber)
        secondSubscription = secondSubscriber

        val thirdSubscriber = EventSubscriber(CallbackDispatcher(
            SceneFragmentAction(this, 3),
            26
        ), ObjectHelper.resultConsumer, ObjectHelper.observable)
        // SceneFragment posts EmptyStateD each time it becomes visible, so this subscriber fires
        // whenever the host screen is shown while this view exists.
        rxBus
            .toObservable(EmptyStateD::class.java)
            .subscribe(thirdSubscriber)
        thirdSubscription = thirdSubscriber
    }

    /**
     * Loading needs a current family; without one, the user gets a failure toast and the refresh
     * indicator is turned off so a pull-to-refresh does not keep spinning.
     */
    fun loadScenes() {
        if (AppSession.getInstance().currentFamily != null) {
            // A GlobalScope coroutine is not cancelled when the fragment or its view is destroyed,
            // so SceneLoadAction holds this fragment until its load returns.
            GlobalScope.launch(Dispatchers.IO) {
                SceneLoadAction(
                    this@SceneTypeFragment,
                    14
                ).load()
            }
        } else {
            showToast(R.string.toast_load_failed)
            // The spinner is stopped only while the fragment is not detached.
            if (!isDetached) (binding!!.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
        }
    }

    companion object {
        /**
         * A page of the scenes of the given type, passed as the "type" argument.
         */
        @JvmStatic
        fun newInstance(type: Int): SceneTypeFragment {
            val fragment = SceneTypeFragment()
            val args = Bundle()
            // This key must match the one read in onCreateView, or sceneType stays 0.
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
