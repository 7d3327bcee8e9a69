/*
 * Handles two unrelated clicks in one listener, and the constructor used decides which one: saving
 * typed text into an ApnInfoActivity field and closing its input dialog, or sending a home card's
 * next action to the card adapter's callback. The generic owner, source and extra fields are cast
 * back according to type. Each constructor's pairing of objects must therefore match the branch
 * that reads them, or the click fails with a ClassCastException.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.HomeCardBean;
import com.dormelin.weeye.view.adapter.CardActionCallback;
import com.dormelin.weeye.view.adapter.HomeCardAdapter;

import java.util.ArrayList;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class ApnOrCardClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object source;
    public final int index;
    public final Object extra;

    public ApnOrCardClickListener(ApnInfoActivity apnActivity, EditText editText, int position, View contentView) {
        this.type = 0;
        this.owner = apnActivity;
        this.source = editText;
        this.index = position;
        this.extra = contentView;
    }

    public ApnOrCardClickListener(HomeCardAdapter adapter, ArrayList cardList, int position, int viewType, HomeCardBean card) {
        this.type = 1;
        this.owner = adapter;
        this.source = cardList;
        this.index = position;
        this.extra = card;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ApnInfoActivity apnActivity = (ApnInfoActivity) this.owner;
                String text = androidx.core.provider.OooO0o_2.OooO((EditText) this.source);
                // Blank input leaves the dialog open and only shows a toast, so an empty value
                // never reaches values.
                if (!CommonUtils.isBlank(text)) {
                    apnActivity.values[this.index] = text;
                    // The text is stored in values before updateApnField runs, so the update can
                    // read the new value at this index.
                    ApnInfoActivity.updateApnField(apnActivity, this.index);
                    CommonUtils2.hideKeyboardFromView(apnActivity, (View) this.extra);
                    apnActivity.inputDialog.dismiss();
                    return;
                }
                apnActivity.showToastMessage(apnActivity.getString(R.string.toast_null_content));
                return;
            default:
                ArrayList cardList = (ArrayList) this.source;
                // A tap that follows the previous one too quickly sends nothing.
                if (!CommonUtils3.isFastClick()) {
                    // Advance to the next action, wrapping around after the last one.
                    int nextIndex = 0;
                    // Example: with three actions and index 2 (the last), nextIndex stays 0; with
                    // index 0 it becomes 1. index is fixed at construction, so every click on this
                    // listener sends the same action.
                    if (cardList.size() != 0 && this.index != cardList.size() - 1) {
                        nextIndex = this.index + 1;
                    }
                    // Each list element is unboxed as an Integer action type.
                    int actionType = (Integer) cardList.get(nextIndex);
                    CardActionCallback callback = ((HomeCardAdapter) this.owner).listener;
                    // With no listener registered on the adapter the click does nothing; otherwise
                    // the card goes out with fixed 0, null and empty-string arguments alongside
                    // the chosen action.
                    if (callback != null) {
                        callback.onCardAction((HomeCardBean) this.extra, 0, actionType, null, "");
                    }
                }
                return;
        }
    }
}
