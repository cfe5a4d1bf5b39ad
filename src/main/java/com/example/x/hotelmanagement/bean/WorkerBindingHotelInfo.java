package com.example.x.hotelmanagement.bean;

/**
 * 绑定零时员工的酒店信息
 */
public class WorkerBindingHotelInfo {
}
