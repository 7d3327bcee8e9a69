/*
 * Walks a PendingKeySet as map entries without creating one object per entry. next returns the
 * iterator itself, and key, value, setValue, equals and hashCode all read the slot at the current
 * index. These members work only between a next call and a remove call; otherwise they throw
 * IllegalStateException. Because every returned entry is this same object, an entry kept past the
 * following next call reflects the new position.
 */
package app.iterators

// Iterator over a PendingKeySet that returns itself as the entry at the current index
class MapEntryIterator(val container: PendingKeySet) : MutableIterator<Any?>,
    MutableMap.MutableEntry<Any?, Any?> {
  /**
   * size holds the last valid index, not the count. With 3 entries it is 2, and index advances
   * through -1, 0, 1 and 2 before hasNext turns false.
   */
  var size = container.size - 1
  var index = -1
  var canRemove = false

  override fun hasNext(): Boolean {
    return index + 1 < size + 1
  }

  override fun next(): Any? {
    if (this.hasNext()) {
      index += 1
      canRemove = true
      return this
    } else {
      throw NoSuchElementException()
    }
  }

  override fun remove() {
    if (canRemove) {
      container.removeAt(index)
      // Stepping index back makes the next call land on the same position again, and size shrinks
      // to match.
      index--
      size -= 1
      canRemove = false
    } else {
      throw IllegalStateException()
    }
  }

  override val key: Any?
    get() {
      if (canRemove) {
        return container.keyAt(index)
      } else {
        throw IllegalStateException("This container does not support retaining Map.Entry objects")
      }
    }

  override val value: Any?
    get() {
      if (canRemove) {
        return container.valueAt(index)
      } else {
        throw IllegalStateException("This container does not support retaining Map.Entry objects")
      }
    }

  override fun setValue(newValue: Any?): Any? {
    if (canRemove) {
      return container.setValueAt(index, newValue)
    } else {
      throw IllegalStateException("This container does not support retaining Map.Entry objects")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (canRemove) {
      if (other is Map.Entry<*, *>) {
        val entry = other
        val entryKey: Any? = entry.key
        if (entryKey == container.keyAt(index)) {
          if (entry.value == container.valueAt(index)) {
            return true
          }
        }
        return false
      } else {
        return false
      }
    } else {
      throw IllegalStateException("This container does not support retaining Map.Entry objects")
    }
  }

  override fun hashCode(): Int {
    if (canRemove) {
      val key: Any? = container.keyAt(index)
      val value: Any? = container.valueAt(index)
      // This is the XOR of key and value hashes that Map.Entry specifies, so it matches any
      // standard entry with equal contents.
      return (if (key == null) 0 else key.hashCode()) xor (if (value == null) 0 else value.hashCode())
    } else {
      throw IllegalStateException("This container does not support retaining Map.Entry objects")
    }
  }

  override fun toString(): String {
    // Reads key and value through their getters, so it also throws when called outside a valid
    // next position.
    return "$key=$value"
  }
}
