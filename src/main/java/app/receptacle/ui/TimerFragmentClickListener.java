/*
 * Handles the two buttons on the timer fragment. Action 0 opens a confirm dialog built from string
 * resources. Its OK listener gets the fragment's selection collection, and DialogDismissListener
 * handles cancel. Any other action opens BrideRelAddActivity through the fragment's own launcher,
 * so the new timer comes back through that launcher's callback.
 */
package app.receptacle.ui;

import android.content.Intent;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.receptacle.ui.BrideRelAddActivity;
import com.fenrofen.device.receptacle.ui.BrideRelFragment;
import com.dormelin.weeye.view.activity.user.DialogClickListener3;
import com.dormelin.weeye.view.fragment.FragmentNotifyList;

import app.device.callbacks.DialogDismissListener;

import app.util.CommonUtils2;

/**
 * Handles clicks on the timer fragment (delete, add).
 * delete → confirm dialog, add → navigate to BrideRelAddActivity.
 */
public final class TimerFragmentClickListener implements View.OnClickListener {

    public final int action;

    public final BrideRelFragment fragment;

    public TimerFragmentClickListener(BrideRelFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BrideRelFragment fragment = this.fragment;
                // This is the collection that TimerItemChildClickListener adds to and removes
                // from. It is fetched when the button is clicked and handed to the OK listener.
                FragmentNotifyList selectedItems = fragment.getPlaybackOwner();
                CommonUtils2.createMessageDialog(
                        fragment.hostActivity,
                        fragment.getString(R.string.alert_tips),
                        fragment.getString(R.string.alert_delete),
                        fragment.getString(R.string.com_ok),
                        new DialogClickListener3(4, fragment, selectedItems),
                        fragment.getString(R.string.com_cancel),
                        new DialogDismissListener(15),
                        true
                );
                break;
            }
            default: {
                BrideRelFragment fragment2 = this.fragment;
                // getContext() is null while the fragment is detached, and then no screen is
                // launched.
                if (fragment2.getContext() != null) {
                    Intent intent = new Intent(fragment2.context, BrideRelAddActivity.class);
                    // Launching through the fragment's launcher routes the add screen's result
                    // back to the fragment.
                    fragment2.getActivityLauncher().launch(intent);
                    break;
                }
                break;
            }
        }
    }
}
