/*
 * Gives typed access to the cloud settings screen: a container, an included action bar binding and
 * three text views. The static inflate builds the layout through the data binding library and
 * returns it as this base type. The concrete CloudSettingsBinding supplies the rebind logic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.velrizo.smarteye.R;

public abstract class CloudSettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CloudSettingsBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout container, ActionBarBinding layoutAction, TextView tv_cloud, TextView tv_iot, TextView tv_iot_url) {
        // One local field slot is reserved, and the five views are stored as given; the fields are
        // final, so they are never replaced.
        super(bindingComponent, root, 1);

        containerLayout = container;
        controller = layoutAction;
        firstText = tv_cloud;
        secondText = tv_iot;
        thirdText = tv_iot_url;

    }

    public final ActionBarBinding controller;

    public final TextView firstText;

    public final LinearLayout containerLayout;

    public final TextView secondText;

    public final TextView thirdText;

    /** Inflates activity_view_iot, which the binder mapper binds to CloudSettingsBinding; no parent is given. */
    public static CloudSettingsBaseBinding inflate(LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.<CloudSettingsBaseBinding>inflateInternal(inflater, R.layout.activity_view_iot, null, false, DataBindingUtil.getDefaultComponent());
    }
}
