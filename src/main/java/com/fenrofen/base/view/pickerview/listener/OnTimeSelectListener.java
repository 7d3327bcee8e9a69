package com.fenrofen.base.view.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date picked when the time picker's confirm button is pressed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
