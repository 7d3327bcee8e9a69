package collection

/** Copies a collection's elements into a new list, keeping their iteration order. */
object CollectionMapper {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
