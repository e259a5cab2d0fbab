/*
 * Integer ids for bindable properties: 0 is "_all" and 1 is "data".
 */
package com.landeria.library;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
