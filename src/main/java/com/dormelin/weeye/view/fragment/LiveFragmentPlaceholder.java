/*
 * Empty final class; it declares no fields, methods or behavior.
 */
package com.dormelin.weeye.view.fragment;

public final class LiveFragmentPlaceholder {
}
