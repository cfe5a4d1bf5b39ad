package com.example.x.hotelmanagement.view.hx.db;

/**
 * 当前聊天用户的本地库（联系人、邀请）。
 * 聊天服务的替身把会话保存在内存中，本应用没有写入本地库的数据，
 * 这里只保留切换账号时关闭上一个用户库的入口。
 */
public class DemoDBManager {

    private static final DemoDBManager dbMgr = new DemoDBManager();

    private DemoDBManager() {
    }

    public static DemoDBManager getInstance() {
        return dbMgr;
    }

    /**
     * 关闭上一个用户的库：没有打开的库，无需操作
     */
    public synchronized void closeDB() {
    }
}
