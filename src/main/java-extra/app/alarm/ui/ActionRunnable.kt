package app.alarm.ui

import app.font.FontInitializer
import java.util.concurrent.Executor
import logging.AppLogger

/**
 * Second copy of ActionRunnable, outside the build: kind 15 (a serial queue on an AppLogger that
 * has no queue, executor or running flag) and the font-prefetch branch of the other kinds, which no
 * file constructs.
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> {
                // Runs queued tasks one at a time, rescheduling itself while the queue is not empty
                val logger = target as AppLogger
                val exec: Executor = logger.executor
                val queue = logger.queue
                val running = logger.running

                if (running.compareAndSet(false, true)) {
                    try {
                        val task = queue.poll()
                        // One task per run, so other work on the executor can run between tasks.
                        task?.run()
                    } finally {
                        // The flag is cleared before the emptiness check, so a task added
                        // meanwhile either sees the flag free or is picked up by this re-post.
                        running.set(false)
                        if (!queue.isEmpty()) {
                            exec.execute(ActionRunnable(target, 15))
                        }
                    }
                }
            }

            else -> {
                val billing = target as com.android.billingclient.api.oo000o_2
                val fontInitializer = billing.OoooOOo as FontInitializer
                fontInitializer.fontEngine.prefetchDefaultFontManager()
            }
        }
    }
}
