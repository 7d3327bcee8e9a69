/*
 * An edit text that blocks copy, cut, paste and share. Both constructors turn off long press and
 * text selection and install DisableTextSelectionActionModeCallback for the selection and
 * insertion modes. The context-menu handler swallows those four actions, and touching the field
 * makes it focusable again.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class NoCopyPasteEditText extends AppCompatEditText {

    public NoCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new DisableTextSelectionActionModeCallback(0));
        setCustomInsertionActionModeCallback(new DisableTextSelectionActionModeCallback(1));
    }


    public NoCopyPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new DisableTextSelectionActionModeCallback(0));
        setCustomInsertionActionModeCallback(new DisableTextSelectionActionModeCallback(1));
    }


    @Override
    public final boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.cut:
            case android.R.id.copy:
            case android.R.id.paste:
            case android.R.id.shareText:
                // Returning true reports the item as handled without calling super, so no
                // clipboard or share action runs.
                return true;
            default:
                return super.onTextContextMenuItem(id);
        }
    }


    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Set on each press, so a field made non-focusable elsewhere can take focus from this
            // touch.
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
        return super.onTouchEvent(event);
    }
}
