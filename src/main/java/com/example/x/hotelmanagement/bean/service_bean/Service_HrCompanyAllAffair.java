/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.example.x.hotelmanagement.bean.service_bean;

public class Service_HrCompanyAllAffair {
}
