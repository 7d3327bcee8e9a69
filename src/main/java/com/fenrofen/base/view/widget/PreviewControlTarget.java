/*
 * Declares no methods; code here casts its instances to PreviewController.
 */
package com.fenrofen.base.view.widget;

public interface PreviewControlTarget {


}
