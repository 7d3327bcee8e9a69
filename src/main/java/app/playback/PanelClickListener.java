package app.playback;

import android.view.View;

/**
 * Both modes connect the tile anew (stopStream); nonzero mode also hides the page indicator first.
 */
public final class PanelClickListener implements View.OnClickListener {

    public final PreviewController panel;
    public final int mode;

    public PanelClickListener(PreviewController preview, int mode) {
        super();
        this.mode = mode;
        panel = preview;
    }

    @Override

    public final void onClick(View view) {
        if (mode != 0) {
            PreviewController preview = panel;
            // 8 is View.GONE.
            preview.pageIndicator.setVisibility(8);
            preview.stopStream();
            return;
        }

        panel.stopStream();
    }
}
