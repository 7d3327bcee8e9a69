/*
 * Handles the editor action of a text field on one of several input screens, choosing what to do
 * from the type fixed at construction. Most types hide the soft keyboard for the field, while type
 * 2 submits the account verification instead.
 */
package app.activity.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.baby.BabyNickNameActivity;
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity;
import com.dormelin.weeye.view.activity.device.transfer.AccountVerificationActivity;
import com.dormelin.weeye.view.activity.pet.PetNickNameActivity;
import com.dormelin.weeye.view.activity.pet.add.PetAddInfoActivity;

import app.util.CommonUtils2;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final BaseActivity activity;

    public EditorActionListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int type = this.type;
        BaseActivity baseActivity = activity;
        // The activity passed in must be the class cast for its type, or the cast throws
        // ClassCastException. Any type other than 0 to 3 is treated as the pet nickname screen.
        switch (type) {
            case 0:
                CommonUtils2.hideKeyboardFromView(((BabyAddInfoActivity) baseActivity), textView);
                break;
            case 1:
                CommonUtils2.hideKeyboardFromView(((BabyNickNameActivity) baseActivity), textView);
                break;
            case 2:
                ((AccountVerificationActivity) baseActivity).submitVerification();
                break;
            case 3:
                CommonUtils2.hideKeyboardFromView(((PetAddInfoActivity) baseActivity), textView);
                break;
            default:
                CommonUtils2.hideKeyboardFromView(((PetNickNameActivity) baseActivity), textView);
                break;
        }
        // Returning false leaves the action unconsumed, so the text view's default handling still
        // runs.
        return false;
    }
}
