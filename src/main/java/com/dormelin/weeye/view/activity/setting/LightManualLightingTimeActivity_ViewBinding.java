/*
 * Binds the one view the manual lighting time screen needs. The recyclerView id must exist in the
 * source view and be a RecyclerView, or construction throws.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LightManualLightingTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LightManualLightingTimeActivity_ViewBinding(LightManualLightingTimeActivity target, View source) {
        super(target, source);
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
