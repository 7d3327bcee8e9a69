/*
 * Output stream that keeps none of its bytes and only adds up how many were written. Every write
 * overload adds to the public count field. mode picks a switch branch, but all three branches
 * count the same way. The count is updated without synchronization.
 */
package app.encoding;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
   /**
    * Running total of bytes written; it is public and not final, so callers may read it or reset
    * it directly.
    */
   public long count;
   public final int mode;

   public ByteCountingStream(int mode) {
      this.mode = mode;
   }

   @Override
   public void write(int b) {
      switch (this.mode) {
         case 0:
            ++this.count;
            break;
         case 1:
            ++this.count;
            break;
         default:
            ++this.count;
      }
   }

   @Override
   public void write(byte[] bytes) {
      switch (this.mode) {
         case 0:
            // Adds the whole array length; a null array throws NullPointerException at
            // bytes.length.
            this.count = this.count + (long) bytes.length;
            break;
         case 1:
            this.count = this.count + (long) bytes.length;
            break;
         default:
            this.count = this.count + (long) bytes.length;
      }
   }

   @Override
   public void write(byte[] bytes, int offset, int len) {
      switch (this.mode) {
         case 0:
            // The last test catches int overflow: offset 10 with len Integer.MAX_VALUE wraps to a
            // negative sum that would otherwise pass the length test. With 8 bytes, offset 6 and
            // len 4 give 10 > 8 and throw.
            if (offset >= 0
               && offset <= bytes.length
               && len >= 0
               && offset + len <= bytes.length
               && offset + len >= 0) {
               this.count = this.count + (long) len;
               return;
            }

            throw new IndexOutOfBoundsException();
         case 1:
            if (offset >= 0
               && offset <= bytes.length
               && len >= 0
               && offset + len <= bytes.length
               && offset + len >= 0) {
               this.count = this.count + (long) len;
               return;
            }

            throw new IndexOutOfBoundsException();
         default:
            if (offset >= 0
               && offset <= bytes.length
               && len >= 0
               && offset + len <= bytes.length
               && offset + len >= 0) {
               this.count = this.count + (long) len;
               return;
            }

            throw new IndexOutOfBoundsException();
      }
   }
}
