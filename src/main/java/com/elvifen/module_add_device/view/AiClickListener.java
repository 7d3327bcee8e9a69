package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.activity.message.MessageSearchActivityNew;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.dormelin.weeye.view.fragment.NewMsgSquareFragment;

/**
 * Click listeners of several screens, one per kind; each kind belongs to the class that builds it.
 * With an owner: 8 NewMsgSquareFragment's AI search box (opens the message search over all
 * devices, search type 0), 9 EventBottomSheetDialog's ruler switch (the playback fragment toggles
 * between the event list and the time ruler). Built with a kind only (1 LiveFragment's cloud-control
 * overlays and PagerIndicatorAdapter's fixed title, 2 PairVideoPreviewActivity's cloud-control
 * overlay, 4 the security-password dialog's content, 5/6/7 the captcha dialogs' cancel button, whose
 * dialog dismisses itself, 10/11 the hunting camera's AI row, 12 HuntPlayBackActivity's download
 * bar, 13/14 the chime and receptacle help pages' buttons): these capture nothing, so they only take
 * the click, which then does not reach the views below.
 */
public final class AiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public AiClickListener(int kind) {
        this(null, kind);
    }

    public AiClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8: {
                NewMsgSquareFragment fragment = (NewMsgSquareFragment) this.owner;
                Bundle bundle = new Bundle();
                bundle.putInt("ai_search_type", 0);
                Intent intent = new Intent(fragment.getActivity(), MessageSearchActivityNew.class);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                return;
            }
            case 9:
                ((BasePlayBackFragment) this.owner).toggleEventRuler();
                return;
            default:
                return;
        }
    }
}
