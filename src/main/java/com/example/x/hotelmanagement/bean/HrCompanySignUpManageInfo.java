/*
 * Declares an empty class in the bean package, with no fields or methods.
 */
package com.example.x.hotelmanagement.bean;

public class HrCompanySignUpManageInfo {
}
