/*
 * Routed screen whose onCreate only inflates the lock manager password layout and applies the
 * white toolbar. It sets no listeners, reads no extras and keeps no state.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

@Route(path = "/module_add_device/lock/LockManagerPasswordActivity")
public class LockManagerPasswordActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_manager_password);
        setWhiteToolbar();
    }
}
