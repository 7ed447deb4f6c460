package com.velraria.guidepost;

/**
 * Used by view data binding when pairing a generated class to its view.
 */
public class BR {
  /**
   * Zero is the id data binding uses to mean every bindable property at once.
   */
  public static final int _all = 0;
}
