/*
 * Abstract base for the add-device screens; adds nothing to BaseActivity.
 */
package com.elvifen.module_add_device.view;

import com.fenrofen.base.base.activity.BaseActivity;

public abstract class AddDeviceBaseActivity extends BaseActivity {}
