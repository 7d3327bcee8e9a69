/*
 * Binds each of PirDoubleActivity's view fields from the inflated source view, looking up every id
 * as required and casting it to the field's type. The two sensor icons and the light-duration row
 * also get click listeners, each a PirDoubleClickListener built with the target and its own index
 * 0, 1 or 2. These three views are kept in final fields.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class PirDoubleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * References to the three views that get click listeners, in the same order as the listener
   * indexes.
   */
  public final View pirLeftView;
  public final View pirRightView;
  public final View lightDurationView;

  public PirDoubleActivity_ViewBinding(PirDoubleActivity target, View source) {
    // The base binding runs first with the same target and source.
    super(target, source);

    target.imgFlightIcon = Utils.findRequiredViewAsType(source, R.id.img_flight_icon, "field 'imgFlightIcon'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener, and the message names both for the error
    // raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.img_pir_left, "field 'imgPirLeft' and method 'onViewClicked'");
    target.imgPirLeft = Utils.castView(view, R.id.img_pir_left, "field 'imgPirLeft'", ImageView.class);
    pirLeftView = view;
    view.setOnClickListener(new PirDoubleClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.img_pir_right, "field 'imgPirRight' and method 'onViewClicked'");
    target.imgPirRight = Utils.castView(view, R.id.img_pir_right, "field 'imgPirRight'", ImageView.class);
    pirRightView = view;
    view.setOnClickListener(new PirDoubleClickListener(target, 1));
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_light_duration, "field 'layoutLightDuration' and method 'onViewClicked'");
    // Bound as a plain View, so no cast is needed.
    target.layoutLightDuration = view;
    lightDurationView = view;
    view.setOnClickListener(new PirDoubleClickListener(target, 2));
    target.tv_light_duration = Utils.castView(Utils.findRequiredView(source, R.id.tv_light_duration, "field 'tv_light_duration'"), R.id.tv_light_duration, "field 'tv_light_duration'", TextView.class);
    // These three layout fields are plain Views as well, so they are looked up without a cast.
    target.layoutDoublePir = Utils.findRequiredView(source, R.id.layout_double_pir, "field 'layoutDoublePir'");
    target.layoutFlight4t = Utils.findRequiredView(source, R.id.layout_flight_4t, "field 'layoutFlight4t'");
    target.layoutFlight3t = Utils.findRequiredView(source, R.id.layout_flight_3t, "field 'layoutFlight3t'");
    target.switchLinkLight = Utils.castView(Utils.findRequiredView(source, R.id.switch_link_light, "field 'switchLinkLight'"), R.id.switch_link_light, "field 'switchLinkLight'", SwitchButton.class);
    target.switchLinkSiren = Utils.castView(Utils.findRequiredView(source, R.id.switch_link_siren, "field 'switchLinkSiren'"), R.id.switch_link_siren, "field 'switchLinkSiren'", SwitchButton.class);
  }
}
