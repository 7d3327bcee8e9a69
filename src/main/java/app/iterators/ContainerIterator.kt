/*
 * Walks a PendingKeySet or a DeviceSyncManager by position, from 0 up to a size captured at
 * construction, and reads each item through keyAt or valueAt. remove deletes the item that next
 * just returned, then steps index and size back by one, so the following next call reads the same
 * position again. remove is allowed only once after each next.
 */
package app.iterators

// Iterates by index over the keys (kind 0) or values (kind 1) of a PendingKeySet,
// or over the elements of a DeviceSyncManager (kind 2)
class ContainerIterator(var size: Int) : MutableIterator<Any?> {
  var container: Any? = null
  var kind = 0

  var index = 0
  var canRemove = false

  constructor(container: DeviceSyncManager) : this(container.size) {
    this.kind = 2
    this.container = container
  }


  constructor(container: PendingKeySet, kind: Int) : this(container.size) {
    this.kind = kind
    when (kind) {
      0 -> this.container = container
      1 -> this.container = container
      else -> this.container = container
    }
  }

  override fun hasNext(): Boolean {
    // size is a snapshot taken at construction, so items added to the container later are not
    // visited.
    return index < size
  }

  override fun next(): Any? {
    if (this.hasNext()) {
      val obj: Any?
      val tmp = index
      when (kind) {
        0 -> obj = (container as PendingKeySet).keyAt(tmp)
        1 -> obj = (container as PendingKeySet).valueAt(tmp)
        else -> obj = (container as DeviceSyncManager).valueAt(tmp)
      }
      index++
      canRemove = true
      return obj
    } else {
      throw NoSuchElementException()
    }
  }

  override fun remove() {
    if (canRemove) {
      // For example, after next has returned position 2, index is 3. remove then deletes position
      // 2 and sets index back to 2.
      val tmp = index - 1
      index = tmp
      when (kind) {
        0 -> (container as PendingKeySet).removeAt(tmp)
        1 -> (container as PendingKeySet).removeAt(tmp)
        else -> (container as DeviceSyncManager).removeAt(
          tmp
        )
      }
      size -= 1
      canRemove = false
    } else {
      throw IllegalStateException("Call next() before removing an element.")
    }
  }
}
