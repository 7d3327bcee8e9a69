/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.fenrofen.base.view.widget;

public interface MarkerInterface {
}
