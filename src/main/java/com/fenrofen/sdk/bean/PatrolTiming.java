/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.fenrofen.sdk.bean;

public class PatrolTiming {
}
