/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenrofen.base.route_name;

public class AddDeviceSkip {
}
