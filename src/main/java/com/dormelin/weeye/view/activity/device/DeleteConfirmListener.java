/*
 * Serves three screens through one class. accept handles a result for the cloud short video share
 * (type 0) or for the HuntingPlayActivity screenshot preview (other types). onItemClick handles
 * the more-menu of MultiVideoActivity. Each branch casts the activity field to the screen it
 * expects, so the type and activity passed to the constructor must match, or a ClassCastException
 * follows. index stands for a file position when sharing, a screenshot kind for the preview, and a
 * menu variant for the popup.
 */
package com.dormelin.weeye.view.activity.device;

import android.net.Uri;
import android.view.View;

import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.pop.OnMenuItemClickListener;

import java.io.File;
import java.util.ArrayList;

import app.util.function.ValueConsumer;
import app.util.CommonUtils;

public final class DeleteConfirmListener implements ValueConsumer, OnMenuItemClickListener {
    public final int type;
    public final BaseActivity activity;
    public final int index;

    public DeleteConfirmListener(BaseActivity activity, int index, int type) {
        this.type = type;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        switch(this.type) {
            case 0:
                CloudShortVideoActivity videoActivity = (CloudShortVideoActivity) activity;
                // Type 0 receives a list of Files, and index picks the one to share. The share
                // button is enabled again before sharing.
                ArrayList files = (ArrayList) value;
                videoActivity.tvShare.setEnabled(true);
                CommonUtils.shareVideo(videoActivity, (File) files.get(index));
                break;
            default:
                HuntingPlayActivity huntingActivity = (HuntingPlayActivity) activity;
                Uri uri = (Uri) value;
                huntingActivity.screenShotView.setVisibility(View.VISIBLE);
                // Index 2 also shows the video screenshot view, and any other index hides it. In
                // both cases the image is then loaded from the Uri.
                if (index == 2) {
                    huntingActivity.screenShotVideoView.setVisibility(View.VISIBLE);
                } else {
                    huntingActivity.screenShotVideoView.setVisibility(View.GONE);
                }

                huntingActivity.screenShotView.setImageURI(uri);
        }

    }

    @Override
    public void onItemClick(int position) {
        // Menu clicks assume a multi video activity; index 3 and 4 menus use position 0 to apply a
        // mode and any other position to edit. Rows as ComListPopupWindow builds them: a grid row
        // sets multiType to the other grid and toggleLayout flips it to the row's grid (1 -> 2x2,
        // 0 -> 3x3); the edit row opens the multi view's device list.
        MultiVideoActivity multiActivity = (MultiVideoActivity) activity;
        int defaultMultiType = MultiVideoActivity.DEFAULT_MODE;
        if (this.index == 3) {
            if (position == 0) {
                multiActivity.multiType = 1;
                multiActivity.toggleLayout();
            } else {
                multiActivity.openDeviceManager();
            }
        } else if (this.index == 4) {
            if (position == 0) {
                multiActivity.multiType = 0;
                multiActivity.toggleLayout();
            } else {
                multiActivity.openDeviceManager();
            }
        } else if (position == 2) {
            multiActivity.openDeviceManager();
        } else if (position == 0) {
            multiActivity.multiType = 1;
            multiActivity.toggleLayout();
        } else {
            multiActivity.multiType = 0;
            multiActivity.toggleLayout();
        }

        // The menu is dismissed after every choice, and the current preview index is passed on
        // with the "currentPreview:" text.
        multiActivity.moreMenu.dismiss();
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("currentPreview:"), "tag", multiActivity.currentIndex);
    }
}
