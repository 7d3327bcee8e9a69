/*
 * One click-listener class serves two separate popup actions chosen by kind, with three untyped
 * slots cast per kind. Kind 0 passes the seek bar progress from an AddTaskNameBinding to a
 * ProgressSelectListener and dismisses the popup. Any other kind toggles an AddRoomActivity's
 * pending-change flag and expands or collapses a Wi-Fi flow layout, switching the icon to match.
 */
package app.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.family.activity.AddRoomActivity;
import com.fenrofen.scene.view.activity.ProgressSelectListener;

import databinding.AddTaskNameBinding;

public final class ListActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;


    /**
     * Argument order must match kind: (listener, binding, popup) for 0, otherwise (activity, image
     * view, flow layout); mismatched types throw ClassCastException only when the view is clicked.
     */
    public ListActionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void onClick(View it) {
        switch(this.kind) {
            case 0:
                ProgressSelectListener function = (ProgressSelectListener)this.first;
                AddTaskNameBinding seekBarBtnBinding = (AddTaskNameBinding)this.second;
                PopupWindow popupWindow = (PopupWindow)this.third;
                function.onProgressSelected(((SeekBar)seekBarBtnBinding.seekBar).getProgress());
                popupWindow.dismiss();
                break;
            default:
                AddRoomActivity activity = (AddRoomActivity)this.first;
                ImageView ivWifiExpand = (ImageView)this.second;
                FlowLayout flWifiList = (FlowLayout)this.third;
                // The flag tracks the expanded state: true collapses the list and shows the expand
                // icon, false expands it and shows the collapse icon.
                if (activity.getHasPendingChange()) {
                    activity.setHasPendingChange(false);
                    ivWifiExpand.setImageResource(R.drawable.icon_history_expand);
                    flWifiList.setExpand(false);
                } else {
                    activity.setHasPendingChange(true);
                    ivWifiExpand.setImageResource(R.drawable.icon_history_collapse);
                    flWifiList.setExpand(true);
                }
                break;
        }

    }
}
