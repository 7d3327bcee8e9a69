package app.util.list

/**
 * List helpers of the pet case screen.
 */
object ListUtils2 {

    /**
     * A new list with the items of [list] in [comparator]'s order; [list] itself is left as it is.
     * The sort is stable, so items that compare equal keep their order.
     */
    @JvmStatic
    fun <T> sortList(comparator: Comparator<in T>, list: List<T>): List<T> {
        return list.sortedWith(comparator)
    }
}
