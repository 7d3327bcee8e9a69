/*
 * An activity base that creates its view model on first use, gives it fresh loading, toast and
 * dialog LiveData, and observes each through an ActivityActionHandler keyed 0, 1 or 2. It then
 * hands off to initialize, which runs the platform onCreate, inflates the subclass binding, binds
 * views and can subscribe to one event type. onDestroy disposes that subscription and clears
 * hostActivity before the platform teardown.
 */
package app.playback.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.ui.MessageViewModel
import butterknife.ButterKnife
import pendingState.DeviceListTask
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.activity.debug.FunctionObserver
import app.EventBus
import helpers.ObjectHelper
import com.fenrofen.base.common.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import subscribers.EventSubscriber
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity : BaseActivity() {

    /**
     * Assigned only in initialize from createBinding, so reading it before onCreate has reached
     * that point throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBinding

    /**
     * Volatile so the double-checked lock in getViewModel sees a view model that another thread
     * has just created.
     */
    @Volatile
    @JvmField
    var viewModel: MessageViewModel? = null

    var hostActivity: BaseViewBindingActivity? = null
    var subscription: EventSubscriber? = null


    /** 由子类提供 ViewModel 的创建方式 */
    abstract fun createViewModel(): MessageViewModel


    /** 由子类提供 ViewBinding */
    abstract fun createBinding(): ViewBinding

    /**
     * On every start, including a restore, the three LiveData fields are replaced and observed
     * before super.onCreate runs in initialize.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        getViewModel().loadingLiveData = MutableLiveData<Any?>()
        getViewModel().loadingLiveData.observe(this,
            FunctionObserver<Any?>(ActivityActionHandler(this, 0), 2))

        getViewModel().toastLiveData = MutableLiveData<Any?>()
        getViewModel().toastLiveData.observe(this,
            FunctionObserver<Any?>(ActivityActionHandler(this, 1), 2))

        getViewModel().dialogLiveData = MutableLiveData<Any?>()
        getViewModel().dialogLiveData.observe(this,
            FunctionObserver<Any?>(ActivityActionHandler(this, 2), 2))
        initialize(savedInstanceState)
    }

    /**
     * Calls BaseActivity.onCreate directly, so the order is: observers, platform onCreate, binding
     * and content view, ButterKnife, event subscription, then onBeforeLoad and runAfterLoad.
     */
    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = this

        binding = createBinding()
        setContentView(binding.root)

        // Runs after setContentView, because views can only be bound once the binding's root is
        // the content.
        ButterKnife.bind(this)

        // 子类指定了事件类型时，在主线程订阅该类型的事件
        getModelClass()?.let {
            // The delegate is cast to RxBus; a different delegate type throws ClassCastException
            // here.
            val eventBus = EventBus.getDefault()
            val stream =
                (eventBus.delegate as RxBus).toObservable(it)
                    .observeOn(AndroidSchedulers.mainThread())
            val subscriber = EventSubscriber(
                DeviceListTask(this, 23),
                ObjectHelper.ERROR_CONSUMER,
                ObjectHelper.EMPTY_ACTION
            )
            stream.subscribe(subscriber)
            // Kept so onDestroy can dispose it; without this the subscriber would outlive the
            // activity.
            subscription = subscriber
        }

        onBeforeLoad()
        runAfterLoad()
    }

    public override fun onDestroy() {
        subscription?.let {
            it.dispose()
            // Set to null so a repeated onDestroy does not dispose it again.
            subscription = null
        }
        hostActivity = null
        super.onDestroy()
    }

    // ----------------------------
    // ViewModel 延迟加载
    // ----------------------------
    fun getViewModel(): MessageViewModel {
        // The outer check skips locking once the view model exists; the inner check stops two
        // threads that both saw null from each calling createViewModel.
        if (viewModel == null) {
            synchronized(this) {
                if (viewModel == null) {
                    viewModel = createViewModel()
                }
            }
        }
        return viewModel!!
    }

    /** 子类可返回需要订阅的事件类型，返回 null 则不订阅 */
    open fun getModelClass(): Class<*>? = null

    /** 由子类处理事件 */
    open fun onEventReceived(event: Any?) {}

}
