/*
 * Runs one refresh pass chosen by the handle. Handle 0 copies the captured size onto a
 * BleStringCallback. Otherwise it maps a window of positions on a DeviceSyncManager to ids and
 * keeps those that are active. Each visible id without an entry gets a bitmap slot, either taken
 * from an id that left the window or newly created, and is rendered into it. The pass then sets
 * pivot and clears dirty.
 */
package app.camera.util

import android.graphics.Bitmap
import java.util.ArrayDeque
import cache.BitmapSlot
import cache.DeviceSyncManager
import reference.AiAnalyzeTypeToken

/**
 * 按 kind 执行的刷新任务：
 *   0 → 更新目标尺寸，有变化时刷新
 *   其它 → 为窗口内可见的 id 分配或复用位图槽并渲染，然后更新中心位置
 */
class CacheUpdateTask(
    val target: Any,
    val width: Int,
    val height: Int,
    val _handle: Int
) : Runnable {
    override fun run() {
        when (_handle) {
            0 -> {
                val t = target as BleStringCallback
                var changed = false
                if (t.width != width) {
                    t.width = width
                    changed = true
                }
                if (t.height != height) {
                    t.height = height
                    changed = true
                }
                // Refresh runs at most once even when both sides changed; going from 100x50 to
                // 120x50 updates only width and refreshes once.
                if (changed) {
                    t.refresh()
                }
            }
            else -> {
                val m = target as DeviceSyncManager
                refresh@ while (true) {
                    // 推导锁定中心 offset
                    var off = m.offset
                    // A negative offset, such as the -1 tested below, starts the window at
                    // position 0.
                    if (off < 0) off = 0

                    // 遍历窗口序号，收集窗口内处于激活状态的 id
                    val windowAllIds = (off until off + m.count).map {
                        m.settings.resolve(it)
                    }
                    val visibleIds = windowAllIds.filter { m.activeIds.contains(it) }
                    val anchor = visibleIds.toSet()

                    // Slots held by ids outside the visible set are queued for reuse in the map's
                    // key order.
                    val pendingReuse = m.entries.keys.filter { !anchor.contains(it) }
                        .toCollection(ArrayDeque())
                    // 先消耗可复用项
                    for (id in visibleIds) {
                        if (m.entries[id] != null) continue
                        // offset 不在可见集合内时从头重新计算
                        val current = m.offset
                        // If offset now differs from the value this pass started with, is not -1
                        // and is not a visible id, the whole pass restarts; entries already filled
                        // stay in the map.
                        if (current != -1 && current != off && !anchor.contains(current)) continue@refresh
                        // With nothing left to reuse, -1 is the key, so unless an entry is stored
                        // under -1 the lookup gives null and a new bitmap is made.
                        val reusedSlotID = pendingReuse.pollFirst() ?: -1
                        var slot: BitmapSlot? =
                            m.entries[reusedSlotID]

                        // A reused slot whose snapshot returns null also falls through to a new
                        // bitmap and slot.
                        val liveFrame = slot?.let { it.source.snapshot() }
                        val frame = liveFrame ?: run {
                            val newBmp = m.countFunc.create(width, height, Bitmap.Config.ARGB_8888)
                            slot = BitmapSlot(newBmp as AiAnalyzeTypeToken)
                            newBmp.openSession()
                        }

                        slot!!.busy = true
                        frame.use { m.render(id, it) }
                        // Removing the old key before storing under the new id moves the slot
                        // instead of keeping it under two ids.
                        m.entries.remove(reusedSlotID)
                        slot.busy = false
                        m.entries[id] = slot
                    }

                    // 移动中心
                    val cur = visibleIds
                    val newOffset = if (cur.isEmpty()) {
                        (m.count * 0.5f).toInt()
                    } else {
                        // Pivot is the middle visible id: 5 visible ids pick index 2, 1 picks
                        // index 0; with none, a count of 7 gives 3.
                        val scale = (cur.size * 0.5f).toInt()
                            .coerceIn(0, cur.size - 1)
                        cur[scale]
                    }
                    m.pivot = newOffset

                    m.dirty = false
                    return
                }
            }
        }
    }
}
