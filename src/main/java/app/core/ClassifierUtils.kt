/*
 * Peels KTypeRef wrappers through recursive calls; any other type gives null.
 */
package app.core

import kotlin.reflect.KClass
import app.model.node.KTypeBase
import typerefs.KTypeRef

fun toKClass(type: KTypeBase): KClass<*>? {
        return if (type is KTypeRef) toKClass(type.wrapped)
        else null
    }
