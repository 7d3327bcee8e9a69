package app.comparators

import dotsBuilder.SortKeyHolder
import dotsBuilder.ValueKeyHolder
import errors.ErrorFactory
import tables.IntKeyedTable

/**
 * Second copy of PresetComparator, outside the build: kinds 0, 1 and 26 to 28, which no file
 * constructs and whose element types exist nowhere.
 */
class PresetComparator(val kind: Int) : Comparator<Any?> {
  override fun compare(p1: Any?, p2: Any?): Int {
    when (kind) {
      0 -> return (p1 as LogUtil).order - (p2 as LogUtil).order
      1 -> {
        if (p1 == null) {
          throw ErrorFactory.create(p2)
        }
        throw ClassCastException()
      }
      26 -> return compareValues(
        (p1 as SortKeyHolder).sortKey,
        (p2 as SortKeyHolder).sortKey
      )

      27 -> return compareValues(
        (p1 as ValueKeyHolder).valueKey,
        (p2 as ValueKeyHolder).valueKey
      )

      28 -> return (p1 as IntKeyedTable).key - (p2 as IntKeyedTable).key
    }
  }
}
