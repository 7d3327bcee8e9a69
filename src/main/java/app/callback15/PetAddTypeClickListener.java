/*
 * Starts the breed-selection step of adding a pet, with the type fixed at construction choosing
 * which pet type is passed on. Type 0 sends petType 1, and any other type sends petType 2. Both
 * paths launch PetAddBreedActivity through the activity's launcher and ignore fast repeat clicks.
 */
package app.callback15;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddTypeActivity;

import app.util.CommonUtils3;

public final class PetAddTypeClickListener implements View.OnClickListener {
    public final int type;
    public final PetAddTypeActivity activity;

    public PetAddTypeClickListener(PetAddTypeActivity petAddTypeActivity, int n) {
        this.type = n;
        this.activity = petAddTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        int n2 = this.type;
        PetAddTypeActivity petAddTypeActivity = this.activity;
        switch (n2) {
            case 0: {
                int defaultCode = PetAddTypeActivity.DEFAULT_CODE;
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(petAddTypeActivity, PetAddBreedActivity.class);
                    Bundle bundle = new Bundle();
                    // The construction type and the sent value differ: a listener built with 0
                    // sends 1, and one built with 1 sends 2.
                    bundle.putInt("petType", 1);
                    intent.putExtras(bundle);
                    // Both branches build the same intent and differ only in the petType value.
                    petAddTypeActivity.launcher.launch(intent);
                }
                return;
            }
            default: {
                int defaultCode = PetAddTypeActivity.DEFAULT_CODE;
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(petAddTypeActivity, PetAddBreedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("petType", 2);
                    intent.putExtras(bundle);
                    petAddTypeActivity.launcher.launch(intent);
                }
                return;
            }
        }
    }
}
