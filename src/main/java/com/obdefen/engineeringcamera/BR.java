/*
 * Fixed integer ids for data binding properties, with _all as 0.
 */
package com.obdefen.engineeringcamera;

public class BR {
  public static final int _all = 0;
  public static final int account = 1;
  public static final int registerMode = 2;
}
