package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Holds values read from styled attributes; OooO00o becomes true once any attributes have been
 * read.
 */
public final class OooOo00 {
   /** ConstraintSet's VISIBILITY_FLAGS (private there): VISIBLE, INVISIBLE, GONE. */
   private static final int[] VISIBILITY_FLAGS = new int[]{0, 4, 8};
   public float OooO0o0;
   public int OooO0O0;
   public float OooO0Oo;
   public int OooO0OO;
   /** Set once the styled attributes have been read. */
   public boolean OooO00o;

   /** Reads the styled attributes; the value at index 0 is mapped through a lookup table. */
   public final void OooO00o(Context context, AttributeSet attrSet) {
      TypedArray array = context.obtainStyledAttributes(attrSet, R.styleable.PropertySet);
      this.OooO00o = true;
      int indexCount = array.getIndexCount();

      for (int arrayIndex = 0; arrayIndex < indexCount; arrayIndex++) {
         int elementIndex = array.getIndex(arrayIndex);
         if (elementIndex == 1) {
            this.OooO0Oo = array.getFloat(elementIndex, this.OooO0Oo);
         } else if (elementIndex == 0) {
            this.OooO0O0 = array.getInt(elementIndex, this.OooO0O0);
            // The raw integer is used as an index into VISIBILITY_FLAGS, so an out-of-range value
            // throws ArrayIndexOutOfBoundsException.
            this.OooO0O0 = VISIBILITY_FLAGS[this.OooO0O0];
         } else if (elementIndex == 4) {
            this.OooO0OO = array.getInt(elementIndex, this.OooO0OO);
         } else if (elementIndex == 3) {
            this.OooO0o0 = array.getFloat(elementIndex, this.OooO0o0);
         }
      }

      // The TypedArray is recycled only after all indices are read, since reading after recycle is
      // invalid.
      array.recycle();
   }
}
