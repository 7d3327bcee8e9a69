/*
 * Holds one shared, mutable array of five integer attribute identifiers.
 */
package app.attrs;

public abstract class AttrIds {
  public static final int[] attrIds = {2130968791, 2130968796, 2130968921, 2130969881, 2130970125};
}
