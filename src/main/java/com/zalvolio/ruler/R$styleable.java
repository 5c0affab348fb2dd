/*
 * Holds one public static integer array of resource attribute ids.
 */
package com.zalvolio.ruler;

public final class R$styleable {
  public static final int[] attrIds = new int[] {
    2130969685, 2130969686, 2130969687, 2130969688, 2130969689
  };
}
