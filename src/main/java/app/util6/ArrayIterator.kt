/*
 * Walks an array-like object through one shared index, with hasNext and next dispatching on the
 * same kind code so both cast array to the same type.
 */
package app.util6

// 按 kind 遍历的只读迭代器：0 byte / 1 int / 2 long / 3 short 数组（元素转为无符号类型），4 AbstractList，其余为 Object[]。
open class ArrayIterator(private val array: Any, private val kind: Int) : Iterator<Any?> {

  private var index = 0

  /** Object[] 构造，kind 为 5。 */
  constructor(array: Array<Any?>) : this(array as Any, 5)

  /**
   * kind must match the runtime type of array; a mismatch throws ClassCastException on the first
   * call.
   */
  override fun hasNext(): Boolean = when (kind) {
    0 -> index < (array as ByteArray).size
    1 -> index < (array as IntArray).size
    2 -> index < (array as LongArray).size
    3 -> index < (array as ShortArray).size
    4 -> index < (array as AbstractList<*>).size
    else -> index < (array as Array<*>).size
  }

  override fun next(): Any? = when (kind) {
    0 -> {
      if(index >= (array as ByteArray).size){
        throw NoSuchElementException("$index")
      }
      // Example: byte -1 becomes UByte 255; the bit pattern is kept, not the sign.
      array[index++].toUByte()
    }
    1 -> {
      if(index >= (array as IntArray).size){
        throw NoSuchElementException("$index")
      }
      array[index++].toUInt()
    }
    2 -> {
      if(index >= (array as LongArray).size){
        throw NoSuchElementException("$index")
      }
      array[index++].toULong()
    }
    3 -> {
      if(index >= (array as ShortArray).size){
        throw NoSuchElementException("$index")
      }
      array[index++].toUShort()
    }
    4 -> {
      if(!hasNext()){
        throw NoSuchElementException()
      }
      (array as AbstractList<*>)[index++]
    }
    else -> try {
      (array as Array<*>)[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      // index++ already advanced before the read failed, so it is stepped back; repeated calls
      // keep throwing at the same position.
      index--
      throw NoSuchElementException(e.message)
    }
  }
}
