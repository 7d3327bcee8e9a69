/*
 * Ties a frame index to an AiAnalyzeTypeToken so the token can be closed through Closeable, for
 * example in try-with-resources.
 */
package frames;

import java.io.Closeable;

import aianalyze.AiAnalyzeTypeToken;

public final class CloseableFrame implements Closeable {
    public final int frameIndex;
    public final AiAnalyzeTypeToken stream;

    public CloseableFrame(int i, AiAnalyzeTypeToken aiAnalyzeTypeToken) {
        this.frameIndex = i;
        this.stream = aiAnalyzeTypeToken;
    }

    @Override
    public final void close() {
        // Closing affects only the stream; frameIndex stays readable afterwards.
        stream.close();
    }
}
