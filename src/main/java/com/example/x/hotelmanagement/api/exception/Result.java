/*
 * Generic response wrapper holding an error text, a state code and a typed payload in public
 * fields.
 */
package com.example.x.hotelmanagement.api.exception;

/**
 * 通用接口实体类
 */
public class Result<T> {
    public String error;
    public int state;
    public T infos;
}
