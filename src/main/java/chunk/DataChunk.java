/*
 * Plain holder for an enabled flag, a version number and payload bytes.
 */
package chunk;

public final class DataChunk {
    public boolean enabled;
    public int version;
    public byte[] payload;
}
