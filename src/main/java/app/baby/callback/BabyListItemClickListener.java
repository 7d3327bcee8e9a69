/*
 * Maps a clicked index to an info screen. Mode 0 reads babyList and starts BabyInfoActivity with
 * the key "babyInfo"; any other mode reads petList and starts PetInfoActivity with the key
 * "petInfo".
 */
package app.baby.callback;

import android.content.Intent;
import android.os.Bundle;

import com.dormelin.weeye.view.activity.baby.BabyInfoActivity;
import com.dormelin.weeye.view.activity.baby.BabyListActivity;
import com.dormelin.weeye.view.activity.pet.PetInfoActivity;

import java.io.Serializable;

import app.ui.adapter.OnIndexClickListener;

/**
 * Opens the info screen of the baby (mode 0) or pet (other modes) at the clicked index.
 */
public final class BabyListItemClickListener implements OnIndexClickListener {

    /**
     * 0 for the baby list; any other value for the pet list.
     */
    public final int mode;
    public final BabyListActivity target;

    public BabyListItemClickListener(BabyListActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onIndexClick(int position) {
        int i = this.mode;
        BabyListActivity babyListActivity = this.target;
        switch (i) {
            case 0:
                Intent intent = new Intent(babyListActivity, BabyInfoActivity.class);
                Bundle b = new Bundle();
                // The entry at position must be Serializable, or the cast throws
                // ClassCastException; position has to index the list that matches the mode.
                b.putSerializable("babyInfo", (Serializable) babyListActivity.babyList.get(position));
                intent.putExtras(b);
                // Started with startActivity, so no result comes back here; there is no fast-click
                // guard.
                babyListActivity.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(babyListActivity, PetInfoActivity.class);
                Bundle b2 = new Bundle();
                b2.putSerializable("petInfo", (Serializable) babyListActivity.petList.get(position));
                intent2.putExtras(b2);
                babyListActivity.startActivity(intent2);
                return;
        }
    }
}
