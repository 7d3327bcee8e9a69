/*
 * Declares no methods, so implementers take on no callbacks here.
 */
package com.fenrofen.base.view.widget;

public interface ViewStateListener {}
