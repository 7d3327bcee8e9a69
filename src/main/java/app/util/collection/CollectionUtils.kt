package app.util.collection

/**
 * Sizing helper for lists built from another iterable: a collection's own size, else the given
 * default.
 */
object CollectionUtils {
    @JvmStatic
    fun capacityOf(items: Iterable<*>, default: Int): Int {
        return if (items is Collection<*>) items.size else default
    }
}
