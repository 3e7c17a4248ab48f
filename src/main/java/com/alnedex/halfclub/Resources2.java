/*
 * Groups resource id holders by resource type. Only styleable has values: two attribute-id arrays
 * that a styled-attribute lookup reads by index.
 */
package com.alnedex.halfclub;

public final class Resources2 {

  public static final class anim {
  }

  public static final class array {
  }

  public static final class attr {
  }

  public static final class bool {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class integer {
  }

  public static final class layout {
  }

  public static final class mipmap {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    /**
     * Single-element arrays, so index 0 addresses timeCounterMode here and rollingGravity in
     * ListAttrs.
     */
    public static final int[] ItemAttrs = { R.attr.timeCounterMode };

    public static final int[] ListAttrs = { R.attr.rollingGravity };
  }

  public static final class xml {
  }
}
