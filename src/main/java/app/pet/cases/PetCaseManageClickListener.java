/*
 * Opens the pet-case adding screen from the case management screen, passing the activity's current
 * petInfo under the key "petInfo" and launching through the activity's resultLauncher so the
 * management screen receives the result. The switch has only a case 0 and a default branch, and
 * both do the same thing, so every type value behaves identically. A rapid repeated tap is dropped
 * by CommonUtils3.isFastClick before any Intent is built.
 */
package app.pet.cases;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.view.activity.pet.case_.PetCaseAddActivity;
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity;

import app.util.CommonUtils3;

/**
 * Click listener bound to one PetCaseManageActivity; type is kept for the switch in onClick, but
 * no value changes what happens.
 */
public final class PetCaseManageClickListener implements View.OnClickListener {
    public final int type;
    public final PetCaseManageActivity activity;

    public PetCaseManageClickListener(PetCaseManageActivity petCaseManageActivity, int i) {
        this.type = i;
        this.activity = petCaseManageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int requestCode = PetCaseManageActivity.requestCode;
                // When isFastClick reports a repeat tap, nothing is launched, so a double tap
                // cannot start two add screens.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetCaseManageActivity petCaseManageActivity = this.activity;
                Intent intent = new Intent(this.activity, PetCaseAddActivity.class);
                Bundle bundle = new Bundle();
                // petInfo is passed as a Serializable extra, so its runtime type must implement
                // Serializable for the Bundle to be written when the screen starts.
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                // Going through resultLauncher rather than startActivity is what lets
                // PetCaseManageActivity get the add screen's result back.
                petCaseManageActivity.resultLauncher.launch(intent);
                return;
            }
            default: {
                int requestCode = PetCaseManageActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetCaseManageActivity petCaseManageActivity = this.activity;
                Intent intent = new Intent(this.activity, PetCaseAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                petCaseManageActivity.resultLauncher.launch(intent);
                return;
            }
        }
    }
}
