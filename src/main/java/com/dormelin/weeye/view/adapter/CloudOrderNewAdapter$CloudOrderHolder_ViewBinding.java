/*
 * Assigns every view field of CloudOrderNewAdapter.CloudOrderHolder, including the device-count
 * text, from an inflated order row by view id. The constructor does all the work in one pass of
 * required lookups. A row that lacks any of these ids, or holds another view type under one,
 * therefore raises an exception rather than leaving a field null. unbind is empty, so the fields
 * keep their views afterwards.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class CloudOrderNewAdapter$CloudOrderHolder_ViewBinding implements Unbinder {
  /**
   * Writes straight into target's public fields. source must be the row view that contains these
   * ids.
   */
  public CloudOrderNewAdapter$CloudOrderHolder_ViewBinding(CloudOrderNewAdapter.CloudOrderHolder target, View source) {
    // The combined find-and-cast call behaves like the two-step calls that follow. The quoted text
    // only names the field in the error message.
    target.tv_service_checkout = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_service_checkout, "field 'tv_service_checkout'", TextView.class);
    target.tv_order_number = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'"), R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.cloud_mount_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.cloud_mount_tv, "field 'cloud_mount_tv'"), R.id.cloud_mount_tv, "field 'cloud_mount_tv'", TextView.class);
    target.validity_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.validity_tv, "field 'validity_tv'"), R.id.validity_tv, "field 'validity_tv'", TextView.class);
    target.cloud_price_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.cloud_price_tv, "field 'cloud_price_tv'"), R.id.cloud_price_tv, "field 'cloud_price_tv'", TextView.class);
    target.order_create_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.order_create_tv, "field 'order_create_tv'"), R.id.order_create_tv, "field 'order_create_tv'", TextView.class);
    target.order_end_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.order_end_tv, "field 'order_end_tv'"), R.id.order_end_tv, "field 'order_end_tv'", TextView.class);
    // package_type_tv is filled from the id tv_package_type, not from an id of the same name.
    target.package_type_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_package_type, "field 'package_type_tv'"), R.id.tv_package_type, "field 'package_type_tv'", TextView.class);
    target.pay_tv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.pay_tv, "field 'pay_tv'"), R.id.pay_tv, "field 'pay_tv'", TextView.class);
    // tv_device_number is the one field this binding has beyond the binding for the older order
    // row.
    target.tv_device_number = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_device_number, "field 'tv_device_number'"), R.id.tv_device_number, "field 'tv_device_number'", TextView.class);
    // The four row containers are cast to RelativeLayout, so the layout must declare them with
    // that type.
    target.rl_expiration_time = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_expiration_time, "field 'rl_expiration_time'"), R.id.rl_expiration_time, "field 'rl_expiration_time'", RelativeLayout.class);
    target.rl_package_type = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_package_type, "field 'rl_package_type'"), R.id.rl_package_type, "field 'rl_package_type'", RelativeLayout.class);
    target.pay_rl = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.pay_rl, "field 'pay_rl'"), R.id.pay_rl, "field 'pay_rl'", RelativeLayout.class);
    target.create_time_rl = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.create_time_rl, "field 'create_time_rl'"), R.id.create_time_rl, "field 'create_time_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
