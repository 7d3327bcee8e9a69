/*
 * Handles taps on the pet info screen; the int type picks one of three kinds of action. Type 0
 * shows a bottom sheet of selectable options, types 1 to 6 each open a separate editor screen
 * (nickname, breed, gender, age, weight, case management), and any other type asks for delete
 * confirmation. Both dialogs are built on the first tap and cached on PetInfoActivity in
 * bottomDialog and deleteDialog, so later taps reuse them. Editor screens get petInfo as an extra
 * and start through the activity's resultLauncher, so results come back to PetInfoActivity. Each
 * branch first drops rapid repeat taps via CommonUtils3.isFastClick.
 */
package app.pet.info;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.dormelin.weeye.view.activity.pet.PetInfoActivity;
import com.dormelin.weeye.view.activity.pet.PetNickNameActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddBreedActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddGenderActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddWeightActivity;
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity;

import java.util.List;

import app.ui.click.ClickDispatchListener;

import app.encoding.StringFormatter;

import app.util.DialogButtonClickListener;
import app.util.CommonUtils3;

import app.callback11.ChooseOneListener;

import app.dialog2.BottomDialog;

/**
 * Click handler for the pet info screen; {@code type} selects the action.
 */
public final class PetInfoClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 is the options sheet, 1 to 6 are editor screens, and every other value,
     * negative ones included, falls to the delete dialog.
     */
    public final int type;
    /**
     * Owning screen; all shared state this listener reads or writes (bottomDialog, optionAdapter,
     * selectedInfo, optionsData, petInfo, deleteDialog, resultLauncher) lives on it.
     */
    public final PetInfoActivity activity;

    public PetInfoClickListener(PetInfoActivity petInfoActivity, int i) {
        this.type = i;
        this.activity = petInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the delete dialog is actually built; in the finishing case this null
        // is what gets cached in deleteDialog.
        Dialog dialog = null;
        // Becomes 1 only when the cached delete dialog is already visible, which stops show()
        // being called on it a second time.
        int showing = 0;
        switch (this.type) {
            case 0: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                // First tap: the sheet, its adapter and its list are built once and stored on the
                // activity; later taps take the else branch.
                if (petInfoActivity.bottomDialog == null) {
                    View inflate = LayoutInflater.from(petInfoActivity).inflate(R.layout.bottom_dialog_list, null, false);
                    petInfoActivity.bottomDialog = new BottomDialog(petInfoActivity, inflate, true);
                    // The adapter starts highlighted at the activity's current selectedInfo.
                    ItemSelectSecondAdapter itemSelectSecondAdapter = new ItemSelectSecondAdapter(this.activity, petInfoActivity.selectedInfo);
                    itemSelectSecondAdapter.selectedBackgroundRes = R.drawable.bg_btn_main_color_33_radius10;
                    itemSelectSecondAdapter.selectedTextColorRes = R.color.color_main;
                    // The option list is read from optionsData once, at build time; later taps
                    // only refresh the highlight, not the items.
                    itemSelectSecondAdapter.setNewData((List) this.activity.optionsData.getValue());
                    // Item taps go to a ChooseOneListener holding both the activity and this
                    // adapter, so a choice can update the activity and the highlight together.
                    itemSelectSecondAdapter.setOnItemClickListener(new ChooseOneListener(18, this.activity, itemSelectSecondAdapter));
                    // Stored so the else branch can reach the same adapter and push a new
                    // selection into it.
                    petInfoActivity.optionAdapter = itemSelectSecondAdapter;
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    recyclerView.setAdapter(this.activity.optionAdapter);
                    // The RecyclerView needs a layout manager as well as the adapter, or it lays
                    // out no rows.
                    recyclerView.setLayoutManager(new LinearLayoutManager(petInfoActivity));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter = petInfoActivity.optionAdapter;
                    if (itemSelectSecondAdapter != null) {
                        // selectedInfo may have changed since the dialog was built, so the
                        // highlight is pushed back into the adapter before showing.
                        itemSelectSecondAdapter.selectedItem = petInfoActivity.selectedInfo;
                        itemSelectSecondAdapter.notifyDataSetChanged();
                    }
                }
                // Read back from the activity rather than from a local, so the same path serves
                // both the just-built and the cached sheet.
                Dialog bottomDialog = this.activity.bottomDialog;
                if (bottomDialog == null) {
                    return;
                }
                bottomDialog.show();
                return;
            }
            // Cases 1 to 6 differ only in the target screen class; each sends the same petInfo
            // extra and launches through resultLauncher.
            case 1: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                // Nickname editor; like the cases below it, it receives petInfo as a Serializable
                // extra under "petInfo".
                Intent intent = new Intent(this.activity, PetNickNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                petInfoActivity.resultLauncher.launch(intent);
                return;
            }
            case 2: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                Intent intent = new Intent(this.activity, PetAddBreedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                petInfoActivity.resultLauncher.launch(intent);
                return;
            }
            case 3: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                Intent intent = new Intent(this.activity, PetAddGenderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                petInfoActivity.resultLauncher.launch(intent);
                return;
            }
            case 4: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                Intent intent = new Intent(this.activity, PetAddAgeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                petInfoActivity.resultLauncher.launch(intent);
                return;
            }
            case 5: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                Intent intent = new Intent(this.activity, PetAddWeightActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                petInfoActivity.resultLauncher.launch(intent);
                return;
            }
            case 6: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                // Case 6 opens the case management screen, which in turn passes this same petInfo
                // on to the case add screen.
                Intent intent = new Intent(this.activity, PetCaseManageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("petInfo", this.activity.petInfo);
                intent.putExtras(bundle);
                petInfoActivity.resultLauncher.launch(intent);
                return;
            }
            default: {
                int requestCode = PetInfoActivity.requestCode;
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                PetInfoActivity petInfoActivity = this.activity;
                // Delete dialog is built only once; once cached, later taps skip straight to the
                // show check.
                if (petInfoActivity.deleteDialog == null) {
                    // Created before the finishing check but used only by the positive button of a
                    // dialog that is actually built.
                    PetInfoConfirmCallback petInfoConfirmCallback = new PetInfoConfirmCallback(this.activity);
                    // If the activity is finishing, no dialog is built and deleteDialog is set to
                    // null, so a later tap tries to build it again.
                    if (!petInfoActivity.isFinishing()) {
                        dialog = new Dialog(this.activity, R.style.PPSDialog);
                        View inflate = LayoutInflater.from(petInfoActivity).inflate(R.layout.dialog_pet_info_delete, null);
                        TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                        // The negative button gets the dialog itself, so it can act on this dialog
                        // without going through the activity.
                        negativeButton.setOnClickListener(new DialogButtonClickListener(dialog, 12));
                        TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                        // The positive button routes through ClickDispatchListener with both the
                        // confirm callback and the dialog, tying confirmation to
                        // PetInfoConfirmCallback.
                        positiveButton.setOnClickListener(new ClickDispatchListener(11, petInfoConfirmCallback, dialog));
                        // Back presses and outside taps cannot dismiss it; the user must pick one
                        // of the two buttons.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window sizes to
                        // the inflated layout in both directions.
                        attributes.width = -2;
                        attributes.height = -2;
                        StringFormatter.showDialog(window, attributes, dialog, inflate);
                    }
                    petInfoActivity.deleteDialog = dialog;
                }
                Dialog deleteDialog = this.activity.deleteDialog;
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    showing = 1;
                }
                // Returns when the dialog is already showing or when none could be built because
                // the activity was finishing.
                if (showing != 0 || (deleteDialog = this.activity.deleteDialog) == null) {
                    return;
                }
                deleteDialog.show();
                return;
            }
        }
    }
}
