/*
 * PopupWindow holding an anchor view, an item list and a FeedbackQuestionAdapter in owner; its
 * constructor only forwards the context and sets none of them.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.ui.adapter.FeedbackQuestionAdapter;

import java.util.ArrayList;

public final class TagPop extends PopupWindow {
    public View anchorView;
    public ArrayList items;
    public FeedbackQuestionAdapter owner;

    public TagPop(Context context) {
        super(context);
        return;
    }
}
