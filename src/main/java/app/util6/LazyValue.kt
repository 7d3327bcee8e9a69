/*
 * Lazily computes an untyped value once. The first read runs the initializer under a lock, stores
 * the result and drops the initializer; later reads skip the lock. Visibility checks are
 * suppressed to reuse Kotlin's internal uninitialized marker and InitializedLazyImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util6

import java.io.Serializable
import kotlin.InitializedLazyImpl
import kotlin.UNINITIALIZED_VALUE

class LazyValue(initializer: (() -> Any?)?) : Lazy<Any?>, Serializable {

  private var initializer: (() -> Any?)? = initializer

  @Volatile
  private var _value: Any? = UNINITIALIZED_VALUE

  private val lock = this

  override val value: Any?
    get() {
      val _v1 = _value
      // The volatile read skips locking once set; the check inside the lock covers a thread that
      // initialized while this one waited.
      if (_v1 !== UNINITIALIZED_VALUE) {
        @Suppress("UNCHECKED_CAST")
        return _v1 as Any?
      }

      return synchronized(lock) {
        val _v2 = _value
        if (_v2 !== UNINITIALIZED_VALUE) {
          @Suppress("UNCHECKED_CAST") (_v2 as Any?)
        }
        else {
          val typedValue = initializer!!()
          _value = typedValue
          initializer = null
          typedValue
        }
      }
    }

  override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

  override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

  /**
   * Serialization writes an InitializedLazyImpl holding the value, which forces initialization
   * first.
   */
  private fun writeReplace(): Any = InitializedLazyImpl(value)
}
