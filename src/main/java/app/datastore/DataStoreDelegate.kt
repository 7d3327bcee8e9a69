/*
 * Serves either as a property delegate that lazily builds one preferences store per instance (kind
 * 0) or as an immutable request snapshot taken from a RequestBuilder (kind 1). Both roles share
 * the same five fields and read them back through casts, so getValue works only on kind-0
 * instances and newBuilder only on kind-1 ones. For the store role, the first getValue call runs
 * under a lock: it builds file storage, an init task wrapping the produced migrations, and the
 * store itself, then caches the result. For the request role, newBuilder turns the snapshot back
 * into an editable builder.
 */
package app.datastore

import android.content.Context
import androidx.room.InitTask
import app.core.Lists
import app.corruption.FileCorruptionHandler
import androidx.datastore.core.handlers.NoOpCorruptionHandler
import app.files.StoreFileProducer
import app.headers.HeaderListBuilder
import app.http.RequestBuilder
import app.net.HeaderList
import app.net.RequestPayload
import app.net.RequestUrl
import app.paths.PathProducer
import app.reading.PrefsSerializer
import app.reading.PrefsStore
import app.scope.StoreScope
import androidx.datastore.core.CorruptionHandler
import app.store.FileStorage
import app.store.StorageDefaults
import app.store.StoreImpl
import java.util.Collections
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holder with two roles, chosen by [kind]:
 * 0 - lazily creates one preferences store per delegate;
 * 1 - an immutable request taken from a [RequestBuilder].
 */
class DataStoreDelegate : ReadOnlyProperty<Context, PrefsStore> {
    /**
     * Role selector that toString reads, set to 0 or 1 by the constructors; the casts in the other
     * members assume the matching role.
     */
    val kind: Int

    /** Store name, or the request method. */
    val name: String?

    /** Corruption handler of the store, or the request url. */
    val corruptionHandlerOrUrl: Any?

    /** Migrations producer of the store, or the request headers. */
    val migrationsOrHeaders: Any?

    /** Coroutine scope of the store, or the request body. */
    val scopeOrBody: Any?

    /** Lock guarding store creation, or the request tags. */
    val lockOrTags: Any

    constructor(name: String, corruptionHandler: FileCorruptionHandler?, produceMigrations: (Context) -> List<Any?>, scope: StoreScope) {
        kind = 0
        this.name = name
        corruptionHandlerOrUrl = corruptionHandler
        migrationsOrHeaders = produceMigrations
        scopeOrBody = scope
        // A fresh object for each delegate, so each store is created under its own monitor rather
        // than a shared one.
        lockOrTags = Any()
    }

    constructor(builder: RequestBuilder) {
        kind = 1
        corruptionHandlerOrUrl = builder.url as RequestUrl?
        name = builder.method as String?
        val headers = builder.headers as HeaderListBuilder
        migrationsOrHeaders = HeaderList(headers)
        scopeOrBody = builder.body as RequestPayload?
        val tags = builder.tags as Map<*, *>
        // Tags are copied into a new map and wrapped read-only, so later changes to the builder's
        // map do not reach this request; an empty map is replaced by the shared empty map.
        lockOrTags = if (tags.isEmpty()) Collections.EMPTY_MAP else Collections.unmodifiableMap(
            LinkedHashMap<Any?, Any?>(
                tags
            )
        )
    }

    /**
     * Volatile so that the unlocked read in getValue sees a store published by another thread.
     */
    @Volatile
    var cachedStore: Any? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): PrefsStore {
        val current = cachedStore as PrefsStore?
        if (current != null) return current
        return synchronized(lockOrTags) {
            // Checked again inside the lock because another thread may have built the store while
            // this one waited.
            if (cachedStore as PrefsStore? == null) {
                val applicationContext = thisRef.applicationContext
                val corruptionHandler: CorruptionHandler? = corruptionHandlerOrUrl as FileCorruptionHandler?
                @Suppress("UNCHECKED_CAST")
                val produceMigrations = migrationsOrHeaders as (Context) -> Any?
                val migrations = produceMigrations(applicationContext) as List<*>
                val fileProducer = StoreFileProducer(2, applicationContext, this)
                val storage = FileStorage(PrefsSerializer.INSTANCE, StorageDefaults.INSTANCE, PathProducer(fileProducer, 2))
                val initTasks = Lists.singletonList(InitTask(migrations, null, 23))
                // A null corruption handler is replaced by a no-op handler.
                val store = StoreImpl(storage, initTasks, corruptionHandler ?: NoOpCorruptionHandler(), scopeOrBody as StoreScope)
                cachedStore = PrefsStore(PrefsStore(store))
            }
            cachedStore as PrefsStore
        }
    }

    fun newBuilder(): RequestBuilder {
        val builder = RequestBuilder(false)
        val emptyTags = Collections.EMPTY_MAP
        builder.tags = emptyTags
        builder.url = corruptionHandlerOrUrl as RequestUrl?
        builder.method = name
        builder.body = scopeOrBody as RequestPayload?
        val tags = lockOrTags as Map<*, *>
        // Copied into a new mutable map, so edits on the builder leave this request's read-only
        // tags unchanged.
        builder.tags = if (tags.isNotEmpty()) LinkedHashMap<Any?, Any?>(tags) else emptyTags
        builder.headers = (migrationsOrHeaders as HeaderList).newBuilder()
        return builder
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "Request{method=" + name + ", url=" + (corruptionHandlerOrUrl as RequestUrl?) + ", tags=" + (lockOrTags as Map<*, *>) + "}"
            else -> super.toString()
        }
    }
}
