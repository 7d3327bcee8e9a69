/*
 * Read-only window of length elements starting offset positions into another
 * AbstractImmutableList, sharing its backing array. Reads and sublists shift their indices by
 * offset and go to the delegate, so a sublist is built by the delegate rather than by wrapping
 * this view.
 */
package app.encoding;

import app.core.AbstractImmutableList;

public final class OffsetSubList extends AbstractImmutableList {
   public final AbstractImmutableList delegate;
   public final transient int offset;
   public final transient int length;

   public OffsetSubList(AbstractImmutableList delegate, int offset, int length) {
      this.delegate = delegate;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public int getTo() {
      // Position just past this view's end in the backing array: delegate from 5, offset 2 and
      // length 3 give 10.
      return this.delegate.getFrom() + this.offset + this.length;
   }

   @Override
   public int getFrom() {
      return this.delegate.getFrom() + this.offset;
   }

   @Override
   public Object[] getBackingArray() {
      return this.delegate.getBackingArray();
   }

   @Override
   public AbstractImmutableList subList(int fromIndex, int toIndex) {
      IndexChecks.checkRange(fromIndex, toIndex, this.length);
      int start = this.offset;
      // After bounds are checked against this view, they are shifted into the delegate's indices:
      // with offset 2, subList(0, 2) becomes delegate.subList(2, 4).
      return this.delegate.subList(fromIndex + start, toIndex + start);
   }

   @Override
   public Object get(int index) {
      IndexChecks.checkIndex(index, this.length);
      return this.delegate.get(index + this.offset);
   }

   @Override
   public int size() {
      return this.length;
   }
}
