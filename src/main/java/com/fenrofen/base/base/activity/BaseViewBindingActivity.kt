package com.fenrofen.base.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.fenrofen.base.common.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A screen whose content is the view binding that the subclass inflates in getViewBinding. After
 * the content is set, initData and then initView run; a subclass that names an event class in
 * enableEventBus gets those events of the bus in eventCallback, on the main thread, until it is
 * destroyed.
 */
abstract class BaseViewBindingActivity<V : ViewBinding> : BaseActivity() {

    private var binding: V? = null

    private var eventSubscription: Disposable? = null

    /** The binding that getViewBinding inflated in onCreate. */
    val viewBinding: V
        @JvmName("requireViewBinding") get() = binding!!

    abstract fun getViewBinding(): V

    /** The event class to receive in eventCallback, or null for none. */
    open fun enableEventBus(): Class<*>? = null

    open fun eventCallback(event: Any) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflated = getViewBinding()
        binding = inflated
        setContentView(inflated.root)
        enableEventBus()?.let { eventClass ->
            eventSubscription = RxBus.getInstance().toObservable(eventClass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { eventCallback(it) }
        }
        initData()
        initView()
    }

    override fun onDestroy() {
        eventSubscription?.dispose()
        eventSubscription = null
        super.onDestroy()
    }
}
