/*
 * Wraps text character by character instead of at word boundaries. setAdaptiveText stores the
 * text, then adaptiveText measures each paragraph with the view's paint and inserts a line break
 * wherever the next character would overflow the inner width. A paragraph that fits is copied
 * unchanged.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AdaptiveTextView extends AppCompatTextView {
    public AdaptiveTextView(Context context) {
        super(context);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdaptiveText(String text) {
        setText(text);
        // The first setText is needed because adaptiveText reads the text back from the view.
        setText(adaptiveText(this));
    }

    private String adaptiveText(TextView text) {
        String documentText = text.getText().toString();

        Paint textPaint = text.getPaint();
        // The width comes from the current layout, so before the view is measured it is zero or
        // less and every character lands on its own line.
        float width = text.getWidth() - text.getPaddingLeft() - text.getPaddingRight();

        // Carriage returns are dropped so that "\r\n" counts as a single break.
        documentText = documentText.replaceAll("\r", "");
        // Paragraph breaks are appended back after each paragraph; the final one is removed.
        String[] paragraphs = documentText.split("\n");
        StringBuilder realText = new StringBuilder();
        for (String paragraph : paragraphs) {
            if (textPaint.measureText(paragraph) <= width) {
                realText.append(paragraph);
            } else {
                float lineWidth = 0;
                int index = 0;
                while (index != paragraph.length()) {
                    char c = paragraph.charAt(index);
                    lineWidth += textPaint.measureText(String.valueOf(c));
                    // The empty-line check always lets one character onto a line, so a character
                    // wider than the whole line still advances. With width 100 and characters 30
                    // wide, three fit (90), the fourth makes 120, a break is added, and the same
                    // index is retried on the fresh line.
                    if (lineWidth <= width || realText.length() == 0
                            || realText.charAt(realText.length() - 1) == '\n') {
                        realText.append(c);
                    } else {
                        //换行
                        realText.append("\n");
                        lineWidth = 0;
                        // Cancels the increment below so the overflowing character is measured
                        // again from zero on the new line.
                        index--;
                    }
                    index++;
                }
            }
            realText.append("\n");
        }
        if (realText.length() > 0) {
            realText.setLength(realText.length() - 1);
        }

        return realText.toString();
    }
}
