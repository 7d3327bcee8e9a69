package lists

object ListUtils {
    /** A new, modifiable list holding the given items in order. */
    @JvmStatic
    fun <T> toArrayList(vararg items: T): ArrayList<T> {
        val list = ArrayList<T>(items.size)
        for (item in items) {
            list.add(item)
        }
        return list
    }
}
