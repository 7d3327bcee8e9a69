package app.zip;

/**
 * Where a zip file's central directory lies: its size in bytes and its offset from the start of
 * the file, as the end record gives them.
 */
public final class CentralDirectory {
    public long size;
    public long offset;
}
