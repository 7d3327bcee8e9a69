/*
 * Carries a v_id and idx pair as boxed Integers, so either is null when Gson finds its key missing
 * or null.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class PtzIndexBean {
  @SerializedName("v_id")
  private Integer v_id;
  @SerializedName("idx")
  private Integer idx;

  public void setV_id(Integer v_id) {
    this.v_id = v_id;
  }

  public Integer getV_id() {
    return v_id;
  }

  public Integer getIdx() {
    return idx;
  }

  public void setIdx(Integer idx) {
    this.idx = idx;
  }
}
