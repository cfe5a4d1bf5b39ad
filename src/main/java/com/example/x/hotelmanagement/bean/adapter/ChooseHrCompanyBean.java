package com.example.x.hotelmanagement.bean.adapter;

/**
 * 选择人力公司列表的条目
 */
public class ChooseHrCompanyBean {
}
