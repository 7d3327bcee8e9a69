/*
 * Handles the clicks of BabyInfoActivity through one switch on mode. Modes 0 and 1 open bottom
 * list dialogs that are built on the first click and cached in the activity's
 * photoDialog/photoAdapter and menuDialog/menuAdapter fields. Later clicks only refresh and show
 * them. Modes 2 to 4, and every other value, start an edit screen through the activity's
 * editLauncher and pass the current babyInfo in a Bundle under "babyInfo". Every mode except 0
 * first drops the click when CommonUtils3.isFastClick() reports it.
 */
package app.baby.callback;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.BabyGrowthRecord;
import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.view.activity.baby.BabyInfoActivity;
import com.dormelin.weeye.view.activity.baby.BabyNickNameActivity;
import com.dormelin.weeye.view.activity.baby.add.BabyAddBirthdayActivity;
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity;
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordEditActivity;
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity;

import java.util.Collection;
import java.util.List;

import app.dialog2.BottomDialog;

import app.callback11.ChooseOneListener;

import app.util.CommonUtils3;

/**
 * Click handler for the views of BabyInfoActivity; the mode selects the clicked view.
 */
public final class BabyInfoClickListener implements View.OnClickListener {

    /**
     * 0 photo dialog, 1 menu dialog, 2 nickname, 3 gender, 4 birthday; any other value opens the
     * growth records.
     */
    public final int mode;
    /**
     * Activity whose fields supply the dialogs, adapters, option lists, selection indexes,
     * babyInfo and launcher.
     */
    public final BabyInfoActivity target;

    public BabyInfoClickListener(BabyInfoActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        BabyInfoActivity babyInfoActivity = this.target;
        switch (i) {
            // Unlike the other modes, this one has no fast-click guard.
            case 0: {
                // Bottom list dialog with the photo options, built on first use.
                if (babyInfoActivity.photoDialog == null) {
                    // Inflated without a parent and not attached; BottomDialog is given the view.
                    View dialogView = LayoutInflater.from(babyInfoActivity).inflate(R.layout.bottom_dialog_list, null, false);
                    babyInfoActivity.photoDialog = new BottomDialog(babyInfoActivity, dialogView, true);
                    // The selection index is given to the constructor and then assigned again to
                    // selectedItem.
                    ItemSelectSecondAdapter adapter = new ItemSelectSecondAdapter(
                            babyInfoActivity, babyInfoActivity.photoOptionIndex);
                    adapter.selectedBackgroundRes = R.drawable.bg_btn_baby_red_33_radius10;
                    adapter.selectedTextColorRes = R.color.color_baby_red;
                    // The rows are read from photoOptions once, when the dialog is first built.
                    adapter.setNewData((List) babyInfoActivity.photoOptions.getValue());
                    adapter.selectedItem = babyInfoActivity.photoOptionIndex;
                    // Row clicks go to a BabyInfoClickHandler bound to the activity.
                    adapter.setOnItemClickListener(new BabyInfoClickHandler(babyInfoActivity));
                    babyInfoActivity.photoAdapter = adapter;
                    RecyclerView list = (RecyclerView) dialogView.findViewById(R.id.rv_list);
                    list.setAdapter(babyInfoActivity.photoAdapter);
                    list.setLayoutManager(new LinearLayoutManager(babyInfoActivity));
                } else {
                    // On reuse only the rows are refreshed; unlike mode 1, selectedItem is not
                    // updated here.
                    RecyclerView.Adapter adapter2 = babyInfoActivity.photoAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
                Dialog dialog = babyInfoActivity.photoDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 1: {
                // Bottom list dialog with the menu options, built on first use.
                if (!CommonUtils3.isFastClick()) {
                    if (babyInfoActivity.menuDialog == null) {
                        View dialogView = LayoutInflater.from(babyInfoActivity).inflate(R.layout.bottom_dialog_list, null, false);
                        babyInfoActivity.menuDialog = new BottomDialog(babyInfoActivity, dialogView, true);
                        ItemSelectSecondAdapter adapter = new ItemSelectSecondAdapter(
                                babyInfoActivity, babyInfoActivity.menuOptionIndex);
                        adapter.selectedBackgroundRes = R.drawable.bg_btn_main_color_33_radius10;
                        adapter.selectedTextColorRes = R.color.color_main;
                        // The rows are read from menuOptions once, when the dialog is first built.
                        adapter.setNewData((List) babyInfoActivity.menuOptions.getValue());
                        // Item clicks go to ChooseOneListener with action 6, which is given the
                        // adapter.
                        adapter.setOnItemClickListener(new ChooseOneListener(6, babyInfoActivity, adapter));
                        babyInfoActivity.menuAdapter = adapter;
                        RecyclerView list = (RecyclerView) dialogView.findViewById(R.id.rv_list);
                        list.setAdapter(babyInfoActivity.menuAdapter);
                        list.setLayoutManager(new LinearLayoutManager(babyInfoActivity));
                    } else {
                        ItemSelectSecondAdapter adapter2 = babyInfoActivity.menuAdapter;
                        if (adapter2 != null) {
                            // The selection is copied from menuOptionIndex before each showing, so
                            // the highlight follows the activity's current index.
                            adapter2.selectedItem = babyInfoActivity.menuOptionIndex;
                            adapter2.notifyDataSetChanged();
                        }
                    }
                    Dialog dialog2 = babyInfoActivity.menuDialog;
                    if (dialog2 != null) {
                        dialog2.show();
                    }
                }
                return;
            }
            case 2: {
                // Edit the nickname.
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(babyInfoActivity, BabyNickNameActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("babyInfo", babyInfoActivity.babyInfo);
                    intent.putExtras(args);
                    // Launched through editLauncher, so the edit screen's result goes to the
                    // callback registered with that launcher.
                    babyInfoActivity.editLauncher.launch(intent);
                }
                return;
            }
            case 3: {
                // Edit the gender.
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(babyInfoActivity, BabyAddGenderActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("babyInfo", babyInfoActivity.babyInfo);
                    intent.putExtras(args);
                    babyInfoActivity.editLauncher.launch(intent);
                }
                return;
            }
            case 4: {
                // Edit the birthday.
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(babyInfoActivity, BabyAddBirthdayActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("babyInfo", babyInfoActivity.babyInfo);
                    intent.putExtras(args);
                    babyInfoActivity.editLauncher.launch(intent);
                }
                return;
            }
            default: {
                // Growth records: the list when there are any, else the editor.
                if (!CommonUtils3.isFastClick()) {
                    // Example: two stored records open the list screen; a null babyInfo, null
                    // records or an empty collection fall through to the editor.
                    BabyInfo babyInfo = babyInfoActivity.babyInfo;
                    ActivityResultLauncher launcher = babyInfoActivity.editLauncher;
                    if (babyInfo != null) {
                        Collection<BabyGrowthRecord> growthRecords = (Collection) babyInfo.getGrowthRecords();
                        if (growthRecords != null && !growthRecords.isEmpty()) {
                            Intent intent = new Intent(babyInfoActivity, BabyGrowthRecordListActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("babyInfo", babyInfoActivity.babyInfo);
                            intent.putExtras(args);
                            launcher.launch(intent);
                            return;
                        }
                    }
                    // babyInfo may be null on this path and is still put under "babyInfo".
                    Intent intent2 = new Intent(babyInfoActivity, BabyGrowthRecordEditActivity.class);
                    Bundle args2 = new Bundle();
                    args2.putSerializable("babyInfo", babyInfoActivity.babyInfo);
                    intent2.putExtras(args2);
                    launcher.launch(intent2);
                }
                return;
            }
        }
    }
}
