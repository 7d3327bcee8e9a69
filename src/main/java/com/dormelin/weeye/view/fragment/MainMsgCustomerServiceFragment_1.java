/*
 * Shows two entries, one for work orders and one for customer-service messages, and each opens
 * NewMsgActivity with a different value under the intent_extra_share extra. Clicks reach these
 * methods through the view binding class.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.BaseFragment;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;

public class MainMsgCustomerServiceFragment_1 extends BaseFragment {
    @Keep
    public static MainMsgCustomerServiceFragment_1 newInstance() {
        return new MainMsgCustomerServiceFragment_1();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main_msg_customer_service_1, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick
    public void onOrderClick() {
        // Work orders use extra value 2 and the message entry uses 3, alongside 0 and 1, which the
        // share screens use.
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        intent.putExtra("intent_extra_share", 2);
        startActivity(intent);
    }

    @OnClick
    public void onMsgClick() {
        Intent intent = new Intent(getContext(), NewMsgActivity.class);
        intent.putExtra("intent_extra_share", 3);
        startActivity(intent);
    }
}
