package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * The custom view of a success or failure PopTip (DialogX's OnBindView over the tip layout), keyed
 * by typeId; every typeId, known or not, takes the same path.
 */
public final class TypedEventHandler extends OnBindView<PopTip> {
    public final int typeId;

    public TypedEventHandler(int key, int typeId) {
        super(key);
        this.typeId = typeId;
    }

    @Override
    public final void onBind(PopTip event, View v) {
        // Every type only takes the tip
        switch (typeId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            default:
                PopTip dialogBuilder = event;
                return;
        }
    }
}
