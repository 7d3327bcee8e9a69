/*
 * Declares an empty final class with no fields or methods.
 */
package com.dormelin.weeye.view.fragment;

public final class EmptyPlaceholder {

}
