/*
 * Holds the notices the user has published: data wraps a result list of entries. Each entry
 * carries an id, a name, a task type icon and text, worker counts, a creation time and a list of
 * service texts. Every object and list level can be null until set, so nested reads need a check
 * at each step.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 查询自己已发布的通告
 */
public class AlreadyReleaseNoticeInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String pid;
            private String name;
            private String taskTypeIcon;
            private String taskTypeText;
            /**
             * needWorkers and confirmedWorkers are ints that read 0 when unset.
             */
            private int needWorkers;
            /**
             * Unlike the two counts beside it, this count is a String, so arithmetic or comparison
             * with them needs parsing first; a null or non-numeric value makes Integer.parseInt
             * throw.
             */
            private String enrollWorkers;
            private int confirmedWorkers;
            /**
             * The time is kept as a raw string; nothing here parses it.
             */
            private String createTime;
            /**
             * Each service entry holds only a text label.
             */
            private List<ServiceBean> service;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTaskTypeIcon() {
                return taskTypeIcon;
            }

            public void setTaskTypeIcon(String taskTypeIcon) {
                this.taskTypeIcon = taskTypeIcon;
            }

            public String getTaskTypeText() {
                return taskTypeText;
            }

            public void setTaskTypeText(String taskTypeText) {
                this.taskTypeText = taskTypeText;
            }

            public int getNeedWorkers() {
                return needWorkers;
            }

            public void setNeedWorkers(int needWorkers) {
                this.needWorkers = needWorkers;
            }

            public String getEnrollWorkers() {
                return enrollWorkers;
            }

            public void setEnrollWorkers(String enrollWorkers) {
                this.enrollWorkers = enrollWorkers;
            }

            public int getConfirmedWorkers() {
                return confirmedWorkers;
            }

            public void setConfirmedWorkers(int confirmedWorkers) {
                this.confirmedWorkers = confirmedWorkers;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<ServiceBean> getService() {
                return service;
            }

            public void setService(List<ServiceBean> service) {
                this.service = service;
            }

            /**
             * Nested one level below ResultBean, so a service label is reached as data, then
             * result[i], then service[j], then text.
             */
            public static class ServiceBean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
