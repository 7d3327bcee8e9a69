package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

/**
 * The base of the typed server results (ChimeOnlineStatus, ChimeSubDeviceResult): each subclass
 * adds its own typed result field.
 */
@Keep
public class BaseResult {
}
