/*
 * Holds integer ids for bindable property names used by data binding.
 */
package com.teldatec.universe.net;

public class BR {
  public static final int _all = 0;

  public static final int country = 16;

  public static final int pay = 37;
}
