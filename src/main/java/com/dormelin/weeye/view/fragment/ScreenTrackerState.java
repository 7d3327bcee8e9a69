/*
 * Serves as one click listener for several unrelated screens. The target is typed only as
 * View.OnCreateContextMenuListener and is cast to the class that matches the mode given at
 * construction. Modes 0 to 8 do the following: hide the AI feedback layout, open the add room
 * screen, dismiss a dialog, end the first-entry guide, show an image list dialog, or open delete
 * prompts on four message fragment classes. The default closes the quick reply dialog of a
 * PairLiveControlFragment. If the mode and target do not match, the first click throws
 * ClassCastException.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.family.activity.AddRoomActivity;

import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.AppUtil;

public final class ScreenTrackerState implements View.OnClickListener {
    public final int mode;
    /**
     * Both Fragment and Dialog implement View.OnCreateContextMenuListener, so this interface
     * serves as the common type for every target here.
     */
    public final View.OnCreateContextMenuListener target;

    public ScreenTrackerState(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.mode = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((MessageSearchFragment) target).layout_ai_feedback.setVisibility(8);
                return;
            case 1:
                {
                    DeviceAssignmentFragment fragment = (DeviceAssignmentFragment) target;
                    // A tap for which AppUtil.isFastClick() returns true is ignored.
                    if (!AppUtil.isFastClick()) {
                        // The room count is capped at ten: with 10 or more rooms a toast is shown
                        // instead, while a family with 9 rooms can still add one.
                        if (fragment.roomList.size() >= 10) {
                            fragment.showToast(fragment.getString(R.string.toast_create_room_most));
                        } else {
                            Intent intent = new Intent(fragment.getActivity(), AddRoomActivity.class);
                            Bundle bundle = new Bundle();
                            // The add room screen receives isAdd true and the current family's ID
                            // as extras.
                            bundle.putBoolean("isAdd", true);
                            bundle.putString("currentFamilyId", fragment.family.getFamilyId());
                            intent.putExtras(bundle);
                            // Started through the host activity, so getActivity() must not be null
                            // when the tap arrives.
                            fragment.getActivity().startActivity(intent);
                        }
                    }
                    return;
                }
            case 2:
                ((Dialog) target).dismiss();
                return;
            case 3:
                {
                    PreferenceUtils.getInstance();
                    // Clears the first-entry guide preference and calls AppUtil.onGuideFinished
                    // before the host activity is finished.
                    PreferenceUtils.getInstance().setFirstEnterGuide(false);
                    AppUtil.onGuideFinished();
                    ((FragmentThree) target).getActivity().finish();
                    return;
                }
            case 4:
                if (!AppUtil.isFastClick()) {
                    ((ImageSettingFragment) target).showImageListDialog();
                }
                return;
            case 5:
                {
                    MainMsgAlarmFragment fragment = (MainMsgAlarmFragment) target;
                    // The selection helper is cast to List for the delete dialog, so it must
                    // implement List at run time; mode 6 does the same for the second fragment
                    // class.
                    fragment.showDeleteDialog((java.util.List) fragment.selectionHelper);
                    return;
                }
            case 6:
                {
                    MainMsgAlarmFragment_1 fragment = (MainMsgAlarmFragment_1) target;
                    fragment.showDeleteDialog((java.util.List) fragment.selectionHelper);
                    return;
                }
            case 7:
                {
                    MainMsgSystemFragment fragment = (MainMsgSystemFragment) target;
                    // Modes 7 and 8 pass the selected items of two system message fragment classes
                    // to their delete confirmation.
                    fragment.showDeleteConfirm(fragment.selectedItems);
                    return;
                }
            case 8:
                {
                    MainMsgSystemFragment_1 fragment = (MainMsgSystemFragment_1) target;
                    fragment.showDeleteConfirm(fragment.selectedItems);
                    return;
                }
            default:
                {
                    PairLiveControlFragment fragment = (PairLiveControlFragment) target;
                    Dialog dialog = fragment.quickReplyDialog;
                    // The dialog may never have been built or may already be closed; in both cases
                    // nothing happens.
                    if (dialog != null && dialog.isShowing()) {
                        fragment.quickReplyDialog.dismiss();
                    }
                    return;
                }
        }
    }
}
