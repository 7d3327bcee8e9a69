/*
 * Displays the add-lock result screen reached through its router path. onCreate inflates the
 * result layout and applies the white toolbar style, and it does not call runAfterLoad.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

@Route(path = "/module_add_device/lock/LockAddResultActivity")
public class LockAddResultActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lock_result);
        setWhiteToolbar();
        
        setWhiteToolbar();
    }

    @Override
    public final void runAfterLoad() {
        throw null;
    }
}
