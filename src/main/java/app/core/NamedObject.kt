/*
 * Gives subclasses a name-based identity: toString returns the runtime simple class name, and
 * hashCode hashes that name.
 */
package app.core

abstract class NamedObject {
    @JvmField
    val kind: Int = 1

    override fun toString(): String {
        return when(kind) {
            1 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    override fun hashCode(): Int {
        return when(kind) {
            1 -> toString().hashCode()
            else -> super.hashCode()
        }
    }
}
