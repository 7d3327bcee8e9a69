package app.iterators

import androidx.collection.ArrayMap
import androidx.collection.ArraySet

/** The array-backed map whose keys and values the index iterators here walk. */
typealias PendingKeySet = ArrayMap<Any?, Any?>

/** The array-backed set whose elements ContainerIterator walks (kind 2). */
typealias DeviceSyncManager = ArraySet<Any?>
