/*
 * Declares an empty marker interface with no methods.
 */
package com.fenrofen.base.view.widget;

public interface EmptyMarkerG {

}
