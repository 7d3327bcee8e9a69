/*
 * Wraps a two-argument function in a CoroutineFunction and returns what the runner's execute gives
 * back.
 */
package app.core

import app.reading.CoroutineScopeRunner
import app.cache.CoroutineFunction

suspend fun launchSuspend(
    runner: CoroutineScopeRunner,
    function: Function2<*, *, *>,
): Any? {
    return runner.execute(CoroutineFunction(function, null, 1))
}
