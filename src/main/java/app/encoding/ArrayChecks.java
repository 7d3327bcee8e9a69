package app.encoding;

import com.tencent.mm.opensdk.channel.OooO00o_2;

public abstract class ArrayChecks {
   /**
    * Ensures that the first {@code size} elements of the array are not null.
    *
    * @param size number of elements to check
    * @param array the elements to check
    * @throws NullPointerException if one of the checked elements is {@code null}
    */
   public static void checkElementsNotNull(int size, Object[] array) {
      // Only indexes below size are checked; if size exceeds the array length,
      // ArrayIndexOutOfBoundsException is thrown first.
      for (int i = 0; i < size; i++) {
         if (array[i] == null) {
            // Capacity is the digit count of i plus 9 characters for "at index ", so index 12
            // gives 11.
            int capacity = String.valueOf(i).length() + 9;
            String message = OooO00o_2.OooOO0o(new StringBuilder(capacity), "at index ", i);
            throw new NullPointerException(message);
         }
      }
   }
}
