package com.dormelin.weeye.view.fragment;

import androidx.core.view.o0000oo_2;

import builder.BaseBuilder;
import app.dialog3.DialogBuilder;

/**
 * Handler keyed by typeId; every typeId, known or not, takes the same path.
 */
public final class TypedEventHandler extends o0000oo_2 {
    public final int typeId;

    public TypedEventHandler(int key, int typeId) {
        super(key);
        this.typeId = typeId;
    }

    @Override
    public final void OooO0o0(BaseBuilder event) {
        // Every type only checks that the event is a DialogBuilder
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
                DialogBuilder dialogBuilder = (DialogBuilder) event;
                return;
        }
    }
}
