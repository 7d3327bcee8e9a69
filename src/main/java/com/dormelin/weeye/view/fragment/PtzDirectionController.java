package com.dormelin.weeye.view.fragment;

/**
 * The type of LiveFragment's ptzLeftController and ptzRightController fields. Nothing assigns or
 * reads those fields, so no member is stated.
 */
public final class PtzDirectionController {
}
