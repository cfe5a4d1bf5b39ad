/*
 * Declares an empty class with no fields, methods or constructor beyond the default.
 */
package com.example.x.hotelmanagement.bean;

public class SplashInfo {
}
