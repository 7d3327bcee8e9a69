/*
 * Handles dialog button clicks for many screens in one class, choosing the behavior by an integer
 * type. Type 1 dismisses and then calls SceneEditActivity.clearCacheAndGoMain. Type 3 hands the
 * click to SceneManageAdapter.handleDialogClick without dismissing here. Type 13 returns without
 * dismissing. Every other type, like the default, ends by dismissing the dialog.
 */
package com.fenrofen.scene.view.activity;

import android.content.DialogInterface;

import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.activity.device.MusicSoothingActivity;
import com.dormelin.weeye.view.activity.device.MyLockInfoActivity;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

public final class SceneDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values outside 0 to 28 fall to the default, which only dismisses.
     */
    public final int type;

    public SceneDialogClickListener(int type) {
        this.type = type;
    }

    /**
     * Ignores the activity passed in and fixes type 1, the branch that clears the cache and goes
     * to the main screen.
     */
    public SceneDialogClickListener(SceneEditActivity activity) {
        this.type = 1;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SceneEditActivity.Companion companion;
        SceneEditActivity.Companion companion1;
        SceneEditActivity.Companion companion2;

        switch (type) {
            case 0:
                companion = SceneEditActivity.Companion;
                dialog.dismiss();
                break;

            case 1:
                companion1 = SceneEditActivity.Companion;
                // Dismissing first means the dialog is already closed when the static
                // clearCacheAndGoMain runs, and that call needs no activity instance.
                dialog.dismiss();
                SceneEditActivity.clearCacheAndGoMain();
                break;

            case 2:
                companion2 = SceneEditActivity.Companion;
                dialog.dismiss();
                break;

            case 3:
                // The dialog and which are passed through unchanged. Whether the dialog closes is
                // left to the adapter's handler.
                SceneManageActivity.SceneManageAdapter.handleDialogClick(dialog, which);
                break;

            case 4: {
                ZaldaVoActivity instance = ZaldaVoActivity.instance;
                dialog.dismiss();
                break;
            }

            case 5: {
                CameraPlayActivity instance = CameraPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 6: {
                CameraPlayActivity instance = CameraPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 7: {
                CameraPlayActivity instance = CameraPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 8: {
                CameraPlayActivity instance = CameraPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 9: {
                CameraPlayActivity instance = CameraPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 10:
                dialog.dismiss();
                break;

            case 11:
                dialog.dismiss();
                break;

            case 12: {
                int state = CloudShortVideoActivity.DEFAULT_MODE;
                dialog.dismiss();
                break;
            }

            case 13: {
                HuntingPlayActivity instance = HuntingPlayActivity.instance;
                // Skips the explicit dismiss. For a standard AlertDialog button the dialog still
                // closes after the click, so this only differs for dialogs that stay open.
                return;
            }

            case 14: {
                HuntingPlayActivity instance = HuntingPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 15: {
                int state = MusicSoothingActivity.DEFAULT_PLAY_MODE;
                dialog.dismiss();
                break;
            }

            case 16: {
                int state = MyLockInfoActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            case 17: {
                int state = MyLockInfoActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            case 18: {
                PairVideoPreviewActivity instance = PairVideoPreviewActivity.instance;
                dialog.dismiss();
                break;
            }

            case 19: {
                PairVideoPreviewActivity instance = PairVideoPreviewActivity.instance;
                dialog.dismiss();
                break;
            }

            case 20: {
                PairVideoPreviewActivity instance = PairVideoPreviewActivity.instance;
                dialog.dismiss();
                break;
            }

            case 21:
                dialog.dismiss();
                break;

            case 22:
                dialog.dismiss();
                break;

            case 23: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 24: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 25: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 26: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 27: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            case 28: {
                SingleVideoPlayActivity instance = SingleVideoPlayActivity.instance;
                dialog.dismiss();
                break;
            }

            default:
                dialog.dismiss();
                break;
        }
    }
}
