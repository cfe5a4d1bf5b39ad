/*
 * Shared mutable location fields that hold zero coordinates until code assigns them.
 */
package com.example.x.hotelmanagement.constants;

/**
 * Describe:用来保存定位的位置
 */

public class Const {
    public static double LONGITUDE = 0;
    public static double LATITUDE = 0;
    public static String ADDRESS = "";
}
