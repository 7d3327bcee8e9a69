/*
 * An unbindable Android service that, once created, listens to the EventBus singleton for
 * TextHolderG and EmptyStateA events. Each event stream is subscribed on SchedulerProvider.io,
 * delivered on the main-thread scheduler, filtered by a DialogActionHandler and handed to a
 * WakeUpConsumer built around this service. Both subscribers go into the companion
 * CompositeDisposable, which every instance shares and only clearDisposable empties.
 */
package com.dormelin.weeye.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import app.EmptyStateA
import app.EventBus
import app.TextHolderG

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import app.dispatch7.WakeUpConsumer

import android.content.ContextWrapper

import io.reactivex.internal.functions.Functions

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.exceptions.Exceptions

import app.chime.DialogActionHandler

import subscribers.EventSubscriber

import provider.SchedulerProvider

import schedulers.Schedulers

import io.reactivex.Observable
import io.reactivex.Scheduler

import app.util.ActivityHolder

/**
 * The class is open, but onBind, attachBaseContext and onCreate are final, so a subclass cannot
 * change the binding, the context or the subscription setup.
 */
open class ZaldaVoService : Service() {

    lateinit var notificationManager: NotificationManager

    /**
     * Uses the runtime class, so a subclass gets its own simple name here.
     */
    @JvmField
    val logTag = this.javaClass.simpleName
    @JvmField
    val container = EventBus.getInstance()
    @JvmField
    var delayMs = 1000
    @JvmField
    var currentStatus = -1
    @JvmField
    var lastId = -1
    @JvmField
    val pendingCalls = ArrayList<Any>()

    companion object {
        // Lives in the companion, so each onCreate adds two more subscribers, and they pile up
        // until clearDisposable runs.
        @JvmField
        val eventBus = CompositeDisposable()

        /**
         * Disposes the subscriptions that onCreate put into eventBus, so none outlives the service;
         * the bus stays usable for the next start.
         */
        @JvmStatic
        fun clearDisposable() {
            eventBus.clear()
        }
    }

    final override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients can only start this service, never bind to it.
        return null
    }

    public final override fun attachBaseContext(context: Context) {
        val wrapped = ContextWrapper(context)
        // The incoming context is wrapped twice, first by ContextWrapper and then by the
        // app's locale, before the service receives it.
        super.attachBaseContext(ActivityHolder.applyLocale(wrapped))
    }

    final override fun onCreate() {
        super.onCreate()
        val bus = container
        val textHolderEvents = bus.toObservable(TextHolderG::class.java)
        val ioScheduler: Scheduler = SchedulerProvider.io
        // The WakeUpConsumer therefore receives each TextHolderG on the main-thread scheduler,
        // whatever thread posted it.
        val textHolderStream: Observable<TextHolderG> = textHolderEvents.subscribeOn(ioScheduler).observeOn(Schedulers.mainThread())
        val textHolderHandler = DialogActionHandler(2)
        val textHolderConsumer = WakeUpConsumer(this, 1)
        // Shared by both subscribers; errors go to RxJavaPlugins as not implemented, and
        // completion does nothing.
        val errorHandler: Consumer<Throwable> = Functions.ON_ERROR_MISSING
        val completionAction: Action = Functions.EMPTY_ACTION
        val textHolderSubscriber = EventSubscriber(textHolderConsumer, errorHandler, completionAction)
        try {
            // Events for which the handler's test returns false are dropped before they reach the
            // consumer.
            textHolderStream.filter(textHolderHandler).subscribe(textHolderSubscriber)
        } catch (e: NullPointerException) {
            // A NullPointerException passes through as it is, so it is not wrapped a second time
            // below.
            throw e
        } catch (e: Throwable) {
            // Non-fatal failures are reported and then rethrown wrapped in a NullPointerException
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            // A non-fatal subscribe failure is reported to RxJavaPlugins, then rethrown as a
            // NullPointerException with the real error as its cause.
            val wrappedError: Throwable = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrappedError.initCause(e)
            throw wrappedError
        }
        val disposables = eventBus
        // The subscriber is added only after subscribe has returned; a failure above leaves the
        // bus unchanged and skips the EmptyStateA stream.
        disposables.add(textHolderSubscriber)
        // Set up the same way as the TextHolderG stream, with the same scheduling, error handler
        // and completion action.
        val emptyStateStream: Observable<EmptyStateA> = bus.toObservable(EmptyStateA::class.java)
            .subscribeOn(ioScheduler).observeOn(Schedulers.mainThread())
        val emptyStateHandler = DialogActionHandler(1)
        val emptyStateConsumer = WakeUpConsumer(this, 0)
        val emptyStateSubscriber = EventSubscriber(emptyStateConsumer, errorHandler, completionAction)
        try {
            emptyStateStream.filter(emptyStateHandler).subscribe(emptyStateSubscriber)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val wrappedError: Throwable = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrappedError.initCause(e)
            throw wrappedError
        }
        // Nothing in this class disposes either subscriber; they stay active until clearDisposable
        // is called.
        disposables.add(emptyStateSubscriber)
    }


}
