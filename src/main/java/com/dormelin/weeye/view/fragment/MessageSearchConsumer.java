/*
 * Receives values for the message search fragment. With field 3 the value must be a ViewPairB,
 * which goes to showGuideTip; any other field expects a ViewPairC, which goes to showGuideTipList.
 * Each guide is shown at most once per fragment, because a flag on the fragment is set before the
 * call. onKeywordSelected puts a chosen keyword into the search box and starts a search.
 */
package com.dormelin.weeye.view.fragment;

import app.cache2.EventReporter;
import app.util.function.ValueConsumer;
import app.ViewPairB;
import app.ViewPairC;

public final class MessageSearchConsumer implements ValueConsumer {
    public final int field;
    public final MessageSearchFragment MessageSearchFragment;

    public MessageSearchConsumer(MessageSearchFragment MessageSearchFragment, int field) {
        this.field = field;
        this.MessageSearchFragment = MessageSearchFragment;
    }

    @Override
    public void accept(Object in) {
        switch (this.field) {
            case 3: {
                ViewPairB header = (ViewPairB) in;
                // The flag is set before showGuideTip, so a later accept with a new header skips
                // the tip.
                if (!this.MessageSearchFragment.isLoadedOnce) {
                    this.MessageSearchFragment.isLoadedOnce = true;
                    this.MessageSearchFragment.showGuideTip(header);
                    return;
                }
                return;
            }
            default: {
                ViewPairC header = (ViewPairC) in;
                // isPendingRefresh is the once-only guard for the list tip, in the same way
                // isLoadedOnce guards the single tip.
                if (!this.MessageSearchFragment.isPendingRefresh) {
                    this.MessageSearchFragment.isPendingRefresh = true;
                    this.MessageSearchFragment.showGuideTipList(header);
                    return;
                }
                return;
            }
        }
    }

    public void onKeywordSelected(String kWord) {
        com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.keywordSearchEvent, "kword", kWord);
        this.MessageSearchFragment.searchEditText.setText(kWord);
        // The cursor goes after the last character; for "cat" the selection is 3.
        this.MessageSearchFragment.searchEditText.setSelection(kWord.length());
        this.MessageSearchFragment.searchKeyword = kWord;
        // searchKeyword is set before searchAi runs, so the search uses the chosen word.
        this.MessageSearchFragment.searchAi(false);
    }
}
