package com.dormelin.ppsplayer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * What the hard- and soft-decode programs share: the full-view quad, rotation, zoom and move,
 * the fish-eye correction (or, while draw_flag is off, the uncorrected picture with the lens
 * circle drawn for calibration), the time overlay and the read-back of the drawn picture.
 */
abstract class GLProgramBase {
    private static final String TAG = "GLProgram";

    static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "uniform mat4 uMvp;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMvp * aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    /** Maps a point of the shown picture (0..1, y from the top) to the point of the frame it shows. */
    static final String FISH_EYE_FUNCTIONS =
            "uniform int uFishEye;\n" +
            "uniform int uCalibrate;\n" +
            "uniform vec2 uCenter;\n" +
            "uniform vec2 uRadius;\n" +
            "uniform float uHalfFov;\n" +
            "vec2 mapCoord(vec2 p) {\n" +
            "  if (uFishEye == 0 || uCalibrate == 1) return p;\n" +
            "  vec2 d = (p - 0.5) * 2.0;\n" +
            "  float r = length(d);\n" +
            "  if (r < 0.0001) return uCenter;\n" +
            "  float theta = atan(r * tan(min(uHalfFov, 1.3)));\n" +
            "  return uCenter + d / r * (theta / uHalfFov) * uRadius;\n" +
            "}\n" +
            "bool onLensCircle(vec2 p) {\n" +
            "  return uFishEye == 1 && uCalibrate == 1 && abs(length((p - uCenter) / uRadius) - 1.0) < 0.01;\n" +
            "}\n" +
            "bool outside(vec2 p) {\n" +
            "  return p.x < 0.0 || p.x > 1.0 || p.y < 0.0 || p.y > 1.0;\n" +
            "}\n";

    private static final String OVERLAY_VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    private static final String OVERLAY_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uTexture;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
            "}\n";

    /** The quad over the whole viewport, as two triangles of a strip. */
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** The picture's coordinates at those corners: 0..1, y from the top. */
    private static final float[] PICTURE_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /** The id of the linked program; 0 or less while there is none. */
    public int program = 0;
    public boolean enableFishEye = false;
    public FishEyePramsTranslator fishEyeParams;
    /** Off while the fish-eye lens is being calibrated: the frame is then shown as it is. */
    public boolean draw_flag = true;

    private int rotation = 0;
    private float scale = 1f;
    private float offsetX = 0f;
    private float offsetY = 0f;

    private boolean drawTime = false;
    private TimestampTranslator timeTranslator;
    private int overlayProgram = 0;
    private int overlayTexture = 0;

    final FloatBuffer positionBuffer = floatBuffer(POSITIONS);
    final FloatBuffer pictureCoordBuffer = floatBuffer(PICTURE_COORDS);

