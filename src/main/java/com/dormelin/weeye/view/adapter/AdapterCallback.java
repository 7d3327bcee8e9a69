/*
 * Callback contract for reporting either a chosen option string or a dismissal.
 */
package com.dormelin.weeye.view.adapter;

public interface AdapterCallback {
    public void onItemSelected(String option);
    public void onDismiss();
}
