/*
 * Runs one of three jobs, picked by the constructor that built the object. Each constructor writes
 * a fixed kind code into o000oOoO and stores its arguments in the shared fields OoooOoO, OoooOo0,
 * OoooOOo and OoooOOO. run() switches on that code and casts the fields back to the types that
 * constructor stored. Kind 0 sets an ActionMenuView's horizontal offset, kind 1 stops a work item
 * in WorkProcessor and logs the outcome, and kind 2 keeps reposting itself on each animation frame
 * until a BottomSheetBehavior can take a state.
 */
package com.google.android.material.bottomappbar

import android.view.View

import androidx.appcompat.widget.ActionMenuView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import work.WorkLogger

import workimpl.WorkProcessor
import workimpl.WorkStartStopToken

// o000oOoO 决定 run() 执行哪一种任务
class OooO_2 : Runnable {
    @JvmField
    val o000oOoO: Int

    /**
     * Holds the BottomAppBar for kind 0, the token for kind 1 and the behavior for kind 2; run()
     * casts it by kind, so a wrong kind code would fail with ClassCastException.
     */
    @JvmField
    val OoooOoO: Any

    /**
     * Holds the menu view for kind 0, the processor for kind 1 and the view for kind 2.
     */
    @JvmField
    val OoooOo0: Any

    /**
     * Holds the position for kind 0, the start id for kind 1 and the target state for kind 2.
     */
    @JvmField
    var OoooOOo: Int

    /**
     * Holds the animate flag for kind 0 and enqueueNext for kind 1; kind 2 leaves it at false.
     */
    @JvmField
    var OoooOOO: Boolean = false

    constructor(
        bar: BottomAppBar,
        optionMenuView: ActionMenuView,
        position: Int,
        animate: Boolean
    ) {
        this.o000oOoO = 0
        this.OoooOoO = bar
        this.OoooOo0 = optionMenuView
        this.OoooOOo = position
        this.OoooOOO = animate
    }

    constructor(
        processor: WorkProcessor,
        token: WorkStartStopToken,
        enqueueNext: Boolean,
        runnableCount: Int
    ) {
        // Kind 1 stores its first two arguments in the opposite slots from kind 0: the processor
        // goes into OoooOo0 and the token into OoooOoO.
        this.o000oOoO = 1
        this.OoooOo0 = processor
        this.OoooOoO = token
        this.OoooOOO = enqueueNext
        this.OoooOOo = runnableCount
    }

    constructor(
        behavior: BottomSheetBehavior<*>,
        view: View,
        targetState: Int
    ) {
        this.o000oOoO = 2
        this.OoooOoO = behavior
        this.OoooOo0 = view
        this.OoooOOo = targetState
    }

    override fun run() {
        when (o000oOoO) {
            0 -> {
                // 处理 ActionMenuView 的平移
                val view = OoooOo0 as ActionMenuView
                val behavior = OoooOoO as BottomAppBar
                // BottomAppBar computes the offset from the view, the position and the animate
                // flag; the result is converted to float for setTranslationX.
                val translationX = behavior.getActionMenuViewTranslationX(view, OoooOOo, OoooOOO).toFloat()
                view.setTranslationX(translationX)
            }
            1 -> {
                // 停止工作并记录结果
                var result = false
                // When true, the worker is removed without checking whether it runs in the
                // foreground or whether the token belongs to it.
                if (OoooOOO) {
                    val processor = OoooOo0 as WorkProcessor
                    val token = OoooOoO as WorkStartStopToken
                    val startId = OoooOOo
                    val workSpecId = token.id.workSpecId
                    // The removal happens while holding processor.lock, and interruptWorker runs
                    // only after the lock is released.
                    val runner = synchronized(processor.lock) {
                        processor.removeWorker(workSpecId)
                    }
                    result = WorkProcessor.interruptWorker(workSpecId, runner, startId)
                } else {
                    val processor = OoooOo0 as WorkProcessor
                    val token = OoooOoO as WorkStartStopToken
                    val startId = OoooOOo
                    val workSpecId = token.id.workSpecId
                    run stop@{
                        val runner = synchronized(processor.lock) {
                            // A foreground worker is left running and result stays false.
                            if (processor.foregroundWorkers.get(workSpecId) != null) {
                                // 该工作正在前台运行，忽略停止请求
                                WorkLogger.get().debug(
                                    WorkProcessor.TAG,
                                    "Ignored stopWork. WorkerWrapper " + workSpecId + " is in foreground"
                                )
                                return@stop
                            }
                            // Stopping goes ahead only if this exact token is in the set
                            // registered for the workSpecId; a missing set leaves result false.
                            val tokenSet = processor.workTokens.get(workSpecId) as Set<*>?
                            if (tokenSet == null || !tokenSet.contains(token)) {
                                // 指定的 token 不属于该工作，忽略停止
                                return@stop
                            }
                            processor.removeWorker(workSpecId)
                        }
                        result = WorkProcessor.interruptWorker(workSpecId, runner, startId)
                    }
                }
                // 记录日志
                WorkLogger.get().debug(
                    WorkLogger.tagWithPrefix("StopWorkRunnable"),
                    "StopWorkRunnable for " + (OoooOoO as WorkStartStopToken).id.workSpecId +
                            "; Processor.stopWork = " + result
                )
            }
            else -> {
                // 处理 BottomSheetBehavior 的状态设置
                val behavior = OoooOoO as BottomSheetBehavior<*>
                val dragHelper = behavior.OooOoO
                // While the helper is still settling, the same instance is posted to the next
                // animation frame, so the state is applied only once settling has ended.
                if (dragHelper != null && dragHelper.isSettling()) {
                    val view = OoooOo0 as View
                    view.postOnAnimation(this)
                } else {
                    behavior.OooOO0O(OoooOOo)
                }
                // This is cleared on every pass, including passes that only repost.
                OoooOOO = false
            }
        }
    }
}
