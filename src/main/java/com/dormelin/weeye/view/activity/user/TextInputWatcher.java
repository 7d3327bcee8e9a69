/*
 * Reacts to text edits for LoginActivity and EditNicknameActivity through afterTextChanged alone:
 * types 0 and 1 drive the login form, and any other type drives the nickname field's delete icon.
 */
package com.dormelin.weeye.view.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Text input watcher for LoginActivity and EditNicknameActivity fields
 */
public final class TextInputWatcher implements TextWatcher {

    public final BaseActivity activity;
    public final int type;

    /**
     * The activity must match the type, because afterTextChanged casts it: a LoginActivity for 0
     * or 1, an EditNicknameActivity otherwise, or a ClassCastException results.
     */
    public TextInputWatcher(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (type) {
            case 0:
            case 1:
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0:
            case 1:
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                LoginActivity l1 = (LoginActivity) activity;
                l1.updateLoginButton();
                break;

            case 1:
                LoginActivity l2 = (LoginActivity) activity;
                // fillSavedPassword runs first, so the login button is updated after any change it
                // makes.
                l2.fillSavedPassword();
                l2.updateLoginButton();
                break;

            default:
                EditNicknameActivity n = (EditNicknameActivity) activity;
                // The delete icon shows only while the field has text; an empty field hides it
                // with GONE, so it takes no space.
                if (TextUtils.isEmpty(s.toString())) {
                    n.imgDelete.setVisibility(View.GONE);
                } else {
                    n.imgDelete.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
