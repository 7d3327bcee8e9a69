/*
 * Handles key events on the bottom dialog so that releasing the back key refreshes the coupon page
 * in the dialog's content container and consumes the key. The handler takes the key only when the
 * child fragment in that container is a DiscountsCouponPageFragment. Other keys, the key-down
 * event and any other fragment all fall through.
 */
package app.cloud.web;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.cloud.web.BottomDialogFragmentNew;
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment;

public final class DiscountsCouponKeyListener implements DialogInterface.OnKeyListener {

    public final BottomDialogFragmentNew dialogFragment;

    public DiscountsCouponKeyListener(BottomDialogFragmentNew dialogFragment){
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // back key released: the coupon page consumes it
        if (keyCode == 4 && event.getAction() == 1) {
            // The fragment is looked up on each key event, so whichever child currently fills
            // layoutContent decides the outcome.
            Fragment fragment = dialogFragment.getChildFragmentManager().findFragmentById(R.id.layoutContent);
            if (fragment instanceof DiscountsCouponPageFragment) {
                ((DiscountsCouponPageFragment) fragment).refreshOnUiThread();
                return true;
            }
        }
        // Returning false leaves the event to the dialog's default key handling.
        return false;
    }

}
