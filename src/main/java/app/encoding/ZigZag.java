package app.encoding;

public abstract class ZigZag {

    // Maps a zigzag-encoded value back to its signed form.
    public static int decode(int n) {
        // Example: 3 gives -2, 4 gives 2, 1 gives -1.
        return -(n & 1) ^ n >>> 1;
    }
}
