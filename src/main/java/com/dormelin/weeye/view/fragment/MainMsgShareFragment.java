/*
 * Shows the device-share and home-share message entries with red-dot indicators, plus a help icon
 * for notification permission. A RedDotListener registered with MsgFlagFetcher in onViewCreated
 * and removed in onDestroyView links the dots to fetched message flags. Becoming visible triggers
 * a flag fetch for non-guest users. A share click either shows the activity's privacy dialog to a
 * guest or opens NewMsgActivity for the chosen share type.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;
import com.dormelin.weeye.view.pop.DialogClickListener;

import app.state.MsgFlagFetcher;
import app.util.CommonUtils;
import androidx.appcompat.app.OooO0OO_2;
import app.util.ConfigUtils;
import app.util.DisplayUtils;
import app.util.SettingsStore;

public class MainMsgShareFragment extends BaseFragment {
    @BindView(R.id.v_red_dot_device)
    View deviceRedDot;

    @BindView(R.id.v_red_dot_home)
    View homeRedDot;
    /**
     * Kept so onDestroyView can remove the same instance that onViewCreated registered.
     */
    public RedDotListener redDotListener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_msg_share, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The help icon shows only while notifications are disabled; 0 is View.VISIBLE and 8 is
        // View.GONE.
        if (!CommonUtils.areNotificationsEnabled(getContext())) {
            view.findViewById(R.id.iv_msg_help).setVisibility(0);
        } else {
            view.findViewById(R.id.iv_msg_help).setVisibility(8);
        }
        // Tag 0 marks this fragment's listener, and the registration is paired with the removal in
        // onDestroyView.
        RedDotListener redDotListener = new RedDotListener(this, 0);
        this.redDotListener = redDotListener;
        MsgFlagFetcher.addListener(redDotListener);
        // In region group B the home-share entry is hidden; the null check covers layouts that
        // lack it.
        if (ConfigUtils.isRegionGroupB()) {
            View findViewById = view.findViewById(R.id.v_home_share);
            if (findViewById != null) {
                findViewById.setVisibility(8);
            }
        }
    }

    @OnClick
    public void onDeviceShareClick() {
        // The settings store is fetched and initialised before isGuest is read. A guest gets the
        // activity's privacy dialog instead of the message screen.
        SettingsStore.getCacheInstance();
        SettingsStore.init(getActivity());
        if (SettingsStore.isGuest()) {
            ((MainActivity) getActivity()).showPrivacyDialog();
            return;
        }
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        // Extra value 0 selects device shares; onHomeShareClick sends 1.
        intent.putExtra("intent_extra_share", 0);
        startActivity(intent);
    }

    @OnClick
    public void onHomeShareClick() {
        SettingsStore.getCacheInstance();
        SettingsStore.init(getActivity());
        if (SettingsStore.isGuest()) {
            ((MainActivity) getActivity()).showPrivacyDialog();
            return;
        }
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        intent.putExtra("intent_extra_share", 1);
        startActivity(intent);
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Flags are fetched only when the page becomes visible, the activity exists and is not
        // destroyed, and the user is not a guest.
        if (z && getActivity() != null && !getActivity().isDestroyed()) {
            SettingsStore.getCacheInstance();
            SettingsStore.init(getActivity());
            if (!SettingsStore.isGuest()) {
                MsgFlagFetcher.fetchFlags();
            }
        }
    }

    @OnClick
    public void onMsgHelpClick() {
        Context context = getContext();
        MessageDialog messageDialog = new MessageDialog(context, R.style.custom_dialog2, 19);
        View inflate = messageDialog.getLayoutInflater().inflate(R.layout.dialog_notification_permission, (ViewGroup) null);
        Button button = (Button) inflate.findViewById(R.id.btn);
        // The button opens the permission flow only while notifications are off; otherwise it is
        // disabled and relabelled as already opened.
        if (!CommonUtils.areNotificationsEnabled(messageDialog.getContext())) {
            button.setEnabled(true);
            button.setOnClickListener(new DialogClickListener(messageDialog, 0));
        } else {
            button.setEnabled(false);
            button.setText(R.string.com_opened);
        }
        inflate.findViewById(R.id.ll_close).setOnClickListener(new OooO0OO_2(messageDialog, 21));
        messageDialog.setContentView(inflate);
        messageDialog.setCancelable(true);
        Window window = messageDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is 77% of the screen width, truncated to an int, so 1080 px gives 831. A
        // height of -2 is WRAP_CONTENT.
        attributes.width = (int) (DisplayUtils.getScreenWidth(context) * 0.77d);
        attributes.height = -2;
        window.setAttributes(attributes);
        messageDialog.show();
    }

    @Override
    public final void onDestroyView() {
        RedDotListener redDotListener = this.redDotListener;
        MsgFlagFetcher.listeners.remove(redDotListener);
        super.onDestroyView();
    }
}
