/*
 * Sets a field reflectively, silently ignoring any IllegalAccessException it throws.
 */
package app.core

import java.lang.reflect.Field

fun setFieldQuietly(field: Field, obj: Any, value: Any?) {
    try {
        field.set(obj, value)
    } catch (_: IllegalAccessException) {
    }
}
