/*
 * Reports a music list row's position to the adapter's listener: action 0 selects the card, and
 * any other action removes it.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final int action;
    public final MusicListAdapter host;
    public final int position;

    public PositionClickListener(MusicListAdapter host, int position, int action) {
        this.action = action;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((CardActionListener) this.host.listener).onCardSelected(this.position);
                break;
            default:
                ((CardActionListener) this.host.listener).onCardRemoved(this.position);
                break;
        }
    }
}
