package com.fenrofen.base.push;

/**
 * Callback handed to MyFirebaseMessagingService.getFCMToken.
 */
public interface FcmTokenCallback {
}
