/*
 * Turns a control item click into a one-shot flow: it runs the repository screenshot, reads its
 * first Boolean and emits Success or Failure. Any exception becomes a Failure carrying the
 * exception message or a fallback text.
 */
package com.fenrofen.base.view.recyclerview.control

import com.fenrofen.base.entity.app_bean.BasicControlDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class BasicControlClickHandler (
    private val repository: BasicControlRepository
) : BasicControlClickDelegate {


    private fun handleScreenshot(item: BasicControlDataModel): Flow<ClickResult> {
        return flow<ClickResult> {
            val request = repository.screenshot()

           // first() suspends until one value arrives and then cancels the upstream; an empty flow
           // throws, which the catch below turns into a Failure.
           val success = request.first()

            if (success) {
                // On success the item is returned as a copy with state set to 1.
                emit(ClickResult.Success(item.copy(state = 1)))
            } else {
                emit(ClickResult.Failure(item,""))
            }
        }.onStart {
        }.catch { e ->
            emit(ClickResult.Failure(item, e.message ?: "操作发生未知错误"))
        }
    }

    override fun handleClick(item: BasicControlDataModel): Flow<ClickResult> {
        // Every type, 0 included, goes to the screenshot path.
        return when (item.type) {
            0 -> handleScreenshot(item)
            else -> handleScreenshot(item)
        }
    }

}
