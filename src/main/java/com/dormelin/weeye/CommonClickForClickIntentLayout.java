/*
 * Wraps a TextClickListener and passes each click text to it unchanged; two static fields hold
 * listeners that other code sets and reads.
 */
package com.dormelin.weeye;

import androidx.annotation.Keep;

import app.main.TextClickListener;

@Keep
public class CommonClickForClickIntentLayout implements TextClickListener {
    private final TextClickListener inner;

    public CommonClickForClickIntentLayout(TextClickListener inner) {
        this.inner = inner;
    }

    @Override
    public void onClick(String text){
        inner.onClick(text);
    }

    public static TextClickListener mainDrawerClickListener;
    public static TextClickListener msgBackClickListener;
}
