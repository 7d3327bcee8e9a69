/*
 * An empty marker interface; implementing it only adds this type.
 */
package com.fenrofen.base.view.widget;

public interface OptionMarker {
}
