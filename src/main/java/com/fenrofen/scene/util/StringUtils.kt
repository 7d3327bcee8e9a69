package com.fenrofen.scene.util

import android.content.Context
import com.fenrofen.sdk.scene.bean.SceneCondition

/**
 * Texts that show a scene condition in a list.
 */
object StringUtils {
    /**
     * The name of what the condition watches: the device's name, or the timer's name.
     */
    @JvmStatic
    fun getEntityName(condition: SceneCondition): String = condition.entityName ?: ""

    /**
     * What the condition waits for. A device condition keeps its own display text; a timer
     * without one shows its time (the "time" entry of its expr).
     */
    @JvmStatic
    fun getExprDisplay(context: Context, condition: SceneCondition): String {
        val display = condition.exprDisplay
        if (!display.isNullOrEmpty()) {
            return display
        }
        if ("timer" == condition.entityId) {
            val timer = condition.expr?.firstOrNull() as? Map<*, *>
            return timer?.get("time")?.toString() ?: ""
        }
        return ""
    }
}
