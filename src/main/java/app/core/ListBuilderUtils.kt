@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import java.util.Collections
import kotlin.collections.builders.ListBuilder

fun <E> build(builder: ListBuilder<E>): List<E> {
    // Finalizes the builder, marks it read-only and returns it when non-empty; otherwise returns
    // the shared empty instance.
    return builder.build()
}

fun <T : Any?> singletonList2(element: T): List<T> = Collections.singletonList(element)
