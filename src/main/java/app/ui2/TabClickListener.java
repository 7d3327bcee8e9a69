package app.ui2;

import android.view.View;

import com.dormelin.weeye.view.custom.MainMsgNoDetailFragment;

/**
 * Maps a tab index to an openMsgPage index in reverse order for 0 to 2.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int tab;
    public final MainMsgNoDetailFragment fragment;

    public TabClickListener(MainMsgNoDetailFragment fragment, int i) {
        this.tab = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (tab) {
            // Tab 0 opens page 2 and tab 2 opens page 0; any tab above 2 opens page 3.
            case 0: MainMsgNoDetailFragment.openMsgPage(fragment, 2); return;
            case 1: MainMsgNoDetailFragment.openMsgPage(fragment, 1); return;
            case 2: MainMsgNoDetailFragment.openMsgPage(fragment, 0); return;
            default: MainMsgNoDetailFragment.openMsgPage(fragment, 3); return;
        }
    }
}
