/*
 * Declares no methods; PairPreviewCallbacks casts it to PairVideoPreviewCallbacks.
 */
package com.fenrofen.base.view.widget;

public interface PreviewSurfaceCallback {


}
