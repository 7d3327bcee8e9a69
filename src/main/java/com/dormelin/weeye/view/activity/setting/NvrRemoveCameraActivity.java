package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.base.activity.BaseActivity;

/**
 * Removes cameras from an NVR. Nothing in the tree opens it; when the removal request succeeds,
 * RequestResponseHandler (default case) hides the loading view, shows R.string.device_nvr_remove
 * and closes the screen with RESULT_OK. The delete request itself (postDelData) is not written
 * here: nothing in the tree states which channels it sends or how the screen gets them.
 */
public class NvrRemoveCameraActivity extends BaseActivity {
}
