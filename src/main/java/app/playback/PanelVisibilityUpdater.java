/*
 * Runnable that clears a PreviewController's loading UI and does nothing once the activity is
 * finishing. Mode 0 also skips a stopped preview, then stops the animation and sets play state 8.
 * Mode 1 stops the indicator animation and shows the thumbnail. Any other mode only hides the
 * indicator, loading text and hint.
 */
package app.playback;

public final class PanelVisibilityUpdater implements Runnable {

    public final int mode;
    public final PreviewController panel;

    public PanelVisibilityUpdater(PreviewController preview, int mode) {
        super();
        this.mode = mode;
        panel = preview;
    }

    @Override

    public final void run() {
        if (mode != 0) {
            if (mode != 1) {
                PreviewController preview = panel;
                if (preview.isActivityFinishing()) {
                    return;
                }

                // Unlike modes 0 and 1, this path does not call stopAnimation.
                preview.loadingIndicator.setVisibility(8);
                preview.loadingText.setVisibility(8);
                preview.hintText.setVisibility(8);
                return;
            }
            PreviewController preview = panel;
            if (preview.isActivityFinishing()) {
                return;
            }

            preview.loadingIndicator.setVisibility(8);
            preview.loadingText.setVisibility(8);
            preview.hintText.setVisibility(8);
            preview.loadingIndicator.stopAnimation();
            preview.thumbnailView.setVisibility(0);
            return;
        }
        PreviewController preview = panel;
        if (!preview.isActivityFinishing()) {
            if (preview.isStopped) {
                return;
            }
            preview.loadingIndicator.setVisibility(8);
            preview.loadingText.setVisibility(8);
            preview.hintText.setVisibility(8);
            preview.loadingIndicator.stopAnimation();
            preview.setPlayState(8);
        }
    }
}
