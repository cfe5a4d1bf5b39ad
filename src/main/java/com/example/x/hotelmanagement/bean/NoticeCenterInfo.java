/*
 * Holds a message list together with four unread counts, wrapped under a success flag. The outer
 * class, DataBean and ListBean all implement Serializable, so the whole tree can go through Java
 * serialization if the List object held is itself serializable. The four counts reuse the names
 * from MessageCenterNumberInfo but are separate fields with no link to it.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心
 */
public class NoticeCenterInfo implements Serializable {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The getter returns this same list instance. Nothing ties the list's size to any of the
         * counts below.
         */
        private List<ListBean> list;
        private int companyNum;
        private int hrNum;
        private int systemNum;
        private int workerNum;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getCompanyNum() {
            return companyNum;
        }

        public void setCompanyNum(int companyNum) {
            this.companyNum = companyNum;
        }

        public int getHrNum() {
            return hrNum;
        }

        public void setHrNum(int hrNum) {
            this.hrNum = hrNum;
        }

        public int getSystemNum() {
            return systemNum;
        }

        public void setSystemNum(int systemNum) {
            this.systemNum = systemNum;
        }

        public int getWorkerNum() {
            return workerNum;
        }

        public void setWorkerNum(int workerNum) {
            this.workerNum = workerNum;
        }

        public static class ListBean implements Serializable {

            private String pid;
            private String title;
            private String content;
            /**
             * Text with no format enforced. If sorted as strings, "9:00" comes after "10:00".
             */
            private String time;
            /**
             * The only field here that does not hold message data. It defaults to false and
             * changes only through setSelect, so each item keeps its own flag for as long as the
             * same object is reused.
             */
            private boolean select;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
