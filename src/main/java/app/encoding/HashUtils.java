package app.encoding;

public abstract class HashUtils {
    // Scrambles the bits of a hash code.
    public static int mixHash(int value) {
        int mixed = (value * -862048943) & -1;
        return (((mixed << 15) | (mixed >>> 17)) * 461845907) & -1;
    }

    /**
     * A null object hashes as 0 before mixing.
     */
    public static int hashOf(Object obj) {
        return mixHash(obj == null ? 0 : obj.hashCode());
    }
}
