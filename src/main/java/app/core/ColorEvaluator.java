/*
 * Linearly blends two packed ARGB colors, moving each 8-bit channel the given fraction of the way
 * from startColor toward endColor.
 */
package app.core;

public abstract class ColorEvaluator {
    public static int blendColors(int startColor, float fraction, int endColor) {
        int startAlpha = (startColor >> 24) & 255;
        int startRed = (startColor >> 16) & 255;
        int startGreen = (startColor >> 8) & 255;
        int startBlue = startColor & 255;
        int blueDelta = (endColor & 255) - startBlue;
        // Each scaled delta is truncated toward zero: red going from 0 to 255 at fraction 0.5
        // gives 0 + (int) 127.5 = 127. Fraction 0 returns startColor unchanged.
        return ((startAlpha + ((int) ((((endColor >> 24) & 255) - startAlpha) * fraction))) << 24) | (startBlue + ((int) (blueDelta * fraction))) | ((startRed + ((int) (((((endColor >> 16) & 255) - startRed) * fraction)))) << 16) | ((startGreen + ((int) (((((endColor >> 8) & 255) - startGreen) * fraction)))) << 8);
    }
}
