/*
 * Fixed integer ids keyed by name for data-binding variables; _all is zero and the others are
 * distinct positive values.
 */
package com.teldatec.universe.userKiya;

public class BR {
  public static final int _all = 0;

  public static final int black = 6;

  public static final int blank = 7;

  public static final int coinStore = 15;

  public static final int detail = 18;

  public static final int details = 19;

  public static final int diamondStore = 21;
}
