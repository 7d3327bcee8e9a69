package app.encoding;

public abstract class Murmur3Util {

    public static int scramble(int value) {
        // The long multiplies are truncated back to int, so the result wraps like 32-bit
        // arithmetic.
        return (int) (Integer.rotateLeft((int) (value * 0xcc9e2d51L), 15) * 0x1b873593L);
    }
}
