/*
 * Click handler that either advances through GuideRightPlacePicActivity's guide pages or leaves
 * for the next guide step, reading and updating the activity's shared currentPage. Type 0 steps
 * pager2 and refreshes the description until the last page. Any other type steps pager only for
 * devices of type ID 22 and otherwise goes straight to the next guide.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import java.util.ArrayList;

public final class ConcatHelper implements View.OnClickListener {

    public final  GuideRightPlacePicActivity activity;
    public final  ArrayList pages;
    public final  int index;

    public final int type;

    public ConcatHelper(GuideRightPlacePicActivity activity, ArrayList pages, int index,int type) {
        this.type = type;
        this.activity = activity;
        this.pages = pages;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:
                // On the last page (size - 1) the click leaves the guide. For example, with 3
                // pages, a click on page 2 jumps on while pages 0 and 1 step forward.
                if (activity.currentPage == pages.size() - 1) {
                    GuideRightPlacePicActivity.jumpToNextGuide(activity, index);
                } else {
                    activity.currentPage++;
                    activity.pager2.setCurrentItem(activity.currentPage);
                    activity.updateDescription(activity.currentPage);
                }
                break;
            default:
                if (activity.cameraInfo.getDevTypeID() == 22) {
                    if (activity.currentPage == pages.size() - 1) {
                        GuideRightPlacePicActivity.jumpToNextGuide(activity, index);
                    }else {
                        activity.pager.setCurrentItem(activity.currentPage + 1);
                    }
                } else {
                    GuideRightPlacePicActivity.jumpToNextGuide(activity, index);
                }
                break;
        }

    }
}
