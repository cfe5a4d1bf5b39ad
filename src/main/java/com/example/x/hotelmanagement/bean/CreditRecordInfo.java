/*
 * Holds credit records built from comments: data carries a total and a list of entries. Each entry
 * has a comment id, a name, a logo, task type text, a level, comment text, labels and a creation
 * time.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 信用记录（评论记录）
 */
public class CreditRecordInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is a separate field, not derived from list, so it can differ from list.size(); an
         * unset total reads 0.
         */
        private int total;
        /**
         * list may be null when unset, so read its size only after a null check.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String commentId;
            private String name;
            private String logo;
            private String taskTypeText;
            /**
             * The level is a String, so using it as a number needs parsing first.
             */
            private String level;
            private String comment;
            /**
             * labelList holds plain strings and can be null, which differs from an empty list.
             */
            private List<String> labelList;
            /**
             * The creation time stays a raw string.
             */
            private String createTime;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTaskTypeText() {
                return taskTypeText;
            }

            public void setTaskTypeText(String taskTypeText) {
                this.taskTypeText = taskTypeText;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<String> labelList) {
                this.labelList = labelList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
