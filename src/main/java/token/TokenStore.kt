package token

import work.WorkId

/** Keeps one [StartToken] per [WorkId] (ActionDispatcher kind 16 holds the map). */
interface TokenStore {
    /** Removes the token of [id] and returns it, or null when there was none. */
    fun removeEntry(id: WorkId): StartToken?

    /** Returns the token of [key], storing a new one when there is none yet. */
    fun getOrCreateEntry(key: WorkId): StartToken

    fun hasEntry(key: WorkId): Boolean

    /** Removes every token whose key has [workSpecId] and returns them in insertion order. */
    fun remove(workSpecId: String): List<StartToken>
}
