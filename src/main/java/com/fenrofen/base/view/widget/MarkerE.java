/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.fenrofen.base.view.widget;

public interface MarkerE {
}
