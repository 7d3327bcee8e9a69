/*
 * Scrambles an object's hash code, null as 0, by multiply, rotate, multiply.
 */
package app.encoding;

public abstract class ObjectHasher {
    public static int smear(Object obj) {
        long v = ((long) (obj == null ? 0 : obj.hashCode())) * -862048943;
        return (int) ((Integer.rotateLeft((int) v, 15) & 4294967295L) * 461845907);
    }
}
