/*
 * Holds an AiAnalyzeTypeToken and a mutable ready flag, which starts false because the constructor
 * leaves it unset.
 */
package frames;

import aianalyze.AiAnalyzeTypeToken;

public final class FrameState {
    public final AiAnalyzeTypeToken frameSource;
    public boolean ready;

    public FrameState(AiAnalyzeTypeToken aiAnalyzeTypeToken) {
        this.frameSource = aiAnalyzeTypeToken;
    }
}
