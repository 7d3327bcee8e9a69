/*
 * Draws software-decoded frames whose Y, U and V planes arrive as separate byte buffers.
 * buildProgram compiles the shaders once. buildTextures uploads the planes into three
 * single-channel textures, and drawFrame binds them to texture units 0 to 2 so the shader can
 * combine them into RGB. glDeleteProgram frees the program and textures and resets the stored
 * size. All of these issue GLES calls, so they run on the thread that owns the GL context, and
 * drawFrame does nothing until both a program and textures exist.
 */
package com.dormelin.ppsplayer;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

/**
 * The soft-decode program: draws a 4:2:0 frame held in three planes (Y, U, V) as RGB.
 */
public class GLProgramYuv extends GLProgramBase {

    /**
     * Luminance textures return the plane's byte in the red channel, so .r is the sample. U and V
     * are shifted by 0.5 to centre them on zero before the BT.601 full-range factors apply; for
     * example, y 0.5 with u and v both 0.5 gives grey 0.5, 0.5, 0.5.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D tex_y;\n" +
            "uniform sampler2D tex_u;\n" +
            "uniform sampler2D tex_v;\n" +
            "varying vec2 vTexCoord;\n" +
            FISH_EYE_FUNCTIONS +
            "void main() {\n" +
            "  if (onLensCircle(vTexCoord)) { gl_FragColor = vec4(1.0, 0.0, 0.0, 1.0); return; }\n" +
            "  vec2 p = mapCoord(vTexCoord);\n" +
            "  if (outside(p)) { gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0); return; }\n" +
            "  float y = texture2D(tex_y, p).r;\n" +
            "  float u = texture2D(tex_u, p).r - 0.5;\n" +
            "  float v = texture2D(tex_v, p).r - 0.5;\n" +
            "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n" +
            "}\n";

    /** The plane textures Y, U, V; 0 while not created. */
    private final int[] textures = new int[3];
    /**
     * -1 means no frame has been uploaded, so the first buildTextures always counts as a resize.
     */
    private int textureWidth = -1;
    private int textureHeight = -1;

    public boolean isProgramBuilt() {
        return program > 0;
    }

    public void buildProgram() {
        if (program <= 0) {
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        }
    }

    @Override
    public void glDeleteProgram() {
        super.glDeleteProgram();
        // The three ids are generated and deleted together, so the first one stands for all of
        // them.
        if (textures[0] != 0) {
            GLES20.glDeleteTextures(3, textures, 0);
            textures[0] = textures[1] = textures[2] = 0;
        }
        textureWidth = textureHeight = -1;
    }

    /** Uploads the three planes of a width x height frame. */
    public void buildTextures(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        // A size change reallocates storage with glTexImage2D, while an equal size only overwrites
        // it. For example, 1920x1080 followed by 1280x720 reallocates Y at 1280x720 and U and V at
        // 640x360.
        boolean resized = width != textureWidth || height != textureHeight;
        if (textures[0] == 0) {
            GLES20.glGenTextures(3, textures, 0);
            resized = true;
        }
        // Plane rows are tightly packed bytes whose width need not be a multiple of 4, such as a
        // 641-byte chroma row; the default alignment of 4 would shear them.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        upload(textures[0], y, width, height, resized);
        upload(textures[1], u, width / 2, height / 2, resized);
        upload(textures[2], v, width / 2, height / 2, resized);
        textureWidth = width;
        textureHeight = height;
    }

    /**
     * Filtering and wrap settings stay with the texture object, so they are set only when storage
     * is allocated. glTexSubImage2D relies on that existing storage having the same size.
     */
    private static void upload(int texture, ByteBuffer data, int width, int height, boolean resized) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if (resized) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        } else {
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height,
                    GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        }
    }

    /**
     * Draws the uploaded frame; its time is shown (if asked for) only while rendering is on.
     */
    public void drawFrame(boolean enableRender, long timestamp) {
        if (program <= 0 || textures[0] == 0) {
            return;
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        bindCommon(program);
        String[] samplers = {"tex_y", "tex_u", "tex_v"};
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, samplers[i]), i);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        if (enableRender) {
            // The timestamp goes to drawTime as given, whereas the MediaCodec program divides its
            // nanosecond value by 1000 first.
            drawTime(timestamp);
        }
    }

    /** Zooms to scale; width and height are the view's. */
    public int zoom2(float scale, float width, float height) {
        return zoomTo(scale);
    }

    /** Moves by dx, dy pixels of a view of width x height. */
    public int move2(float dx, float dy, float width, float height) {
        return moveBy(dx, dy, width, height);
    }
}
