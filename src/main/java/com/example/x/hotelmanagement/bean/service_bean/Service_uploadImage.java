package com.example.x.hotelmanagement.bean.service_bean;

import java.io.File;

/**
 * 上传图片, 由 RetrofitHelper 转成 multipart 的 file 部分
 */
public class Service_uploadImage {

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
