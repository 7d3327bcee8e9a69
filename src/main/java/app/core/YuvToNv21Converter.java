package app.core;

import overlay.AiSettingCallback;
import ui.overlay.DelegatingHandler;
import overlay.ImageFrame;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Writes NV21 into out, which must hold at least width*height + width*(height/2) bytes.
 */
public abstract class YuvToNv21Converter {
    // Copies the Y plane row by row, then interleaves the V and U samples after it.
    public static void toNv21(ImageFrame frame, byte[] out) {
        int width = frame.width;
        AiSettingCallback image = frame.image;
        DelegatingHandler yPlane = image.getPlanes()[0];
        DelegatingHandler uPlane = image.getPlanes()[1];
        DelegatingHandler vPlane = image.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();
        // Row positions are capped at this size, so seeking past the last row never overruns the
        // buffer.
        int yRemaining = yBuffer.remaining();
        int offset = 0;
        for (int row = 0; row < frame.height; row++) {
            yBuffer.get(out, offset, width);
            offset += width;
            ((Buffer) yBuffer).position(Math.min(yRemaining, (yBuffer.position() - width) + yPlane.getRowStride()));
        }
        int height = frame.height;
        int chromaRows = height / 2;
        int chromaCols = width / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();
        // Scratch rows are sized by row stride; a pixel stride larger than the stride divided by
        // chromaCols would index past them.
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        for (int chromaRow = 0; chromaRow < chromaRows; chromaRow++) {
            // The last row may be shorter than the stride, so only what remains is read.
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vIndex = 0;
            int uIndex = 0;
            for (int col = 0; col < chromaCols; col++) {
                // NV21 puts V before U in each pair.
                out[offset] = vRow[vIndex];
                out[offset + 1] = uRow[uIndex];
                offset += 2;
                vIndex += vPixelStride;
                uIndex += uPixelStride;
            }
        }
    }
}
