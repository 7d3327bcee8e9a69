/*
 * Declares no members of its own and only extends CameraPlayerFailureListener.
 */
package com.dormelin.listener;

public interface SleepTimeListener extends CameraPlayerFailureListener {
}
