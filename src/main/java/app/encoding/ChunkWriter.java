/*
 * Abstract receiver of chunks, each given as a source index, a length and payload bytes.
 */
package app.encoding;

import java.io.IOException;

public abstract class ChunkWriter {
    public abstract void onChunk(int sourceIndex, int length, byte[] payload) throws IOException;
}
