package app.decoding;

import app.model.node.KTypeBase;

import kotlin.jvm.functions.Function2;

/**
 * Marks which elements of a structure have been read, so that the ones missing from the input can
 * be visited afterwards (tracker). flag is set when such a missing element is nullable and not
 * optional: it is then read as an explicit null.
 */
public final class HolderBuffer {
    public final Tracker tracker;
    public boolean flag;

    public HolderBuffer(KTypeBase descriptor) {
        this.tracker = new Tracker(descriptor, this::readIfAbsent);
    }

    /** hasFlag(index) tells an optional element; an element's own type is nullable when isOptional(). */
    private Boolean readIfAbsent(KTypeBase descriptor, Integer index) {
        flag = !descriptor.hasFlag(index) && descriptor.getChild(index).isOptional();
        return flag;
    }

    /**
     * One bit per element: the first 64 in lowBits, the rest in highBits, 64 to a word. The bits
     * past the last element are set from the start, so they never count as unread.
     */
    public static final class Tracker {
        public final KTypeBase descriptor;
        public final Function2<KTypeBase, Integer, Boolean> predicate;
        public long lowBits;
        public final long[] highBits;

        public Tracker(KTypeBase descriptor, Function2<KTypeBase, Integer, Boolean> predicate) {
            this.descriptor = descriptor;
            this.predicate = predicate;
            int count = descriptor.size();
            if (count <= 64) {
                lowBits = count == 64 ? 0L : -1L << count;
                highBits = new long[0];
            } else {
                lowBits = 0L;
                highBits = new long[(count - 1) >>> 6];
                if ((count & 63) != 0) {
                    highBits[highBits.length - 1] = -1L << count;
                }
            }
        }
    }
}
