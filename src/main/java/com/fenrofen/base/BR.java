/*
 * Public integer constants 0 to 3, one per property name, fixed at compile time.
 */
package com.fenrofen.base;

public class BR {
  public static final int _all = 0;

  public static final int cameraInfo = 1;

  public static final int params = 2;

  public static final int status = 3;
}
