/*
 * Serializable holder that pairs a TaskListBean with the chosen value, its display text and, for
 * enums, the list position; equality and hash cover all four fields.
 */
package scene.task

import com.fenrofen.sdk.scene.bean.TaskListBean
import java.io.Serializable

/**
 * 场景 DP 任务数据模型
 */
class DpTaskBean(
    val taskListBean: TaskListBean
) : Serializable {

    /** DP 值 */
    var dpValue: Any? = null

    /** 展示值 */
    var dpValueDisplay: String? = null

    /** 枚举类型在列表中的位置 */
    var dpEnumPosition: Int? = null

    // ===================== equals =====================
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is DpTaskBean -> false
            taskListBean != other.taskListBean -> false
            // Values are compared with their own equals, so a boxed Int 1 and a Long 1L count as
            // different.
            dpValue != other.dpValue -> false
            dpValueDisplay != other.dpValueDisplay -> false
            dpEnumPosition != other.dpEnumPosition -> false
            else -> true
        }

    // ===================== hashCode =====================
    override fun hashCode(): Int {
        // The three vars feed the hash, so changing one while the bean is a HashSet or HashMap key
        // leaves it filed under the old hash; null fields add 0.
        var result = taskListBean.hashCode()
        result = 31 * result + (dpValue?.hashCode() ?: 0)
        result = 31 * result + (dpValueDisplay?.hashCode() ?: 0)
        result = 31 * result + (dpEnumPosition?.hashCode() ?: 0)
        return result
    }

    // ===================== toString =====================
    override fun toString() =
        "DpTaskListBeanEx(taskListBean=$taskListBean, dpValue=$dpValue, dpValueDisplay=$dpValueDisplay, dpEnumPosition=$dpEnumPosition)"
}
