/*
 * Screen for entering the account a camera is transferred to. onCreate sets the layout and status
 * bar, reads the CameraInfo extra, then looks up the account field and error text and attaches
 * ClickListener with id 10 to the next button.
 */
package com.dormelin.weeye.view.activity.device.transfer;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import click.ClickListener;

import app.util.ConfigUtils;

public class TransferAccountActivity extends BaseActivity {
    public CameraInfo cameraInfo;
    public AutoCompleteTextView accountInput;
    public TextView errorView;

    @Override
    public final void onBeforeLoad() {
        // Without extras, cameraInfo stays null.
        if (this.getIntent().getExtras() != null) {
            this.cameraInfo = (CameraInfo)this.getIntent().getExtras().getSerializable("cameraInfo");
        }

    }

    @Override
    public final void runAfterLoad() {
        this.accountInput = (AutoCompleteTextView)this.findViewById(R.id.et_account);
        this.errorView = (TextView)this.findViewById(R.id.tv_error);
        ((TextView)this.findViewById(R.id.tv_next)).setOnClickListener(new ClickListener(this, 10));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before runAfterLoad, because its findViewById calls would
        // otherwise return null.
        this.setContentView(R.layout.activity_transfer_account);
        ConfigUtils.setDefaultStatusBar(this);
        this.onBeforeLoad();
        this.runAfterLoad();
    }
}
