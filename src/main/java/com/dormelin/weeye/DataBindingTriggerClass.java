/*
 * Declares an empty public class with no fields or methods.
 */
package com.dormelin.weeye;

public class DataBindingTriggerClass {
}
