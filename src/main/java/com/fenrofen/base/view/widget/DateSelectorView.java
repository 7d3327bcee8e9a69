package com.fenrofen.base.view.widget;

/**
 * The type of ControlPlayBackCloudFragmentNew's dateSelectorView field. Nothing assigns or reads
 * that field, so no member is stated.
 */
public final class DateSelectorView {
}