    static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "shader: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    /** Deletes the programs (on the GL thread); the next draw builds them again. */
    public void glDeleteProgram() {
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
        program = 0;
        if (overlayProgram > 0) {
            GLES20.glDeleteProgram(overlayProgram);
            overlayProgram = 0;
        }
        if (overlayTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{overlayTexture}, 0);
            overlayTexture = 0;
        }
    }

    public void setFishParams(FishEyePramsTranslator translator) {
        this.fishEyeParams = translator;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void enableDrawTime(boolean enabled, TimestampTranslator translator) {
        this.drawTime = enabled;
        this.timeTranslator = translator;
    }

    /**
     * Zooms the picture to scale (1 shows it whole) and keeps it covering the view.
     */
    int zoomTo(float scale) {
        this.scale = Math.max(1f, scale);
        clampOffset();
        return 0;
    }

    /** Moves the zoomed picture by dx, dy pixels of a view of width x height. */
    int moveBy(float dx, float dy, float width, float height) {
        if (width <= 0 || height <= 0) {
            return -1;
        }
        offsetX += dx * 2f / width;
        offsetY += dy * 2f / height;
        clampOffset();
        return 0;
    }

    private void clampOffset() {
        float limit = scale - 1f;
        offsetX = Math.max(-limit, Math.min(limit, offsetX));
        offsetY = Math.max(-limit, Math.min(limit, offsetY));
    }

    /** Sets the quad's attributes, the transform and the fish-eye uniforms of the bound program. */
    void bindCommon(int prog) {
        float[] mvp = new float[16];
        Matrix.setIdentityM(mvp, 0);
        Matrix.translateM(mvp, 0, offsetX, offsetY, 0f);
        Matrix.scaleM(mvp, 0, scale, scale, 1f);
        Matrix.rotateM(mvp, 0, -rotation, 0f, 0f, 1f);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(prog, "uMvp"), 1, false, mvp, 0);

        FishEyePramsTranslator fish = fishEyeParams != null ? fishEyeParams : FishEyePramsTranslator.from(null);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(prog, "uFishEye"), enableFishEye ? 1 : 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(prog, "uCalibrate"), draw_flag ? 0 : 1);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(prog, "uCenter"), fish.centerX, fish.centerY);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(prog, "uRadius"), fish.radiusX, fish.radiusY);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(prog, "uHalfFov"), fish.halfFov);

        int position = GLES20.glGetAttribLocation(prog, "aPosition");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
        int coord = GLES20.glGetAttribLocation(prog, "aTexCoord");
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 8, pictureCoordBuffer);
    }

    /**
     * Draws the frame's time in the top left corner of the viewport, from the glyphs that
     * TimeResourceLoader holds; nothing while the glyphs are loading or the time is unknown.
     */
    void drawTime(long timestamp) {
        if (!drawTime || timeTranslator == null) {
            return;
        }
        String text = timeTranslator.translate2string(timestamp);
        Map<Integer, int[]> glyphs = TimeResourceLoader.getTimePicData();
        TimeResourceLoader.DataInfo info = TimeResourceLoader.getDataInfo();
        if (text == null || text.isEmpty() || glyphs == null || glyphs.isEmpty() || info.w <= 0 || info.h <= 0) {
            return;
        }
        int glyphW = info.w;
        int glyphH = info.h;
        Bitmap bitmap = Bitmap.createBitmap(glyphW * text.length(), glyphH, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < text.length(); i++) {
            int[] pixels = glyphs.get((int) text.charAt(i));
            if (pixels != null && pixels.length >= glyphW * glyphH) {
                bitmap.setPixels(pixels, 0, glyphW, i * glyphW, 0, glyphW, glyphH);
            }
        }
        if (overlayProgram <= 0) {
            overlayProgram = createProgram(OVERLAY_VERTEX_SHADER, OVERLAY_FRAGMENT_SHADER);
            if (overlayProgram <= 0) {
                bitmap.recycle();
                return;
            }
        }
        if (overlayTexture == 0) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            overlayTexture = textures[0];
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, overlayTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();

        // The text is a twentieth of the viewport high, in the glyphs' proportions.
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        float height = 0.1f;
        float width = viewport[2] > 0
                ? height * viewport[3] / viewport[2] * (glyphW * (float) text.length() / glyphH)
                : 0f;
        float left = -0.97f;
        float top = 0.95f;
        float[] quad = {left, top - height, left + width, top - height, left, top, left + width, top};

        GLES20.glUseProgram(overlayProgram);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(overlayProgram, "uTexture"), 0);
        int position = GLES20.glGetAttribLocation(overlayProgram, "aPosition");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, floatBuffer(quad));
        int coord = GLES20.glGetAttribLocation(overlayProgram, "aTexCoord");
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 8, pictureCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /** The pixels drawn in the given rectangle of the surface, as a bitmap the right way up. */
    public Bitmap createBitmapFromGLSurface(int x, int y, int w, int h, GL10 gl) {
        int[] bitmapBuffer = new int[w * h];
        int[] bitmapSource = new int[w * h];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);
        gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
        for (int i = 0; i < h; i++) {
            int offset1 = i * w;
            int offset2 = (h - i - 1) * w;
            for (int j = 0; j < w; j++) {
                // RGBA in memory reads as ABGR in an int: swap red and blue for ARGB.
                int pixel = bitmapBuffer[offset1 + j];
                int blue = (pixel >> 16) & 0xff;
                int red = (pixel << 16) & 0x00ff0000;
                bitmapSource[offset2 + j] = (pixel & 0xff00ff00) | red | blue;
            }
        }
        return Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
    }
}
