/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package com.admin.alaxiaoyoubtwob;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.admin.alaxiaoyoubtwob.permission.JPUSH_MESSAGE";
  }
}
