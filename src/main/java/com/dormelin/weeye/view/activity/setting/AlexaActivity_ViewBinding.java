/*
 * Wires the tv, btn and iv fields of AlexaActivity to their layout views after the base binding
 * runs. Each lookup is required, so Butter Knife throws an error naming the field when an id is
 * missing or a view has the wrong type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class AlexaActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AlexaActivity_ViewBinding(AlexaActivity target, View source) {
        super(target, source);

        target.tv = (TextView) Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.btn = (Button) Utils.castView(Utils.findRequiredView(source,
                R.id.btn, "field 'btn'"), R.id.btn, "field 'btn'", Button.class);
        target.iv = (ImageView) Utils.castView(Utils.findRequiredView(source,
                R.id.iv, "field 'iv'"), R.id.iv, "field 'iv'", ImageView.class);
    }
}
