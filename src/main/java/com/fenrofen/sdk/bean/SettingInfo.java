package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A setting item.
 */
public class SettingInfo implements Serializable {
}
