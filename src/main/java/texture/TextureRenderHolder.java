/*
 * Pairs a TextureRenderView with its SurfaceTexture so that a media player can render into it. On
 * each call, bindPlayer wraps the texture in a new Surface and passes that to the player's
 * setSurface.
 */
package texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dormelin.weeye.widget.media.IMediaPlayer;
import com.dormelin.weeye.widget.media.RenderHolder;
import com.dormelin.weeye.widget.media.RenderView;
import com.dormelin.weeye.widget.media.TextureRenderView;

/**
 * Holds a TextureRenderView's SurfaceTexture and binds a player to it through a new Surface.
 */
public final class TextureRenderHolder implements RenderHolder {
    public final int apiLevel;
    public final TextureRenderView renderView;
    public final SurfaceTexture surfaceTexture;
    public final boolean ownSurfaceTexture;

    public TextureRenderHolder(int apiLevel, TextureRenderView renderView, SurfaceTexture surfaceTexture, boolean ownSurfaceTexture) {
        this.apiLevel = apiLevel;
        this.renderView = renderView;
        this.surfaceTexture = surfaceTexture;
        this.ownSurfaceTexture = ownSurfaceTexture;
    }

    @Override
    public RenderView getRenderView() {
        return renderView;
    }

    @Override
    public void bindPlayer(IMediaPlayer player) {
        if (player == null) {
            return;
        }
        // With no texture the player gets null as its surface; otherwise each call builds a new
        // Surface over the same texture.
        player.setSurface(surfaceTexture == null ? null : new Surface(surfaceTexture));
    }
}
