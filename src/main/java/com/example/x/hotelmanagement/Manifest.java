/*
 * Holds this application's custom permission names as string constants in a nested permission
 * class, so code can refer to them by name.
 */
package com.example.x.hotelmanagement;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.x.hotelmanagement.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE =
        "com.example.x.hotelmanagement.permission.MIPUSH_RECEIVE";
    public static final String JPUSH_MESSAGE =
        "com.example.x.hotelmanagement.permission.JPUSH_MESSAGE";
  }
}
