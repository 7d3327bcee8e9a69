/*
 * Reacts to several PetFoodFragment events: the guide closing, a fresh list of preset points, a
 * failed request and a success. Preset points live in the fragment's presetPoints list, which
 * onList and onSuccess refill in place before handing it to prefabAdapter. After a success or a
 * non-zero-kind failure, the fragment returns to pet mode 4. It then shows the preset panel only
 * when at least one point exists.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.PrefabricationPointBean;

import java.util.ArrayList;
import java.util.Iterator;

import app.callback.device.CompleteCallback;
import app.callback.device.ShareListCallback;

public final class PetFoodCallback2 implements ShareListCallback, CompleteCallback, com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener {
    public final int kind;
    public final PetFoodFragment fragment;

    public PetFoodCallback2(PetFoodFragment petFoodFragment, int i) {
        this.kind = i;
        this.fragment = petFoodFragment;
    }

    @Override // com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
    public final void onDismiss() {
        PetFoodFragment petFoodFragment = this.fragment;
        // Only resets guideShown; nothing else changes when the guide closes.
        petFoodFragment.guideShown = false;
    }

    @Override
    public final void onList(ArrayList arrayList) {
        PetFoodFragment petFoodFragment = this.fragment;
        ArrayList arrayList2 = petFoodFragment.presetPoints;
        // The list is cleared and refilled rather than replaced, so the field keeps the same list
        // object.
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        ArrayList list = petFoodFragment.presetPoints;
        petFoodFragment.prefabAdapter.setData(list);
    }

    @Override
    public final void onFailure(int i, String str) {
        // Kind 0 only hides the player's loading view. Other kinds restore mode 4 and show the
        // panel only if presetPoints is non-empty, so with 0 points it is hidden.
        switch (this.kind) {
            case 0:
                PetFoodFragment petFoodFragment = this.fragment;
                petFoodFragment.presenter.playerView.showLoadingView(false);
                return;
            default:
                PetFoodFragment petFoodFragment2 = this.fragment;
                petFoodFragment2.setPetMode(4);
                petFoodFragment2.setPrefabPanel(petFoodFragment2.presetPoints.size() > 0);
                return;
        }
    }

    public final void onComplete() {
    }

    @Override // com.binioter.guideview.GuideBuilder.OnVisibilityChangedListener
    public final void onSuccess() {
        PetFoodFragment petFoodFragment = this.fragment;
        ArrayList arrayList = petFoodFragment.presetPoints;
        arrayList.clear();
        arrayList.addAll(petFoodFragment.selectedPoints);
        // Every copied point has its temp and selected flags set to false before the adapter
        // receives the list.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PrefabricationPointBean prefabricationPointBean = (PrefabricationPointBean) it.next();
            prefabricationPointBean.setTemp(false);
            prefabricationPointBean.setSelected(false);
        }
        petFoodFragment.prefabAdapter.setData(arrayList);
        petFoodFragment.prefabAdapter.notifyDataSetChanged();
        petFoodFragment.setPetMode(4);
        petFoodFragment.setPrefabPanel(arrayList.size() > 0);
    }
}
