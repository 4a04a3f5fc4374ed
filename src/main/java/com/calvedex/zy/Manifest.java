/*
 * Holds one custom Android permission name as a compile-time string constant.
 */
package com.calvedex.zy;

public final class Manifest {
  public static final class permission {
    /**
     * The value is prefixed with this package's name.
     */
    public static final String JPUSH_MESSAGE="com.calvedex.zy.permission.JPUSH_MESSAGE";
  }
}
