/*
 * Sorted map whose put fails rather than replacing an existing key's value.
 */
package collections;

import java.util.TreeMap;

public final class UniqueKeyTreeMap
  extends TreeMap<Object,Object> {

  /**
   * Format pattern for the failure, given the offending key.
   */
  public String duplicateKeyMessage;

  @Override
  public final Object put(
    final Object k,
    final Object v
  ) {
    if (this.containsKey(k)) {
      throw new RuntimeException(
        String.format(this.duplicateKeyMessage, k)
      );
    } else {
      return super.put(k, v);
    }
  }
}
