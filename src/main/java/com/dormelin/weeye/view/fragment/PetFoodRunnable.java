/*
 * Deferred UI step for the pet food fragment. Mode 0 shows the mode guide for index 0; any other
 * mode fires the add-prefab text view's click listener through callOnClick.
 */
package com.dormelin.weeye.view.fragment;

public final class PetFoodRunnable implements Runnable {

    public final int mode;
    public final PetFoodFragment fragment;

    public PetFoodRunnable(PetFoodFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.mode != 0) {
            this.fragment.addPrefabText.callOnClick();
        } else {
            this.fragment.showModeGuide(0);
        }

    }
}
