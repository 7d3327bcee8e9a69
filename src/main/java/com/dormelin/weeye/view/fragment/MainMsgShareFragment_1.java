/*
 * A variant of the share-message screen with the same device and home share entries and red dots,
 * but no help icon or region check. It registers a RedDotListener tagged 1 with MsgFlagFetcher in
 * onViewCreated and removes it in onDestroyView. It fetches flags when shown to a non-guest user.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;

import app.state.MsgFlagFetcher;
import app.util.SettingsStore;

public class MainMsgShareFragment_1 extends BaseFragment {
    @BindView(R.id.v_red_dot_device)
    View deviceRedDot;

    @BindView(R.id.v_red_dot_home)
    View homeRedDot;
    public RedDotListener redDotListener;

    @Keep
    public static MainMsgShareFragment_1 newInstance() {
        return new MainMsgShareFragment_1();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_msg_share_1, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // This registration must stay paired with the removal in onDestroyView, because the
        // listener list is a static field of MsgFlagFetcher.
        RedDotListener redDotListener = new RedDotListener(this, 1);
        this.redDotListener = redDotListener;
        MsgFlagFetcher.addListener(redDotListener);
    }

    @OnClick
    public void onDeviceShareClick() {
        // Guests are checked after the store is initialised, and a guest gets the activity's
        // privacy dialog rather than the message screen.
        SettingsStore.getCacheInstance();
        SettingsStore.init(getActivity());
        if (SettingsStore.isGuest()) {
            ((MainActivity) getActivity()).showPrivacyDialog();
            return;
        }
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        // Value 0 opens device shares; onHomeShareClick sends 1 for home shares.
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
        // Flags are fetched only when the page becomes visible with a live activity and the user
        // is not a guest.
        if (z && getActivity() != null && !getActivity().isDestroyed()) {
            SettingsStore.getCacheInstance();
            SettingsStore.init(getActivity());
            if (!SettingsStore.isGuest()) {
                MsgFlagFetcher.fetchFlags();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        RedDotListener redDotListener = this.redDotListener;
        MsgFlagFetcher.listeners.remove(redDotListener);
        super.onDestroyView();
    }
}
