package com.dormelin.weeye;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowCanvas;

/**
 * The colours that a screen is drawn in: a text's colour as its view draws it, the colour of what
 * it stands on (the nearest background colour behind it) and an image's colour, compared as WCAG
 * reckons contrast (1 to 21; 4.5 for text that reads).
 */
public final class Drawn {

    private Drawn() {
    }

    /**
     * The contrast of the text that the view draws (that text, which the view must draw) with the
     * colour behind it; where its window has no background colour (a popup with none of its own),
     * the colour behind the view under that window.
     */
    public static double contrast(View view, String text, View under) {
        Integer background = behind(view);
        if (background == null) {
            background = behind(under);
        }
        return contrast(textColour(view, text), background);
    }

    /**
     * The colour that the view draws the text in: a text view's current text colour; another
     * view's paint of that text, the view drawn once.
     */
    private static int textColour(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return ((TextView) view).getCurrentTextColor();
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            if (text.equals(drawn.getDrawnTextEvent(i).text)) {
                return drawn.getDrawnTextEvent(i).paint.getColor();
            }
        }
        throw new AssertionError("no text " + text + " drawn by " + view);
    }

    /** The colour of the one-shape image that an image view shows (its first pixel). */
    public static int colour(ImageView image) {
        Drawable shown = image.getDrawable();
        return ((BitmapDrawable) shown).getBitmap().getPixel(0, 0);
    }

    /** The contrast ratio of two colours (1 to 21), by their relative luminance. */
    public static double contrast(int one, int other) {
        double a = luminance(one) + 0.05;
        double b = luminance(other) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    /** The nearest opaque background colour of the view or a view around it in its window, or null. */
    private static Integer behind(View view) {
        while (view != null) {
            Drawable background = view.getBackground();
            if (background instanceof ColorDrawable && Color.alpha(((ColorDrawable) background).getColor()) == 255) {
                return ((ColorDrawable) background).getColor();
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    private static double luminance(int colour) {
        return 0.2126 * linear(Color.red(colour)) + 0.7152 * linear(Color.green(colour)) + 0.0722 * linear(Color.blue(colour));
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
