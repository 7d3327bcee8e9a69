/*
 * Watches a search field for one of two fragments, chosen by mode. Mode 0 casts the fragment to
 * MessageSearchFragment and, after each edit, stores the text as its keyword and shows or hides
 * its clear icon. Any other mode casts it to HomeFragment and shows or hides its clear view while
 * the text changes. beforeTextChanged does no work.
 */
package com.dormelin.weeye.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fenrofen.base.base.BaseFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * Held as BaseFragment and cast according to mode, so the mode must match the fragment's real
     * class or the first edit throws.
     */
    public final BaseFragment fragment;

    public SearchTextWatcher(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }

    private final void emptyAfterTextChanged(Editable editable) {}

    private final void emptyBeforeTextChanged(int i, int i2, int i3, CharSequence charSequence) {}

    private final void emptyOnTextChanged(int i, int i2, int i3, CharSequence charSequence) {}

    private final void emptySearchTextChanged(int i, int i2, int i3, CharSequence charSequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                {
                    MessageSearchFragment fragment = (MessageSearchFragment) this.fragment;
                    // The latest query is stored on the fragment as the keyword its search sends,
                    // and the clear button is shown only while the query is non-empty.
                    fragment.searchKeyword = editable.toString();
                    // Visibility 0 is VISIBLE and 8 is GONE.
                    if (!fragment.searchKeyword.isEmpty()) {
                        fragment.iv_ai_search_clear.setVisibility(0);
                    } else {
                        fragment.iv_ai_search_clear.setVisibility(8);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Mode 0 does nothing here because its work happens in afterTextChanged, once the edit is
        // applied.
        switch (mode) {
            case 0:
                break;
            default:
                {
                    HomeFragment fragment = (HomeFragment) this.fragment;
                    // TextUtils.isEmpty treats null and zero-length text alike, so clearing the
                    // field hides the clear view and typing one character shows it.
                    if (TextUtils.isEmpty(charSequence)) {
                        fragment.searchClearView.setVisibility(8);
                        break;
                    }
                    fragment.searchClearView.setVisibility(0);
                    break;
                }
        }
    }
}
