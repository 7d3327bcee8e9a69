/*
 * Callback that receives a ViewHolder so the implementer can fill in its views.
 */
package com.fenrofen.base.view.widget.statusview;

public interface StatusViewConvertListener {
    void onConvert(ViewHolder holder);
}
