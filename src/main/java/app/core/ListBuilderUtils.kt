package app.core

import java.util.Collections
import kotlin.collections.builders.ListBuilder

fun <E> build(builder: ListBuilder<E>): List<E> {
    builder.OooO0o()
    builder.OoooOOo = true
    // Finalizes the builder, marks it read-only and returns it when non-empty; otherwise returns
    // the shared ListBuilder.OoooOo0 instance.
    return if (builder.OoooOOO > 0) builder else ListBuilder.OoooOo0
}

fun <T : Any?> singletonList2(element: T): List<T> = Collections.singletonList(element)
