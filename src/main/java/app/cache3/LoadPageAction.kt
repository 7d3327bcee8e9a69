/*
 * Bundles a holder with a key and name so that calling load later asks the holder to load that
 * page.
 */
package app.cache3

class LoadPageAction(
        val holder: ContextHolder,
        val key: String,
        val name: String,
        val variant: Int,
    ) {
        suspend fun load() {
            holder.loadPage(key, name)
        }
    }
