/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.x.hotelmanagement.Test;

public class CicleAddAndSubView {
}
