/*
 * Binary search over the first size elements of sorted int and long arrays, plus shared empty
 * arrays and a helper that throws IllegalArgumentException.
 */
package app.arrays

object ArraySearch {
  val EMPTY_INTS: IntArray = IntArray(0)
  val EMPTY_OBJECTS: Array<Any?> = arrayOf()

  // Returns the index of value, or the bitwise complement of its insertion point
  fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
    var mid: Int
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      // The operands are added before the unsigned shift, so a sum past Int.MAX_VALUE still halves
      // to the right midpoint.
      mid = lo + hi ushr 1
      val `val` = array[mid]
      if (`val` < value) {
        lo = mid + 1
      } else if (`val` > value) {
        hi = mid - 1
      } else {
        return mid
      }
    }
    // Here lo is the insertion point. For example, 5 in [1, 3, 7] ends with lo = 2, which gives
    // -3.
    return lo.inv()
  }

  fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var mid: Int
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      mid = lo + hi ushr 1
      val `val` = array[mid]
      if (`val` < value) {
        lo = mid + 1
      } else if (`val` > value) {
        hi = mid - 1
      } else {
        return mid
      }
    }
    return lo.inv()
  }

  fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
  }
}
