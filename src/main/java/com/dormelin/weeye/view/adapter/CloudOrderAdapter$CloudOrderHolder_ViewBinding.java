/*
 * Assigns every view field of CloudOrderAdapter.CloudOrderHolder from an inflated order row by
 * matching each field to a view id with ButterKnife's internal lookup helpers. ButterKnife.bind,
 * called from the holder's constructor, finds this class by the holder's binary name plus
 * _ViewBinding and runs its constructor, which does all the work in one pass. Every lookup here is
 * a required one. A layout that lacks any of these ids, or holds a view of another type under one,
 * therefore makes binding throw rather than leave a field null.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class CloudOrderAdapter$CloudOrderHolder_ViewBinding implements Unbinder {
  /**
   * Target must be the holder whose row is source. Its fields are written directly, so they have
   * to stay public.
   */
  public CloudOrderAdapter$CloudOrderHolder_ViewBinding(CloudOrderAdapter.CloudOrderHolder target, View source) {
    // The combined find-and-cast call behaves like the two-step calls below. The quoted text only
    // names the field in the error raised when the view is missing or of the wrong type.
    target.tv_service_checkout = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_service_checkout, "field 'tv_service_checkout'", TextView.class);
    target.tv_order_number = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'"), R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.cloud_mount_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.cloud_mount_tv, "field 'cloud_mount_tv'"), R.id.cloud_mount_tv, "field 'cloud_mount_tv'", TextView.class);
    target.validity_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.validity_tv, "field 'validity_tv'"), R.id.validity_tv, "field 'validity_tv'", TextView.class);
    target.cloud_price_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.cloud_price_tv, "field 'cloud_price_tv'"), R.id.cloud_price_tv, "field 'cloud_price_tv'", TextView.class);
    target.order_create_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.order_create_tv, "field 'order_create_tv'"), R.id.order_create_tv, "field 'order_create_tv'", TextView.class);
    target.order_end_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.order_end_tv, "field 'order_end_tv'"), R.id.order_end_tv, "field 'order_end_tv'", TextView.class);
    // The field name differs from the id here: package_type_tv is filled from tv_package_type.
    target.package_type_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_package_type, "field 'package_type_tv'"), R.id.tv_package_type, "field 'package_type_tv'", TextView.class);
    target.pay_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.pay_tv, "field 'pay_tv'"), R.id.pay_tv, "field 'pay_tv'", TextView.class);
    // The four row containers are cast to RelativeLayout, so the layout must declare them with
    // that type.
    target.rl_expiration_time = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_expiration_time, "field 'rl_expiration_time'"), R.id.rl_expiration_time, "field 'rl_expiration_time'", RelativeLayout.class);
    target.rl_package_type = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_package_type, "field 'rl_package_type'"), R.id.rl_package_type, "field 'rl_package_type'", RelativeLayout.class);
    target.pay_rl = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.pay_rl, "field 'pay_rl'"), R.id.pay_rl, "field 'pay_rl'", RelativeLayout.class);
    target.create_time_rl = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.create_time_rl, "field 'create_time_rl'"), R.id.create_time_rl, "field 'create_time_rl'", RelativeLayout.class);
  }

  /**
   * Empty, so the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
