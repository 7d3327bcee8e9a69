/*
 * Pairs a SurfaceRenderView with its SurfaceHolder so that a media player's video output can be
 * pointed at it. The fields are set once in the constructor, and bindPlayer reads only the holder.
 */
package surface;

import android.view.SurfaceHolder;

import com.dormelin.weeye.widget.media.IMediaPlayer;
import com.dormelin.weeye.widget.media.RenderHolder;
import com.dormelin.weeye.widget.media.RenderView;
import com.dormelin.weeye.widget.media.SurfaceRenderView;

/**
 * Holds a SurfaceRenderView's SurfaceHolder and binds a player to it as its display.
 */
public final class SurfaceRenderHolder implements RenderHolder {
    public final int apiLevel;
    public final SurfaceRenderView renderView;
    public final SurfaceHolder surfaceHolder;
    public final boolean ownSurface;

    public SurfaceRenderHolder(int apiLevel, SurfaceRenderView renderView, SurfaceHolder surfaceHolder, boolean ownSurface) {
        this.apiLevel = apiLevel;
        this.renderView = renderView;
        this.surfaceHolder = surfaceHolder;
        this.ownSurface = ownSurface;
    }

    @Override
    public RenderView getRenderView() {
        return renderView;
    }

    @Override
    public void bindPlayer(IMediaPlayer player) {
        // A null player is skipped, so binding before a player exists does nothing rather than
        // failing.
        if (player != null) {
            player.setDisplay(surfaceHolder);
        }
    }
}
