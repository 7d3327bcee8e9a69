/*
 * Holds a fixed label and count, plus a mutable selection flag that starts false.
 */
package app.model2;

public final class Labeled {
   public final String label;
   public final int count;
   public boolean selected;

   public Labeled(String label, int count) {
      this.label = label;
      this.count = count;
      this.selected = false;
   }
}
