/*
 * Empty final class with no fields or methods.
 */
package com.dormelin.weeye.view.fragment;

public final class FragmentPlaceholder2 {
}
