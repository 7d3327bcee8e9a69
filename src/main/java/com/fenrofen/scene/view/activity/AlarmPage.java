package com.fenrofen.scene.view.activity;

import android.content.DialogInterface;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.scene.callback.ISceneEmptyResultCallback;
import com.fenrofen.scene.model.ISceneDataModelImpl;
import com.fenrofen.sdk.scene.bean.SceneBean;
import com.velrizo.smarteye.R;

import app.IntHolderA;
import app.util.ChoiceDialogListener;

/**
 * The OK buttons of the scene edit page's dialogs. Kind 1, the delete question: the scene is
 * deleted as the home list's long press deletes it (ISceneDataModelImpl, Tuya or not), then the
 * page closes; a tap-run scene also tells the home scene lists to reload. Kind 0, the name dialog:
 * the name it hands back becomes the scene's name on the page (saved with the scene; the save
 * refuses an empty one).
 */
public final class AlarmPage implements DialogInterface.OnClickListener, ChoiceDialogListener {
    public final int kind;
    public final SceneEditActivity activity;

    public AlarmPage(SceneEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.kind == 1) {
            deleteScene(dialog);
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onChoice(DialogInterface dialog, String... values) {
        if (this.kind == 1) {
            deleteScene(dialog);
            return;
        }
        if (values != null && values.length > 0) {
            this.activity.binding.sceneName.setText(values[0]);
        }
        dialog.dismiss();
    }

    private void deleteScene(final DialogInterface dialog) {
        final SceneEditActivity activity = this.activity;
        final SceneBean scene = activity.getSceneData();
        if (scene == null) {
            dialog.dismiss();
            return;
        }
        ISceneDataModelImpl.INSTANCE.deleteScene(scene.getId(), new ISceneEmptyResultCallback() {
            @Override
            public void onSuccess() {
                activity.showToast(R.string.toast_delete_success);
                boolean tapScene = scene.getConditions() == null || scene.getConditions().size() == 0;
                if (tapScene) {
                    RxBus.getInstance().post(new RxEvent.RefreshHomeScene(true));
                }
                // The scene list of its kind (0 tap-to-run, 1 automatic) loads again, as after a save.
                RxBus.getInstance().post(new IntHolderA(tapScene ? 0 : 1));
                dialog.dismiss();
                activity.finish();
            }

            @Override
            public void onError(String code, String error) {
                activity.showToast(R.string.toast_fail);
                dialog.dismiss();
            }
        }, scene.isTuyaScene());
    }
}
