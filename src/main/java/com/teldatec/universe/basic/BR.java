/*
 * Holds the integer ids that data binding uses to name bindable variables and properties, with
 * _all (0) meaning every property at once.
 */
package com.teldatec.universe.basic;

public class BR {
  public static final int _all = 0;

  public static final int account = 2;

  public static final int buyDiamond = 9;

  public static final int gift = 25;

  public static final int leftVoice = 27;

  public static final int localChat = 28;

  public static final int localChatCall = 29;

  public static final int localImgChat = 30;

  public static final int remoteChat = 43;

  public static final int remoteChatCall = 44;

  public static final int remoteImgChat = 45;

  public static final int vipStore = 49;

  public static final int web = 50;
}
